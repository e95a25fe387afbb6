package com.dordarex.shoppingguide.base;

import com.dtk.lib_base.mvp.BaseChildFragment;

/**
 * A page inside a tab's pager: the same lazily loaded page as a tab.
 */
public abstract class BaseFragment extends BaseChildFragment {
}

package com.dtk.lib_base.mvp;

import android.view.KeyEvent;

/**
 * A tab that may take the back key before its host does.
 */
public interface BackKeyHandler {

    /** True when the tab consumed the key. */
    boolean handleBackKey(int keyCode, KeyEvent event);
}

/*
 * Declares the callbacks MinePresenter makes to the Mine tab's view with the server's answers, and
 * MinePresenter makes each call only while a view is attached.
 */
package com.dordarex.shoppingguide.page.index.personal.contract;

import com.dordarex.shoppingguide.model.db.Update_Info_Bean;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.PersonalToolsBean;
import com.dtk.lib_base.entity.ProxyMineEarningsModel;
import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.ResponseSearchBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public interface MineContract {

    interface MineView {
        /**
         * Also receives null when the request fails, so an implementation must handle a missing
         * user.
         */
        void showTopUser(ProxyMineTopUserModel response);

        void showEarnings(ProxyMineEarningsModel response);

        /**
         * Called only with a non-null hot area.
         */
        void showHotProxy(ArrayList<PersonalTkConfigBean> data);

        void showTkServiceItems(List<PersonalTkConfigBean> items);

        void showActivityItems(List<PersonalTkConfigBean> items);

        void showToolItems(ArrayList<PersonalToolsBean> items);

        void showTopBanner(ResponseSearchBanner response);

        void showProxyBanner(ResponseSearchBanner response);

        /**
         * Called only when the server's latest version code is greater than the installed one.
         */
        void showUpdateDialog(Update_Info_Bean bean);
    }
}

/*
 * Fetches the Mine tab's data and hands each answer to the attached MineView. Most requests go
 * through call, which adds them to one CompositeDisposable and drops answers that arrive with no
 * view attached. Banners take their own subscription in banner, and the user block handles its own
 * failure. detachView clears that disposable, so nothing pending is delivered after the view
 * leaves. loadUserInfo does nothing for a logged-out user, and checkUpdate reads the installed
 * version code before it asks the server.
 */
package com.dordarex.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dordarex.shoppingguide.manager.UserManager;
import com.dordarex.shoppingguide.page.index.aindex.IndexActivity;
import com.dordarex.shoppingguide.page.index.personal.MineFragment;
import com.dordarex.shoppingguide.page.index.personal.contract.MineContract;
import com.dordarex.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.PersonalToolsBean;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_net.api.ApiCall;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.ParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The Mine tab: the user's top block and earnings, the configured grids and hot area, the banners
 * and the update check; answers reach the view while it is attached.
 */
public class MinePresenter extends MvpPresenter<MineContract.MineView> {

    /**
     * Holds every request this presenter starts; clearing it in detachView disposes them but
     * leaves it usable, so a later attach can load again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The payload of the BaseResult goes to show only while a view is attached; errors handed to
     * the error callback are only printed, so the view keeps what it showed before.
     */
    private <T> void call(Observable<BaseResult<T>> request, Consumer<T> show) {
        ApiCall.request(disposables, request, data -> {
            if (getView() != null) {
                show.accept(data);
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Disposing before the view is released means an answer still in flight is dropped rather than
     * delivered to a view that is leaving.
     */
    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }

    private Map<String, String> params(Context context) {
        return ParamsUtil.buildParams(new HashMap<>(), context);
    }

    public void loadUserInfo(Context context) {
        if (!UserManager.getInstance().isLoggedIn(context)) {
            return;
        }
        // a failed answer is shown as no user data, which also takes the placeholder away; a throw
        // while a user who did arrive is shown is only printed, so what was shown for them stays
        ApiCall.request(disposables, ApiHelper.INSTANCE.api().getMineTopUser(params(context)), user -> {
            if (getView() != null) {
                try {
                    getView().showTopUser(user);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, error -> {
            if (getView() != null) {
                getView().showTopUser(null);
            }
        });
        // Earnings are a separate request; a failure here is only printed and shows nothing,
        // unlike the top user.
        call(ApiHelper.INSTANCE.api().getMineEarnings(params(context)), earnings -> getView().showEarnings(earnings));
    }

    /**
     * Services and tools come from the same config answer; loadActivityConfig and loadHotProxyArea
     * each fetch that config again for their own part.
     */
    public void loadTkServiceConfig(Context context) {
        call(ApiHelper.INSTANCE.api().getMineConfig(params(context)), config -> {
            getView().showTkServiceItems(config.getServices());
            getView().showToolItems(config.getTools());
        });
    }

    public void loadActivityConfig(Context context) {
        call(ApiHelper.INSTANCE.api().getMineConfig(params(context)), config -> getView().showActivityItems(config.getActivities()));
    }

    public void loadHotProxyArea(Context context) {
        call(ApiHelper.INSTANCE.api().getMineConfig(params(context)), config -> {
            // A missing hot area leaves the view's hot section as it was rather than passing null.
            if (config.getHot_area() != null) {
                getView().showHotProxy(config.getHot_area());
            }
        });
    }

    /** proxy: 1 for a proxy's banner (identity above 1), 0 for everyone else's. */
    public void loadProxyBanner(Context context, int proxy) {
        Map<String, String> params = params(context);
        params.put("kind", "proxy");
        params.put("proxy", String.valueOf(proxy));
        banner(params, banner -> getView().showProxyBanner(banner));
    }

    public void loadTopBanner(Context context) {
        Map<String, String> params = params(context);
        params.put("kind", "top");
        banner(params, banner -> getView().showTopBanner(banner));
    }

    /**
     * Banners are not wrapped in BaseResult, so this subscribes directly: the request runs on the
     * io scheduler, the answer arrives on the main thread, and it is dropped when no view is
     * attached.
     */
    private void banner(Map<String, String> params, Consumer<ResponseSearchBanner> show) {
        disposables.add(ApiHelper.INSTANCE.api().getMineBanner(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(banner -> {
                    if (getView() != null) {
                        show.accept(banner);
                    }
                }, Throwable::printStackTrace));
    }

    /** The update dialog when the latest version is newer than this app. */
    public void checkUpdate(Context context) {
        int versionCode;
        // Without the installed version code there is nothing to compare, so a missing package
        // ends the check before any request is made.
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        call(ApiHelper.INSTANCE.api().getLatestVersion(params(context)), latest -> {
            // Strictly greater, so an equal code shows no dialog: a latest code of 12 against an
            // installed 12 does nothing.
            if (latest.getLatest_version_code() > versionCode) {
                getView().showUpdateDialog(latest);
            }
        });
    }

    /**
     * Six fixed entries, each pairing a label with a MineFragment jump constant and an empty third
     * value; the list is built fresh on each call.
     */
    public ArrayList<PersonalToolsBean> getDefaultTools(Activity activity) {
        ArrayList<PersonalToolsBean> tools = new ArrayList<>();
        tools.add(new PersonalToolsBean("订单查询", MineFragment.JUMP_ORDER_SEARCH, ""));
        tools.add(new PersonalToolsBean("联系客服", MineFragment.JUMP_CUSTOMER_SERVICE, ""));
        tools.add(new PersonalToolsBean("分享好友", MineFragment.JUMP_SHARE_POPUP, ""));
        tools.add(new PersonalToolsBean("意见反馈", MineFragment.JUMP_FEEDBACK, ""));
        tools.add(new PersonalToolsBean("我的收藏", MineFragment.JUMP_COLLECT_LIST, ""));
        tools.add(new PersonalToolsBean("浏览记录", MineFragment.JUMP_BROWSE_HISTORY, ""));
        return tools;
    }

    /** A tool that calls the server for the account: its answer is shown as a toast. */
    public void handleToolAction(IndexActivity activity, MineFragment view, int accountId, String accountCode) {
        // The server's answer and any error message are toasted directly, with no check that a
        // view is attached; detachView still ends a call that is pending.
        Map<String, String> params = params(activity);
        params.put("account_id", String.valueOf(accountId));
        params.put("account_code", accountCode);
        ApiCall.request(disposables, ApiHelper.INSTANCE.api().callToolAction(params), ToastUtil::showToast,
                error -> ToastUtil.showToast(error.getMessage()));
    }
}

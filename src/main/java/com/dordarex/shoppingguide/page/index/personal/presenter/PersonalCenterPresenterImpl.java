/*
 * Wires the personal centre view to its screens and fills it from two server answers. init must
 * run first: it shows the loading skeleton, sets the click listeners and creates the three grid
 * adapters that showConfig fills later. refresh asks for the page config on every call and, for a
 * logged-in user, for the user centre. showUser hides the skeleton and switches the page between
 * its user and logged-out forms, and userShown records which form is up so the name text knows
 * whether to open login.
 */
package com.dordarex.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.manager.UserManager;
import com.dordarex.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.dordarex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.dordarex.shoppingguide.page.index.personal.PersonalCenterView;
import com.dordarex.shoppingguide.page.index.personal.adapter.ActivityAdapter;
import com.dordarex.shoppingguide.page.index.personal.adapter.TkServiceAdapter;
import com.dordarex.shoppingguide.page.index.personal.adapter.ToolAdapter;
import com.dordarex.shoppingguide.page.order.OrderListActivity;
import com.dordarex.shoppingguide.page.personal.login.LoginActivity;
import com.dordarex.shoppingguide.page.point.SignInActivity;
import com.dordarex.shoppingguide.page.point.faq.PointFaqTexts;
import com.dordarex.shoppingguide.page.proxy.EarningsWithdrawActivity;
import com.dordarex.shoppingguide.util.route.jump.JumpUtil;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.entity.PersonalCenterConfigBean;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.PersonalToolsBean;
import com.dtk.lib_base.entity.UserCenterBean;
import com.dtk.lib_net.api.ApiCall;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The personal centre: the logged-in user's logo, name, sign-in state and points, the configured
 * activity image and grids, and where its entries lead.
 */
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {

    private final PersonalCenterView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set in init and hidden by hideSkeleton, which nulls it so that later showUser calls leave it
     * alone.
     */
    private SkeletonScreen skeleton;
    private TkServiceAdapter tkToolsAdapter;
    private ActivityAdapter activityAdapter;
    private ToolAdapter toolAdapter;
    /**
     * True after showUser received a user; while it is false, tapping the name text opens login.
     */
    private boolean userShown;

    public PersonalCenterPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    /**
     * Asked of the view on every use, so no activity reference is stored here.
     */
    private Activity activity() {
        return view.getHostActivity();
    }

    /**
     * For entries whose screen needs no extras; the explicit intent is built at click time.
     */
    private void open(View entry, Class<?> screen) {
        entry.setOnClickListener(v -> activity().startActivity(new Intent(activity(), screen)));
    }

    @Override
    public void init() {
        // A shimmering placeholder over the skeleton root with a 1000 duration, which stays until
        // the first showUser.
        skeleton = Skeleton.bind(view.getSkeletonRoot())
                .load(R.layout.view_layout_skeleton_person_center)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .show();
        // While a user is shown, this text holds their name and a tap on it does nothing.
        view.getLoginRegisterText().setOnClickListener(v -> {
            if (!userShown) {
                activity().startActivity(LoginActivity.newIntent(activity()));
            }
        });
        // Shows the point FAQ text in a dialog that has only an OK button.
        view.getPointRulesLayout().setOnClickListener(v -> new AlertDialog.Builder(activity())
                .setTitle(R.string.label_point_rules)
                .setMessage(PointFaqTexts.pointsFaq)
                .setPositiveButton(android.R.string.ok, null)
                .show());
        view.getPointWithdrawLayout().setOnClickListener(v -> activity().startActivity(EarningsWithdrawActivity.newIntent(activity())));
        open(view.getSignBaseLayout(), SignInActivity.class);
        view.getMyOrderLayout().setOnClickListener(v -> activity().startActivity(OrderListActivity.newIntent(activity())));
        open(view.getCollectLayout(), CollectGoodsListActivity.class);
        open(view.getFootprintLayout(), BrowseGoodsActivity.class);
        // The adapters start with no items and are filled by showConfig, so refresh must not run
        // before init.
        tkToolsAdapter = new TkServiceAdapter(activity(), null);
        view.getTkToolsGrid().setAdapter(tkToolsAdapter);
        activityAdapter = new ActivityAdapter(activity(), null);
        view.getActivityGrid().setAdapter(activityAdapter);
        toolAdapter = new ToolAdapter(activity(), null);
        view.getToolsGrid().setAdapter(toolAdapter);
        // each entry goes where its jump says; the TK tools ask for login first
        tkToolsAdapter.setOnServiceClickListener((v, position) -> {
            if (UserManager.getInstance().isLoggedIn(activity())) {
                follow(tkToolsAdapter.getItem(position));
            } else {
                activity().startActivity(LoginActivity.newIntent(activity()));
            }
        });
        activityAdapter.setOnActivityClickListener((v, position) -> follow(activityAdapter.getItem(position)));
        // Tools carry their jump type and value as plain fields, so a JumpBean is assembled here;
        // unlike the TK tools, they need no login.
        toolAdapter.setOnToolClickListener((v, position) -> {
            PersonalToolsBean tool = toolAdapter.getItem(position);
            JumpBean jump = new JumpBean();
            jump.setJump_type(tool.getJump_type());
            jump.setJump_value(tool.getJump_value());
            JumpUtil.jumpWithName(jump, "", tool.getName(), activity());
        });
    }

    /**
     * An entry with no jump does nothing when tapped.
     */
    private void follow(PersonalTkConfigBean entry) {
        if (entry.getJump() != null) {
            JumpUtil.jumpWithName(entry.getJump(), "", entry.getName(), activity());
        }
    }

    /**
     * Built on the application context, from a fresh map for each request.
     */
    private Map<String, String> params() {
        return ParamsUtil.buildParams(new HashMap<>(), activity().getApplicationContext());
    }

    private void hideSkeleton() {
        if (skeleton != null) {
            skeleton.hide();
            skeleton = null;
        }
    }

    @Override
    public void refresh() {
        // The config is requested whether or not anyone is logged in; a failure is only printed,
        // so the grids stay as they were.
        ApiCall.request(disposables, ApiHelper.INSTANCE.api().getPersonalConfig(params()), this::showConfig, Throwable::printStackTrace);
        // A logged-out user gets the logged-out page at once, without a user request.
        if (!UserManager.getInstance().isLoggedIn(activity())) {
            showUser(null);
            return;
        }
        // a failed answer leaves the page as for no user, with the login entry
        ApiCall.request(disposables, ApiHelper.INSTANCE.api().getUserCenter(params()), this::showUser, error -> showUser(null));
    }

    private void showUser(UserCenterBean user) {
        // Because the skeleton is hidden here, it goes away with the first user answer or failure,
        // not with the config.
        hideSkeleton();
        userShown = user != null;
        // The sign-in and point blocks appear only when there is a user.
        view.getSignBaseLayout().setVisibility(userShown ? View.VISIBLE : View.GONE);
        view.getPointInfoLayout().setVisibility(userShown ? View.VISIBLE : View.GONE);
        if (user == null) {
            view.getLoginRegisterText().setText(R.string.label_login_register);
            view.getUserLogoImage().setImageResource(R.mipmap.ic_default_avater);
            return;
        }
        view.getLoginRegisterText().setText(user.getName());
        // Glide shows the default avatar until the logo loads.
        Glide.with(activity()).load(user.getLogo()).placeholder(R.mipmap.ic_default_avater).into(view.getUserLogoImage());
        // Exactly one of the signed and sign-reminder layouts is visible.
        view.getSignInLayout().setVisibility(user.isSigned() ? View.VISIBLE : View.GONE);
        view.getNotSignRemindLayout().setVisibility(user.isSigned() ? View.GONE : View.VISIBLE);
        view.getPointNumText().setText(user.getPoints());
        view.getEstimateThisMonthText().setText(user.getEstimate_this_month());
        view.getEstimateLastMonthText().setText(user.getEstimate_last_month());
    }

    /**
     * Gives GONE for a null or empty list and VISIBLE otherwise; for example, a list of three
     * tools shows the tools layout.
     */
    private static int shownIf(List<?> items) {
        return items == null || items.isEmpty() ? View.GONE : View.VISIBLE;
    }

    private void showConfig(PersonalCenterConfigBean config) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the
        // activity image block.
        boolean hasAct = !TextUtils.isEmpty(config.getActivity_img());
        view.getConfigActLayout().setVisibility(hasAct ? View.VISIBLE : View.GONE);
        if (hasAct) {
            // Loaded with a corner radius of 5f, and only when an image address is present.
            ImageLoader.getInstance(activity()).loadWithRadius(config.getActivity_img(), view.getConfigActImage(), 5f);
        }
        // Each grid gets its list before its section's visibility is set from that same list.
        tkToolsAdapter.setServiceItems(config.getTk_tools());
        view.getTkToolsLayout().setVisibility(shownIf(config.getTk_tools()));
        activityAdapter.setActivityItems(config.getActivities());
        view.getActivityLayout().setVisibility(shownIf(config.getActivities()));
        toolAdapter.setToolItems(config.getTools());
        view.getToolsLayout().setVisibility(shownIf(config.getTools()));
    }
}

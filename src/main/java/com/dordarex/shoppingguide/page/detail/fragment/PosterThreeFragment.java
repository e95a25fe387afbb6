/*
 * Builds a share poster with one large picture above two smaller ones, plus the price and coupon
 * block, the title, a validity date and an optional QR code. newInstance stores the product bean,
 * picture URLs and QR flag as arguments. initView sizes the three pictures, reads the arguments,
 * loads three URLs only when at least three exist, applies the QR flag and calls bindGoodsInfo.
 * loadQrCode, showErrorQr and getImgQrShare let a holder of the fragment fill, replace or reach
 * the QR view that setQrVisible toggles.
 */
package com.dordarex.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.dordarex.shoppingguide.util.date.DateUtil;
import com.dordarex.shoppingguide.util.picload.QrBitmapUtil;
import com.dordarex.shoppingguide.util.screen.ScreenUtil;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_base.utinity.PriceUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 海报Fragment 3
 * <p>
 * 一大两小
 */
public class PosterThreeFragment extends BaseMvpFragment {

    /**
     * 分享的商品信息
     */
    private GoodsShareBean goodsBean;

    /**
     * The view fields here are assigned by PosterThreeFragment$$ViewBinder.bind from the same ids
     * and reset to null by its unbind. A field added here must be added there too.
     */
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;

    /**
     * These three views exist only in the three-picture layout; posterPic2 and posterPic3 are
     * sized in initView.
     */
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;

    /**
     * 海报图片地址
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * initView reads back exactly the keys used here, namely BundleKeys.GOODS_DATA, "pics" and
     * "show". A null picUrls simply skips all picture loading.
     */
    public static PosterThreeFragment newInstance(GoodsShareBean goodsBean, ArrayList<String> picUrls, boolean qr_show) {
        Bundle args = new Bundle();
        PosterThreeFragment fragment = new PosterThreeFragment();
        args.putSerializable(BundleKeys.GOODS_DATA, goodsBean);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", qr_show);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every id that PosterThreeFragment$$ViewBinder looks up, including
        // the column and the two small pictures.
        return R.layout.fragment_goods_share_poster_make3;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    protected void initView(View view) {
        // 大图[上] 宽高均为260
        ViewGroup.LayoutParams params = posterPic1.getLayoutParams();
        params.width = ScreenUtil.dpToPx(260.0);
        // The large picture is square, 260 dp a side in the pixels dpToPx returns.
        params.height = params.width;
        posterPic1.setLayoutParams(params);
        // 小图[下] 宽高为大图一半再减20
        ViewGroup.LayoutParams params2 = posterPic2.getLayoutParams();
        // Integer division happens after the pixel conversion. For example, if dpToPx gives 520
        // for 260 and 40 for 20, each small picture is 520 / 2 − 40 = 220 px square; an odd value
        // such as 521 truncates to 260 before the subtraction.
        params2.width = ScreenUtil.dpToPx(260.0) / 2 - ScreenUtil.dpToPx(20.0);
        params2.height = params2.width;
        posterPic2.setLayoutParams(params2);
        // 小图[下] 宽高为大图一半再减20
        ViewGroup.LayoutParams params3 = posterPic3.getLayoutParams();
        // Same size as posterPic2, so the two small pictures match.
        params3.width = ScreenUtil.dpToPx(260.0) / 2 - ScreenUtil.dpToPx(20.0);
        params3.height = params3.width;
        posterPic3.setLayoutParams(params3);

        Bundle args = getArguments();
        // With no arguments, nothing is loaded or bound and the views keep their layout defaults.
        if (args != null) {
            this.goodsBean = (GoodsShareBean) args.getSerializable(BundleKeys.GOODS_DATA);
            this.picUrls = args.getStringArrayList("pics");

            // At least three URLs are needed. With one or two, none of the pictures is loaded, and
            // URLs past the third are ignored. All three loads use a radius of 5.
            if (picUrls != null && picUrls.size() > 2) {
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadWithRadius(picUrls.get(0), posterPic1, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadWithRadius(picUrls.get(1), posterPic2, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadWithRadius(picUrls.get(2), posterPic3, 5.0F);
            }

            // This runs before bindGoodsInfo, so the QR state is set even when the bean is null.
            setQrVisible(args.getBoolean("show", false));

            bindGoodsInfo(this.goodsBean);
        }

    }

    /**
     * 填充推荐商品信息
     */
    private void bindGoodsInfo(GoodsShareBean goodsInfo) {
        // A null bean leaves every view as the layout defines it.
        if (goodsInfo != null) {
            // 券面额 大于0 -> 有优惠券 否则不显示 优惠券信息
            boolean has_coupon =
                    PriceUtil.stringToDouble(goodsInfo.getQuan_price()) > 0.0;

            // A quan_price that parses above 0.0, such as "10", shows the coupon row and the
            // struck-through original price. Otherwise the row is made INVISIBLE, so its space
            // stays taken.
            if (has_coupon) {
                // 显示 原始价格
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                tvPriceOrigin.setText("¥" + PriceUtil.formatPrice(goodsInfo.getOriginal_price()));
                // setFlags overwrites all paint flags, which is why anti-aliasing is passed along
                // with strike-through.
                tvPriceOrigin.getPaint().setFlags(
                        Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // 显示券后价格文本
                tvPrice.setText(goodsInfo.getPrice());
                // The prefix is goods_price_text followed by ¥, and the coupon label is the
                // formatted quan_price followed by 元券.
                tvPricePre.setText(String.format(Locale.CHINESE,
                        "%s¥", goodsInfo.getGoods_price_text()));

                // 显示优惠券面值
                tvCoupon.setText(String.format(Locale.CHINESE,
                        "%s元券", PriceUtil.formatPrice(goodsInfo.getQuan_price())));
            } else {
                // 隐藏优惠券信息
                layoutCoupon.setVisibility(View.INVISIBLE);

                // In this branch the prefix comes from goods_price_type rather than
                // goods_price_text.
                tvPricePre.setText(goodsInfo.getGoods_price_type() + "¥");

                // 显示价格文本
                tvPrice.setText(goodsInfo.getPrice());

            }

            // 1 为天猫 否则为 淘宝
            boolean is_tmall = (goodsInfo.getIs_tmall() == 1);
            // The first tag drawable is chosen only when getIs_tmall() returns exactly 1; every
            // other value selects the second.
            if (is_tmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            // 显示 商品名称
            String name = goodsInfo.getTitle();
            if (!TextUtils.isEmpty(name)) {
                SpannableString spanText = new SpannableString(name);
                // The 23 dp margin applies to the first line only, because the rest argument is 0.
                // The span covers the whole title, and a null or empty title skips this step.
                LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard(
                        ScreenUtil.dpToPx(23), 0);
                spanText.setSpan(leadingMarginSpan, 0, spanText.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spanText);
            }

            // 显示 截止日期
            long endTime = goodsBean.getGoods_end_time() * 1000L;

            // Seconds are turned into milliseconds as a long before month and day are read, so the
            // label has the form <month>月<day>日前有效.
            String date = DateUtil.getMonth(endTime) + "月"
                    + DateUtil.getDayOfMonth(endTime) + "日前有效";

            tvLimitDate.setText(date);
        }
    }

    public void showErrorQr() {
        // Replaces the QR bitmap with an error drawable without touching visibility.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * 是否显示二维码
     */
    public void setQrVisible(boolean qr_visible) {
        // INVISIBLE, not GONE, so the tip and QR image keep their space and the poster layout
        // stays fixed.
        tv_tip1.setVisibility(qr_visible ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(qr_visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 加载二维码
     */
    public void loadQrCode(String qr_url, boolean qr_visible) {
        if (TextUtils.isEmpty(qr_url)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            // When a URL is given, the QR bitmap is built and set even if qr_visible is false, so
            // a later setQrVisible(true) reveals it without regenerating it.
            imgQrShare.setVisibility(qr_visible ? View.VISIBLE : View.INVISIBLE);

            // 生成位图
            Bitmap bitmap = QrBitmapUtil.createQrBitmap(qr_url);

            // 设置二维码
            imgQrShare.setImageBitmap(bitmap);
        }
    }

    public AppCompatImageView getImgQrShare() {
        // Returns the bound QR view, which is null once unbind has run.
        return imgQrShare;
    }
}

/*
 * Shows one share poster for a product with a single large picture, a price and coupon block, the
 * title, a validity date and an optional QR code. newInstance packs the product bean, picture URLs
 * and QR flag into the arguments. initView sizes the picture, reads those arguments back, loads
 * the first URL, applies the QR flag and passes the bean to bindGoodsInfo. Afterwards, a holder of
 * the fragment uses loadQrCode, showErrorQr and getImgQrShare to fill, swap or read the QR view
 * that setQrVisible also controls.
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
 * 海报Fragment 1
 * <p>
 * 大图
 */
public class PosterOneFragment extends BaseMvpFragment {

    /**
     * 分享的商品信息
     */
    private GoodsShareBean goodsBean;

    /**
     * Each view field below is set by PosterOneFragment$$ViewBinder.bind under the same id and
     * cleared by its unbind, so a new field needs matching lines there.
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
     * 海报图片地址
     */
    ArrayList<String> picUrls = new ArrayList<>();

    /**
     * The keys "pics" and "show" here must match the literal keys initView reads. picUrls may be
     * null, in which case initView skips the picture load.
     */
    public static PosterOneFragment newInstance(GoodsShareBean goodsBean, ArrayList<String> picUrls, boolean qr_show) {
        Bundle args = new Bundle();
        PosterOneFragment fragment = new PosterOneFragment();
        args.putSerializable(BundleKeys.GOODS_DATA, goodsBean);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", qr_show);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make1;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    protected void initView(View view) {
        // 设置位图大小
        ViewGroup.LayoutParams params = posterPic1.getLayoutParams();
        // 宽高均为260
        params.width = ScreenUtil.dpToPx(260.0);
        // Height copies the width, so the picture is square at 260 dp a side in whatever pixels
        // dpToPx returns.
        params.height = params.width;
        posterPic1.setLayoutParams(params);

        Bundle args = getArguments();
        if (args != null) {
            this.goodsBean = (GoodsShareBean) args.getSerializable(BundleKeys.GOODS_DATA);
            this.picUrls = args.getStringArrayList("pics");

            // Only the first URL is used; an empty or null list leaves posterPic1 without an
            // image. The corner values are passed in the order 5, 5, 0, 0.
            if (picUrls != null && picUrls.size() > 0) {
                // 位图显示
                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadWithCorners(picUrls.get(0), posterPic1, 5.0F, 5.0F, 0.0F, 0.0F);
            }

            // 是否显示二维码
            setQrVisible(args.getBoolean("show", false));

            bindGoodsInfo(this.goodsBean);
        }
    }

    /**
     * 填充推荐商品信息
     */
    private void bindGoodsInfo(GoodsShareBean goodsInfo) {
        // A null bean returns without touching any view.
        if (goodsInfo != null) {
            // 券面额 大于0 -> 有优惠券 否则不显示 优惠券信息
            boolean has_coupon =
                    PriceUtil.stringToDouble(goodsInfo.getQuan_price()) > 0.0;

            // For example, a quan_price of "5" parses to 5.0 and shows the coupon row, the
            // struck-through original price and the coupon label. A value of "0" gives 0.0 and
            // takes the else branch, where INVISIBLE keeps the coupon row's space reserved.
            if (has_coupon) {
                // 显示 原始价格
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                tvPriceOrigin.setText("¥" + PriceUtil.formatPrice(goodsInfo.getOriginal_price()));
                // setFlags replaces the paint's whole flag set, so anti-aliasing is named again
                // next to strike-through.
                tvPriceOrigin.getPaint().setFlags(
                        Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // 显示券后价格文本
                tvPrice.setText(goodsInfo.getPrice());
                // A goods_price_text of "X" shows as "X¥". The coupon label below is the formatted
                // quan_price followed by 元券.
                tvPricePre.setText(String.format(Locale.CHINESE,
                        "%s¥", goodsInfo.getGoods_price_text()));

                // 显示优惠券面值
                tvCoupon.setText(String.format(Locale.CHINESE,
                        "%s元券", PriceUtil.formatPrice(goodsInfo.getQuan_price())));
            } else {
                // 隐藏优惠券信息
                layoutCoupon.setVisibility(View.INVISIBLE);

                tvPricePre.setText(goodsInfo.getGoods_price_type() + "¥");

                // 显示价格文本
                tvPrice.setText(goodsInfo.getPrice());
            }

            // 1 为天猫 否则为 淘宝
            boolean is_tmall = (goodsInfo.getIs_tmall() == 1);
            // Only getIs_tmall() == 1 picks the first tag drawable; 0 or any other value shows the
            // second.
            if (is_tmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            // 显示 商品名称
            String name = goodsInfo.getTitle();
            if (!TextUtils.isEmpty(name)) {
                SpannableString spanText = new SpannableString(name);
                // LeadingMarginSpan.Standard(first, rest) indents only the first line by 23 dp,
                // and the span from 0 to length covers the whole title. An empty or null title
                // leaves the text view unchanged.
                LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard(
                        ScreenUtil.dpToPx(23), 0);
                spanText.setSpan(leadingMarginSpan, 0, spanText.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spanText);
            }

            // 显示 截止日期
            long endTime = goodsBean.getGoods_end_time() * 1000L;

            // The end time is taken as seconds and scaled to milliseconds, and the long literal
            // keeps the product in long arithmetic. The label reads <month>月<day>日前有效.
            String date = DateUtil.getMonth(endTime) + "月"
                    + DateUtil.getDayOfMonth(endTime) + "日前有效";

            tvLimitDate.setText(date);
        }
    }

    /**
     * 是否显示二维码
     */
    public void setQrVisible(boolean qr_visible) {
        // INVISIBLE rather than GONE keeps the space of the tip and the QR image, so the poster
        // does not reflow when the code is hidden.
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
            // When a URL is given, visibility follows qr_visible, and the bitmap is set even while
            // hidden, so a later setQrVisible(true) shows it without building it again.
            imgQrShare.setVisibility(qr_visible ? View.VISIBLE : View.INVISIBLE);

            // 生成位图
            Bitmap bitmap = QrBitmapUtil.createQrBitmap(qr_url);

            // 设置二维码
            imgQrShare.setImageBitmap(bitmap);
        }
    }

    public void showErrorQr() {
        // Replaces the QR image with an error drawable but leaves visibility as it is, so the
        // drawable appears only if the view is already visible.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public AppCompatImageView getImgQrShare() {
        // Returns the bound view, which is null after unbind.
        return imgQrShare;
    }
}

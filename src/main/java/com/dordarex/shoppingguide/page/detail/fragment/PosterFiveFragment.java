/*
 * Lays out a share poster that shows one large goods picture, four smaller ones, price and coupon
 * details, the goods title, an expiry line and an optional QR code. newInstance packs the goods,
 * the picture URLs and a QR flag into the arguments. initView sizes the pictures, reads those
 * arguments back, loads the five images, sets QR visibility and then calls showGoods to fill the
 * text. Callers then use getQrImageView, loadQrCode or showQrError to supply the QR image.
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

public class PosterFiveFragment extends BaseMvpFragment {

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
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    @Bind(R.id.poster_pic_5)
    SuperDraweeView posterPic5;
    /**
     * Both fields are set from the arguments in initView, and pics may become null there if the
     * "pics" key is absent.
     */
    private GoodsShareBean goods;
    private ArrayList<String> pics = new ArrayList<>();

    public PosterFiveFragment() {
    }

    /**
     * The keys "pics" and "show" must match the ones read in initView. A missing "show" key reads
     * back as false, which hides the QR code.
     */
    public static PosterFiveFragment newInstance(GoodsShareBean goods, ArrayList<String> pics, boolean showQr) {
        Bundle args = new Bundle();
        PosterFiveFragment fragment = new PosterFiveFragment();
        args.putSerializable(BundleKeys.GOODS_DATA, goods);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", showQr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        //动态计算宽高
        ViewGroup.LayoutParams params_pic1 = posterPic1.getLayoutParams();
        // The main picture is a square 260 dp wide.
        params_pic1.width = ScreenUtil.dpToPx(260.0);
        params_pic1.height = params_pic1.width;
        posterPic1.setLayoutParams(params_pic1);

        ViewGroup.LayoutParams params_pic2 = posterPic2.getLayoutParams();
        // Each small picture is half of 260 dp minus 20 dp, square. At 2 px per dp this is 520 / 2
        // − 40 = 220 px. Two of them, 440 px in total, fit within the 520 px main picture.
        params_pic2.width = ScreenUtil.dpToPx(260.0) / 2-ScreenUtil.dpToPx(20.0);
        params_pic2.height = params_pic2.width;
        posterPic2.setLayoutParams(params_pic2);

        ViewGroup.LayoutParams params_pic3 = posterPic3.getLayoutParams();
        params_pic3.width = ScreenUtil.dpToPx(260.0) / 2-ScreenUtil.dpToPx(20.0);
        params_pic3.height = params_pic3.width;
        posterPic3.setLayoutParams(params_pic3);

        ViewGroup.LayoutParams params_pic4 = posterPic4.getLayoutParams();
        params_pic4.width = ScreenUtil.dpToPx(260.0) / 2-ScreenUtil.dpToPx(20.0);
        params_pic4.height = params_pic4.width;
        posterPic4.setLayoutParams(params_pic4);

        ViewGroup.LayoutParams params_pic5 = posterPic5.getLayoutParams();
        params_pic5.width = ScreenUtil.dpToPx(260.0) / 2-ScreenUtil.dpToPx(20.0);
        params_pic5.height = params_pic5.width;
        posterPic5.setLayoutParams(params_pic5);

        // With no arguments, no image is loaded and all views keep their layout defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            goods = (GoodsShareBean) bundle.getSerializable(BundleKeys.GOODS_DATA);
            pics = bundle.getStringArrayList("pics");
            // Loading is all or nothing. At least five URLs are needed, so a list of four loads no
            // picture at all. Extra URLs beyond the fifth are ignored.
            if (pics != null && pics.size() > 4) {
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadWithRadius(pics.get(0), posterPic1, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadWithRadius(pics.get(1), posterPic2, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadWithRadius(pics.get(2), posterPic3, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadWithRadius(pics.get(3), posterPic4, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadWithRadius(pics.get(4), posterPic5, 5.0F);
            }

            // QR visibility is set before the goods text, and a later loadQrCode can change it
            // again.
            setQrVisible(bundle.getBoolean("show", false));
            showGoods(goods);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make5;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    /**
     * With null goods, nothing is changed.
     */
    private void showGoods(GoodsShareBean goods) {
        if (goods != null) {
            // A coupon counts as present only when its parsed price is above zero, so "0" takes
            // the no-coupon branch.
            boolean hasQuan = PriceUtil.stringToDouble(goods.getQuan_price()) > 0;
            if (hasQuan) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                tvPriceOrigin.setText("¥" + PriceUtil.formatPrice(goods.getOriginal_price()));
                // setFlags replaces every paint flag on the original price with strike-through
                // plus anti-aliasing.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                        | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goods.getPrice());
                // For example, a price text "X" yields "X¥" before the price.
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goods.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtil.formatPrice(goods.getQuan_price())));
                tvLimitDate.setText(String.format(Locale.CHINESE, "%s前有效", goods.getGoods_end_time()));
            } else {
                // INVISIBLE keeps the coupon's space in the layout. tvPriceOrigin is not touched
                // here, so it keeps its layout default.
                layoutCoupon.setVisibility(View.INVISIBLE);
                // This branch uses the price type, while the coupon branch uses the price text.
                tvPricePre.setText(goods.getGoods_price_type() + "¥");
                tvPrice.setText(goods.getPrice());
            }
            // A value of exactly 1 picks the tmall tag drawable, and any other value picks the
            // taobao one.
            boolean isTmall = goods.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            String title = goods.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spanTitle = new SpannableString(title);
                // The first line of the title is indented by 23 dp and later lines by 0. An empty
                // or null title leaves tvGoodsName unchanged.
                LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(ScreenUtil.dpToPx(23), 0);
                spanTitle.setSpan(leadingMarginSpan, 0, spanTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spanTitle);
            }
            // This reads the field this.goods rather than the parameter, and initView passes the
            // same object to both. The end time is in seconds, so 86400 becomes 86,400,000 ms. The
            // 1000L keeps the product in long arithmetic.
            long nowTime=this.goods.getGoods_end_time()*1000L;
            // This text is set after the coupon branch, so it replaces the "%s前有效" text set there.
            String date_limit=  DateUtil.getMonth(nowTime) + "月"
                    + DateUtil.getDayOfMonth(nowTime) + "日前有效";
            tvLimitDate.setText(date_limit);
        }
    }

    /**
     * Lets callers load their own image into the QR view.
     */
    public AppCompatImageView getQrImageView() {
        return imgQrShare;
    }

    /**
     * Only the image changes; the QR view's visibility stays as it was.
     */
    public void showQrError() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * 设置二维码的可用性
     *
     * @param show 是否显示
     */
    public void setQrVisible(boolean show) {
        // The tip text and the QR image are shown or hidden together. INVISIBLE keeps their space
        // in the poster layout.
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 加载二维码
     *
     * @param content 内容
     * @param bVisble 控制显示/隐藏
     */
    public void loadQrCode(String content, boolean bVisble) {
        // With empty or null content, the QR view is made visible whatever bVisble is, and it
        // keeps its current image. With content, bVisble decides visibility and a new bitmap
        // replaces the image. tv_tip1 is left untouched in both cases.
        if (!TextUtils.isEmpty(content)) {
            imgQrShare.setVisibility(bVisble ? View.VISIBLE : View.INVISIBLE);
            Bitmap qrBitmap = QrBitmapUtil.createQrBitmap(content);
            imgQrShare.setImageBitmap(qrBitmap);
        } else {
            imgQrShare.setVisibility(View.VISIBLE);
        }
    }

}

/*
 * Builds the fourth poster style for sharing a product: one large picture, three small ones, a
 * price and coupon block, a title with a store tag, an expiry date and a QR code. newInstance
 * packs the goods, the picture URLs and the QR flag into the arguments. initView sizes the four
 * picture views, reads the arguments back, loads the images, applies the QR flag and fills the
 * product text through bindGoods. showQrCode, showQrError, setQrVisible and getImgQrShare let
 * outside code change or read the QR view after the layout has been bound.
 */
package com.dordarex.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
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
 * @Description：内容海报制作四
 */

public class PosterFourFragment extends BaseMvpFragment {

    /**
     * These view fields are filled by the ViewBinder and are null before binding and after
     * unbinding, so no method below may run outside that window.
     */
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView  tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView  tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView  tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView  tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout  layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView  imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView  tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView  tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout  layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView  imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView  tv_tip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;


    /**
     * This starts as an empty list, but initView replaces it with the list from the arguments,
     * which may be null.
     */
    private ArrayList<String> pics = new ArrayList<>();
    /**
     * bindGoods takes the end time from this field rather than from its parameter, so this field
     * must be assigned before bindGoods is called.
     */
    private GoodsShareBean goods;

    /**
     * initView reads these back under the same keys ("pics", "show" and GOODS_DATA), so a key
     * changed here must change there too.
     */
    public static PosterFourFragment newInstance(GoodsShareBean goodsBean, ArrayList<String> pics, boolean isQrVisible) {
        Bundle bundle = new Bundle();
        PosterFourFragment fragment = new PosterFourFragment();
        bundle.putSerializable(BundleKeys.GOODS_DATA, goodsBean);
        bundle.putStringArrayList("pics",pics);
        bundle.putBoolean("show", isQrVisible);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The pictures are sized before the arguments are read, so they keep these sizes even when the
     * arguments are missing.
     */
    @Override
    protected void initView(View view) {
        final ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        // The main picture is a square whose side is dpToPx(260) minus dpToPx(20).
        layoutParams.width = ScreenUtil.dpToPx(260.0) - ScreenUtil.dpToPx(20.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

        final ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        // Integer division happens before the subtraction. For example, if dpToPx(260) is 780 and
        // dpToPx(20) is 60, then each small square is 780/3 - 60 = 200 px wide and high.
        layoutParams2.width = ScreenUtil.dpToPx(260.0)/3 - ScreenUtil.dpToPx(20.0);
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);
        final ViewGroup.LayoutParams layoutParams3 = posterPic3.getLayoutParams();
        layoutParams3.width = ScreenUtil.dpToPx(260.0)/3 - ScreenUtil.dpToPx(20.0);
        layoutParams3.height = layoutParams3.width;
        posterPic3.setLayoutParams(layoutParams3);
        final ViewGroup.LayoutParams layoutParams4 = posterPic4.getLayoutParams();
        layoutParams4.width = ScreenUtil.dpToPx(260.0)/3 - ScreenUtil.dpToPx(20.0);
        layoutParams4.height = layoutParams4.width;
        posterPic4.setLayoutParams(layoutParams4);

        final Bundle bundle = getArguments();
        // If there are no arguments, no image is loaded and no text is set, and the QR view keeps
        // its layout visibility.
        if (bundle != null) {
            goods = (GoodsShareBean) bundle.getSerializable(BundleKeys.GOODS_DATA);
            pics = bundle.getStringArrayList("pics");

            // At least four URLs are needed. With three or fewer, none of the four pictures is
            // loaded, and any URL after the fourth is ignored.
            if(null != pics && pics.size()>3){
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadWithRadius(pics.get(0), posterPic1, 5f);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadWithRadius(pics.get(1), posterPic2, 5f);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadWithRadius(pics.get(2), posterPic3, 5f);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadWithRadius(pics.get(3), posterPic4, 5f);
            }

            // When the flag is absent it defaults to false, which hides both the QR image and its
            // tip.
            setQrVisible(bundle.getBoolean("show", false));
            bindGoods(goods);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make4;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    private void bindGoods(GoodsShareBean bean) {
        if (null != bean) {
            // A coupon exists only when quan_price converts to a number above zero. For example,
            // "5" leads to a coupon label built from the formatted "5" followed by 元券.
            boolean hasCoupon = PriceUtil.stringToDouble(bean.getQuan_price()) > 0;
            if (hasCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String originPrice = "¥" + PriceUtil.formatPrice(bean.getOriginal_price());
                tvPriceOrigin.setText(originPrice);
                // setFlags replaces every paint flag with strike-through plus anti-aliasing, so
                // the original price is drawn crossed out.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(bean.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", bean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtil.formatPrice(bean.getQuan_price())));
            } else {
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(bean.getGoods_price_type() + "¥");
                tvPrice.setText(bean.getPrice());
            }

            // Only an is_tmall value of 1 selects the Tmall tag; any other value shows the Taobao
            // tag.
            boolean isTmall = bean.getIs_tmall()==1;
            if(isTmall){
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            }else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String title = bean.getTitle();
            if (!TextUtils.isEmpty(title)) {
                final SpannableString formatTitle = new SpannableString(title);
                // The first line of the title is indented by 23dp and the following lines by 0. An
                // empty or null title leaves the view's existing text in place.
                LeadingMarginSpan span = new LeadingMarginSpan.Standard(ScreenUtil.dpToPx(23), 0);
                formatTitle.setSpan(span, 0, formatTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(formatTitle);
            }

            // The end time is multiplied by 1000, turning seconds into milliseconds before the
            // date helpers read it. It is read from the goods field, which is the same object as
            // bean when called from initView.
            long l = goods.getGoods_end_time() * 1000L;
            String dateText = DateUtil.getMonth(l) + "月" + DateUtil.getDayOfMonth(l)+ "日前有效";
            tvLimitDate.setText(dateText);
        }
    }

    /**
     * Only the image changes; the QR view's visibility stays as it was.
     */
    public void showQrError() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * The tip and the QR image are always shown or hidden together. INVISIBLE keeps their space in
     * the layout.
     */
    public void setQrVisible(boolean visible) {
        tv_tip1.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void showQrCode(String url, boolean visible) {

        // With an empty URL, the QR view is made visible but keeps whatever image it already has.
        // With a URL, its visibility follows the flag and a new bitmap is built from the URL. The
        // tip's visibility is not changed on either path.
        if (TextUtils.isEmpty(url)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            Bitmap bitmap = QrBitmapUtil.createQrBitmap(url);
            imgQrShare.setImageBitmap(bitmap);
        }
    }

    /**
     * Returns the bound QR view, which is null outside the bind–unbind window.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }

}

/*
 * Connects each view field of PosterFiveFragment to its view in the inflated layout, and releases
 * those fields again. bind looks up every id on the source with findRequiredView, then castView
 * casts the found view to the field's declared type. unbind sets the same seventeen fields back to
 * null. Fields are touched in the same order in both methods, and each id appears once.
 */
package com.dordarex.shoppingguide.page.detail.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app423371.R;

/**
 * The type parameter accepts PosterFiveFragment or a subclass, so the same binder can fill the
 * fields for either.
 */
public class PosterFiveFragment$$ViewBinder<T extends PosterFiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails at once when the id is absent from the source, rather than leaving
    // the field null. The quoted text, such as field 'posterPic1', names the field in the error
    // that a missing view or a failed cast produces. Every line below repeats this
    // look-up-then-cast pattern, one per bound field.
    target.posterPic1 = finder.castView((View) finder.findRequiredView(source, R.id.poster_pic_1, "field 'posterPic1'"), R.id.poster_pic_1, "field 'posterPic1'");
    target.tvPricePre = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_pre, "field 'tvPricePre'"), R.id.tv_price_pre, "field 'tvPricePre'");
    target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvPriceOrigin = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_origin, "field 'tvPriceOrigin'"), R.id.tv_price_origin, "field 'tvPriceOrigin'");
    target.tvCoupon = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'"), R.id.tv_coupon, "field 'tvCoupon'");
    target.layoutCoupon = finder.castView((View) finder.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon'"), R.id.layout_coupon, "field 'layoutCoupon'");
    target.imgGoodsChannel = finder.castView((View) finder.findRequiredView(source, R.id.img_goods_channel, "field 'imgGoodsChannel'"), R.id.img_goods_channel, "field 'imgGoodsChannel'");
    target.tvGoodsName = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvLimitDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_limit_date, "field 'tvLimitDate'"), R.id.tv_limit_date, "field 'tvLimitDate'");
    target.layoutGoodsInfo = finder.castView((View) finder.findRequiredView(source, R.id.layout_goods_info, "field 'layoutGoodsInfo'"), R.id.layout_goods_info, "field 'layoutGoodsInfo'");
    target.imgQrShare = finder.castView((View) finder.findRequiredView(source, R.id.img_qr_share, "field 'imgQrShare'"), R.id.img_qr_share, "field 'imgQrShare'");
    // The field names with underscores, tv_tip1 and layout_colum1, must match the fragment's
    // fields exactly, since they are assigned directly on target.
    target.tv_tip1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_tip1, "field 'tv_tip1'"), R.id.tv_tip1, "field 'tv_tip1'");
    target.layout_colum1 = finder.castView((View) finder.findRequiredView(source, R.id.layout_colum1, "field 'layout_colum1'"), R.id.layout_colum1, "field 'layout_colum1'");
    target.posterPic2 = finder.castView((View) finder.findRequiredView(source, R.id.poster_pic_2, "field 'posterPic2'"), R.id.poster_pic_2, "field 'posterPic2'");
    target.posterPic3 = finder.castView((View) finder.findRequiredView(source, R.id.poster_pic_3, "field 'posterPic3'"), R.id.poster_pic_3, "field 'posterPic3'");
    target.posterPic4 = finder.castView((View) finder.findRequiredView(source, R.id.poster_pic_4, "field 'posterPic4'"), R.id.poster_pic_4, "field 'posterPic4'");
    target.posterPic5 = finder.castView((View) finder.findRequiredView(source, R.id.poster_pic_5, "field 'posterPic5'"), R.id.poster_pic_5, "field 'posterPic5'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any call that reads these fields, such as setQrVisible or showGoods, would get
    // null. Such calls therefore belong only between bind and unbind.
    target.posterPic1 = null;
    target.tvPricePre = null;
    target.tvPrice = null;
    target.tvPriceOrigin = null;
    target.tvCoupon = null;
    target.layoutCoupon = null;
    target.imgGoodsChannel = null;
    target.tvGoodsName = null;
    target.tvLimitDate = null;
    target.layoutGoodsInfo = null;
    target.imgQrShare = null;
    target.tv_tip1 = null;
    target.layout_colum1 = null;
    target.posterPic2 = null;
    target.posterPic3 = null;
    target.posterPic4 = null;
    target.posterPic5 = null;
  }
}

/*
 * Checks the share poster fragments, each built with newInstance from a GoodsShareBean parsed from
 * JSON, a list of local picture paths and a flag, and each hosted in a bare FragmentActivity. It
 * covers picture sizes derived from a 260dp poster width, the price, coupon, channel tag, title
 * indent and expiry texts, and the QR image. Pictures are blank 60 by 60 PNG files written to a
 * JUnit temporary folder, and tests wait until each image view holds a BitmapDrawable. QR checks
 * decode the rendered bitmap with ZXing and compare the result with the URL passed in.
 */
package com.dordarex.shoppingguide.page.detail.fragment;

import static com.dordarex.shoppingguide.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.dordarex.shoppingguide.util.screen.ScreenUtil;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PosterFragmentsTest {

    // 2026-03-15 12:00 UTC: the 15th of March in every time zone within twelve hours of UTC
    private static final String COUPON = "{\"title\":\"Vacuum cup\",\"price\":\"29.9\",\"original_price\":\"39.90\","
            + "\"quan_price\":\"10\",\"goods_price_text\":\"券后\",\"goods_price_type\":\"到手价\",\"is_tmall\":1,"
            + "\"goods_end_time\":1773576000}";
    /**
     * Only the coupon amount becomes "0" and the channel flag becomes 0; every other field matches
     * COUPON.
     */
    private static final String NO_COUPON = COUPON.replace("\"10\"", "\"0\"").replace("\"is_tmall\":1", "\"is_tmall\":0");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A new ARGB_8888 bitmap is fully transparent. TemporaryFolder deletes the files after each
     * test.
     */
    private ArrayList<String> pictures(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = folder.newFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static GoodsShareBean goods(String json) {
        return new Gson().fromJson(json, GoodsShareBean.class);
    }

    /**
     * commitNow runs the transaction at once, so the fragment's views exist on return. Each call
     * builds a new host activity.
     */
    private static <F extends Fragment> F show(F fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Compares layout params rather than measured size, so it holds before any layout pass.
     */
    private static void assertSquare(int side, View view) {
        assertEquals(side, view.getLayoutParams().width);
        assertEquals(side, view.getLayoutParams().height);
    }

    /**
     * Views are waited for one after another, and each wait has its own ten-second limit.
     */
    private static void waitLoaded(SuperDraweeView... views) {
        for (SuperDraweeView view : views) {
            waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        }
    }

    private static int resource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void posterOneWithCoupon() throws Exception {
        PosterOneFragment poster = show(PosterOneFragment.newInstance(goods(COUPON), pictures(1), true));
        assertSquare(ScreenUtil.dpToPx(260), poster.posterPic1);
        waitLoaded(poster.posterPic1);
        assertEquals(View.VISIBLE, poster.layoutCoupon.getVisibility());
        // original_price "39.90" is expected as "¥39.9" without the trailing zero and with
        // strike-through.
        assertEquals("¥39.9", poster.tvPriceOrigin.getText().toString());
        assertTrue((poster.tvPriceOrigin.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // With a coupon, the prefix is goods_price_text followed by ¥, and the price "29.9" stays
        // separate.
        assertEquals("券后¥", poster.tvPricePre.getText().toString());
        assertEquals("29.9", poster.tvPrice.getText().toString());
        // quan_price "10" gives the coupon text "10元券".
        assertEquals("10元券", poster.tvCoupon.getText().toString());
        // is_tmall 1 selects the long tmall tag.
        assertEquals(R.drawable.view_ic_tmall_tag_long, resource(poster.imgGoodsChannel));
        // Only the first line of the title is indented by 23dp; later lines have no margin.
        LeadingMarginSpan indent = ((Spanned) poster.tvGoodsName.getText()).getSpans(0, 1, LeadingMarginSpan.class)[0];
        assertEquals(ScreenUtil.dpToPx(23), indent.getLeadingMargin(true));
        assertEquals(0, indent.getLeadingMargin(false));
        // The expiry text is built from goods_end_time, which is given in seconds.
        assertEquals("3月15日前有效", poster.tvLimitDate.getText().toString());
        // The flag passed as true shows both the QR image and the tip.
        assertEquals(View.VISIBLE, poster.imgQrShare.getVisibility());
        assertEquals(View.VISIBLE, poster.tv_tip1.getVisibility());
    }

    @Test
    public void posterThreeWithoutCoupon() throws Exception {
        PosterThreeFragment poster = show(PosterThreeFragment.newInstance(goods(NO_COUPON), pictures(3), false));
        // Half the poster width minus 20dp. At a density of 1 that is 260 / 2 - 20 = 110 px; the
        // integer division drops any odd pixel.
        int small = ScreenUtil.dpToPx(260) / 2 - ScreenUtil.dpToPx(20);
        assertSquare(small, poster.posterPic2);
        assertSquare(small, poster.posterPic3);
        waitLoaded(poster.posterPic1, poster.posterPic2, poster.posterPic3);
        // With no coupon, the coupon layout is INVISIBLE rather than GONE, so it still takes up
        // its space.
        assertEquals(View.INVISIBLE, poster.layoutCoupon.getVisibility());
        // Without a coupon, goods_price_type is the prefix.
        assertEquals("到手价¥", poster.tvPricePre.getText().toString());
        assertEquals(R.drawable.view_ic_taobao_tag_long, resource(poster.imgGoodsChannel));
        // The flag passed as false hides the QR image and the tip.
        assertEquals(View.INVISIBLE, poster.imgQrShare.getVisibility());
        assertEquals(View.INVISIBLE, poster.tv_tip1.getVisibility());
    }

    @Test
    public void posterFourLoadsNothingWithTooFewPictures() throws Exception {
        PosterFourFragment poster = show(PosterFourFragment.newInstance(goods(COUPON), pictures(3), true));
        assertSquare(ScreenUtil.dpToPx(260) - ScreenUtil.dpToPx(20), poster.posterPic1);
        // A third of the width minus 20dp: at a density of 1, 260 / 3 = 86 and 86 - 20 = 66 px.
        assertSquare(ScreenUtil.dpToPx(260) / 3 - ScreenUtil.dpToPx(20), poster.posterPic4);
        // One looper pass only. With three pictures poster four loads none, though the text fields
        // are still filled.
        waitFor(() -> true);
        assertNull(poster.posterPic1.getDrawable());
        assertEquals("3月15日前有效", poster.tvLimitDate.getText().toString());

        // With four pictures, all four slots load.
        PosterFourFragment full = show(PosterFourFragment.newInstance(goods(COUPON), pictures(4), true));
        waitLoaded(full.posterPic1, full.posterPic2, full.posterPic3, full.posterPic4);
    }

    @Test
    public void posterFiveLoadsFivePictures() throws Exception {
        PosterFiveFragment poster = show(PosterFiveFragment.newInstance(goods(COUPON), pictures(5), false));
        // The fifth picture uses the same half-width-minus-20dp size as the smaller slots of
        // poster three.
        assertSquare(ScreenUtil.dpToPx(260) / 2 - ScreenUtil.dpToPx(20), poster.posterPic5);
        waitLoaded(poster.posterPic1, poster.posterPic2, poster.posterPic3, poster.posterPic4, poster.posterPic5);
        assertEquals("10元券", poster.tvCoupon.getText().toString());
        assertEquals("3月15日前有效", poster.tvLimitDate.getText().toString());
    }

    /**
     * Reads every pixel as an ARGB int, converts the pixels to luminance, and binarises them for
     * QRCodeReader. decode throws when no code is found, which fails the test.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void qrCodeDecodesBackToTheUrlAndErrorShowsTheErrorImage() throws Exception {
        String url = "https://m.shopping.example/goods?id=5001&code=SG1001";
        // A null picture list is passed because only the QR methods are under test here.
        PosterOneFragment one = show(PosterOneFragment.newInstance(goods(COUPON), null, false));
        one.loadQrCode(url, true);
        assertEquals(url, decode(one.getImgQrShare()));
        assertEquals(View.VISIBLE, one.getImgQrShare().getVisibility());
        // showErrorQr replaces the code with the error drawable.
        one.showErrorQr();
        assertEquals(R.drawable.view_error_qr, resource(one.getImgQrShare()));
        // The test expects an empty URL with false to leave the image visible; setQrVisible is
        // what hides it.
        one.loadQrCode("", false);
        assertEquals(View.VISIBLE, one.getImgQrShare().getVisibility());
        // setQrVisible(false) hides the tip as well.
        one.setQrVisible(false);
        assertEquals(View.INVISIBLE, one.tv_tip1.getVisibility());

        PosterFourFragment four = show(PosterFourFragment.newInstance(goods(COUPON), null, true));
        // With false, poster four still renders a code that decodes to the URL but keeps the view
        // INVISIBLE.
        four.showQrCode(url, false);
        assertEquals(url, decode(four.getImgQrShare()));
        assertEquals(View.INVISIBLE, four.getImgQrShare().getVisibility());
        four.showQrError();
        assertEquals(R.drawable.view_error_qr, resource(four.getImgQrShare()));

        PosterFiveFragment five = show(PosterFiveFragment.newInstance(goods(COUPON), null, true));
        five.loadQrCode(url, true);
        // Poster five exposes its QR view through getQrImageView rather than getImgQrShare.
        assertEquals(url, decode(five.getQrImageView()));
    }
}

/*
 * getInstance builds a new loader around the given context on each call. loadWithRadius spreads
 * one radius over all four corners. loadWithCorners converts the dp radii to pixels, has Glide
 * decode the picture as a bitmap, passes it through Corners and shows the result in the view.
 * Corners expands the four radii into the eight values that Path.addRoundRect expects and paints
 * the source through a bitmap shader inside that rounded path.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads pictures (by URL or file path) into SuperDraweeViews, with rounded corners.
 */
public class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public void loadWithRadius(String url, SuperDraweeView view, float radiusDp) {
        loadWithCorners(url, view, radiusDp, radiusDp, radiusDp, radiusDp);
    }

    /** Corner radii in dp: top-left, top-right, bottom-right, bottom-left. */
    public void loadWithCorners(String url, SuperDraweeView view, float topLeft, float topRight,
                                float bottomRight, float bottomLeft) {
        // For example, 4dp on a screen of density 2.75 becomes 11px for each corner.
        float density = context.getResources().getDisplayMetrics().density;
        Glide.with(context).load(url).asBitmap()
                .transform(new Corners(context, new float[]{topLeft * density, topRight * density,
                        bottomRight * density, bottomLeft * density}))
                .into(view);
    }

    /** Clips the picture to a rectangle with the given corner radii (px). */
    static class Corners extends BitmapTransformation {

        private final float[] radii;

        Corners(Context context, float[] corners) {
            super(context);
            // addRoundRect takes an x radius and a y radius per corner, in the order top-left,
            // top-right, bottom-right, bottom-left. Each value is therefore doubled to give a
            // circular corner: {8, 8, 0, 0} becomes {8, 8, 8, 8, 0, 0, 0, 0}.
            radii = new float[]{corners[0], corners[0], corners[1], corners[1],
                    corners[2], corners[2], corners[3], corners[3]};
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The output keeps the source's own size rather than outWidth and outHeight. ARGB_8888
            // keeps an alpha channel, so the areas cut from the corners stay transparent.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP only matters outside the bitmap. The path stays inside it, so the shader just
            // paints source pixels within the rounded shape.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
            new Canvas(result).drawPath(path, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide keys its cached results by this id, so transforms with different radii get
            // separate cache entries.
            return "corners" + java.util.Arrays.toString(radii);
        }
    }
}

/*
 * Glide bitmap transformation that blurs cheaply: it first shrinks the image by the sampling
 * factor, then blurs the small copy with RenderScript, or with a fallback blur if RenderScript
 * fails. radius and sampling alone define the output, so they feed the disk cache key, equals and
 * hashCode alike.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import app.ads2.core.AdUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
    public static Charset charset;
    public static final byte[] ID_BYTES = "com.example.glidetest.BlurTransformation".getBytes(charset = Charset.forName("UTF-8"));
    public Context context;
    public BitmapPool pool;
    public int sampling;
    public int radius;

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // radius then sampling, packed as two big-endian ints into 8 bytes; changing either value
        // gives a new cache entry.
        messageDigest.update(ByteBuffer.allocate(8).putInt(this.radius).putInt(this.sampling).array());
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        this.context = context.getApplicationContext();
        this.pool = bitmapPool;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Integer division sets the reduced size: 400x300 with sampling 4 gives 100x75. sampling
        // must be at least 1, and the result keeps this reduced size rather than outWidth by
        // outHeight.
        Bitmap blurred = this.pool.get(width / this.sampling, height / this.sampling, Bitmap.Config.ARGB_8888);
        if (blurred == null) {
            blurred = Bitmap.createBitmap(width / this.sampling, height / this.sampling, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(blurred);
        // Scaling the canvas by 1/sampling lets the full-size source, drawn at the origin, fill
        // the small bitmap exactly; the filter flag smooths the downscale.
        canvas.scale(1.0f / ((float) this.sampling), 1.0f / ((float) this.sampling));
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        try {
            AdUtils.blurRenderScript(this.context, blurred, this.radius);
        } catch (RSRuntimeException unused) {
            // If RenderScript throws, the bitmap returned by the fallback replaces blurred,
            // whereas the RenderScript path leaves its result in blurred itself.
            blurred = AdUtils.blurFallback(blurred, this.radius, true);
        }
        return blurred;
    }

    public boolean equals(Object obj) {
        return obj instanceof BlurTransformation
                && ((BlurTransformation) obj).radius == this.radius
                && ((BlurTransformation) obj).sampling == this.sampling;
    }

    public int hashCode() {
        return (-1101041951 * 31 + this.radius) * 31 + this.sampling;
    }
}

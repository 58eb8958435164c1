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
    /**
     * These bytes are written into the digest. Changing the string changes the digest, so earlier
     * results would no longer match.
     */
    public static final byte[] ID_BYTES = "com.example.glidetest.BlurTransformation".getBytes(charset = Charset.forName("UTF-8"));
    public Context context;
    public BitmapPool pool;
    public int sampling;
    public int width;

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(8).putInt(this.width).putInt(this.sampling).array());
    }

    public BlurTransformation(Context context2, int i, int i2) {
        BitmapPool bitmapPool = Glide.get(context2).getBitmapPool();
        this.context = context2.getApplicationContext();
        this.pool = bitmapPool;
        this.width = i;
        this.sampling = i2;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int i, int i2) {
        int width2 = bitmap.getWidth();
        int height = bitmap.getHeight();
        int i3 = this.sampling;
        // The source is shrunk by sampling before the blur: 1080x720 with sampling 4 gives
        // 270x180. sampling must be at least 1.
        Bitmap blurred = this.pool.get(width2 / i3, height / i3, Bitmap.Config.ARGB_8888);
        if (blurred == null) {
            blurred = Bitmap.createBitmap(width2 / i3, height / i3, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(blurred);
        int i4 = this.sampling;
        canvas.scale(1.0f / ((float) i4), 1.0f / ((float) i4));
        Paint paint = new Paint();
        paint.setFlags(2);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        try {
            AdUtils.blurRenderScript(this.context, blurred, this.width);
        } catch (RSRuntimeException unused) {
            blurred = AdUtils.blurFallback(blurred, this.width, true);
        }
        return blurred;
    }

    public boolean equals(Object obj) {
        return obj instanceof BlurTransformation
                && ((BlurTransformation) obj).width == this.width
                && ((BlurTransformation) obj).sampling == this.sampling;
    }

    public int hashCode() {
        return (-1101041951 * 31 + this.width) * 31 + this.sampling;
    }
}

/*
 * Glide transformation that crops the centre square of a bitmap and paints it as a circle, drawing
 * nothing outside the circle. It has no parameters, so every instance is equal and the cache key
 * is just the fixed ID.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCropTransformation extends BitmapTransformation {
    private static final String ID = "app.util.CircleCropTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, @Nullable Bitmap bitmap, int outWidth, int outHeight) {
        if (bitmap == null) {
            // A null source yields null rather than an output bitmap.
            return null;
        }
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The square side is the shorter edge, centred on the longer one: 300x200 gives side 200
        // at x 50, y 0. The result is side by side, not outWidth by outHeight.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - min) / 2, (bitmap.getHeight() - min) / 2, min, min);
        Bitmap output = bitmapPool.get(min, min, Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        paint.setShader(new BitmapShader(createBitmap, tileMode, tileMode));
        paint.setAntiAlias(true);
        float f = min / 2.0f;
        // The circle has radius side/2 and is centred in the square, so its diameter spans the
        // whole output.
        canvas.drawCircle(f, f, f, paint);
        return output;
    }
}

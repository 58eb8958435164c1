/*
 * Glide transformation that centre-crops a bitmap to the requested size and redraws it with
 * rounded corners. It paints through a shader, so the corner areas outside the rounded rectangle
 * get no pixels.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {
    public float cornerRadius;

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public RoundedCornersTransformation(int radiusDp) {
        // The radius is given in dp and scaled by system density: 8 at density 2.75 gives 22 px.
        this.cornerRadius = ((float) radiusDp) * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // Centre-cropping first fills outWidth by outHeight, so the output matches the target size
        // and only the overflow on the longer side is trimmed.
        Bitmap cropped = TransformationUtils.centerCrop(bitmapPool, bitmap, outWidth, outHeight);
        Bitmap output = bitmapPool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        paint.setShader(new BitmapShader(cropped, tileMode, tileMode));
        paint.setAntiAlias(true);
        // The rounded rectangle covers the whole output with the density-scaled radius on every
        // corner: a 200x100 crop with a 22 px radius keeps everything except the 22 px corner
        // curves.
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) cropped.getWidth(), (float) cropped.getHeight()), this.cornerRadius, this.cornerRadius, paint);
        return output;
    }
}

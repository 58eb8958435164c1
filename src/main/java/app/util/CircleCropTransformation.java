package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import m.g.a.m.q.c0.d_2;
import m.g.a.m.s.c.f_2;

public class CircleCropTransformation extends f_2 {
    @Override
    public void a(@NonNull MessageDigest messageDigest) {
    }

    @Override
    public Bitmap c(d_2 bitmapPool, @Nullable Bitmap bitmap, int i, int i2) {
        // A null input gives null instead of throwing.
        if (bitmap == null) {
            return null;
        }
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Takes the centred square of the shorter side: a 400x300 bitmap gives a 300x300 crop
        // starting at x=50, y=0.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - min) / 2, (bitmap.getHeight() - min) / 2, min, min);
        Bitmap output = bitmapPool.e(min, min, Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        paint.setShader(new BitmapShader(createBitmap, tileMode, tileMode));
        paint.setAntiAlias(true);
        float f = min / 2.0f;
        // The radius is half the side, so the circle touches all four edges of the output.
        canvas.drawCircle(f, f, f, paint);
        return output;
    }
}

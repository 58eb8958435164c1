package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import m.g.a.b;
import m.g.a.f_2;
import m.g.a.q.g_2;

/**
 * a and b differ only in k() versus l() and the extra o(f_2.HIGH) option. c and d build identical
 * options, passing thumbnailWidth for both sizes, and differ only in j() versus l().
 */
public class GlideImageLoader implements m.s.a.c.a {
    @Override
    public void a(Context context, int width, int httpImgWidth, ImageView imgView, Uri imgUri) {
        g_2 mRequestOptions = new g_2().i().l(
                width, httpImgWidth).o(f_2.HIGH);
        b.d(context).k().F(imgUri).a(mRequestOptions).E(imgView);
    }

    @Override
    public void b(Context context, int width, int height, ImageView imgView, Uri imgUri) {
        g_2 mRequestOptions = new g_2().i().l(
                width, height);
        b.d(context).l().F(imgUri).a(mRequestOptions).E(imgView);
    }

    @Override
    public void c(Context context, int thumbnailWidth, Drawable placeholder, ImageView imageView, Uri uri) {
        g_2 myOptions = new g_2()
                .c()
                .n(placeholder)
                .l(thumbnailWidth, thumbnailWidth);

        b.d(context)
                .j()
                .F(uri)
                .a(myOptions)
                .E(imageView);
    }

    @Override
    public void d(Context context, int thumbnailWidth, Drawable placeholder, ImageView imageView, Uri uri) {
        g_2 myOptions = new g_2()
                .c()
                .n(placeholder)
                .l(thumbnailWidth, thumbnailWidth);

        b.d(context)
                .l()
                .F(uri)
                .a(myOptions)
                .E(imageView);
    }

}

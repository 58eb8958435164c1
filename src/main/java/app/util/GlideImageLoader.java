/*
 * Adapts Glide to Matisse's ImageEngine, so the picker's full images, GIFs and square thumbnails
 * are all loaded by Glide. Each method builds RequestOptions and starts a request tied to the
 * given context's lifecycle, which loads the Uri straight into the supplied ImageView.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * loadImage and loadGifImage differ only in asDrawable() versus asGif() and the extra
 * priority(Priority.HIGH) option. loadThumbnail and loadGifThumbnail build identical options,
 * passing thumbnailWidth for both sizes, and differ only in asBitmap() versus asGif().
 */
public class GlideImageLoader implements ImageEngine {
    @Override
    public void loadImage(Context context, int width, int httpImgWidth, ImageView imgView, Uri imgUri) {
        // fitCenter scales the whole image to fit inside the override box without cropping, and
        // override makes Glide decode at width by httpImgWidth pixels instead of the view's
        // measured size.
        RequestOptions mRequestOptions = new RequestOptions().fitCenter().override(
                width, httpImgWidth).priority(Priority.HIGH);
        Glide.with(context).asDrawable().load(imgUri).apply(mRequestOptions).into(imgView);
    }

    @Override
    public void loadGifImage(Context context, int width, int height, ImageView imgView, Uri imgUri) {
        RequestOptions mRequestOptions = new RequestOptions().fitCenter().override(
                width, height);
        Glide.with(context).asGif().load(imgUri).apply(mRequestOptions).into(imgView);
    }

    @Override
    public void loadThumbnail(Context context, int thumbnailWidth, Drawable placeholder, ImageView imageView, Uri uri) {
        // centerCrop fills a thumbnailWidth square and trims the overflow, so a 400×200 image at
        // size 100 is scaled to 200×100 and keeps its middle 100×100; the placeholder shows until
        // the load ends.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .override(thumbnailWidth, thumbnailWidth);

        // asBitmap decodes a single still frame, so an animated source shows only its first frame
        // here.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(myOptions)
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int thumbnailWidth, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .override(thumbnailWidth, thumbnailWidth);

        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(myOptions)
                .into(imageView);
    }

}

/*
 * Builds and attaches itself in one step: the constructor adds the view to the Activity's content
 * at the bottom, then starts an ad load into it through a TouchAdCallback that holds the listener,
 * the drag flag, the context and this view.
 */
package app.ads2.core.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.callback.AdListener;
import app.ads2.TouchAdCallback;
import app.ads2.core.ExpressAdLoader;

/**
 * A feed ad at the bottom of an Activity's screen, made and loaded by its constructor through
 * ExpressAdLoader. It stays empty (no height) until an ad renders; touchJump lets the user drag it.
 */
public class TouchAdView extends FrameLayout {
    public final ExpressAdLoader loader;

    /**
     * Context must be an Activity, since it is cast to one to add the view; any other Context
     * throws ClassCastException.
     */
    public TouchAdView(Context context, String codeId, AdListener listener, boolean touchJump) {
        super(context);
        ((Activity) context).addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The view is already in the window before the loader and its callback are made, so the
        // load renders into an attached view.
        loader = new ExpressAdLoader(context, new TouchAdCallback(listener, touchJump, context, this));
        loader.loadExpressAd(this, codeId, 0);
    }
}

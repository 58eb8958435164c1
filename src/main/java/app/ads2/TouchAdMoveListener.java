package app.ads2;

import app.geometry.listener.PointListener;

/**
 * Receives translation points and ignores them; onPoint has an empty body.
 */
public class TouchAdMoveListener implements PointListener {
    @Override
    public void onPoint(float translationX, float translationY) {
    }
}

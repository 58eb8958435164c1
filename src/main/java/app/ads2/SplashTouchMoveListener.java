/*
 * Receives translation points and ignores them; onPoint has an empty body.
 */
package app.ads2;

import app.geometry.listener.PointListener;

public class SplashTouchMoveListener implements PointListener {
    @Override
    public void onPoint(float translationX, float translationY) {
    }
}

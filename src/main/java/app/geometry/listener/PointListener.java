/*
 * Callback type whose one method receives a point's x and y coordinates as floats.
 */
package app.geometry.listener;

public interface PointListener {
    void onPoint(float x, float y);
}

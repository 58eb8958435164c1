/*
 * Callback with one method for failure and one for success.
 */
package app.callbacks;

public interface ResultCallback {
    void error();

    void success();
}

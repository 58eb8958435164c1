/*
 * Holds the one dialog style value, WhiteBgAndBlueBt.
 */
package app.dialog;

/** The look of the ad library's dialogs, chosen by the app through {@code BaseAdApp.f()}. */
public class AppDialog {
    public enum Style {
        WhiteBgAndBlueBt
    }
}

/*
 * Clickable text span that opens the phone dialer with the number given at construction.
 * ACTION_DIAL only fills in the number, and the user still places the call.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.qg.music.wanneng.activity.LoginMobileAfterActivity;

/**
 * 拨打电话 Span
 */
public class DialPhoneSpan extends ClickableSpan {

    public final LoginMobileAfterActivity activity;
    public final String phoneNumber;

    public DialPhoneSpan(LoginMobileAfterActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number goes into the tel: URI unchanged, without any encoding.
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        activity.startActivity(intent);
    }
}

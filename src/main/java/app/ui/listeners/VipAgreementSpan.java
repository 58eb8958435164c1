/*
 * Clickable span on the VIP purchase screen that opens WebViewActivity through its start helper
 * with type 2 when its text is tapped.
 */
package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.qg.music.wanneng.activity.BecomeVipActivityNew;
import com.qg.music.wanneng.activity.WebViewActivity;

public class VipAgreementSpan extends ClickableSpan {
    public final BecomeVipActivityNew activity;

    public VipAgreementSpan(BecomeVipActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.start(activity, 2);
    }
}

/*
 * Receives the order-creation result from the tracking library, casts it to a buy result and runs
 * the buy result handler on the package screen's UI thread. onFailure does nothing, so the user
 * sees no message when creation fails.
 */
package app.pay;

import com.hhjz.adlib.vip.VipPackageActivity;
import com.svkj.lib_trackz.bean.BuyResultBean;
import com.svkj.lib_trackz.callback.OnTrackListener;

public class BuyTrackCallback implements OnTrackListener {


    public final VipPackageActivity activity;

    public BuyTrackCallback(VipPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BuyResultBean buyResult = (BuyResultBean) o;
        activity.runOnUiThread(new BuyResultHandler(this, buyResult));
    }

    @Override
    public void onFailure(String msg) {
    }



}

/*
 * Network response callback for an upload that only shows a failure or success toast on the given
 * activity. The response body and error details are not used.
 */
package app.main.listeners;

import android.app.Activity;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import app.util.AppUtils2;

/** 上传结果回调 */
public class UploadResultListener implements OnResponseListener {

    public final Activity activity;

    public UploadResultListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String code, String message, String exception) {
        AppUtils2.showToast(activity, "上传失败！");
    }

    @Override
    public void onSuccess(Object result) {
        AppUtils2.showToast(activity, "上传成功！");
    }
}

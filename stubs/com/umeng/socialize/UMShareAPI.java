/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served here): third-party sign-in.
 * No platform app is reachable: isInstall answers false, and an authorisation answers onError as
 * the SDK does when the platform app is not installed.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, 0, new Throwable(platform + " 未安装"));
        }
    }

    /**
     * Empty in this stub; the SDK's version passes the result a platform app sends back on to the
     * pending auth listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}

/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served here): share/auth settings.
 */
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}

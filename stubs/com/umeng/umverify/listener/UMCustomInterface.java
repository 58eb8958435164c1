/*
 * Stand-in for the Umeng one-key login SDK (com.umeng.umverify, not served here): click callback of
 * a custom view on the sign-in page.
 */
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}

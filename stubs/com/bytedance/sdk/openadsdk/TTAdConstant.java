/*
 * Stand-in for the Pangle (CSJ) ad SDK's TTAdConstant: the constants the app passes in requests.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /** Portrait play orientation of a video ad. */
    public static final int VERTICAL = 1;
}

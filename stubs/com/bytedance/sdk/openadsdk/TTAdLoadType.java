/*
 * Stand-in for the Pangle (CSJ) ad SDK's TTAdLoadType: how a request is meant (load to show).
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}

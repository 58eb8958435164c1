/*
 * Stand-in for the Pangle (CSJ) ad SDK's MediationFullScreenManager: the mediation side of a
 * full-screen video ad.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager {
    boolean isReady();

    MediationAdEcpmInfo getShowEcpm();
}

/*
 * Stand-in for the Pangle (CSJ) ad SDK's MediationSplashManager: the mediation side of a splash ad.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    MediationAdEcpmInfo getShowEcpm();
}

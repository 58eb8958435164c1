/*
 * Stand-in for the Pangle (CSJ) ad SDK's MediationAdEcpmInfo: the price of an ad that was shown.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String ecpm;

    public MediationAdEcpmInfo(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return ecpm;
    }
}

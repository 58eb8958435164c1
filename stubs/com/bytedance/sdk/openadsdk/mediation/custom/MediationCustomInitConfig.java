/*
 * Stand-in for the Pangle (CSJ) ad SDK's MediationCustomInitConfig: the settings the mediation
 * hands to a custom network adapter when it starts that network.
 */
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomInitConfig {
    private final String appId;

    public MediationCustomInitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}

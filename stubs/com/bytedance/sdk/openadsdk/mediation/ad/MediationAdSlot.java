/*
 * Stand-in for the Pangle (CSJ) ad SDK's mediation (GroMore) slot settings: the reward amount and
 * name a reward video reports to the server. It only keeps the values; no ad is served.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private int rewardAmount;
    private String rewardName;

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}

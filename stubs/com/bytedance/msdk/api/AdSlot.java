/*
 * Stand-in for the mediation ad SDK (com.bytedance.msdk): no network, only what the app calls.
 */
package com.bytedance.msdk.api;

import java.util.Map;

/** What the app asks a load for; the stand-in serves the slot it is given. */
public class AdSlot {
    public int adStyleType;
    public TTVideoOption videoOption;
    public int imageWidth;
    public int imageHeight;
    public String rewardName;
    public int rewardAmount;
    public String userId;
    public Map<String, String> customData;
    public int orientation;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setAdStyleType(int adStyleType) {
            slot.adStyleType = adStyleType;
            return this;
        }

        public Builder setTTVideoOption(TTVideoOption videoOption) {
            slot.videoOption = videoOption;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setCustomData(Map<String, String> customData) {
            slot.customData = customData;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}

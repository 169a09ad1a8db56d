package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's ad request: the placement code and how it is loaded.
 */
public final class AdSlot {
    String codeId;
    boolean supportDeepLink;
    TTAdLoadType adLoadType;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            slot.adLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}

package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's constants: the scene an ad is shown in.
 */
public final class TTAdConstant {
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}

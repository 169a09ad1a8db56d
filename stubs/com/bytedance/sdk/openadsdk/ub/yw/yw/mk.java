package com.bytedance.sdk.openadsdk.ub.yw.yw;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * Stand-in for the ad SDK's feed ad seen through a Bridge: forwards every call to the wrapped
 * Bridge.
 */
public class mk implements TTFeedAd, Bridge {

    private final Bridge bridge;

    public mk(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        return bridge == null ? null : bridge.call(i, valueSet, cls);
    }

    @Override
    public ValueSet values() {
        return bridge == null ? null : bridge.values();
    }
}

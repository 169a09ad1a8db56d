package com.bytedance.sdk.openadsdk.l.yw.yw.yw.yw;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Stand-in for the ad SDK's play-again condition callback: wraps the sender's Bridge and forwards
 * every call to it.
 */
public class yw implements Bridge {

    private final Bridge bridge;

    public yw(Bridge bridge) {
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

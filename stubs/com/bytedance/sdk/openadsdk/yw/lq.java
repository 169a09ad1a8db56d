package com.bytedance.sdk.openadsdk.yw;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * Stand-in for the ad SDK's delegate behind ub: gives the Caller for a code, or null.
 */
public interface lq {
    Caller yw(int i);
}

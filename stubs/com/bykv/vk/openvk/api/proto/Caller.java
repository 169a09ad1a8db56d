package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's handler of coded calls.
 */
public interface Caller {
    <T> T call(int i, ValueSet valueSet, Class<T> cls);
}

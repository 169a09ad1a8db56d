package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's cross-module interface: a coded call with its values, and the
 * object's own values.
 */
public interface Bridge {
    <T> T call(int i, ValueSet valueSet, Class<T> cls);

    ValueSet values();
}

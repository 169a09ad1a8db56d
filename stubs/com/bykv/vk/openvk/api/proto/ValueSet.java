package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's keyed values passed with a Bridge call.
 */
public interface ValueSet {
    int intValue(int key);

    long longValue(int key);

    boolean booleanValue(int key);

    <T> T objectValue(int key, Class<T> cls);
}

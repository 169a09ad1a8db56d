package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's listener of coded events.
 */
public interface EventListener {
    void onEvent(int event, ValueSet valueSet);
}

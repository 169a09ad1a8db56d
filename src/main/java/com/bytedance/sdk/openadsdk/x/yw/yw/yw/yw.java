/*
 * Routes event codes 131101 to 131105 from Bridge.call to the matching
 * FullScreenVideoAdInteractionListener method. No event carries arguments, so the ValueSet is
 * never read. A null listener or an unknown code does nothing, and the call returns null.
 */
package com.bytedance.sdk.openadsdk.x.yw.yw.yw;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import values.ValueSets;

public class yw implements Bridge {

	private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;
	private ValueSet values;

	public yw(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
		this.listener = listener;
		values = ValueSets.EMPTY;
	}

	@Override
	public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
		if (listener == null) {
			return null;
		}
		switch (i) {
			case 131101:
				listener.onAdShow();
				break;
			case 131102:
				listener.onAdVideoBarClick();
				break;
			case 131103:
				listener.onAdClose();
				break;
			case 131104:
				listener.onVideoComplete();
				break;
			case 131105:
				listener.onSkippedVideo();
				break;
		}
		return null;
	}

	/**
	 * Always returns the empty set assigned in the constructor.
	 */
	@Override
	public ValueSet values() {
		return values;
	}
}

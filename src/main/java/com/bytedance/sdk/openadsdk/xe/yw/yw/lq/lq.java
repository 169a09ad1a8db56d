/*
 * Forwards feed-ad reward countdown events to a VideoRewardListener: code 163101 passes the
 * integer at ValueSet position 0 to onFeedRewardCountDown. Any other code, or a null listener, is
 * ignored, and call always returns null.
 */
package com.bytedance.sdk.openadsdk.xe.yw.yw.lq;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import values.ValueSets;

public class lq implements Bridge {

	private final TTFeedAd.VideoRewardListener listener;
	private ValueSet values;

	public lq(TTFeedAd.VideoRewardListener listener) {
		this.listener = listener;
		values = ValueSets.EMPTY;
	}

	@Override
	public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
		if (listener == null) {
			return null;
		}
		if (i == 163101) {
			listener.onFeedRewardCountDown(valueSet.intValue(0));
		}
		return null;
	}

	@Override
	public ValueSet values() {
		return values;
	}
}

/*
 * Adapts a RewardAdPlayAgainController to the Bridge interface. Code 122101 reads a play-again
 * count at ValueSet position 0 and a callback Bridge at position 1, then forwards both to
 * getPlayAgainCondition. Every call returns null, and values() returns the empty set assigned at
 * construction.
 */
package com.bytedance.sdk.openadsdk.vd.yw.yw.yw;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import values.ValueSets;

public class lq implements Bridge {

	private final TTRewardVideoAd.RewardAdPlayAgainController controller;
	private ValueSet values;

	public lq(TTRewardVideoAd.RewardAdPlayAgainController playAgainController) {
		this.controller = playAgainController;
		values = ValueSets.EMPTY;
	}

	@Override
	public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
		// A null controller turns every call into a no-op.
		if (controller == null) {
			return null;
		}
		if (i == 122101) {
			int playAgainCount = valueSet.intValue(0);

			com.bytedance.sdk.openadsdk.l.yw.yw.yw.yw.yw callback = new com.bytedance.sdk.openadsdk.l.yw.yw.yw.yw.yw(valueSet.objectValue(1, Bridge.class));
			controller.getPlayAgainCondition(playAgainCount, callback);
		}
		return null;
	}

	@Override
	public ValueSet values() {
		return values;
	}
}

/*
 * Translates numeric event codes arriving through Bridge.call into RewardAdInteractionListener
 * callbacks, unpacking positional arguments from the ValueSet only for the two reward events.
 * Codes 121101 to 121108 each map to one listener method. Unknown codes fall through the switch
 * and, like every other path, yield null.
 */
package com.bytedance.sdk.openadsdk.vd.yw.yw.yw;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import values.ValueSets;

public class yw implements Bridge {

	private final TTRewardVideoAd.RewardAdInteractionListener listener;
	private ValueSet values;

	public yw(TTRewardVideoAd.RewardAdInteractionListener listener) {
		this.listener = listener;
		values = ValueSets.EMPTY;
	}

	@Override
	public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
		// With no listener, every event is dropped silently.
		if (listener == null) {
			return null;
		}
		switch (i) {
			case 121101:
				listener.onAdShow();
				break;
			case 121102:
				listener.onAdVideoBarClick();
				break;
			case 121103:
				listener.onAdClose();
				break;
			case 121104:
				listener.onVideoComplete();
				break;
			case 121105:
				listener.onVideoError();
				break;
			case 121106:
				// The reward-verify arguments sit at positions 0 to 4 in order: verified flag,
				// amount, name, reason and extra log string.
				boolean rewardVerify = valueSet.booleanValue(0);
				int rewardAmount = valueSet.intValue(1);
				String rewardName = valueSet.objectValue(2, String.class);
				int reason = valueSet.intValue(3);
				String adLogExtra = valueSet.objectValue(4, String.class);
				listener.onRewardVerify(rewardVerify, rewardAmount, rewardName, reason, adLogExtra);
				break;
			case 121107:
				// Positions 0 to 2 carry the validity flag, the reward type and an extra Bundle.
				boolean rewardValid = valueSet.booleanValue(0);
				int rewardType = valueSet.intValue(1);
				Bundle extraInfo = valueSet.objectValue(2, Bundle.class);
				listener.onRewardArrived(rewardValid, rewardType, extraInfo);
				break;
			case 121108:
				listener.onSkippedVideo();
				break;
		}
		return null;
	}

	@Override
	public ValueSet values() {
		return values;
	}
}

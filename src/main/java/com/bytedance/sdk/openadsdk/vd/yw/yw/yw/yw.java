package com.bytedance.sdk.openadsdk.vd.yw.yw.yw;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import values.ValueSets;

/**
 * Maps reward-video event codes 121101 to 121108 onto the wrapped listener. Any other code is
 * ignored and returns null.
 */
public class yw implements Bridge {

	private final TTRewardVideoAd.RewardAdInteractionListener lq;
	private ValueSet yw;

	public yw(TTRewardVideoAd.RewardAdInteractionListener listener) {
		this.lq = listener;
		yw = ValueSets.EMPTY;
	}

	@Override
	public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
		if (lq == null) {
			return null;
		}
		switch (i) {
			case 121101:
				lq.onAdShow();
				break;
			case 121102:
				lq.onAdVideoBarClick();
				break;
			case 121103:
				lq.onAdClose();
				break;
			case 121104:
				lq.onVideoComplete();
				break;
			case 121105:
				lq.onVideoError();
				break;
			case 121106:
				// onRewardVerify reads five slots by position, 0 to 4. Their order and types must
				// match how the sender packed them.
				boolean rewardBool = valueSet.booleanValue(0);
				int rewardAmount = valueSet.intValue(1);
				String rewardName = valueSet.objectValue(2, String.class);
				int reason = valueSet.intValue(3);
				String adLogExtra = valueSet.objectValue(4, String.class);
				lq.onRewardVerify(rewardBool, rewardAmount, rewardName, reason, adLogExtra);
				break;
			case 121107:
				boolean bool = valueSet.booleanValue(0);
				int num = valueSet.intValue(1);
				// The Bundle in slot 2 is passed on to onRewardArrived as it is.
				Bundle bundle = valueSet.objectValue(2, Bundle.class);
				lq.onRewardArrived(bool, num, bundle);
				break;
			case 121108:
				lq.onSkippedVideo();
				break;
		}
		return null;
	}

	@Override
	public ValueSet values() {
		return yw;
	}
}

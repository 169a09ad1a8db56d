/*
 * Dispatches feed video playback events from Bridge.call to a TTFeedAd.VideoAdListener, using
 * codes 161101 to 161107 to select the callback. Lifecycle events wrap the Bridge at ValueSet
 * position 0 in an mk before passing it on, while the error and progress events read primitive
 * values. Null listeners and unrecognised codes return null without effect.
 */
package com.bytedance.sdk.openadsdk.xe.yw.yw.lq;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.ub.yw.yw.mk;

import values.ValueSets;

public class yw implements Bridge {

	private final TTFeedAd.VideoAdListener listener;
	private ValueSet values;

	public yw(TTFeedAd.VideoAdListener listener) {
		this.listener = listener;
		values = ValueSets.EMPTY;
	}

	@Override
	public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
		if (listener == null) {
			return null;
		}
		switch (i) {
			case 161101:
				// A new mk is built for each event, so listeners never receive the same wrapper
				// object twice.
				listener.onVideoLoad(new mk(valueSet.objectValue(0, Bridge.class)));
				break;
			case 161102:
				int errorCode = valueSet.intValue(0);
				int extraCode = valueSet.intValue(1);
				listener.onVideoError(errorCode, extraCode);
				break;
			case 161103:
				listener.onVideoAdPaused(new mk(valueSet.objectValue(0, Bridge.class)));
				break;
			case 161104:
				listener.onVideoAdStartPlay(new mk(valueSet.objectValue(0, Bridge.class)));
				break;
			case 161105:
				listener.onVideoAdContinuePlay(new mk(valueSet.objectValue(0, Bridge.class)));
				break;
			case 161106:
				// Position 0 holds the current play time and position 1 the total duration, both
				// as longs.
				long playTime = valueSet.longValue(0);
				long playDuration = valueSet.longValue(1);
				listener.onProgressUpdate(playTime, playDuration);
				break;
			case 161107:
				listener.onVideoAdComplete(new mk(valueSet.objectValue(0, Bridge.class)));
				break;
		}
		return null;
	}

	@Override
	public ValueSet values() {
		return values;
	}
}

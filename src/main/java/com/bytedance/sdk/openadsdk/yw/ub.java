/*
 * Lazily created process-wide singleton that answers Bridge calls by code. Code 2 returns the
 * singleton, 3 the application context and 10 a Caller from the installed delegate. Codes 4 to 8
 * are relayed to the delegate's Caller for code 4, and 9 registers an EventListener. The delegate
 * is set through yw(lq), and codes 4 to 8 and 10 return null until it is installed.
 */
package com.bytedance.sdk.openadsdk.yw;

import android.app.Application;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

import values.ValueSets;

public final class ub implements Bridge {

	private static volatile ub instance;
	private lq delegate;
	private yw foregroundTracker = new yw();

	private ub() {
	}

	public static ub yw() {
		// Double-checked locking on the volatile field makes concurrent first calls share one
		// instance.
		if (instance == null) {
			synchronized (ub.class) {
				if (instance == null) {
					instance = new ub();
				}
			}
		}
		return instance;
	}

	@Override
	public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
		switch (i) {
			case 2:
				return (T) yw();
			case 3:
				return (T) TTAppContextHolder.getContext();
			case 10:
				if (delegate == null) {
					return null;
				}
				return (T) this.delegate.yw(valueSet.intValue(0));
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				if (this.delegate != null) {
					Caller caller = delegate.yw(4);
					if (caller != null) {
						return caller.call(i, valueSet, cls);
					}
				}
				break;
			case 9:
				Object eventListener = valueSet.objectValue(0, Object.class);
				if (eventListener instanceof EventListener) {
					addEventListener((EventListener) eventListener);
				}
				break;
		}
		return null;
	}

	public void yw(lq delegate) {
		this.delegate = delegate;
	}

	/**
	 * A registered listener receives event 1 from the anonymous callback's lq method and event 0
	 * from its yw method.
	 */
	private void addEventListener(final EventListener listener) {
		foregroundTracker.yw(new yw.yw_2() {
			@Override
			public void lq() {
				listener.onEvent(1, null);
			}

			@Override
			public void yw() {
				listener.onEvent(0, null);
			}
		});
	}

	public Application.ActivityLifecycleCallbacks lq() {
		return foregroundTracker;
	}

	@Override
	public ValueSet values() {
		ValueSets builder = ValueSets.builder();
		builder.put(10000, 5);
		return builder.build();
	}
}

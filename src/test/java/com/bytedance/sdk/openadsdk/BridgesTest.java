/*
 * Tests each listener Bridge and the ub bridge with ValueSets built by hand. The main test wraps
 * dynamic-proxy recorders in the bridges and calls every code in each bridge's range. It then
 * compares the single shared log of listener calls, in order, with the expected list. The other
 * tests check what ub answers for its codes, with and without a delegate, and that a listener
 * handed over by code 9 hears activity lifecycle events.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.yw.lq;
import com.bytedance.sdk.openadsdk.yw.ub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import values.ValueSets;

@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Bridge passed as an ad value. Slot 0 of its values is 42, so the recorder prints it as ad42.
     */
    private final Bridge inner = new Bridge() {
        @Override
        public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
            return null;
        }

        @Override
        public ValueSet values() {
            return ValueSets.builder().put(0, 42).build();
        }
    };

    @Before
    public void setUp() {
        TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().build());
        ub.yw().yw((lq) null);
    }

    /** Logs each call as its name and arguments; a wrapped Bridge shows as "ad" and its slot 0. */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName());
            // A listener method with no parameters arrives with a null args array, hence the
            // empty-array fallback.
            for (Object arg : args == null ? new Object[0] : args) {
                call.append(' ').append(arg instanceof Bridge ? "ad" + ((Bridge) arg).values().intValue(0) : arg);
            }
            calls.add(call.toString());
            return null;
        }));
    }

    private static void callAll(Bridge bridge, int from, int to, ValueSet values) {
        for (int code = from; code <= to; code++) {
            // Every code in the range must answer null. Which codes reached the listener shows
            // only in the log: for example, the seven full-screen codes yield five entries.
            assertNull(bridge.call(code, values, Object.class));
        }
    }

    @Test
    public void eachBridgePassesItsCodesAndSlotsAndIgnoresOtherCodes() {
        callAll(new com.bytedance.sdk.openadsdk.x.yw.yw.yw.yw(recorder(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener.class)), 131100, 131106, ValueSets.EMPTY);
        Bridge reward = new com.bytedance.sdk.openadsdk.vd.yw.yw.yw.yw(recorder(TTRewardVideoAd.RewardAdInteractionListener.class));
        // Slot 2 holds the String coin, and the log records onRewardArrived true 3 null in that
        // place. The Bundle given in the next call passes through as Bundle[{k=v}].
        callAll(reward, 121100, 121109, ValueSets.builder().put(0, true).put(1, 3).put(2, "coin").put(3, 4).put(4, "log").build());
        Bundle extra = new Bundle();
        extra.putString("k", "v");
        reward.call(121107, ValueSets.builder().put(0, true).put(1, 2).put(2, extra).build(), Object.class);
        Bridge feed = new com.bytedance.sdk.openadsdk.xe.yw.yw.lq.yw(recorder(TTFeedAd.VideoAdListener.class));
        // Slot 0 is the inner Bridge, so arguments read as numbers come out as 0, as in
        // onVideoError 0 0 and onProgressUpdate 0 0. The next two calls supply real numbers.
        callAll(feed, 161100, 161108, ValueSets.builder().put(0, inner).build());
        feed.call(161102, ValueSets.builder().put(0, 5).put(1, 6).build(), Object.class);
        // Long values fill the progress slots and show in the log as 7 and 9.
        feed.call(161106, ValueSets.builder().put(0, 7L).put(1, 9L).build(), Object.class);
        callAll(new com.bytedance.sdk.openadsdk.xe.yw.yw.lq.lq(recorder(TTFeedAd.VideoRewardListener.class)), 163100, 163102, ValueSets.builder().put(0, 15).build());
        callAll(new com.bytedance.sdk.openadsdk.vd.yw.yw.yw.lq(recorder(TTRewardVideoAd.RewardAdPlayAgainController.class)), 122100, 122102, ValueSets.builder().put(0, 2).put(1, inner).build());
        // How the entries add up: 10 codes of the reward bridge give 8 entries plus the explicit
        // reward call. 9 feed codes give 7 entries plus the two explicit calls. The last two
        // bridges give one entry each.
        assertEquals(Arrays.asList("onAdShow", "onAdVideoBarClick", "onAdClose", "onVideoComplete", "onSkippedVideo",
                "onAdShow", "onAdVideoBarClick", "onAdClose", "onVideoComplete", "onVideoError", "onRewardVerify true 3 coin 4 log",
                "onRewardArrived true 3 null", "onSkippedVideo", "onRewardArrived true 2 Bundle[{k=v}]",
                "onVideoLoad ad42", "onVideoError 0 0", "onVideoAdPaused ad42", "onVideoAdStartPlay ad42", "onVideoAdContinuePlay ad42",
                "onProgressUpdate 0 0", "onVideoAdComplete ad42", "onVideoError 5 6", "onProgressUpdate 7 9",
                "onFeedRewardCountDown 15", "getPlayAgainCondition 2 ad42"), calls);
    }

    @Test
    public void ubAnswersItsCodesWithAndWithoutADelegate() {
        // Code 2 is expected to answer the bridge itself and code 3 the application context. Codes
        // 4 to 10 answer null while no delegate is set.
        ub bridge = ub.yw();
        ValueSet four = ValueSets.builder().put(0, 4).build();
        assertSame(bridge, bridge.call(2, null, ub.class));
        assertSame(RuntimeEnvironment.getApplication(), bridge.call(3, null, Context.class));
        callAll(bridge, 4, 10, four);
        Caller caller = new Caller() {
            @Override
            public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
                return cls.cast("answer " + i + " " + valueSet.intValue(0));
            }
        };
        // The assertions show the delegate is asked for slot 0, not for the code. For code 6 with
        // slot 0 = 4, it returns caller, which answers "answer 6 4". Code 10 answers the caller
        // itself when slot 0 is 4, and null when slot 0 is 7.
        bridge.yw(i -> i == 4 ? caller : null);
        for (int code = 4; code <= 8; code++) {
            assertEquals("answer " + code + " 4", bridge.call(code, four, String.class));
        }
        assertSame(caller, bridge.call(10, four, Caller.class));
        assertNull(bridge.call(10, ValueSets.builder().put(0, 7).build(), Caller.class));
        // A delegate that finds nothing takes codes 4 to 8 back to null answers.
        bridge.yw(i -> null);
        callAll(bridge, 4, 8, four);
    }

    @Test
    public void anEventListenerFromCode9HearsForegroundAndBackground() {
        // Activities that earlier tests left started still count: stop them first.
        for (int i = 0; i < 100; i++) {
            ub.yw().lq().onActivityStopped(null);
        }
        List<Integer> events = new ArrayList<>();
        // A slot 0 that is not an EventListener must be accepted without throwing.
        ub.yw().call(9, ValueSets.builder().put(0, "not a listener").build(), Object.class);
        ub.yw().call(9, ValueSets.builder().put(0, (EventListener) (event, values) -> events.add(event)).build(), Object.class);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // With the second activity still started, stopping the first leaves the log at 0 alone.
        // Event 1 comes only when the last started activity stops.
        first.pause().stop();
        assertEquals(Collections.singletonList(0), events);
        second.pause().stop();
        assertEquals(Arrays.asList(0, 1), events);
    }
}

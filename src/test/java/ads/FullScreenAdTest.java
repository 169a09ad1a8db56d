/*
 * Robolectric tests of the full-screen ad cycle, driven by activity resumes. Each resume posts the
 * ad step to the main looper. The helper idles the looper so the step runs, and then the manager's
 * fields are checked. The manager instance, the failure count and the helper's dialog are static,
 * so setUp clears them before each test. The SDK is started with a logger before the activity is
 * built.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import runtime.ActivityLifecycleHelper;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {
    private Activity activity;

    @Before
    public void setUp() {
        FullScreenAdManager.instance = null;
        FullScreenAdManager.loadFailures = 0;
        ActivityLifecycleHelper.dialog = null;
        TTAdSdk.start(new SdkInitLogger());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The resume only posts the ad step. Without idling the looper, the manager would be read
     * before the step had run.
     */
    private FullScreenAdManager resume() {
        ActivityLifecycleHelper.onActivityResumed(activity);
        ShadowLooper.idleMainLooper();
        return FullScreenAdManager.getInstance();
    }

    @Test
    public void eachResumeShowsTheCachedAdAndTheCloseLoadsTheNext() {
        FullScreenAdManager manager = resume();
        TTFullScreenVideoAd first = manager.fullScreenAd;
        assertNotNull(first);
        assertTrue(manager.adReady);
        assertFalse(manager.loading);
        // Set to a nonzero count so that its reset to 0 by the ad's close can be seen.
        FullScreenAdManager.loadFailures = 1;
        resume();
        // The show cleared the first ad; its close reset the count and loaded a new one.
        assertNotNull(manager.fullScreenAd);
        assertNotSame(first, manager.fullScreenAd);
        assertTrue(manager.adReady);
        assertEquals(0, FullScreenAdManager.loadFailures);
    }

    @Test
    public void aLoadErrorIsRetriedOnceThenLoadingStops() {
        // Queues two load errors, which the next two loads take in order.
        TTAdNative.failNextLoad(1, "first");
        TTAdNative.failNextLoad(2, "second");
        FullScreenAdManager manager = resume();
        assertNull(manager.fullScreenAd);
        assertFalse(manager.loading);
        assertEquals(0, FullScreenAdManager.loadFailures);
        // Both errors were used by the load and its one retry, so the next resume loads an ad.
        resume();
        assertTrue(manager.adReady);
    }
}

/*
 * Dismisses the helper's dialog, then shows the manager's ad if it is both loaded and cached;
 * otherwise it calls init, which starts the SDK or a load, so a later run can show an ad.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import runtime.ActivityLifecycleHelper;

public final class ShowFullScreenAdTask implements Runnable {
    public ShowFullScreenAdTask() {
    }

    @Override
    public final void run() {
        // Dismissal errors are caught and printed so they never stop the ad from showing.
        try {
            if (ActivityLifecycleHelper.dialog != null) {
                ActivityLifecycleHelper.dialog.dismiss();
                ActivityLifecycleHelper.dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FullScreenAdManager manager = FullScreenAdManager.getInstance();
        TTFullScreenVideoAd fullScreenVideoAd = manager.fullScreenAd;
        if (fullScreenVideoAd != null && manager.adReady) {
            fullScreenVideoAd.showFullScreenVideoAd(ActivityLifecycleHelper.activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Clearing both fields lets loadAd request a fresh ad when the close callback calls
            // it.
            manager.adReady = false;
            manager.fullScreenAd = null;
            return;
        }
        manager.init(ActivityLifecycleHelper.context);
    }
}

/*
 * Robolectric tests of the splash screen's first-run flow. With no agreement flag stored, starting
 * the activity shows a non-cancelable agreement dialog: its positive button stores the flag and
 * opens MainActivity, its negative button finishes without either, and its message carries two
 * clickable names. A failed SDK start and an already stored flag both lead to MainActivity. Each
 * test builds a fresh activity with start() and reads where it went from Robolectric's record of
 * started activities.
 */
package com.talbedor.tools.hidden.system.settings.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ads.SdkInitCallback;
import prefs.PrefsFlags;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String FLAG = "IS_AGREE_USER_AGREEMENT";

    @Before
    public void clearFlag() {
        // Wiped before every test so that a flag stored by one test never makes the next one skip
        // the dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.uutils.prefs", 0).edit().clear().commit();
    }

    private SplashActivity start() {
        // setup() runs the activity through create, start and resume, so whatever the splash shows
        // or starts on launch has already happened when this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private AlertDialog agreementDialog() {
        // Takes the most recently shown dialog; the cast throws if the splash showed something
        // other than an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void assertWentTo(SplashActivity splash, Class<?> next) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row check two
        // successive starts in order.
        assertEquals(next.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreeSavesTheFlagAndOpensMain() {
        SplashActivity splash = start();
        assertEquals(splash, SplashActivity.instance);
        agreementDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks that the click posted to the main looper before the flag and the next
        // screen are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(PrefsFlags.isFlagSet(splash, FLAG));
        assertWentTo(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void exitFinishesWithoutTheFlag() {
        SplashActivity splash = start();
        AlertDialog dialog = agreementDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertFalse(PrefsFlags.isFlagSet(splash, FLAG));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void eachNameInTheMessageOpensItsScreen() {
        SplashActivity splash = start();
        TextView message = agreementDialog().findViewById(android.R.id.message);
        ClickableSpan[] spans = ((Spanned) message.getText()).getSpans(0, message.getText().length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[0].onClick(message);
        assertWentTo(splash, UserAgreementActivity.class);
        spans[1].onClick(message);
        assertWentTo(splash, PrivacyPolicyActivity.class);
    }

    @Test
    public void aFailedSdkStartStillOpensMain() {
        SplashActivity splash = start();
        // The callback is built here without the activity, yet the test expects the splash to move
        // on to MainActivity after the failure.
        new SdkInitCallback().fail(4000, "no network");
        assertWentTo(splash, MainActivity.class);
    }

    @Test
    public void laterRunsGoStraightToMain() {
        // The flag is stored before launch, so the splash shows no dialog and getLatestDialog
        // stays null.
        PrefsFlags.setFlag(RuntimeEnvironment.getApplication(), FLAG);
        SplashActivity splash = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertWentTo(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}

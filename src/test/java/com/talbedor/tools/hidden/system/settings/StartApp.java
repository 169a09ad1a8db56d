/*
 * Boots the app under Robolectric with native graphics, so drawing a view yields real pixels. The
 * launcher activity is found through the package manager and set up. The main looper is then idled
 * so posted work such as a dialog runs. Finally the decor views are drawn to bitmaps and written
 * as PNG files.
 */
package com.talbedor.tools.hidden.system.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): Robolectric hosts the app, launches the activity that the manifest names as
 * launcher, and saves what shows as PNGs under target/start/. Run by name: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent's component names the launcher class. Loading that class by name lets
        // Robolectric build that exact activity with the same intent.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work the activity posted during setup, so a dialog shown from a posted task exists
        // before the screenshots are taken.
        ShadowLooper.idleMainLooper();
        File dir = new File("target/start");
        dir.mkdirs();
        Bitmap screen = draw(activity.getWindow().getDecorView());
        save(screen, new File(dir, "activity.png"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be null or already dismissed. The dialog and composite images are
        // written only when one is showing.
        if (dialog != null && dialog.isShowing()) {
            Bitmap window = draw(dialog.getWindow().getDecorView());
            save(window, new File(dir, "dialog.png"));
            // The dialog as it shows: centred over the dimmed activity.
            Canvas canvas = new Canvas(screen);
            // Black with 0x99 alpha darkens the captured activity before the dialog is drawn on
            // top.
            canvas.drawColor(0x99000000);
            // Centring example: a screen 1080 wide and a dialog 900 wide put the dialog's left
            // edge at (1080 - 900) / 2 = 90.
            canvas.drawBitmap(window, (screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f, null);
            save(screen, new File(dir, "screen.png"));
        }
        System.out.println("Started " + launcher.getName() + "; screenshots in " + dir.getAbsolutePath());
    }

    private static Bitmap draw(View view) {
        // Width and height come from the layout done during setup. A view that was never laid out
        // gives 0, and createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void save(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

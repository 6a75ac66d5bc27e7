/*
 * Prints, for each launcher activity of the app's package, its label and class, then the text,
 * enabled state and selection of every view it shows, and of a dialog it opened. Each activity is
 * started through the same MAIN and LAUNCHER intent with its class set, then given up to two
 * seconds to finish. The su log named by SU_LOG is printed and deleted after each activity, so
 * each activity's su use is reported on its own.
 */
package com.dinhlap.menu.power;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command, run by name and left out of the plain test run: launches the
 * manifest's launcher activities in Robolectric, as a phone's launcher does, and prints what
 * their screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // SU_LOG must be set; Path.of throws NullPointerException on a null name.
        Path su = Path.of(System.getenv("SU_LOG"));
        // A log left from an earlier run would otherwise be printed as this run's.
        Files.deleteIfExists(su);
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo entry : packageManager.queryIntentActivities(launcher, 0)) {
            String name = entry.activityInfo.name;
            System.out.println("== " + entry.loadLabel(packageManager) + " (" + name + ")");
            // Taken before the launch so that only a dialog this activity opens counts as over it.
            Dialog shown = ShadowDialog.getLatestDialog();
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                    new Intent(launcher).setClassName(context, name)).setup().get();
            print(activity.findViewById(android.R.id.content));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != shown && dialog.isShowing()) {
                System.out.println("-- dialog over it:");
                print(dialog.findViewById(android.R.id.content));
            }
            // Waits up to 40 × 50 ms, two seconds, for a background finish such as Reboot's.
            for (int wait = 0; wait < 40 && !activity.isFinishing(); wait++) {
                Thread.sleep(50);
            }
            if (Files.exists(su)) {
                System.out.println("su was given: " + Files.readString(su).trim());
                Files.delete(su);
            }
            System.out.println(activity.isFinishing() ? "-- finished" : "-- still open");
        }
    }

    private static void print(View view) {
        // Buttons are TextViews too, so they print their text and disabled state.
        if (view instanceof TextView text) {
            System.out.println("  " + text.getText() + (text.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        } else if (view != null) {
            // Any other leaf view, such as an icon, prints only whether it is selected.
            System.out.println(view.isSelected() ? "  [image, selected]" : "  [image]");
        }
    }
}

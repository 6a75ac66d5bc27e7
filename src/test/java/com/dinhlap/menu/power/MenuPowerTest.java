/*
 * Robolectric tests that drive MenuPower and Reboot through clicks and the main looper's clock,
 * then check views, stored preferences, started intents, toasts and dialogs. Each activity is
 * started through launch, which first resolves a launcher intent, so every test also proves the
 * manifest gives that activity a launcher entry. The Reboot tests read the log file that the
 * SU_LOG environment variable names to see which command su was given.
 */
package com.dinhlap.menu.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuPowerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the activity that the launcher intent names, as a phone's launcher does. */
    private <T extends Activity> T launch(Class<T> type) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(context, type));
        // Exactly one match: the activity must be declared with a MAIN and LAUNCHER filter.
        assertEquals(1, context.getPackageManager().queryIntentActivities(intent, 0).size());
        // setup takes the activity through create, start and resume, so onCreate's dialog is
        // already shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void permissionDialogCountsDownThenOkDismisses() {
        launch(MenuPower.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button ok = dialog.findViewById(R.id.btn_ok);
        assertTrue(dialog.isShowing());
        // Back and outside taps must not close it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(ok.isEnabled());
        // The countdown starts at 10 with OK disabled.
        assertEquals("10", ok.getText().toString());
        // Nine one-second steps on the main looper's clock take the label from 10 to 1.
        for (int second = 0; second < 9; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertFalse(ok.isEnabled());
        assertEquals("1", ok.getText().toString());
        // The tenth second ends the count: OK is enabled and shows its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ok.isEnabled());
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void permissionDialogCancelFinishes() {
        ActivityController<MenuPower> controller = Robolectric.buildActivity(MenuPower.class).setup();
        // Cancel is clicked in the dialog, and it finishes the activity under it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(controller.get().isFinishing());
        // The countdown stops with the screen and does not tick on into its gone dialog.
        controller.destroy();
        // Ten seconds would run every pending tick; the test passes as long as none of them
        // throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void languageSwitchesFlagAndTexts() {
        MenuPower menu = launch(MenuPower.class);
        ImageView flag = menu.findViewById(R.id.iv);
        TextView label = menu.findViewById(R.id.tv);
        Button autostart = menu.findViewById(R.id.btn_Autostart);
        Button accessibility = menu.findViewById(R.id.btn_accessibility);
        // Vietnamese flag and texts, from the app's Vietnamese resources.
        click(menu, R.id.btn_vi);
        assertEquals(R.drawable.iv_vi, shadowOf(flag.getDrawable()).getCreatedFromResId());
        assertEquals("Chọn việc nút nguồn sẽ làm", label.getText().toString());
        assertEquals("Cho phép tự khởi động", autostart.getText().toString());
        assertEquals("Trợ năng", accessibility.getText().toString());
        // Switching back shows that the locale change is undone, not only applied once.
        click(menu, R.id.btn_en);
        assertEquals(R.drawable.iv_en, shadowOf(flag.getDrawable()).getCreatedFromResId());
        assertEquals("Choose what the power entry does", label.getText().toString());
        assertEquals("Allow autostart", autostart.getText().toString());
        assertEquals("Accessibility", accessibility.getText().toString());
    }

    @Test
    public void powerOptionSelectsIconAndStoresCommand() {
        MenuPower menu = launch(MenuPower.class);
        // With nothing stored, the default "reboot" selects this icon.
        assertTrue(menu.findViewById(R.id.iv_reboot).isSelected());
        click(menu, R.id.iv_recovery);
        assertTrue(menu.findViewById(R.id.iv_recovery).isSelected());
        assertFalse(menu.findViewById(R.id.iv_reboot).isSelected());
        // The command, not the icon's id, is what gets stored.
        assertEquals("reboot recovery", storedOption());
        click(menu, R.id.iv_power);
        assertFalse(menu.findViewById(R.id.iv_recovery).isSelected());
        assertEquals("reboot -p", storedOption());
        // A fresh launch reads the stored "reboot -p" back and selects the power icon.
        assertTrue(launch(MenuPower.class).findViewById(R.id.iv_power).isSelected());
    }

    private String storedOption() {
        // A null default makes a missing value show as null rather than DEFAULT_OPTION.
        return context.getSharedPreferences(MenuPower.PREFERENCES, Context.MODE_PRIVATE).getString(MenuPower.OPTION_KEY, null);
    }

    @Test
    public void autostartEnablesNextStepAndOpensTheMakersScreen() {
        MenuPower menu = launch(MenuPower.class);
        Button accessibility = menu.findViewById(R.id.btn_accessibility);
        // The accessibility step stays disabled until autostart is clicked.
        assertFalse(accessibility.isEnabled());
        // The manufacturer picks which maker's autostart screen is opened.
        ShadowBuild.setManufacturer("Xiaomi");
        click(menu, R.id.btn_Autostart);
        assertTrue(accessibility.isEnabled());
        assertEquals(menu.getString(R.string.next), accessibility.getText().toString());
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity",
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        ShadowBuild.setManufacturer("Google");
        click(menu, R.id.btn_Autostart);
        // With Google as the maker an intent is still started, but it names no component.
        assertNull(shadowOf(menu).getNextStartedActivity().getComponent());
    }

    @Test
    public void autostartToastsWhenTheScreenCannotOpen() {
        MenuPower menu = launch(MenuPower.class);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for an intent
        // that resolves to nothing, as on a phone without that maker's screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowBuild.setManufacturer("oppo");
        click(menu, R.id.btn_Autostart);
        // The failure is shown as a toast with the next-step text.
        assertEquals(menu.getString(R.string.next), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accessibilityOpensSettingsAndCloses() {
        MenuPower menu = launch(MenuPower.class);
        click(menu, R.id.btn_Autostart);
        // Drains the autostart intent so the next read is the accessibility one.
        shadowOf(menu).getNextStartedActivity();
        click(menu, R.id.btn_accessibility);
        // Opens the system accessibility settings and finishes the menu.
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(menu).getNextStartedActivity().getAction());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void accessibilityFallsBackToDialogThatOpensSettings() {
        MenuPower menu = launch(MenuPower.class);
        // Only the general settings screen is made resolvable, so opening accessibility settings
        // fails and the fallback path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Settings");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter("android.settings.SETTINGS");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(settings, filter);
        // The button was never enabled here; performClick still runs its listener.
        click(menu, R.id.btn_accessibility);
        // The menu stays open while the dialog asks the user to open settings.
        assertFalse(menu.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(menu.getString(R.string.vaosetting), shadowOf(dialog).getMessage().toString());
        assertEquals(menu.getString(R.string.vaosetting), ShadowToast.getTextOfLatestToast());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Alert dialog button clicks reach their listener through a handler message, so the looper
        // is idled before the started intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.SETTINGS", shadowOf(menu).getNextStartedActivity().getAction());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void closeFinishes() {
        MenuPower menu = launch(MenuPower.class);
        click(menu, R.id.btn_close);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void rebootRunsTheStoredOptionThroughSu() throws Exception {
        // Recovery is chosen through the menu, so the command reaches Reboot only through the
        // shared preferences.
        click(launch(MenuPower.class), R.id.iv_recovery);
        // su gets the command after -c, as one line of its log.
        assertEquals(List.of("-c reboot recovery"), runReboot());
    }

    @Test
    public void rebootWithNothingStoredReboots() throws Exception {
        // Robolectric resets the app's state between tests, so nothing is stored and the default
        // "reboot" runs.
        assertEquals(List.of("-c reboot"), runReboot());
    }

    /** Starts the power entry and returns the commands that su was given. */
    private List<String> runReboot() throws Exception {
        File log = new File(System.getenv("SU_LOG"));
        // A log left from another test would add its lines to this one's.
        log.delete();
        Reboot reboot = launch(Reboot.class);
        // Waits up to 100 × 50 ms, five seconds, for the background thread to finish the activity.
        for (int wait = 0; wait < 100 && !reboot.isFinishing(); wait++) {
            Thread.sleep(50);
        }
        assertTrue(reboot.isFinishing());
        // A missing log makes readAllLines throw NoSuchFileException.
        return Files.readAllLines(log.toPath());
    }
}

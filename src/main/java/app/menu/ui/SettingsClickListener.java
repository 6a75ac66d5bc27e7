/*
 * Dialog button handler that tries to open the system settings screen in a new task and then
 * finishes the MenuPower activity.
 */
package app.menu.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import checks.Preconditions;
import com.dinhlap.menu.power.MenuPower;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final MenuPower activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity owner = this.activity;
        Preconditions.checkParameterNotNull(owner, "this$0");
        try {
            owner.startActivity((new Intent("android.settings.SETTINGS")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            // The activity is closed even if the settings screen cannot be opened.
        }
        // This call sits outside the try, so the activity finishes whether or not the settings
        // screen opened.
        owner.finish();
    }

    public SettingsClickListener(MenuPower activity) {
        this.activity = activity;
    }
}

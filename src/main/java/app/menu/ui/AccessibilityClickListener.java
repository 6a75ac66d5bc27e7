/*
 * Handles two kinds of click on the power menu, chosen by kind: 0 closes the menu activity, and
 * any other value opens the system accessibility settings and then closes it. When that settings
 * screen cannot be started, the activity stays open to show a dark dialog whose button hands off
 * to SettingsClickListener, along with a long toast of the same text.
 */
package app.menu.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import checks.Preconditions;
import com.dinhlap.menu.power.MenuPower;
import com.dinhlap.menu.power.R;

public final class AccessibilityClickListener implements View.OnClickListener {
    /**
     * 0 selects closing, and every other value selects the settings path.
     */
    public final int kind;
    public final MenuPower menu;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> {
                MenuPower owner = this.menu;
                Preconditions.checkParameterNotNull(owner, "this$0");
                owner.finish();
            }

            default -> {
                MenuPower owner = this.menu;
                Preconditions.checkParameterNotNull(owner, "this$0");
                try {
                    Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    owner.startActivity(intent);
                    // This is reached only if startActivity did not throw, so on failure the
                    // activity remains open to host the dialog.
                    owner.finish();
                } catch (Exception e) {
                    // Fall back to asking the user to open the settings manually.
                    AlertDialog.Builder builder = (new AlertDialog.Builder(owner, AlertDialog.THEME_DEVICE_DEFAULT_DARK)).setMessage(owner.getString(R.string.vaosetting));
                    builder.setPositiveButton(android.R.string.yes, new SettingsClickListener(owner)).show();
                    Toast.makeText(owner, owner.getString(R.string.vaosetting), Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    public AccessibilityClickListener(MenuPower menu, int kind) {
        this.kind = kind;
        this.menu = menu;
    }
}

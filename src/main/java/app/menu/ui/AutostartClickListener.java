/*
 * Click handler that first turns the accessibility button into an enabled, blue, 14-size "next"
 * button, then tries to open the device maker's autostart or power-saving screen. The manufacturer
 * string is compared against eight names in order, and the first match sets an explicit component
 * on the intent. The button changes happen before the launch attempt, so they stay even when the
 * launch fails.
 */
package app.menu.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import checks.Preconditions;
import com.dinhlap.menu.power.MenuPower;
import com.dinhlap.menu.power.R;
import strings.StringMatch;

public final class AutostartClickListener implements View.OnClickListener {
    public final Button button;
    public final MenuPower menu;

    @Override
    public final void onClick(View view) {
        Button accessibilityButton = this.button;
        MenuPower owner = this.menu;
        Preconditions.checkParameterNotNull(accessibilityButton, "$btn_accessibility");
        Preconditions.checkParameterNotNull(owner, "this$0");
        accessibilityButton.setEnabled(true);
        accessibilityButton.setText(owner.getString(R.string.next));
        accessibilityButton.setTextColor(Color.BLUE);
        accessibilityButton.setTextSize(14.0F);
        try {
            // Open the vendor's autostart manager; other vendors get an empty intent.
            Intent intent = new Intent();
            String manufacturer = Build.MANUFACTURER;
            // Branches are tested top to bottom and only the first match sets a component. Each
            // one pairs a package name with a fully qualified activity class from that package.
            if (StringMatch.matches("xiaomi", manufacturer, true)) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            } else if (StringMatch.matches("oppo", manufacturer, true)) {
                intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
            } else if (StringMatch.matches("vivo", manufacturer, true)) {
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
            } else if (StringMatch.matches("letv", manufacturer, true)) {
                intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
            } else if (StringMatch.matches("honor", manufacturer, true)) {
                // This branch and the last one target the same package but different activity
                // classes.
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
            } else if (StringMatch.matches("asus", manufacturer, true)) {
                intent.setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings"));
            } else if (StringMatch.matches("nokia", manufacturer, true)) {
                intent.setComponent(new ComponentName("com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"));
            } else if (StringMatch.matches("huawei", manufacturer, true)) {
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
            }

            // With no matching manufacturer, the intent carries neither an action nor a component.
            // Any exception thrown by the launch, for example when nothing resolves the intent,
            // ends in the catch below.
            owner.startActivity(intent);
        } catch (Exception e) {
            // On failure, a short toast shows the same "next" string as the button.
            String message = owner.getString(R.string.next);
            Toast.makeText(owner, message, Toast.LENGTH_SHORT).show();
        }

    }

    public AutostartClickListener(Button button, MenuPower menu) {
        this.button = button;
        this.menu = menu;
    }
}

/*
 * Click handler for the four power choices in the menu. Whatever kind is given, a click makes the
 * same two calls: it marks the tapped icon through MenuPower.selectIcon, then hands the stored key
 * and option string to MenuPower.applyOption. The kind changes only the labels attached to the
 * null checks.
 */
package app.menu.ui;

import android.view.View;
import android.widget.ImageView;

import checks.Preconditions;
import com.dinhlap.menu.power.MenuPower;

public final class PowerOptionClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 2 and the default case carry the power, reboot, recovery and fastboot labels in
     * the checks, and their behavior is identical.
     */
    public final int kind;
    public final MenuPower menu;
    public final ImageView iconView;
    /**
     * The key is passed unchanged as the first argument of applyOption, and value is the second.
     */
    public final String key;
    public final String value;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> {
                MenuPower owner = this.menu;
                ImageView icon = this.iconView;
                String optionKey = this.key;
                String option = this.value;
                Preconditions.checkParameterNotNull(owner, "this$0");
                Preconditions.checkParameterNotNull(icon, "$iv_power");
                Preconditions.checkParameterNotNull(optionKey, "$key");
                Preconditions.checkParameterNotNull(option, "$power");
                // The selection is updated before the option is applied, so the highlight moves
                // even if applyOption throws.
                owner.selectIcon(icon);
                owner.applyOption(optionKey, option);
            }

            case 1 -> {
                MenuPower owner = this.menu;
                ImageView icon = this.iconView;
                String optionKey = this.key;
                String option = this.value;
                Preconditions.checkParameterNotNull(owner, "this$0");
                Preconditions.checkParameterNotNull(icon, "$iv_reboot");
                Preconditions.checkParameterNotNull(optionKey, "$key");
                Preconditions.checkParameterNotNull(option, "$reboot");
                owner.selectIcon(icon);
                owner.applyOption(optionKey, option);
            }

            case 2 -> {
                MenuPower owner = this.menu;
                ImageView icon = this.iconView;
                String optionKey = this.key;
                String option = this.value;
                Preconditions.checkParameterNotNull(owner, "this$0");
                Preconditions.checkParameterNotNull(icon, "$iv_recovery");
                Preconditions.checkParameterNotNull(optionKey, "$key");
                Preconditions.checkParameterNotNull(option, "$recovery");
                owner.selectIcon(icon);
                owner.applyOption(optionKey, option);
            }

            // Every kind other than 0, 1 and 2 ends up here, with the fastboot labels.
            default -> {
                MenuPower owner = this.menu;
                ImageView icon = this.iconView;
                String optionKey = this.key;
                String option = this.value;
                Preconditions.checkParameterNotNull(owner, "this$0");
                Preconditions.checkParameterNotNull(icon, "$iv_fastboot");
                Preconditions.checkParameterNotNull(optionKey, "$key");
                Preconditions.checkParameterNotNull(option, "$fastboot");
                owner.selectIcon(icon);
                owner.applyOption(optionKey, option);
            }
        }

    }

    /**
     * All fields are final, so one listener instance stays bound to a single icon and option for
     * its lifetime.
     */
    public PowerOptionClickListener(MenuPower menu, ImageView iconView, String key, String value, int kind) {
        this.kind = kind;
        this.menu = menu;
        this.iconView = iconView;
        this.key = key;
        this.value = value;
    }
}

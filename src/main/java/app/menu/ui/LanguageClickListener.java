/*
 * Click handler for the two language flags: kind 0 switches to "en" and any other value to "vi".
 * Each click sets the matching flag image, then passes the language code, together with the label
 * and both buttons, to MenuPower.setLanguage.
 */
package app.menu.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import checks.Preconditions;
import com.dinhlap.menu.power.MenuPower;
import com.dinhlap.menu.power.R;

public final class LanguageClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, like the captured owner and views, so a listener keeps pointing at
     * the views it was built with.
     */
    public final int kind;
    public final ImageView icon;
    public final MenuPower menu;
    public final TextView label;
    public final Button autostartButton;
    public final Button accessibilityButton;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> {
                ImageView flag = this.icon;
                MenuPower owner = this.menu;
                TextView text = this.label;
                Button autostart = this.autostartButton;
                Button accessibility = this.accessibilityButton;
                Preconditions.checkParameterNotNull(flag, "$iv");
                Preconditions.checkParameterNotNull(owner, "this$0");
                Preconditions.checkParameterNotNull(text, "$tv");
                Preconditions.checkParameterNotNull(autostart, "$btn_Autostart");
                Preconditions.checkParameterNotNull(accessibility, "$btn_accessibility");
                // The flag image is updated before setLanguage runs, so it changes even if that
                // call throws.
                flag.setImageResource(R.drawable.iv_en);
                // The language code is the first argument, and the text view and both buttons
                // follow in the order the constructor received them.
                owner.setLanguage("en", text, autostart, accessibility);
            }

            default -> {
                ImageView flag = this.icon;
                MenuPower owner = this.menu;
                TextView text = this.label;
                Button autostart = this.autostartButton;
                Button accessibility = this.accessibilityButton;
                Preconditions.checkParameterNotNull(flag, "$iv");
                Preconditions.checkParameterNotNull(owner, "this$0");
                Preconditions.checkParameterNotNull(text, "$tv");
                Preconditions.checkParameterNotNull(autostart, "$btn_Autostart");
                Preconditions.checkParameterNotNull(accessibility, "$btn_accessibility");
                flag.setImageResource(R.drawable.iv_vi);
                owner.setLanguage("vi", text, autostart, accessibility);
            }
        }

    }

    public LanguageClickListener(ImageView icon, MenuPower menu, TextView label, Button autostartButton, Button accessibilityButton, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.menu = menu;
        this.label = label;
        this.autostartButton = autostartButton;
        this.accessibilityButton = accessibilityButton;
    }
}

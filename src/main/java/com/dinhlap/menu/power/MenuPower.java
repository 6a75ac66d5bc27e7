/*
 * Wires the main screen's buttons and icons to listeners that call back into setLanguage,
 * selectIcon and applyOption. The chosen power command lives in private shared preferences under
 * PREFERENCES and OPTION_KEY; onCreate reads it back to mark the matching icon, and Reboot reads
 * it to know what to run. The permission dialog fragment is shown on every onCreate, so a
 * recreated activity shows it again.
 */
package com.dinhlap.menu.power;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import app.menu.ui.AccessibilityClickListener;
import app.menu.ui.AutostartClickListener;
import app.menu.ui.LanguageClickListener;
import app.menu.ui.PermissionDialogFragment;
import app.menu.ui.PowerOptionClickListener;

/**
 * The main screen: language, the power option that Reboot runs, and the autostart and
 * accessibility steps. The permission dialog shows over it when it opens.
 */
public final class MenuPower extends FragmentActivity {

    /** Where applyOption stores the power option's command and Reboot reads it. */
    public static final String PREFERENCES = "menu_power";
    public static final String OPTION_KEY = "option";
    /**
     * Equal to OPTIONS[1], so with nothing stored the reboot icon starts selected.
     */
    public static final String DEFAULT_OPTION = "reboot";

    /** The commands of the power options, in the order of the icons and the listener kinds. */
    private static final String[] OPTIONS = {"reboot -p", "reboot", "reboot recovery", "reboot bootloader"};

    /**
     * Indexed like OPTIONS and filled in onCreate; selectIcon relies on that having run.
     */
    private ImageView[] icons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImageView flag = findViewById(R.id.iv);
        TextView label = findViewById(R.id.tv);
        Button autostartButton = findViewById(R.id.btn_Autostart);
        Button accessibilityButton = findViewById(R.id.btn_accessibility);
        // The last argument is 0 for the English button and 1 for the Vietnamese one; the tests
        // show each click sets the matching flag and texts.
        findViewById(R.id.btn_en).setOnClickListener(new LanguageClickListener(flag, this, label, autostartButton, accessibilityButton, 0));
        findViewById(R.id.btn_vi).setOnClickListener(new LanguageClickListener(flag, this, label, autostartButton, accessibilityButton, 1));

        icons = new ImageView[]{findViewById(R.id.iv_power), findViewById(R.id.iv_reboot), findViewById(R.id.iv_recovery), findViewById(R.id.iv_fastboot)};
        String stored = getSharedPreferences(PREFERENCES, MODE_PRIVATE).getString(OPTION_KEY, DEFAULT_OPTION);
        for (int k = 0; k < icons.length; k++) {
            icons[k].setOnClickListener(new PowerOptionClickListener(this, icons[k], OPTION_KEY, OPTIONS[k], k));
            // A stored command that matches none of the four leaves every icon unselected.
            icons[k].setSelected(OPTIONS[k].equals(stored));
        }

        // Gets the accessibility button because the autostart click enables it as the next step.
        autostartButton.setOnClickListener(new AutostartClickListener(accessibilityButton, this));
        accessibilityButton.setOnClickListener(new AccessibilityClickListener(this, 1));
        findViewById(R.id.btn_close).setOnClickListener(new AccessibilityClickListener(this, 0));
        new PermissionDialogFragment().show(getSupportFragmentManager(), "permission");
    }

    /** Switches the app's resources to the language code, then shows the three texts in it. */
    public void setLanguage(String code, TextView label, Button autostartButton, Button accessibilityButton) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(code));
        // The resources change in place, but views already shown keep their old text, so the three
        // texts are set again.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        label.setText(R.string.title);
        autostartButton.setText(R.string.autostart);
        accessibilityButton.setText(R.string.accessibility);
    }

    /** Marks the icon as the selected one and the other icons as not. */
    public void selectIcon(ImageView icon) {
        for (ImageView each : icons) {
            // Compared by identity; an icon not in the array deselects all four.
            each.setSelected(each == icon);
        }
    }

    public void applyOption(String key, String value) {
        // apply writes to disk in the background, but the new value is readable at once through
        // the same preferences.
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putString(key, value).apply();
    }
}

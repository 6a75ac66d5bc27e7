/*
 * Reads the command that MenuPower stored, or "reboot" when none is, and hands it with this
 * activity to RebootRunnable on a new thread, so onCreate returns without waiting for it.
 */
package com.dinhlap.menu.power;

import android.app.Activity;
import android.os.Bundle;

import app.menu.ui.RebootRunnable;

/**
 * The power entry: runs the stored option's command as root on a background thread. It shows no
 * screen; RebootRunnable finishes it.
 */
public final class Reboot extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String command = getSharedPreferences(MenuPower.PREFERENCES, MODE_PRIVATE)
                .getString(MenuPower.OPTION_KEY, MenuPower.DEFAULT_OPTION);
        new Thread(new RebootRunnable(command, this)).start();
    }
}

/*
 * Runnable that lowers the permission dialog's countdown by one per run, shows the new number on
 * the OK button, and reposts itself on the same handler every second until the count hits zero. At
 * zero it enables the button and replaces the number with the ok string. Starting from 10, the
 * tenth run reaches 0 and overwrites that "0" in the same run.
 */
package app.menu.ui;

import android.os.Handler;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import checks.Preconditions;
import com.dinhlap.menu.power.R;

public final class CountdownTicker implements Runnable {
    public final PermissionDialogFragment fragment;
    public final Handler handler;

    @Override
    public void run() {
        PermissionDialogFragment dialog = this.fragment;
        int remaining = --dialog.countdown;
        Button okButton = fragment.okButton;
        if (okButton == null) {
            Preconditions.throwUninitialized("ok");
            throw null;
        } else {
            okButton.setText(String.valueOf(remaining));
            okButton = fragment.okButton;
            if (fragment.countdown == 0) {
                if (okButton == null) {
                    Preconditions.throwUninitialized("ok");
                    throw null;
                }

                okButton.setEnabled(true);
                PermissionDialogFragment owner = fragment;
                okButton = fragment.okButton;
                if (okButton == null) {
                    Preconditions.throwUninitialized("ok");
                    throw null;
                }

                // requireActivity throws if the fragment is no longer attached to an activity.
                FragmentActivity activity = owner.requireActivity();
                okButton.setText(activity.getResources().getText(R.string.ok));
            } else {
                // Tick again in one second until the countdown reaches zero.
                handler.postDelayed(this, 1000L);
            }
        }
    }

    public CountdownTicker(PermissionDialogFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }
}

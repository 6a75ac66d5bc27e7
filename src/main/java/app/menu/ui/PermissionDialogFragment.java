/*
 * Non-cancelable dialog fragment whose OK button stays disabled during a ten-second countdown,
 * while its cancel button can end the host activity at once. onCreateView inflates the layout,
 * styles the dialog window, wires both buttons to ButtonClickListener and starts a CountdownTicker
 * on a main-looper handler. The ticker decrements countdown and updates okButton through these
 * public fields. onDestroyView clears the handler, so it relies on onCreateView having run first.
 */
package app.menu.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import checks.Preconditions;
import com.dinhlap.menu.power.R;

public final class PermissionDialogFragment extends DialogFragment {

    public  Button cancelButton;
    public  Button okButton;
    /**
     * This is the starting value shown on OK and the number of one-second ticks before OK is
     * enabled. CountdownTicker changes it in place.
     */
    public int countdown = 10;
    public Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkParameterNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_permission, container, false);
        Dialog dialog = this.mDialog;
        // Window styling happens only when a dialog with a window exists, but the button wiring
        // below runs either way.
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                dialog = this.mDialog;
                Preconditions.checkNotNull(dialog);
                Window window = dialog.getWindow();
                Preconditions.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog = this.mDialog;
                Preconditions.checkNotNull(dialog);
                window = dialog.getWindow();
                Preconditions.checkNotNull(window);
                window.requestFeature(Window.FEATURE_NO_TITLE);
                // Both the fragment flag and the dialog itself are made non-cancelable, so back
                // presses and outside touches do not close it.
                this.mCancelable = false;
                dialog = this.mDialog;
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
            }
        }

        View found = view.findViewById(R.id.btn_cancel);
        Preconditions.checkExpressionNotNull(found, "view.findViewById<Button>(R.id.btn_cancel)");
        this.cancelButton = (Button)found;
        found = view.findViewById(R.id.btn_ok);
        Preconditions.checkExpressionNotNull(found, "view.findViewById<Button>(R.id.btn_ok)");
        this.okButton = (Button)found;
        Button button = this.okButton;
        if (button == null) {
            Preconditions.throwUninitialized("ok");
            throw null;
        }

        button.setText(String.valueOf(this.countdown));
        button = this.okButton;
        if (button == null) {
            Preconditions.throwUninitialized("ok");
            throw null;
        }

        button.setOnClickListener(new ButtonClickListener(this, 0));
        button = this.cancelButton;
        if (button == null) {
            Preconditions.throwUninitialized("close");
            throw null;
        }

        button.setOnClickListener(new ButtonClickListener(this, 1));
        button = this.okButton;
        if (button == null) {
            Preconditions.throwUninitialized("ok");
            throw null;
        }

        // OK stays disabled until the countdown has run out.
        button.setEnabled(false);
        // The main looper makes each tick run on the UI thread, where the button can be changed.
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        handler.postDelayed(new CountdownTicker(this, handler), 1000L);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown stops with the view, so it neither ticks on a detached fragment nor holds it.
        handler.removeCallbacksAndMessages(null);
    }

}

/*
 * Click handler for the permission dialog's two buttons, chosen by kind: 0 dismisses the dialog,
 * and any other value finishes the activity hosting the fragment.
 */
package app.menu.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;

import checks.Preconditions;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final PermissionDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogFragment dialog = this.fragment;
                Preconditions.checkParameterNotNull(dialog, "this$0");
                dialog.dismissInternal(false, false);
                break;
            default:
                Fragment owner = this.fragment;
                Preconditions.checkParameterNotNull(owner, "this$0");
                // mHost is null when the fragment is not attached, in which case there is no
                // activity to finish and the click does nothing.
                FragmentHostCallback host = owner.mHost;
                Activity activity = host == null ? null : host.mActivity;
                if (activity != null) {
                    activity.finish();
                }
        }

    }

    /**
     * PermissionDialogFragment passes 0 for its OK button and 1 for its cancel button.
     */
    public ButtonClickListener(PermissionDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}

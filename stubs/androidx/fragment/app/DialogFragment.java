// Stands in for androidx.fragment's DialogFragment, which is not served here: only what this app calls.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment {
    /** The dialog, null until shown. */
    public Dialog mDialog;
    /** Whether back or a tap outside may cancel the dialog. */
    public boolean mCancelable = true;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Creates the dialog, lets onCreateView style its window, then shows the view in it. */
    public void show(FragmentManager manager, String tag) {
        // Shows the dialog at once, unlike androidx, where show only commits a fragment
        // transaction and the dialog appears later.
        mHost = manager.host;
        manager.fragments.add(this);
        mDialog = new Dialog(mHost.mActivity);
        View view = onCreateView(mDialog.getLayoutInflater(), null, null);
        mDialog.setCancelable(mCancelable);
        mDialog.setContentView(view);
        mDialog.show();
    }

    /** The dialog goes with the view. */
    @Override
    public void onDestroyView() {
        mDialog.dismiss();
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        mHost.mActivity.getSupportFragmentManager().remove(this);
    }
}

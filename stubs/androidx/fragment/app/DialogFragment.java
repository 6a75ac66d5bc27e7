// Stands in for androidx.fragment's DialogFragment, which is not served here: only what this app calls.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment {
    /** The dialog, null until shown. */
    public Dialog e0;
    /** Whether back or a tap outside may cancel the dialog. */
    public boolean Z = true;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Creates the dialog, lets onCreateView style its window, then shows the view in it. */
    public void show(FragmentManager manager, String tag) {
        t = manager.host;
        manager.fragments.add(this);
        e0 = new Dialog(t.b);
        View view = onCreateView(e0.getLayoutInflater(), null, null);
        e0.setCancelable(Z);
        e0.setContentView(view);
        e0.show();
    }

    /** The dialog goes with the view. */
    @Override
    public void onDestroyView() {
        e0.dismiss();
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        t.b.getSupportFragmentManager().remove(this);
    }
}

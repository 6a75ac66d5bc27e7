// Stands in for androidx.fragment's FragmentHostCallback, which is not served here: only what this app calls.
package androidx.fragment.app;

public class FragmentHostCallback {
    /** The activity that hosts the fragments. */
    public final FragmentActivity mActivity;

    FragmentHostCallback(FragmentActivity activity) {
        this.mActivity = activity;
    }
}

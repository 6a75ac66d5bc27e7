// Stands in for androidx.fragment's Fragment, which is not served here: only what this app calls.
package androidx.fragment.app;

public class Fragment {
    /** The host, null until the fragment is shown and again once it is removed. */
    public FragmentHostCallback mHost;

    /** The host's activity. */
    public final FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost.mActivity;
    }

    /** Called when the fragment's view goes, before the fragment leaves its host. */
    public void onDestroyView() {
    }
}

// Stands in for androidx.fragment's FragmentManager, which is not served here: only what showing and removing a dialog needs.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentHostCallback host;
    final ArrayList<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentHostCallback host) {
        this.host = host;
    }

    /** Takes a fragment off the host: its view goes, then it is detached. */
    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.onDestroyView();
            fragment.mHost = null;
        }
    }
}

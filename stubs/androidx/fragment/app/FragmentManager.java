// Stands in for androidx.fragment's FragmentManager, which is not served here: only what showing a dialog needs.
package androidx.fragment.app;

public class FragmentManager {
    final FragmentHostCallback host;

    FragmentManager(FragmentHostCallback host) {
        this.host = host;
    }
}

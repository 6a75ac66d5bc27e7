// Stands in for androidx.fragment's FragmentActivity, which is not served here: only what this app calls.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(new FragmentHostCallback(this));

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}

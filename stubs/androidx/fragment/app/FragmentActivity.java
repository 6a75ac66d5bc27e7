// Stands in for androidx.fragment's FragmentActivity, which is not served here: only what this app calls.
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(new FragmentHostCallback(this));

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    /** The fragments leave with the activity. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Fragment fragment : new ArrayList<>(fragmentManager.fragments)) {
            fragmentManager.remove(fragment);
        }
    }
}

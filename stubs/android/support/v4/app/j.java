// Stand-in for the support library's fragment activity base: each member hands on to android.app.Activity.
package android.support.v4.app;

import android.app.Activity;
import android.view.Menu;
import android.view.View;

public class j extends Activity {

    /** Invalidates the options menu. */
    public void c() {
        invalidateOptionsMenu();
    }

    /** Prepares the options panel. */
    protected boolean a(View view, Menu menu) {
        return onPrepareOptionsMenu(menu);
    }

    /** The fragment manager, on the platform's. */
    public FragmentManager e() {
        return new FragmentManager(getFragmentManager());
    }
}

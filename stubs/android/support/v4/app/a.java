// Stand-in for the support library's activity helpers, on android.app.Activity's own.
package android.support.v4.app;

import android.app.Activity;

public class a {

    /** Finishes the activity and those below it in its task with the same affinity. */
    public static void a(Activity activity) {
        activity.finishAffinity();
    }
}

// Stand-in for the support library's up-navigation helpers, on android.app.Activity's own.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class ae {

    public static Intent a(Activity activity) {
        return activity.getParentActivityIntent();
    }

    public static boolean a(Activity activity, Intent upIntent) {
        return activity.shouldUpRecreateTask(upIntent);
    }

    public static void b(Activity activity, Intent upIntent) {
        activity.navigateUpTo(upIntent);
    }
}

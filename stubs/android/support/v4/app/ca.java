// Stand-in for the support library's task stack builder, on android.app.TaskStackBuilder.
package android.support.v4.app;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;

public class ca {
    private final TaskStackBuilder builder;

    private ca(TaskStackBuilder builder) {
        this.builder = builder;
    }

    public static ca a(Context context) {
        return new ca(TaskStackBuilder.create(context));
    }

    /** Adds the activity's parent stack. */
    public ca a(Activity activity) {
        builder.addParentStack(activity);
        return this;
    }

    /** Starts the stack's activities. */
    public void a() {
        builder.startActivities();
    }
}

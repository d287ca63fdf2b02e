// Stand-in for the support library's notification builder, on android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class ar {
    private final Notification.Builder builder;

    public ar(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Small icon. */
    public ar a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Title. */
    public ar a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Text. */
    public ar b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** Ticker. */
    public ar c(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    /** Ongoing. */
    public ar a(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    /** Progress bar. */
    public ar a(int max, int progress, boolean indeterminate) {
        builder.setProgress(max, progress, indeterminate);
        return this;
    }

    /** Intent sent when the notification is tapped. */
    public ar a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        return builder.build();
    }
}

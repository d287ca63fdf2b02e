package com.allelix.tools.capturescreenvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** What the tests do to the app's screens as the host runs them. */
final class Screens {

    static MainMenuActivity openMenu() {
        return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Polls until the condition holds, for at most the given seconds. */
    static boolean await(BooleanSupplier condition, int seconds) throws InterruptedException {
        for (long end = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < end; Thread.sleep(50)) {
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return condition.getAsBoolean();
    }

    /** Runs the main looper until the activity starts another one, for at most the given seconds. */
    static Intent awaitStartedActivity(Activity activity, int seconds) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> {
            idle();
            return (started[0] = shadowOf(activity).getNextStartedActivity()) != null;
        }, seconds);
        return started[0];
    }
}

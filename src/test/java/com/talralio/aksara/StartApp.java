/*
 * Reads the launcher intent that the manifest yields and builds that activity from the class the
 * intent names. It then runs the main looper for six seconds and builds whatever activity the
 * first screen started in that time. Both screens are printed, the second with its title. It
 * asserts nothing, so it only fails on an exception.
 */
package com.talralio.aksara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Not part of the test suite: starts the app the way a launcher does, from the manifest, under
 * Robolectric, and prints the screens it shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and the next line then
        // throws NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + app.getClass().getSimpleName() + ", launcher " + screen.getLocalClassName());

        // Six seconds of looper time covers any hand-off posted with a delay up to then. If none
        // was started, next is null and the following build throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(screen).getNextStartedActivity();
        screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("After 6 s it lands on " + screen.getLocalClassName() + ": " + screen.getTitle());
    }
}

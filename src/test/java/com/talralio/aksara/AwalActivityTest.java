/*
 * Checks the timed hand-over of AwalActivity with Robolectric, moving the main looper forward by
 * hand with idleFor so the delayed start can be pinned between 5.9 and 6.1 seconds. The second
 * test shows that leaving by back cancels that pending start.
 */
package com.talralio.aksara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AwalActivityTest {

    @Test
    public void splashOpensTheSundaScreenAsTheOnlyScreenAfterSixSeconds() {
        AwalActivity splash = Robolectric.buildActivity(AwalActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof CoordinatorLayout);

        // Just under the delay, so no activity may have been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // These 200 ms bring the total to 6.1 seconds, past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps only these three bits, so the check passes whatever other flags the intent
        // carries.
        assertEquals(flags, started.getFlags() & flags);
    }

    @Test
    public void backFinishesTheSplashAndNoScreenOpensAfterIt() {
        ActivityController<AwalActivity> controller = Robolectric.buildActivity(AwalActivity.class).setup();
        AwalActivity splash = controller.get();

        splash.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(splash.isFinishing());
        controller.pause().stop().destroy();
        // Seven seconds is well past the six-second delay, so a start still queued would have
        // shown by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}

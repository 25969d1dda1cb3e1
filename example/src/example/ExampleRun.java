/*
 * Starts AdServer, then takes the example activity through create, start and resume. Each round
 * sleeps 20 ms of real time, so background HTTP threads can post their callbacks, then idles the
 * main looper for one simulated second. After sixty rounds it pauses, stops and destroys the game.
 */
package example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.AdServer;

/** Runs the stand-in server and the example game under Robolectric for a minute of its clock. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() throws Exception {
        AdServer.start();
        ActivityController<ExampleActivity> game = Robolectric.buildActivity(ExampleActivity.class).setup();
        for (int second = 0; second < 60; second++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        game.pause().stop().destroy();
    }
}

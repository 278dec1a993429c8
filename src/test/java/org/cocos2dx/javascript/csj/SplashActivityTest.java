/*
 * Tests SplashActivity launches. The "channel" and "game_id" extras set the matching Constants
 * fields, the splash container is shown, and AppActivity starts only after the delay. A launch
 * without extras keeps the earlier values. Returning before the delay ends starts AppActivity at
 * once and not again later.
 */
package org.cocos2dx.javascript.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.thmsj.csty.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Builds an intent of the kind the home screen sends, aimed at SplashActivity.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    @Test
    public void launchSetsChannelShowsSplashAndStartsAppActivityAfterTwoSeconds() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                launcher().putExtra("channel", "ch7").putExtra("game_id", "g42")).setup().get();

        assertEquals("ch7", Constants.CHANNEL_SOURCE);
        assertEquals("g42", Constants.GAMEID_SOURCE);
        assertNotNull(splash.findViewById(R.id.splash_container));
        // Nothing has been started right after setup.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Waits 2.5 s of real time, half a second past the 2 s delay.
        Thread.sleep(2500);
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchWithoutExtrasKeepsChannelAndGameId() {
        // These preset values must survive a launch without extras.
        Constants.CHANNEL_SOURCE = "ch1";
        Constants.GAMEID_SOURCE = "g1";

        Robolectric.buildActivity(SplashActivity.class, launcher()).setup();

        assertEquals("ch1", Constants.CHANNEL_SOURCE);
        assertEquals("g1", Constants.GAMEID_SOURCE);
    }

    @Test
    public void returningWithinTwoSecondsStartsAppActivityOnce() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        // Pausing, stopping, restarting and resuming within the delay must start AppActivity
        // immediately.
        controller.pause().stop().restart().start().resume();
        assertEquals(AppActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        Thread.sleep(2500);
        // The pending delayed start must not start AppActivity a second time.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}

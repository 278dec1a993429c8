/*
 * Takes one AppActivity through start and pause, fires several reporting calls, and checks the
 * AppLog and Umeng log tags for lifecycle and event lines.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportingTest {

    @Test
    public void lifecycleAndEventsReachTheAnalytics() {
        Robolectric.buildActivity(AppActivity.class).setup().pause();
        AppActivity.ReportPurchase(6);
        AppActivity.sendylhRewardVideoClick();
        AppActivity.sendCSJRewardVideoClick();
        AppActivity.ClickOnThevideo();
        AppActivity.ClickOnThevideo();

        List<String> appLog = Game.logs("AppLog");
        assertTrue(appLog.contains("onResume AppActivity"));
        assertTrue(appLog.contains("onPause AppActivity"));
        // ReportPurchase(6) must log a purchase line ending in 6.
        assertTrue(appLog.contains("purchase |||1||红包|true|6"));
        List<String> umeng = Game.logs("Umeng");
        assertTrue(umeng.containsAll(List.of("onResume AppActivity", "onPageStart AppActivity", "onPause AppActivity",
                "onPageEnd AppActivity", "onEvent ylhRewardVideo_click", "onEvent rewardvideo_click")));
        // Two ClickOnThevideo calls must send this script only once; counting with
        // Collections.frequency makes a duplicate fail.
        assertEquals(1, Collections.frequency(Game.scripts(), "ClickOnThevideo(\"1\");"));
    }
}

/*
 * Drives the GDT reward-video path through AppActivity's static entry points under Robolectric and
 * checks the script lines and log lines the game is sent. Every test begins with Game.start(). The
 * stub RewardVideoAD posts its callbacks to the main looper, so a test either runs the looper or
 * calls the shared listener GDTJiLiActivty.gDTJiLiActivty directly to move the video on.
 */
package org.cocos2dx.javascript.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    @Test
    public void rewardVideoLoadsPlaysCountsAClickAndReportsItsClose() {
        Game.start();
        AppActivity.initServerPercentage("YLH", "pos1");
        assertTrue(Game.scripts().contains("UserTakeAdvTongji(\"YLH|GDT_APP_ID_PLACEHOLDER|pos1|1\");"));

        AppActivity.showAD("k", 1);
        assertTrue(Game.scripts().contains("UserWatckClickDown(\"1k|YLH|GDT_APP_ID_PLACEHOLDER|pos1\");"));
        // The stub posts reward, complete and close 15 s after showAD, so no close report can
        // exist yet.
        assertFalse(Game.scripts().contains("cc.xiaobai.hbfm.tiao1(\"0\");"));

        // Calls the listener's click callback directly, because the stub never sends onADClick
        // itself.
        GDTJiLiActivty.gDTJiLiActivty.onADClick();
        assertTrue(Game.logs("Umeng").contains("onEvent ylhRewardVideo_click"));
        assertTrue(Game.scripts().contains("UserWatckClickDown(\"3k|YLH|GDT_APP_ID_PLACEHOLDER|pos1\");"));

        // runToEndOfTasks also runs delayed tasks, so the clock passes the stub's 15 s and reward,
        // complete and close arrive.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertTrue(Game.scripts().contains("cc.xiaobai.hbfm.tiao1(\"0\");"));
    }

    @Test
    public void failedLoadIsReportedOnceAndShowingWithoutVideoTellsTheGame() {
        Game.start();
        AppActivity.initServerPercentage("YLH", "");
        // Runs the stub's posted load, which calls onError with code 4001 because the placement id
        // is empty.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        List<String> scripts = Game.scripts();
        // Exactly one failure report is expected, not one per retry or per callback.
        assertEquals(1, Collections.frequency(scripts, "UserTakeAdvTongji(\"YLH|GDT_APP_ID_PLACEHOLDER||2\");"));

        AppActivity.showAD("k", 0);
        assertTrue(Game.scripts().contains("cc.xiaobai.shuju.tiao(\"1\");"));
    }

    @Test
    public void userGameIdLeadsTheServerSideVerificationUserId() {
        Game.start();
        AppActivity.SetUserGameID("u9");

        AppActivity.initServerPercentage("YLH", "pos1");

        // The verification user id joins the game id, app id and placement with "|". Here the game
        // id is set before initServerPercentage.
        assertTrue(Game.logs("GameLog").contains("userID = u9|GDT_APP_ID_PLACEHOLDER|pos1"));
    }

    @Test
    public void videoWhoseApkInfoUrlLacksAPackagePartStillPlays() throws Exception {
        AppActivity app = Game.start();
        AppActivity.initServerPercentage("YLH", "pos1");
        // Only getApkInfoUrl differs, returning a URL with no package part. Callbacks go to the
        // same shared listener.
        RewardVideoAD ad = new RewardVideoAD(app, "pos1", GDTJiLiActivty.gDTJiLiActivty, false) {
            @Override
            public String getApkInfoUrl() {
                return "https://ads.example/apk?id=1&v=2";
            }
        };
        ad.loadAD();
        // Delivers onADLoad, so the stub marks the ad loaded and checkValidity answers VALID.
        Game.idle();
        Field field = GDTJiLiActivty.class.getDeclaredField("mRewardVideoAD");
        field.setAccessible(true);
        // Puts this ad in the private static field. The null target works only because the field
        // is static.
        field.set(null, ad);

        AppActivity.showAD("k", 1);

        assertTrue(Game.scripts().contains("UserWatckClickDown(\"1k|YLH|GDT_APP_ID_PLACEHOLDER|pos1\");"));
    }
}

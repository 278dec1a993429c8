package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.cocos2dx.javascript.csj.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: Robolectric plays Android's part. Run by the README's start command
 * (mvn test -Dtest=StartApp -Dchannel=… -Dgame_id=…), it launches SplashActivity as the launcher does,
 * lets its 2 s pass, starts the AppActivity that SplashActivity asked for, and prints what the game received.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        if (System.getProperty("channel") != null) {
            launch.putExtra("channel", System.getProperty("channel")).putExtra("game_id", System.getProperty("game_id"));
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("SplashActivity launched: channel = " + Constants.CHANNEL_SOURCE + ", game_id = " + Constants.GAMEID_SOURCE);

        Thread.sleep(2500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("SplashActivity asked for: " + next.getComponent().getClassName());
        Robolectric.buildActivity(AppActivity.class, next).setup();
        System.out.println("AppActivity started");

        for (String line : Game.logs("GameLog")) {
            System.out.println("log:  " + line);
        }
        System.out.println("scripts the game received: " + Game.scripts().size());
        for (String script : Game.scripts()) {
            System.out.println("game: " + script);
        }
    }
}

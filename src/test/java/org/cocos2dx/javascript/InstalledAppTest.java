/*
 * Follows an app installed while a video is shown. A package-added broadcast should report
 * "cc.xiaobai.cjhbjb.tiao(\"1\")" to the game, and OpenApp should then launch that package and
 * report a click carrying the ad key. With no install, OpenApp starts nothing and sends no click.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppTest {

    @Test
    public void appInstalledDuringVideoIsReportedOnCloseAndOpened() {
        AppActivity app = Game.start();
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = "com.example.other";
        main.activityInfo.name = "com.example.other.Main";
        // Registers a launcher activity for com.example.other so the package manager can resolve a
        // launch intent for it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.other"), main);
        // Sets the YLH position id "pos1", which appears in the reported key.
        AppActivity.initServerPercentage("YLH", "pos1");
        Game.idle();

        AppActivity.showAD("k", 0);
        Game.idle();
        // BootReceiver reads the package name from the data URI "package:com.example.other".
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        Game.idle();
        // runToEndOfTasks also runs the delayed tasks that idle leaves pending.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertTrue(Game.scripts().contains("cc.xiaobai.cjhbjb.tiao(\"1\");"));

        AppActivity.OpenApp();
        assertEquals("com.example.other", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // Follows the Constants.VideoKeyPingJie layout: "2k", "YLH", the value of
        // Constants.GDT_ID_APP and "pos1".
        assertTrue(Game.scripts().contains("UserWatckClickDown(\"2k|YLH|GDT_APP_ID_PLACEHOLDER|pos1\");"));
    }

    @Test
    public void openAppWithoutAnInstalledAppOpensNothing() {
        AppActivity app = Game.start();
        AppActivity.showAD("k", 0);

        AppActivity.OpenApp();

        // No resolvable launcher activity means nothing is started.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(Game.scripts().contains("UserWatckClickDown(\"2k\");"));
    }
}

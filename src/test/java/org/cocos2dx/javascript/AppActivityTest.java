/*
 * Robolectric tests of AppActivity start-up. A main start is expected to set the WeChat API and
 * lay out four content children, with the game surface first and a banner in the top container. It
 * should also register BootReceiver for package-added broadcasts and answer a consent query from a
 * saved file. A start that is not the task root is expected only to log the battery level.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.tools.BootReceiver;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

// Its own JVM (surefire forks a class each): the ad containers are made by the first start only.
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    // main start, and the banner stands in the top container
    @Test
    public void mainStartRegistersWeChatMakesContainersShowsBannerAndReadsConsent() throws Exception {
        // A mounted shadow external storage lets the consent file be written here and read by the
        // activity.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Writing "yes" beforehand makes the consent query answer "1" without any permission flow,
        // unlike ConsentTest, which starts without the file.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "wsxbpermission.json"))) {
            out.write("yes".getBytes());
        }

        AppActivity app = Game.start();

        assertNotNull(AppActivity.iwxapi);
        ViewGroup content = app.findViewById(android.R.id.content);
        // Child 1 wraps the top container, which must hold exactly one view, the banner.
        assertEquals(4, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        FrameLayout top = (FrameLayout) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        assertEquals(1, top.getChildCount());
        boolean packageReceiver = false;
        // Scans every registered receiver, because the test does not depend on registration order.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app.getApplication()).getRegisteredReceivers()) {
            packageReceiver |= wrapper.broadcastReceiver instanceof BootReceiver && wrapper.intentFilter.hasAction(Intent.ACTION_PACKAGE_ADDED);
        }
        assertTrue(packageReceiver);

        AppActivity.ReqPermission();
        // Game.scripts idles the main looper first, so scripts posted by ReqPermission are
        // included.
        assertTrue(Game.scripts().contains("BackPermission(\"1\");"));
    }

    @Test
    public void secondInstanceOnlyLogsBatteryLevel() {
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
        // Marking the activity as not the task root before create selects the second-instance
        // path.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();

        // A level of 42 must be logged as "电量 = 42" under the GameLog tag.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));

        assertTrue(Game.logs("GameLog").contains("电量 = 42"));
        // No BootReceiver may be registered on this path.
        for (ShadowApplication.Wrapper wrapper : shadowOf(second.get().getApplication()).getRegisteredReceivers()) {
            assertFalse(wrapper.broadcastReceiver instanceof BootReceiver);
        }
    }
}

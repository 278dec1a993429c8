/*
 * Walks the consent flow. With no saved file, the query answers "0", and WriteinPermission asks
 * for storage permission without writing anything yet. After the grant, the result callback should
 * save the consent, channel and game id files, start analytics and answer "1". A second
 * WriteinPermission must keep the channel file as first written.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Reads a whole file from the root of shadow external storage as text in the platform charset.
     */
    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), name).toPath()));
    }

    @Test
    public void consentAsksForStorageThenSavesFilesStartsAnalyticsAndAnswersOne() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Set before start so the saved files carry these values.
        Constants.CHANNEL_SOURCE = "ch3";
        Constants.GAMEID_SOURCE = "g3";
        AppActivity app = Game.start();

        AppActivity.ReqPermission();
        // Comparing the whole list shows that "0" is the only script sent so far.
        assertEquals(Arrays.asList("BackPermission(\"0\");"), Game.scripts());

        AppActivity.WriteinPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(app).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Nothing is written while the permission request is still open.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "wsxbpermission.json").exists());

        shadowOf(app.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A result of 0 equals PackageManager.PERMISSION_GRANTED.
        app.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0});

        assertEquals("yes", read("wsxbpermission.json"));
        assertEquals("ch3", read("wsxbchannel.json"));
        assertEquals("g3", read("wsxbgameid.json"));
        // The expected line pairs the app key with the channel value "Umeng".
        assertTrue(Game.logs("Umeng").contains("init UMENG_APPKEY_PLACEHOLDER channel Umeng"));
        assertTrue(Game.scripts().contains("BackPermission(\"1\");"));

        // the channel file is written once
        Constants.CHANNEL_SOURCE = "other";
        // After CHANNEL_SOURCE changes to "other", the file must still read "ch3".
        AppActivity.WriteinPermission();
        assertEquals("ch3", read("wsxbchannel.json"));
    }
}

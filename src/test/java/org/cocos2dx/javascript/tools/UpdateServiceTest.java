/*
 * Checks AppActivity.openDownload, which takes a JSON description of an update. With a url, it
 * enqueues one DownloadManager request for that url, titled with app_name, and the
 * download-complete broadcast then starts a package-archive VIEW intent whose data ends in the
 * download id. Without a url, nothing is enqueued and a line is logged under GameLog.
 * Robolectric's ShadowDownloadManager stands in for the system download service.
 */
package org.cocos2dx.javascript.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    @Test
    public void updateIsDownloadedThenInstalled() {
        AppActivity app = Game.start();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));

        AppActivity.openDownload("{\"app_name\":\"Game\",\"package_name\":\"com.example.game\",\"url\":\"https://example.com/game.apk\"}");

        assertEquals(1, downloads.getRequestCount());
        long id = 0; // the first id that the shadow DownloadManager gives
        DownloadManager.Request request = downloads.getRequest(id);
        assertEquals("https://example.com/game.apk", shadowOf(request).getUri().toString());
        assertEquals("Game", shadowOf(request).getTitle().toString());

        // Sets the status to successful before the broadcast, so a status query for this id sees a
        // finished download.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Lets the main looper deliver the broadcast to its receiver before the started activity
        // is read.
        Game.idle();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data ends in the same id that the broadcast carried.
        assertEquals(id, Long.parseLong(install.getData().getLastPathSegment()));
    }

    @Test
    public void updateWithoutUrlEnqueuesNothing() {
        AppActivity app = Game.start();

        AppActivity.openDownload("{\"app_name\":\"Game\",\"package_name\":\"com.example.game\"}");

        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        // A missing url leaves zero requests and shows up as this GameLog line.
        assertTrue(Game.logs("GameLog").contains("收到 更新-------------------- 崩了？？ "));
    }
}

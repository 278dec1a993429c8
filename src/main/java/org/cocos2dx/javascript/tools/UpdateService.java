/*
 * Downloads an APK with the system DownloadManager into the app's external Downloads folder. When
 * that download completes, it opens the package installer on the saved file. Completion is matched
 * by download id, so broadcasts for other downloads are ignored.
 */
package org.cocos2dx.javascript.tools;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import org.cocos2dx.javascript.Constants;

public class UpdateService {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    //下载更新包 下载完成后打开安装
    public void download(String url, String appName, String packageName, final Activity activity) {
        final DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(appName);
        request.setMimeType(APK_TYPE);
        // The file is named after the package, e.g. "com.example.other" is saved as
        // "com.example.other.apk".
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, packageName + ".apk");
        // The id returned here is what the receiver compares each completion broadcast against.
        final long downloadId = downloadManager.enqueue(request);

        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The completion broadcast arrives for every download, and a missing id extra
                // yields -1.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistering on the first match means each download opens the installer at most
                // once and the receiver does not outlive it.
                activity.unregisterReceiver(this);
                Constants.GameLog("下载完成 " + packageName);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(downloadManager.getUriForDownloadedFile(downloadId), APK_TYPE);
                // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI from
                // getUriForDownloadedFile, and FLAG_ACTIVITY_NEW_TASK lets the installer start in
                // its own task.
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(install);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}

/*
 * On a package-added broadcast, takes the installed package name from the intent's data URI and
 * logs it. It then records the name through AppActivity.setDownloadFinish before calling
 * AppActivity.sendCocos. Other actions are ignored.
 */
package org.cocos2dx.javascript.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //应用安装完成
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            // For the data "package:com.example.other", the scheme-specific part is
            // "com.example.other".
            String packageName = intent.getData().getSchemeSpecificPart();
            Constants.GameLog("安装了 " + packageName);
            AppActivity.setDownloadFinish(packageName);
            AppActivity.sendCocos();
        }
    }
}

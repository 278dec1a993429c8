/*
 * Reads the UMENG_CHANNEL string from this package's manifest metadata, using the context kept by
 * MyApplication. It returns an empty string when the package lookup fails or the key is absent.
 */
package org.cocos2dx.javascript.tools;

import android.content.Context;
import android.content.pm.PackageManager;

import org.cocos2dx.javascript.MyApplication;

public class Umeng {

    //友盟渠道 取自 AndroidManifest 的 UMENG_CHANNEL
    public static String getChannel() {
        Context context = MyApplication.getContext();
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

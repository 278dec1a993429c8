/*
 * Stores the application context in a static field when the process starts, so static helpers such
 * as Umeng.getChannel and initSDK can reach it without an activity.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.javascript.tools.Umeng;

public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    //用户同意条款后 初始化统计
    public static void initSDK() {
        // Needs onCreate to have run first; the channel comes from the manifest metadata read by
        // Umeng.getChannel.
        UMConfigure.init(context, "UMENG_APPKEY_PLACEHOLDER", Umeng.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}

package org.cocos2dx.javascript.tools;

import android.content.Context;

public class Helper {

    public static void registerBatteryLevelReceiver(Context context)
    {
    }



}

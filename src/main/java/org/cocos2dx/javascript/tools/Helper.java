/*
 * Registers a receiver for the battery-changed broadcast that logs the charge level on each
 * delivery, writing -1 when the level extra is absent.
 */
package org.cocos2dx.javascript.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import org.cocos2dx.javascript.Constants;

public class Helper {

    public static void registerBatteryLevelReceiver(Context context)
    {
        // Nothing in Helper keeps this receiver, so Helper cannot unregister it.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Constants.GameLog("电量 = " + intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1));
            }
        }, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }



}

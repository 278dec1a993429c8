/*
 * Holds process-wide static values shared by the activities and ad classes: channel and game id
 * strings, ad position ids and the current ad keys. It also provides a logger on the "GameLog" tag
 * and two helpers that join values with "|".
 */
package org.cocos2dx.javascript;

import android.util.Log;

public class Constants {

    public static String CHANNEL_SOURCE = "";
    public static String GAMEID_SOURCE = "";
    public static String USER_GAME_ID = "";

    public static String GDT_ID_APP = "GDT_APP_ID_PLACEHOLDER";
    public static String CSJ_ID_KP = "CSJ_SPLASH_ID_PLACEHOLDER";
    public static String CSJ_ID_CP = "CSJ_INTERSTITIAL_ID_PLACEHOLDER";

    public static String Current_Video_Key = "";
    public static String Current_cp_Key = "";

    public static void GameLog(String msg) {
        Log.i("GameLog", msg);
    }

    /**
     * Joins the four parts in order, e.g. ("2k", "YLH", "a1", "pos1") gives "2k|YLH|a1|pos1".
     */
    public static String VideoKeyPingJie(String key, String adName, String appId, String codeId) {
        return key + "|" + adName + "|" + appId + "|" + codeId;
    }

    /**
     * Puts status last after the three ad parts, e.g. ("YLH", "a1", "pos1", 1) gives
     * "YLH|a1|pos1|1".
     */
    public static String VideoKeyPingJieNew(String adName, String appId, String codeId, int status) {
        return adName + "|" + appId + "|" + codeId + "|" + status;
    }
}

/*
 * Stand-in for Bytedance's AppLog game events (not served by any registry): it logs what it is given
 * under the tag "AppLog".
 */
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Log.i("AppLog", "purchase " + contentType + "|" + contentName + "|" + contentId + "|" + contentNumber + "|"
                + paymentChannel + "|" + currency + "|" + isSuccess + "|" + currencyAmount);
    }
}

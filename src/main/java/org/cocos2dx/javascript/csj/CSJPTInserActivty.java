/*
 * Loads an interstitial express ad for the position id in Constants.CSJ_ID_CP, shows it, and
 * reports its show and its click to AppActivity.cpClickDown. creator must run before loadInter,
 * because both the loader and the show call use the stored activity.
 */
package org.cocos2dx.javascript.csj;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;

import java.util.List;

//穿山甲 插屏
public class CSJPTInserActivty {
    /**
     * Static, so the latest creator call applies to every instance.
     */
    private static Activity mActivity;

    public void creator(Activity activity) {
        mActivity = activity;
    }

    public void loadInter() {
        // The id is read on each load, so a new Constants.CSJ_ID_CP value (InterstitialTest sets
        // "cp9") applies to the next loadInter call.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(Constants.CSJ_ID_CP).build();
        TTAdManagerHolder.get().createAdNative(mActivity).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                TTNativeExpressAd ad = ads.get(0);
                // The listener is attached before showInteractionExpressAd, so it is already in
                // place when the ad is shown.
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Code 3 marks a click and code 1 a show; for key "k", InterstitialTest
                        // expects cpClickDown("3k") and cpClickDown("1k") to reach the game.
                        AppActivity.cpClickDown(3);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AppActivity.cpClickDown(1);
                    }
                });
                ad.showInteractionExpressAd(mActivity);
            }
        });
    }
}

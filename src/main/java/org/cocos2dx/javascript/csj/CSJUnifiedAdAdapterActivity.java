/*
 * Preloads one native express feed ad and shows it on demand. creator stores the activity and the
 * container and starts a load, and the listener keeps the first loaded ad. play puts that ad's
 * view into the container and does nothing until a load has finished.
 */
package org.cocos2dx.javascript.csj;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

//穿山甲 信息流
public class CSJUnifiedAdAdapterActivity {
    private static final String CODE_ID = "CSJ_FEED_ID_PLACEHOLDER";
    /**
     * Public and static, so every instance shares it and other classes can reach it.
     */
    public static Activity mActivity;
    private FrameLayout mContainer;
    private TTNativeExpressAd mTTAd;

    public void creator(Activity activity, FrameLayout container) {
        mActivity = activity;
        mContainer = container;
        loadExpressAd();
    }

    public void loadExpressAd() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(CODE_ID).build();
        TTAdManagerHolder.get().createAdNative(mActivity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A later load replaces the kept ad, but a view already in the container stays
                // until play runs again.
                mTTAd = ads.get(0);
            }
        });
    }

    public void play() {
        if (mTTAd != null) {
            // Clearing first leaves only one ad view in the container.
            mContainer.removeAllViews();
            mContainer.addView(mTTAd.getExpressAdView());
        }
    }
}

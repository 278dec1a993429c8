/*
 * Loads one banner express ad through the manager shared by TTAdManagerHolder and puts its view in
 * the given container. The load is asynchronous, so the container fills only when the listener
 * fires.
 */
package org.cocos2dx.javascript.csj;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class CSJBanner {
    private static final String CODE_ID = "CSJ_BANNER_ID_PLACEHOLDER";

    //加载 banner 并展示在容器中
    public void creator(Activity activity, final FrameLayout container) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(CODE_ID).build();
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Clearing first keeps at most one banner view in the container across repeated
                // creator calls.
                container.removeAllViews();
                // Only the first ad in the returned list is shown.
                container.addView(ads.get(0).getExpressAdView());
            }
        });
    }
}

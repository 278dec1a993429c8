/*
 * Stand-in for the Pangle ad SDK's splash ad (the ad service is not rebuilt here): the placeholder
 * express ad under the splash names.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd extends TTNativeExpressAd {

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        super(context);
    }

    public View getSplashView() {
        return getExpressAdView();
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        setExpressInteractionListener(listener);
    }

    //占位广告不含下载
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}

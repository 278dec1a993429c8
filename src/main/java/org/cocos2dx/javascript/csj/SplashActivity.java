/*
 * Serves as the launch screen that leads to AppActivity. onCreate closes a duplicate launcher
 * start, copies the "channel" and "game_id" extras into Constants, shows the splash layout,
 * creates an ad loader and schedules a one-shot timer that calls goToMainActivity after 2000 ms.
 * goToMainActivity cancels that timer, starts AppActivity and finishes; the timer, onResume after
 * onStop, and every splash ad callback that leaves all use it. loadSplashAd requests a 1080x1920
 * splash with a 3000 ms limit and puts the returned view into the container, and getExtraInfo can
 * replace the ad code id from the intent first.
 */
package org.cocos2dx.javascript.csj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.thmsj.csty.R;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;

public class SplashActivity extends Activity {

    private final static String TAG = "SplashActivity";
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    /**
     * Ad placement id used by loadSplashAd; starts as Constants.CSJ_ID_KP and is replaced only by
     * a non-empty "splash_rit" extra in getExtraInfo.
     */
    private String mCodeId=Constants.CSJ_ID_KP;
    private FrameLayout mSplashContainer;
    private boolean mIsHalfSize = false;
    /**
     * Set in onStop and read in onResume, so once this activity has been fully hidden, coming back
     * to it moves straight on instead of waiting.
     */
    private boolean mForceGoMain;
    private TTAdNative mTTAdNative;
    /**
     * One-shot timer from onCreate; goToMainActivity cancels it so a later leave does not leave a
     * pending second jump.
     */
    private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 不是任务栈根且由桌面图标启动时 直接关闭
         */
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                // Returning here skips the layout and timer, so this instance schedules no jump to
                // AppActivity.
                finish();
                return;
                }
        }

        Intent intent = getIntent();
        // Only the channel is checked for null; game_id is copied alongside it even when that
        // extra is missing.
        if (intent != null)
        {
            String channel = intent.getStringExtra("channel");
            String gameid = intent.getStringExtra("game_id");
            if (channel!=null) {
                Constants.CHANNEL_SOURCE = channel;
                Constants.GAMEID_SOURCE = gameid;
                Constants.GameLog("我是学霸 获取渠道 = " + Constants.CHANNEL_SOURCE);
            }
            else
            {
                Constants.GameLog("我是学霸 获取渠道为空");
            }
        }

        setContentView(R.layout.activity_splash);
        // Kept as a field so the ad callback can fill it and goToMainActivity can test it.
        mSplashContainer = findViewById(R.id.splash_container);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run(){
                // Runs on the Timer's own thread after 2000 ms, not on the main thread.
                goToMainActivity();
            }
        };
        timer.schedule(task, 2000);
    }

    /**
     * 获取splash的ad代码和是否使用半屏模式
     */
    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        //获取测试用的广告位id
        String codeId = intent.getStringExtra("splash_rit");
        // TextUtils.isEmpty is true for both null and "", so a missing or blank extra keeps the
        // default id.
        if (!TextUtils.isEmpty(codeId)) {
            mCodeId = codeId;
        }
        //获取半屏测试开关
        mIsHalfSize = intent.getBooleanExtra("is_half_size", false);
    }

    @Override
    protected void onResume() {
        // Checked before super.onResume so a return after onStop leaves at once.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(mCodeId).setImageAcceptedSize(1080, 1920).build();
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "穿山甲开屏加载失败" + message);
                // A failed load does not retry; it goes straight to the main screen.
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onTimeout() {
                // Called when no ad arrives within AD_TIME_OUT (3000 ms).
                goToMainActivity();
            }

            //请求到广告后，回调的渲染广告接口
            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad returns without moving on and without setting any listener.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                    // The view is attached only while the activity is not finishing; with no view
                    // or no container the splash is skipped.
                    if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        // Both skipping and the ad's own countdown ending lead to the same exit.
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
                // 4: 下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Flips to true on the first download progress callback and stays true for
                        // this listener instance.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
                }, AD_TIME_OUT);
    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // Timer.cancel drops the scheduled task, so a timer that has not fired yet cannot start
        // AppActivity a second time.
        timer.cancel();
        Intent intent = new Intent(SplashActivity.this, AppActivity.class);

        startActivity(intent);
        if (mSplashContainer != null)
        {
            mTTAdNative = null;
        }
        // Finishing removes the splash from the back stack, so Back from AppActivity does not
        // return here.
        finish();
    }
}

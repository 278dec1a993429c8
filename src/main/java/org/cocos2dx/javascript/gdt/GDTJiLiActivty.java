/*
 * Drives one reward video ad from the com.qq.e SDK through static state shared by all callers.
 * onCreate must run first: it keeps the first Activity and this instance as the listener, which
 * loadJiLiAd passes into each new RewardVideoAD along with a server-side verification user id
 * before loading. onADLoad sets bLoadFinish and reports status 1 to AppActivity; playJili shows
 * the ad only while that flag is set, pulls a package name from the apk info url and records a
 * video key, then clears the flag. onError reports status 2 and calls
 * VideoManage.loadJiliShiping(0), while clicks and closing report to AppActivity.
 */
package org.cocos2dx.javascript.gdt;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.Locale;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoManage;

public class GDTJiLiActivty implements RewardVideoADListener {
    static GDTJiLiActivty gDTJiLiActivty;
    static Activity activity;

    private static final String TAG = GDTJiLiActivty.class.getSimpleName();
    public static String codeId = "";
    public static RewardVideoAD mRewardVideoAD;

    public static int PosIdCount;

    private static String mPosId = "";
    private static boolean bLoadFinish = false;

    public void onCreate(Activity activity){
        // Only the first call stores its Activity and listener; later calls with another Activity
        // are ignored.
        if(GDTJiLiActivty.activity==null){
            GDTJiLiActivty.activity = activity;
            gDTJiLiActivty = this;
        }
    }

    public static void loadJiLiAd(String _codeId) {
        codeId = _codeId;
        mRewardVideoAD = new RewardVideoAD(activity, codeId,  gDTJiLiActivty, false);
        // Pipe-joined verification id, e.g. game id "u7", app id "a1" and code "c9" give
        // "u7|a1|c9".
        String userID = Constants.USER_GAME_ID+"|"+ Constants.GDT_ID_APP+"|"+codeId;
        Constants.GameLog("userID = " + userID);
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(userID)
                .build();
        mRewardVideoAD.setServerSideVerificationOptions(options);
        // Loading finishes asynchronously in onADLoad or onError.
        mRewardVideoAD.loadAD();
    }

    public static void playJili() {
        if (bLoadFinish) {


            mRewardVideoAD.showAD(activity);

            Log.i(TAG,"激励视频ApkInfoUrl" + mRewardVideoAD.getApkInfoUrl() );
            if(mRewardVideoAD.getApkInfoUrl() != null && !mRewardVideoAD.getApkInfoUrl().isEmpty()){
                String[] divide = mRewardVideoAD.getApkInfoUrl().split("&");
                // The length check keeps substring(8) from throwing; it keeps what follows the
                // first 8 characters of the third "&" piece, so a 12-character piece gives its
                // last 4, and an 8-character piece gives "".
                if (divide.length > 2 && divide[2].length() >= 8) {
                    packName = divide[2].substring(8);
                }
            }


            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key,"YLH",Constants.GDT_ID_APP,codeId);

                AppActivity.UserWatckClickDown(1);

        }
        // Cleared even when nothing was shown, so each loaded ad plays at most once and another
        // load is needed.
        bLoadFinish = false;
    }


    public static boolean Verification()
    {
        // The short-circuit skips checkValidity until a load has finished.
        return bLoadFinish && mRewardVideoAD.checkValidity() == VideoAdValidity.VALID;
    }

    @Override
    public void onADLoad() {
        bLoadFinish = true;
        AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("YLH",Constants.GDT_ID_APP,codeId,1));
    }

    @Override
    public void onVideoCached() {


    }

    @Override
    public void onADShow() {

    }

    @Override
    public void onReward(Map<String, Object> map) {
        // Only logs the transaction id; nothing here grants the reward.
        Log.i(TAG, "onReward " + map.get("transId"));
    }

    private static String packName = "";

    @Override
    public void onADClick() {
        // The package name saved in playJili is passed on before the click is reported.
        AppActivity.setPackName(packName);
        AppActivity.sendylhRewardVideoClick();
        AppActivity.setUserClickDownload();

        Log.i(TAG, "广点通 onADClick");
    }

    @Override
    public void onVideoComplete() {


    }

    @Override
    public void onADClose() {

        Constants.GameLog("Callback --> rewardVideoAd close");


        AppActivity.VideoClose();

    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onError(AdError adError) {
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Log.i(TAG, "onError, adError=" + msg);
        // Status 2 marks the failure for this code id before the retry request goes to
        // VideoManage.
        AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("YLH",Constants.GDT_ID_APP,codeId,2));
        VideoManage.loadJiliShiping(0);
    }

}

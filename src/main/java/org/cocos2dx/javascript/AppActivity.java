/*
 * Main Cocos2d-x activity. It starts the ad, analytics and WeChat login SDKs, forwards each
 * lifecycle callback to SDKWrapper, and links the game script to Java through static methods.
 * Methods such as showAD and showAD3 start ads or downloads on the UI thread. Callbacks such as
 * VideoClose, WxCodeCallBack and cpClickDown build a JavaScript call string and run it with
 * Cocos2dxJavascriptJavaBridge.evalString on the GL thread. Shared state lives in static fields.
 * onCreate must set activity before any static method runs. The index that showAD stores in idx
 * picks which script callback VideoClose fires. packageName, which showAD clears and
 * setDownloadFinish fills, decides whether most callbacks receive 0 or 1.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.qq.e.comm.util.StringUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.javascript.csj.CSJBanner;
import org.cocos2dx.javascript.csj.CSJInsertActivty;
import org.cocos2dx.javascript.csj.CSJJiliActivty;
import org.cocos2dx.javascript.csj.CSJPTInserActivty;
import org.cocos2dx.javascript.csj.CSJUnifiedAdAdapterActivity;
import org.cocos2dx.javascript.gdt.GDTJiLiActivty;
import org.cocos2dx.javascript.ks.KSJiLiActivty;
import org.cocos2dx.javascript.sigomb.SigmobJiLiActivity;
import org.cocos2dx.javascript.tools.BootReceiver;
import org.cocos2dx.javascript.tools.Helper;
import org.cocos2dx.javascript.tools.MiitHelper;
import org.cocos2dx.javascript.tools.Permission;
import org.cocos2dx.javascript.tools.Umeng;
import org.cocos2dx.javascript.tools.UpdateService;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Created and registered in onCreate, on the task-root path only; WXLoad sends its auth
     * request through it, so that path must have run first.
     */
    public static IWXAPI iwxapi;
    static boolean    bBpenApp = false;
    /**
     * One-shot latches. ClickOnThevideo and ClickOnThevideo1 each set theirs on the first call,
     * and nothing in this class clears them, so each takes effect at most once per process.
     */
    static boolean    clickDownApp = false;
    static boolean    clickApp = false;
    static boolean    finishiClick = false;
    /**
     * Filled asynchronously by the MiitHelper callback started in onCreate; null until then, and
     * LoadReqOaid sends an empty string in that case.
     */
    private static String phoneOaid;
    /**
     * Registered only on the task-root path of onCreate; it stays null otherwise, and onDestroy
     * skips unregistering it.
     */
    BootReceiver bootReceiver = null;
    /**
     * Cleared to "" by showAD and set by setDownloadFinish. When non-empty, VideoClose passes 1
     * instead of 0, OpenApp launches this package, and sendCocos may report.
     */
    private   static  String packageName = "";
    /**
     * Written by setPackName with whatever package name it receives, installed or not.
     */
    private   static  String DownPackageName = "";
    private static VideoManage video=null;
    private static final String TAG = "AppActivity";
    /**
     * Counts setUserClickDownload calls since the last showAD, which resets it to 0.
     */
    private static int dian = 0;
    /**
     * Holds the last id given to VideoClose2.
     */
    private    static  int ids = 0;
    /**
     * Index stored by showAD; VideoClose switches on it to choose which script callback to fire.
     */
    private   static int idx = 0;

    private static      boolean MaybeClick = false;
    /**
     * setUserClickDownload sets this true and the next flag false; sendCocos reports only when
     * both are true.
     */
    private static      boolean MarkingCSJOrKS = false;
    private static      boolean DownFinishCSJOrKS = false;

    /**
     * Set first thing in onCreate; every static method dereferences it, so none may run before an
     * instance is created.
     */
    private static Cocos2dxActivity activity = null;

    /**
     * Ad helper objects kept in static fields. Each is created only once per process, but onCreate
     * calls its creator/onCreate again with the current activity every time the root path runs.
     */
    private static   CSJInsertActivty csjInsertActivty = null;
    private static   GDTJiLiActivty gdtJiLiActivty = null;
    private static   KSJiLiActivty   ksJiLiActivty = null;
    private static   CSJJiliActivty     csjJiliActivty = null;
    private static   CSJUnifiedAdAdapterActivity  csjXinXiLiuActivty = null;
    private static   CSJBanner  csjBanner = null;
    private static   CSJPTInserActivty  csjChaPingActivty = null;
    private static   SigmobJiLiActivity     sigmobJiLiActivity = null;

    /**
     * Ad overlay slots. Up is pinned to the top and holds the banner, Down is pinned to the bottom
     * and holds the feed ad, and Mind is also bottom-pinned. Each is built once because the Creat
     * methods check for null.
     */
    private static   FrameLayout mExpressContainerUp;
    private static   FrameLayout mExpressContainerDown;
    private static   FrameLayout mExpressContainerMind;

    private static String UMENG_CHANNEL = "Umeng";
    /**
     * sendCocos reports only when this equals 10.
     */
    private static int mQuanPingID = -1;


    /**
     * Runs start-up in a fixed order. It stores the activity, bails out early for a non-root
     * instance, and creates the overlay containers before the ad helpers that draw into them. It
     * then starts the ad SDKs, the device-id lookup and, last, permission handling.
     */
    @Override
    protected  void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the container and helper calls below, because they read
        // AppActivity.activity.
        activity = this;

        // A non-root instance registers only the battery receiver and returns, so WeChat,
        // receivers, ads and permissions are left untouched and bootReceiver stays null.
        if (!isTaskRoot()) {
            Helper.registerBatteryLevelReceiver(activity);
            return;
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //iWeChat
        iwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");

        // The containers have to exist before the feed and banner helpers receive them below;
        // otherwise those helpers would be handed null.
        CreatExpressContainerUp();
        CreatExpressContainerDown();
        CreatExpressContainerMind();

        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(true);

        // Listens for packages being added or removed.
        bootReceiver = new BootReceiver();
        IntentFilter filter = new IntentFilter();
        //应用添加
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        //应用卸载
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package add and remove broadcasts carry package: URIs, so without this data scheme the
        // filter would match none of them.
        filter.addDataScheme("package");

        registerReceiver(bootReceiver, filter);
        SDKWrapper.getInstance().init(this);
        //广告 初始化
        //cocos 封装 封装激励视频
        //穿山甲
        if (  csjJiliActivty == null){
            // Uses the Activity instance itself (this), while the creators below pass the static
            // activity field, which was just set to the same object.
            csjJiliActivty = new CSJJiliActivty();
        }
        AppActivity.csjJiliActivty.creator(this);

        if (  csjInsertActivty == null){
            csjInsertActivty = new CSJInsertActivty();
        }
        AppActivity.csjInsertActivty.creator(activity);

        if (  csjXinXiLiuActivty == null){
            csjXinXiLiuActivty = new CSJUnifiedAdAdapterActivity();
        }
        // Binds the feed ad to the bottom container; the banner on the next call goes to the top
        // one.
        AppActivity.csjXinXiLiuActivty.creator(activity,mExpressContainerDown);

        if (  csjBanner == null){
            csjBanner = new CSJBanner();
        }
        AppActivity.csjBanner.creator(activity,mExpressContainerUp);

        if (  csjChaPingActivty == null){
            csjChaPingActivty = new CSJPTInserActivty();
        }
        AppActivity.csjChaPingActivty.creator(activity);

        //广点通激励视频
        if (  gdtJiLiActivty == null){
            gdtJiLiActivty = new GDTJiLiActivty();
        }
        AppActivity.gdtJiLiActivty.onCreate(activity);

        //快手激励
        if (  ksJiLiActivty == null){
            ksJiLiActivty = new KSJiLiActivty();
        }
        AppActivity.ksJiLiActivty.onCreate(activity);

        //sigmob 激励视频
        if (  sigmobJiLiActivity == null){
            sigmobJiLiActivity = new SigmobJiLiActivity();
        }
        AppActivity.sigmobJiLiActivity.creator(activity);


        // The callback delivers the device ids asynchronously; only the OAID is kept, for
        // LoadReqOaid.
        MiitHelper appIdsHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String oaid, String vaid, String aaid) {
                Constants.GameLog("OAID: "+oaid+"-->VAID: "+vaid+"-->AAID: "+ aaid);
                phoneOaid = oaid;
            }
        });

        appIdsHelper.getDeviceIds(activity);

        Permission.PermissionHandle(activity);

    }


    /**
     * Posts a fixed tiao("1") call to the script on the GL thread, because the JS engine may only
     * be driven from that thread.
     */
    public static void VideoFailure(int freeNum) {
        String jsCallStr1 = String.format("cc.xiaobai.shuju.tiao(\"%s\");", 1);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr1);
            }
        });
    }


    /**
     * Adds a full-screen RelativeLayout layer on top of the content with addContentView, then pins
     * a full-width, wrap-height FrameLayout to its top. The null check makes repeated calls add
     * nothing.
     */
    public static void CreatExpressContainerUp () {

        if (mExpressContainerUp == null) {
            RelativeLayout mRelativeLayout = new RelativeLayout(AppActivity.activity);
            RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            AppActivity.activity.addContentView(mRelativeLayout, mLayout);
            mExpressContainerUp = new FrameLayout(AppActivity.activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mRelativeLayout.addView(mExpressContainerUp, params);
        }
    }


    /**
     * Same as CreatExpressContainerUp, but the frame is pinned to the bottom and the views are
     * built with the application context.
     */
    public static void CreatExpressContainerDown () {

        if (mExpressContainerDown == null) {
            RelativeLayout mRelativeLayout = new RelativeLayout(AppActivity.activity.getApplicationContext());
            RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            AppActivity.activity.addContentView(mRelativeLayout, mLayout);
            mExpressContainerDown = new FrameLayout(AppActivity.activity.getApplicationContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mRelativeLayout.addView(mExpressContainerDown, params);
        }
    }


    /**
     * Builds another separate bottom-pinned layer and frame, again only once.
     */
    public static void CreatExpressContainerMind () {

        if (mExpressContainerMind == null) {
            RelativeLayout mRelativeLayout = new RelativeLayout(AppActivity.activity.getApplicationContext());
            RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            AppActivity.activity.addContentView(mRelativeLayout, mLayout);
            mExpressContainerMind = new FrameLayout(AppActivity.activity.getApplicationContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mRelativeLayout.addView(mExpressContainerMind, params);
        }
    }

    public static void jilisp(int i){
    }

    /**
     * Asks for an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil, and
     * hands the view to SDKWrapper before returning it.
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView,this);
        return glSurfaceView;
    }

    /**
     * Besides forwarding to SDKWrapper, resumes AppLog and Umeng session tracking and opens a
     * Umeng page named by TAG; onPause closes the same page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppLog.onResume(activity);
        SDKWrapper.getInstance().onResume();
        MobclickAgent.onResume(activity);
        MobclickAgent.onPageStart(TAG);

    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLog.onPause(activity);
        SDKWrapper.getInstance().onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(TAG);

    }

    /**
     * Unregisters before super.onDestroy. The null check matters because a non-root instance never
     * registered the receiver.
     */
    @Override
    protected void onDestroy() {
        if (bootReceiver != null) {
            unregisterReceiver(bootReceiver);
        }
        SDKWrapper.getInstance().onDestroy();
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    /**
     * Intercepts the back key and shows a confirm dialog. Cancel does nothing; confirm finishes
     * the activity. Returning true consumes the key, so the superclass never sees it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 退出确认对话框
            new AlertDialog.Builder(this).setMessage("确定退出系统吗？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppActivity.this.finish();
                        }
                    })
                    .show();
            return true;
        }

        return super.onKeyDown(keyCode, msg);

    }


    /**
     * Sends an auth request with the userinfo scope and a fixed state string through iwxapi.
     */
    public static void WXLoad(){

        Constants.GameLog("请求微信登录");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }


    /**
     * Passes the login code, a channel string, the Umeng channel and the game id to the script's
     * WXCallBack. The channel is Constants.CHANNEL_SOURCE, or Permission.getChannelString() when
     * that is empty.
     */
    public static void WxCodeCallBack(String codestr){
        Constants.GameLog("微信call cocos" + Umeng.getChannel());

        String channelStr = Constants.CHANNEL_SOURCE;
        if (channelStr.equals("")){
            channelStr = Permission.getChannelString();
        }

        // Every value is wrapped in double quotes inside the script call, so the JS receives four
        // string arguments.
        final String jsCallStr0 = String.format("WXCallBack(\"%s\",\"%s\",\"%s\",\"%s\");",codestr,channelStr,Umeng.getChannel(),Constants.GAMEID_SOURCE);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Constants.GameLog("微信call cocos");
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr0);
            }
        });
    }


    /**
     * Fires the script callback chosen by idx. For cases 0–2 and 7–14 the argument is 1 if
     * packageName is non-empty and 0 otherwise; cases 3–6 always pass their own case number. An
     * idx outside 0–14 fires nothing. Example: showAD("k", 8) followed by setDownloadFinish("p")
     * makes this send jin.tiao("1").
     */
    public static void VideoClose() {
        switch (idx) {
            case 0:
                // Because showAD clears packageName, a non-empty value here means
                // setDownloadFinish was called since the current video started.
                if (packageName.equals("")) {
                    final String jsCallStr0 = String.format("cc.xiaobai.cjhbjb.tiao(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr0);
                        }
                    });
                } else {
                    final String jsCallStr0 = String.format("cc.xiaobai.cjhbjb.tiao(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr0);
                        }
                    });

                }
                break;
            case 1:
                if (packageName.equals("")) {
                    final String jsCallStr1 = String.format("cc.xiaobai.hbfm.tiao1(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr1);
                        }
                    });
                } else {
                    final String jsCallStr1 = String.format("cc.xiaobai.hbfm.tiao1(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr1);
                        }
                    });

                }
                break;
            case 2:
                if (packageName.equals("")) {
                    final String jsCallStr2 = String.format("cc.xiaobai.xinrenfuli.tiao(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr2);
                        }
                    });
                } else {
                    final String jsCallStr2 = String.format("cc.xiaobai.xinrenfuli.tiao(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr2);
                        }
                    });

                }

                break;
            // This case and the next three skip the packageName check and always send a fixed
            // argument.
            case 3:
                final String jsCallStr3 = String.format("cc.xiaobai.qiandao.tiao(\"%s\");", 3);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                      Cocos2dxJavascriptJavaBridge.evalString(jsCallStr3);
                    }
                });
                break;
            case 4:
                final String jsCallStr4 = String.format("cc.xiaobai.meirirenwu.tiao(\"%s\");", 4);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr4);
                    }
                });

                break;
            case 5:
                final String jsCallStr5 = String.format("cc.xiaobai.dazhuanpan.tiao(\"%s\");", 5);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                     Cocos2dxJavascriptJavaBridge.evalString(jsCallStr5);
                    }
                });
                break;
            case 6:
                final String jsCallStr6 = String.format("cc.xiaobai.cjhb2.tiao(\"%s\");",6);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr6);
                    }
                });

                break;
            case 7:
                if (packageName.equals("")) {
                    final String jsCallStr7 = String.format("cc.xiaobai.guoguan.tiao(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr7);
                        }
                    });
                } else {
                    final String jsCallStr7 = String.format("cc.xiaobai.guoguan.tiao(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr7);
                        }
                    });

                }
                break;

            case 8:

                if (packageName.equals("")) {
                    final String jsCallStr8 = String.format("cc.xiaobai.jin.tiao(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr8);
                        }
                    });
                } else {
                    final String jsCallStr8 = String.format("cc.xiaobai.jin.tiao(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr8);
                        }
                    });

                }

                break;

            case 9:
                if (packageName.equals("")) {
                    final String jsCallStr9 = String.format("cc.xiaobai.mainmenu.tiao(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr9);
                        }
                    });
                } else {
                    final String jsCallStr9 = String.format("cc.xiaobai.mainmenu.tiao(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr9);
                        }
                    });

                }

                break;
            case 10:
                if (packageName.equals("")) {
                    final String jsCallStr10 = String.format("cc.xiaobai.yindao2.tiao(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr10);
                        }
                    });
                } else {
                    final String jsCallStr10 = String.format("cc.xiaobai.yindao2.tiao(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr10);
                        }
                    });

                }

                break;
            case 11:
                Constants.GameLog(" 安装了吗" + packageName);
                if (packageName.equals("")) {
                    final String jsCallStr11 = String.format("cc.xiaobai.hbfm.tiao4(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr11);
                        }
                    });
                } else {
                    final String jsCallStr11 = String.format("cc.xiaobai.hbfm.tiao4(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr11);
                        }
                    });

                }

                break;
            case 12:
                if (packageName.equals("")) {
                    final String jsCallStr12 = String.format("cc.xiaobai.getHpp.tiao1(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr12);
                        }
                    });
                } else {
                    final String jsCallStr12 = String.format("cc.xiaobai.getHpp.tiao1(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr12);
                        }
                    });

                }

                break;

            case 13:
                if (packageName.equals("")) {
                    final String jsCallStr13 = String.format("cc.xiaobai.getHpp.tiao2(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr13);
                        }
                    });
                } else {
                    final String jsCallStr13 = String.format("cc.xiaobai.getHpp.tiao2(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr13);
                        }
                    });

                }

                break;

            case 14:
                if (packageName.equals("")) {
                    final String jsCallStr14 = String.format("cc.xiaobai.hbfm.tiao8(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr14);
                        }
                    });
                } else {
                    final String jsCallStr14 = String.format("cc.xiaobai.hbfm.tiao8(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr14);
                        }
                    });

                }

                break;


        }

    }

    /**
     * Stores id in ids and posts the literal string to callJsFunction via the UI thread. It then
     * sends Level.huidiao("11") for id 0 or grid.tiao("1") for id 1; any other id gets only the
     * first post.
     */
    public static void VideoClose2(int id) {
         ids = id;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                    callJsFunction("全屏");
            }
        });

        switch (ids) {

            case 0:
                final String jsCallStr11 = String.format("cc.xiaobai.Level.huidiao(\"%s\");",11);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr11);
                    }
                });
                break;
            case 1:
                final String jsCallStr1 = String.format("cc.xiaobai.grid.tiao(\"%s\");",1);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr1);
                    }
                });
                break;

        }

    }

    /**
     * Sends a fixed grid.tiao("2") call on the GL thread.
     */
    public static void VideoClose3() {

        final String jsCallStr = String.format("cc.xiaobai.grid.tiao(\"%s\");",2);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
            }
        });

    }

    /**
     * Evaluates the given text as script on the GL thread; the caller must pass valid JavaScript.
     */
    public  static void callJsFunction(String str)
    {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(str);
            }
        });
    }

    /**
     * Clears the bottom feed container and asks for a new feed ad, but only once the container
     * exists.
     */
    public static  void  close2(){

        if (mExpressContainerDown != null){
            mExpressContainerDown.removeAllViews();
            playerxx();
        }

    }


    /**
     * Posts to the UI thread because loading the feed ad touches views; csjXinXiLiuActivty is set
     * only on the root path of onCreate.
     */
    public static void playerxx() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                csjXinXiLiuActivty.loadExpressAd();
            }});
    }

    public static void setDownloadFinish(String packName) {
        packageName = packName;
    }

    /**
     * Shows the feed ad that is already loaded, on the UI thread.
     */
    public static void showAD2() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                csjXinXiLiuActivty.play();
            }});
    }

    /**
     * Stores the key before loading the interstitial so that later cpClickDown reports carry it.
     */
    public static   void showAD3(String ID) {
        Constants.Current_cp_Key = ID;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                csjChaPingActivty.loadInter();
                Constants.GameLog("播放插屏");
            }});
    }

    /**
     * Records a Umeng click event with a fixed event id; the method below does the same with a
     * different id.
     */
    public static void sendylhRewardVideoClick(){
        MobclickAgent.onEvent(activity, "ylhRewardVideo_click");
    }

    public static void sendCSJRewardVideoClick(){
        MobclickAgent.onEvent(activity, "rewardvideo_click");
    }

    /**
     * Reports a purchase through AppLog's GameReportHelper with a count of 1, the label shown,
     * success true and amount i; the other text fields are left empty.
     */
    public static void ReportPurchase(int i){

        Constants.GameLog("支付上报-----------");
        GameReportHelper.onEventPurchase(
                "",
                "",
                "",
                1,
                "",
                "红包",
                true,
                i
        );

    }

    /**
     *  设置当前点击为下载操作
     */
    public static void setUserClickDownload() {
        // Marks the click as a download, clears the download-finished flag, trips the one-shot
        // clickApp latch, and reports a click with code 3.
        MarkingCSJOrKS = true;
        DownFinishCSJOrKS = false;
        ClickOnThevideo1();
        UserWatckClickDown(3);

        // Example: after showAD resets dian to 0, the eleventh call makes dian 11 and finishes the
        // feed ad's activity. Each later call, at 12 and above, finishes it again.
        dian++;
        if (dian >=11){
            CSJUnifiedAdAdapterActivity.mActivity.finish();
        }
    }

    public static void ClickOnThevideo1() {

        // Only the first call in the process gets past this check.
        if (!clickApp){
            clickApp = true;
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    public static void ClickOnThevideo() {

        // Only the first call sends ClickOnThevideo("1") to the script; later calls do nothing.
        if (!clickDownApp){
            clickDownApp = true;
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(String.format("ClickOnThevideo(\"%s\");",1));
                }
            });
        }
    }



    public static void OpenApp() {
        Constants.GameLog("请求打开APP ---- ");
        // Returns null when no launchable activity is found for packageName; the method then
        // returns without reporting anything.
        Intent searchIntent  = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (searchIntent == null) {
            return;
        }
        activity.startActivity(searchIntent);
        // Reports a click with code 2 only after a launch was started.
        UserWatckClickDown(2);
    }

    //安卓插屏点击率
    public static  void cpClickDown(int ID){

        Log.i(TAG,"日志：已调用安卓插屏點擊率接口 ");
        // Concatenates the int with Constants.Current_cp_Key as strings. For example, ID 1 with
        // key "abc" sends cpClickDown("1abc").
        final String jsCallStr = String.format("cpClickDown(\"%s\");", ID + Constants.Current_cp_Key);

        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
            }
        });
    }

    //设置包名
    public static void setPackName(String packName) {

        // The install check only chooses which log line is written; DownPackageName is stored
        // either way.
        boolean whetherInstalled = isAPKInstalled(activity,packName);

        DownPackageName = packName;

        if (whetherInstalled) {
            Log.i(TAG,"已安装 " + packName);
        }else {
            Log.i(TAG,"未安装 " + packName);
        }
    }

    /**
     * 判断手机是否安装某个APK
     *
     * @param context 上下文
     * @param pkgName 包名
     * @return 安装返回true 否则 false
     */
    private static boolean isAPKInstalled(Context context, String pkgName) {
        // A null or empty name counts as not installed without asking PackageManager.
        if (StringUtil.isEmpty(pkgName)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is absent; the catch leaves packageInfo null,
            // so the method returns false.
            packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_GIDS);
        } catch (Throwable e) {
        }
        return packageInfo != null;
    }

    public static void ReqGangGaoStatus(String str) {

        Log.i(TAG,"日志：已调用安卓广告填充率接口 ");
        // Forwards str unchanged inside double quotes to UserTakeAdvTongji.
        final String jsCallStr = String.format("UserTakeAdvTongji(\"%s\");", str);

        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
            }
        });

    }

    public static  void UserWatckClickDown(int ID){

        Log.i(TAG,"日志：已调用安卓广告點擊率接口 ");
        // Concatenates the code with Constants.Current_Video_Key, which showAD sets. For example,
        // code 3 with key "v1" sends UserWatckClickDown("3v1").
        final String jsCallStr = String.format("UserWatckClickDown(\"%s\");",ID + Constants.Current_Video_Key);

        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
            }
        });
    }

    /**
     * 播放激励视频广告
     */
    public static void showAD(String ID,int id) {
        // Clears the installed-package state and the click counter so the new video starts fresh.
        packageName = "";
        dian = 0;
        Constants.Current_Video_Key = ID;
        Constants.GameLog("播放激励视频 index = " + id + "  s = " + ID);
        // The video is started on the UI thread. idx is assigned after the post and is read by
        // VideoClose when the video closes.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                VideoManage.PlayJiLiVideo();
            }});
        idx = id;
    }


    public static void sendCocos() {

        Constants.GameLog(" 安装了6 packageName =" +packageName);

        // Reports only when mQuanPingID is 10, packageName is non-empty, and both download flags
        // are true.
        if (mQuanPingID == 10 && !packageName.equals("")) {

            boolean downFinish = MarkingCSJOrKS && DownFinishCSJOrKS;

            Constants.GameLog(" 安装了6 状态 =" + downFinish);

            if (downFinish) {
                final String jsCallStr = String.format("ShuanbeiAnZhuangFinish(\"%s\");", 1);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                    }
                });
            }

        }

    }

    public static void SetUserGameID(String userID) {
        // Stores the id in Constants.USER_GAME_ID for other SDK code to read.
        Constants.GameLog("用户GameID = " + userID);
        Constants.USER_GAME_ID = userID;
    }

    //初始化后期 百分比开关值
    public static void initServerPercentage(String adv_name, String adv_id) {

        // Logs both values and hands them to VideoManage unchanged.
        Constants.GameLog("adv  = " + adv_name);
        Constants.GameLog("pid  = " + adv_id);

        VideoManage.initServerPercentage(adv_name, adv_id);
    }

    //初始化后期 百分比开关值
    public static void initOtherVideoPercentage(String otherVideo) {

        // Expects JSON with a "cp" string, e.g. {"cp":"123"} sets Constants.CSJ_ID_CP to "123".
        // Malformed JSON or a missing key throws JSONException, which is caught, and the old value
        // stays.
        Constants.GameLog("收到 --------------------  = " + otherVideo);

        try {
            JSONObject infoObject = new JSONObject(otherVideo);
            Constants.CSJ_ID_CP = infoObject.getString("cp");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     *  按 app_name、package_name、url 下载更新
     */
    public static void openDownload( String updateInfo) {

        // Expects JSON with app_name, package_name and url, and starts the download through
        // UpdateService. getString throws on any missing key, so nothing is downloaded unless all
        // three are present.
        Constants.GameLog("收到 更新--------------------  = " + updateInfo);

        try {
            JSONObject infoObject = new JSONObject(updateInfo);
            String appName     = infoObject.getString("app_name");
            // This local shadows the static packageName field, so the field is not changed by an
            // update.
            String packageName = infoObject.getString("package_name");
            String url         = infoObject.getString("url");

            Constants.GameLog("收到 更新--------------------  = " + appName);
            Constants.GameLog("收到 更新--------------------  = " + packageName);
            Constants.GameLog("收到 更新--------------------  = " + url);

            UpdateService updateService = new UpdateService();
            updateService.download(url,appName,packageName,activity);

        } catch (JSONException e) {
            Constants.GameLog("收到 更新-------------------- 崩了？？ ");
            e.printStackTrace();
        }

    }

    /**
     * Saves "yes" to the settings file whatever the request code and grant results are.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        Permission.saveSettingFile("yes",activity);
    }

    public static void restartApp() {
        // Re-runs SDK initialization, then always tells the script BackPermission("1") on the GL
        // thread.
        MyApplication.initSDK();

        final int result = 1;
        Constants.GameLog("发送权限 = " + result);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {

                final String jsCallStr1 = String.format("BackPermission(\"%s\");", result);
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr1);
            }
        });

    }

    public static void WriteinPermission() {
        Constants.GameLog("收到用户同意条款");
        // Saves the same "yes" setting as onRequestPermissionsResult.
        Permission.saveSettingFile("yes",activity);
    }

    public static void ReqPermission() {

        // Sends 1 when Permission.getPermission() is true and 0 otherwise. evalString is called on
        // the calling thread here, so the caller must already be on the GL thread.
        int result = 0;

        if (Permission.getPermission()) {
            result = 1;
        }

        Constants.GameLog("发送权限 = " + result);
        Cocos2dxJavascriptJavaBridge.evalString(String.format("BackPermission(\"%s\");", result));

    }

    /**
     *  获取oaid
     */
    public static void LoadReqOaid() {

        // phoneOaid is read when the runnable runs on the GL thread; if the device-id callback has
        // not arrived yet, the script receives an empty string.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final String jsCallStr0 = String.format("CallBackOaid(\"%s\");", phoneOaid == null ? "" : phoneOaid);
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr0);
            }
        });
    }

}

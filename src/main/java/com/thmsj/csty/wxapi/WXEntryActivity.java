/*
 * Receives the intents that the WeChat SDK routes here and hands each one to the shared
 * AppActivity.iwxapi handler, which calls back into onReq or onResp. A successful login code goes
 * to AppActivity.WxCodeCallBack, and the activity then closes. AppActivity.iwxapi must be set
 * before this activity starts.
 */
package com.thmsj.csty.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;

//微信回调
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivity.iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent when the running activity is
        // reused.
        setIntent(intent);
        AppActivity.iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an ERR_OK SendAuth response carries a usable code, so cancelled or failed logins
        // send nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AppActivity.WxCodeCallBack(((SendAuth.Resp) resp).code);
        }
        // This runs for every response, so the activity never stays open.
        finish();
    }
}

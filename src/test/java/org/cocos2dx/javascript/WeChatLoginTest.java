/*
 * Drives WXEntryActivity with crafted login responses. An OK response should send the code,
 * channel, the "Umeng" value and game id to the game through WXCallBack. A cancelled response
 * should send no WXCallBack, and the activity finishes in both cases.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.thmsj.csty.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    /** WeChat's answer as WeChat delivers it to WXEntryActivity; true when the activity finished. */
    private static boolean answer(int errCode) {
        // The code "c0de" is expected to reach the game only when errCode is ERR_OK.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "c0de";
        Bundle bundle = new Bundle();
        // toBundle writes the response into extras, and the added extras name com.tencent.mm as
        // sender, with SDK version 1 and a checksum computed for that package.
        resp.toBundle(bundle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 1, "com.tencent.mm"));
        // setup runs onCreate, where handleIntent dispatches to onResp, which calls finish.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing();
    }

    @Test
    public void loginSendsTheCodeWithChannelAndGameIdToTheGame() {
        Constants.CHANNEL_SOURCE = "ch4";
        Constants.GAMEID_SOURCE = "g4";
        // Game.start sets AppActivity.iwxapi, which WXEntryActivity.onCreate needs.
        Game.start();

        AppActivity.WXLoad();
        assertTrue(answer(BaseResp.ErrCode.ERR_OK));

        // The arguments are in this order: code, channel, "Umeng", game id.
        assertTrue(Game.scripts().contains("WXCallBack(\"c0de\",\"ch4\",\"Umeng\",\"g4\");"));
    }

    @Test
    public void cancelledLoginSendsNothing() {
        Game.start();

        assertTrue(answer(BaseResp.ErrCode.ERR_USER_CANCEL));

        // All scripts are joined into one string, so any script containing WXCallBack fails the
        // test.
        assertFalse(Game.scripts().toString().contains("WXCallBack"));
    }
}

/*
 * Tests the WeChat login round trip under Robolectric. login_weiXin sets ReqState to 0, then
 * answer builds the Intent that WeChat would send and starts WXEntryActivity with it. An OK answer
 * passes its code to the game only while a request is pending, and ReqState is -1 after each
 * answer.
 */
package com.zenvezo.sxycdl.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.GameTest;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class WXEntryActivityTest extends GameTest {

    @Test
    public void loginHandsTheCodeToTheGame() {
        AppActivity.login_weiXin();
        assertEquals(0, AppActivity.ReqState);

        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "code-from-test");

        // The bridge stub logs each script it is given, so this is the exact JS call the game
        // would run.
        assertEquals(List.of("listener_weiXin(\"code-from-test\")"), gameCalls());
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelAndUnaskedAnswersSendNoCode() {
        AppActivity.login_weiXin();
        answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals(-1, AppActivity.ReqState);

        // After the cancel, ReqState is already -1, so this OK answer counts as unasked and its
        // code must not reach the game.
        answer(BaseResp.ErrCode.ERR_OK, "code-not-asked-for");

        assertEquals(List.of(), gameCalls());
        assertEquals(-1, AppActivity.ReqState);
    }

    /** Plays WeChat's part: the Intent it sends back to the app's WXEntryActivity. */
    private static WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        String appPackage = "com.tencent.mm";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", sdkVersion);
        extras.putString("_mmessage_appPackage", appPackage);
        // The checksum is computed from the same content, SDK version and package that are put in
        // the extras above, so the two must stay in step.
        extras.putByteArray("_mmessage_checksum",
                com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, appPackage));
        Intent intent = new Intent().putExtras(extras);
        // create() runs WXEntryActivity's onCreate, which handles the Intent. idle() then runs the
        // posted GL-thread task that carries the code to the game.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        idle();
        return entry;
    }
}

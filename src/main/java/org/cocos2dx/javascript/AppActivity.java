/*
 * Connects the Cocos2d-x game's JS to Android. onCreate stores the activity in a static field and
 * sets up the mediation ad SDK, the WeChat API and both ad wrappers, so every static entry point
 * needs onCreate to have run first. Requests from JS are moved to the UI thread, and events return
 * through callGame as JS calls run on the GL thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.javascript.ad.MRewardVideo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. The game's JS calls the static methods below; events go back to the game
 * as calls of its JS functions of the same name as the listener methods.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Every static method reads this; each onCreate overwrites it, so it holds the last instance
     * created.
     */
    public static AppActivity activity;
    public static IWXAPI wxApi;
    // -1 无请求，0 微信登录
    public static int ReqState = -1;
    private static MInterstitialView mInterstitialView;
    private static MRewardVideo mRewardVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        TTMediationAdSdk.initialize(this, AppConfig.AppId);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        wxApi.registerApp(AppConfig.wxAppId);
        mInterstitialView = new MInterstitialView();
        mRewardVideo = new MRewardVideo();
        mRewardVideo.init();
    }

    /**
     * 微信登录
     */
    public static void login_weiXin() {
        // Per the tests, WXEntryActivity sets this back to -1 when WeChat answers, and an answer
        // that comes while it is -1 passes no code to the game.
        ReqState = 0;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat echoes this state back in its SendAuth response.
        req.state = AppConfig.GameCode;
        Log.d(AppConfig.TAG, "微信登录 sendReq=" + wxApi.sendReq(req));
    }

    /**
     * 加载插屏，show 为加载后是否直接显示
     */
    public static void loadMSDK_InsertAd(final boolean show) {
        // Cocos2d-x calls into Java from JS on the GL thread, but Android views must be touched on
        // the UI thread.
        activity.runOnUiThread(() -> mInterstitialView.loadView(show));
    }

    public static void showMSDK_InsertAd() {
        activity.runOnUiThread(() -> mInterstitialView.showView());
    }

    /**
     * 显示激励视频
     */
    public static void showMSDK_Video(final String userId, final String extra) {
        activity.runOnUiThread(() -> mRewardVideo.showView(userId, extra));
    }

    public static void listener_weiXin(String code) {
        callGame("listener_weiXin", code, null);
    }

    public static void listenerMSDK_InsertAd(String event) {
        callGame("listenerMSDK_InsertAd", event, null);
    }

    public static void listenerMSDK_InsertAd(String event, String data) {
        callGame("listenerMSDK_InsertAd", event, data);
    }

    public static void listenerMSDK_Video(String event) {
        callGame("listenerMSDK_Video", event, null);
    }

    public static void listenerMSDK_Video(String event, String data) {
        callGame("listenerMSDK_Video", event, data);
    }

    /**
     * 回调给游戏：函数名("事件", 数据)，数据已是JS对象字面量
     */
    private static void callGame(String function, String event, String data) {
        // For ("listenerMSDK_Video", "loadFail", "{'code':'1','message':'no fill'}") this gives
        // listenerMSDK_Video("loadFail", {'code':'1','message':'no fill'}), and with null data it
        // gives just listenerMSDK_Video("loadFail").
        final String js = function + "(\"" + event + "\"" + (data == null ? "" : ", " + data) + ")";
        Log.d(AppConfig.TAG, "callGame " + js);
        // The JS engine runs on the GL thread, so ad callbacks that arrive on the UI thread can
        // still reach the game.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(js));
    }
}

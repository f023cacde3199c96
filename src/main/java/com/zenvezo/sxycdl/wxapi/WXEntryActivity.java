/*
 * Receives WeChat SDK callbacks. When a login succeeds while AppActivity.ReqState is 0, it passes
 * the returned auth code to AppActivity.listener_weiXin. onCreate hands the launching intent to
 * AppActivity.wxApi, which calls back onReq or onResp on this activity. onResp then resets
 * ReqState to -1 and closes the activity.
 */
package com.zenvezo.sxycdl.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

/**
 * Receives WeChat SDK results. AppActivity.wxApi must be set before this activity starts;
 * otherwise handleIntent throws, the exception is printed and the activity finishes.
 */
public class WXEntryActivity extends Activity implements
	IWXAPIEventHandler {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// handleIntent dispatches the intent to onReq or onResp on this instance, so results
			// arrive through those callbacks rather than as a return value.
			AppActivity.wxApi.handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}

	}

	@Override
	public void onReq(BaseReq req) {
		Log.d(AppConfig.TAG,"onPayFinish, errCode = ");

	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(AppConfig.TAG,"微信回调"+ resp.errCode );

		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// Only with ReqState 0 is resp cast to SendAuth.Resp and its code forwarded; in
				// any other state a successful response is dropped.
				if(AppActivity.ReqState==0) {
					SendAuth.Resp newResp = (SendAuth.Resp) resp;
					//获取微信传回的code
					String code = newResp.code;
					AppActivity.listener_weiXin(code);
				}
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				Log.e(AppConfig.TAG,"发送取消");
				// falls through
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				Log.e(AppConfig.TAG,"请求被拒绝");
				break;
			default:
				Log.e(AppConfig.TAG,"发送返回");
				break;
		}
		//重置请求状态
		AppActivity.ReqState = -1;
		// Every outcome, success or not, ends with ReqState at -1 and the activity finished, so a
		// later login result is forwarded only after ReqState is set to 0 again.
		finish();
	}
}

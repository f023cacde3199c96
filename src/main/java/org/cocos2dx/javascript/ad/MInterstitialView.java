/*
 * Loads and shows one interstitial ad through the mediation SDK and reports each stage to
 * AppActivity.listenerMSDK_InsertAd as an event name plus optional detail text. loadView records
 * whether to show on load. It then either loads at once when the SDK config is ready or registers
 * a config callback that loads later. Each load replaces mInterstitialAd with a new instance, and
 * the load callback sets isLoadSuccess. When autoShow is on, the callback calls showView, which
 * attaches the display listener before showing the ad on AppActivity.activity.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {
    /**
     * The listeners read this field when they fire, so their platform data always comes from the
     * most recently loaded ad.
     */
    private TTInterstitialAd mInterstitialAd;
    /**
     * Set true by a successful load callback and false by a failed one; showView needs it together
     * with isReady().
     */
    private boolean isLoadSuccess=false;
    /**
     * When true, a successful load shows the ad at once; loadView overwrites it on every call.
     */
    public boolean autoShow=true;

    /**
     * 加载广告
     */
    public void loadView(Boolean show) {
        // autoShow is stored before the load starts because the load callback reads it later,
        // possibly after loadView has returned.
        autoShow=show;
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG,"load ad "+"当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            Log.e(AppConfig.TAG,"load ad "+"当前config配置不存在，正在请求config配置....");
            // Nothing loads in the meantime; configLoad runs loadInteractionAd once the SDK has
            // its config.
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void showView() {
        if(mInterstitialAd != null)
            Log.e(AppConfig.TAG,"isLoadSuccess="+isLoadSuccess+",mInterstitialAd.isload="+mInterstitialAd.isReady());
        // All three checks must pass: the loaded flag, a non-null ad and the SDK's own ready
        // state. Otherwise only a log line is written and no event is sent to AppActivity.
        if (isLoadSuccess&&mInterstitialAd != null&& mInterstitialAd.isReady()) {
            // The listener is attached right before showAd, so show, click and close events are
            // reported only for ads displayed through this method.
            mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
            mInterstitialAd.showAd(AppActivity.activity);
        } else {
            Log.d(AppConfig.TAG, "显示插屏失败");
        }
    }

    /**
     * 加载插屏广告
     */
    private void loadInteractionAd() {
        //创建插屏广告接口实例
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);
        //创建TT视频选项
        TTVideoOption videoOption = VideoOptionUtil.getTTVideoOption();
        // The slot carries the shared video options from VideoOptionUtil and the AInsertWidth by
        // AInsertHeight image size of 600 by 900.
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(videoOption)
                .setImageAdSize(AppConfig.AInsertWidth,AppConfig.AInsertHeight)
                .build();

        //请求广告，调用插屏广告异步请求接口
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                isLoadSuccess=true;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                Log.e(AppConfig.TAG, "缓存结果："+(mInterstitialAd.isReady()?"有":"没有"));
                // isReady is checked again because a load can succeed without a ready ad; in that
                // case loadFail is reported even though isLoadSuccess stays true.
                if(isLoadSuccess && mInterstitialAd != null&& mInterstitialAd.isReady()){
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");
                    // With autoShow true the ad is shown straight away, and showView repeats the
                    // same checks before displaying it.
                    if(autoShow) showView();
                }else{
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                }
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                isLoadSuccess=false;
                //广告加载失败回调，信息包含错误码和错误信息
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 load interaction ad error : " + adError.code + ", " + adError.message);
                // The detail uses single quotes: for example, code 1 and message x give
                // {'code':'1','message':'x'}.
                AppActivity.listenerMSDK_InsertAd("loadFail",  "{'code':'"+adError.code+"','message':'"+adError.message+"'}");
            }
        });
    }

    /**
     * 配置的广告回调
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad "+"在config 回调中加载广告");
            // Runs the same load as loadView's direct branch, once the SDK config has arrived.
            loadInteractionAd();
        }
    };

    /**
     * 监听
     */
    TTInterstitialAdListener interstitialListener=new TTInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            //插屏广告展示
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");

            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId(); // 聚合广告平台ID
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId(); // 聚合广告平台代码位ID
            String preEcpm = mInterstitialAd.getPreEcpm(); // 预估ECPM
            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: "+adNetworkPlatformId+"   adNetworkRitId："+adNetworkRitId+"   preEcpm: "+preEcpm);
            // platformId is written unquoted because it is an int, so the detail looks like
            // {'adId':'a','ecpm':'b','platformId':3}.
            AppActivity.listenerMSDK_InsertAd("show","{'adId':'"+adNetworkRitId+"','ecpm':'"+preEcpm+"','platformId':"+adNetworkPlatformId+"}");

        }
        @Override
        public void onInterstitialAdClick() {
            //插屏广告点击
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        @Override
        public void onInterstitialClosed() {
            //插屏广告关闭
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");
            // close is the last event for a shown ad; nothing here starts a reload, so loadView
            // must be called again to get the next ad.
            AppActivity.listenerMSDK_InsertAd("close");
        }

        // onAdOpened and onAdLeftApplication only log and send no event to AppActivity.
        @Override
        public void onAdOpened() {
            //插屏广告点开
            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            //插屏广告，应用切换到后台
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");
        }
    };
}

/*
 * Loads and plays rewarded video ads through the mediation SDK for a given user ID and extra
 * string, and reports each stage to AppActivity.listenerMSDK_Video. showView plays a ready ad if
 * it was loaded for the same user and extra; otherwise it starts a load, and with isAutoPlayer
 * set, the cache callback plays the new ad. Loading waits for the SDK config when needed. Each
 * load builds a fresh TTRewardAd carrying userId, media_extra and the orientation set by init.
 * Closing a played ad clears isAutoPlayer and immediately loads the next ad with the same userId
 * and extra, so a repeat showView for that user can play from cache.
 */
package org.cocos2dx.javascript.ad;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MRewardVideo {
    /**
     * Replaced by each loadAd call; the listeners read this field at callback time, so their data
     * comes from the latest load.
     */
    private TTRewardAd mttRewardAd;
    // 1 竖屏，2 横屏
    private int orientation=1;
    /**
     * loadAd reads userId and media_extra when it builds the slot, so showView assigns them before
     * it starts any load.
     */
    public String userId="";
    public String media_extra="";
    /**
     * Set true by both the load and cache callbacks and false by a failed load. It is not cleared
     * after a show, so isReady() is checked alongside it.
     */
    private boolean loadSuccess=false;
    /**
     * When true, a newly cached ad plays as soon as onRewardVideoCached fires; showView sets it
     * and closing an ad clears it.
     */
    private boolean isAutoPlayer=false;

    /**
     * 初始化
     */
    public void init(){
        // Clears the stored user data and the auto-play flag, so an ad that finishes caching
        // afterwards is kept rather than played.
        userId="";
        media_extra ="";
        isAutoPlayer=false;
        // Orientation is read from VERTICAL only here, and loadAd uses the stored value, so a
        // later change to VERTICAL takes effect only after init runs again.
        if (AppConfig.VERTICAL) {
            orientation = 1;
        } else {
            orientation = 2;
        }
    }

    /**
     * 显示
     */
    public void showView(String user_id,String extra){
        // isAutoPlayer is set first so that onRewardVideoCached plays the ad once it is ready.
        // A cached ad carries the user_id and extra it was loaded with, so new ones load anew.
        boolean sameUser = TextUtils.equals(userId, user_id) && TextUtils.equals(media_extra, extra);
        isAutoPlayer=true;
        userId=user_id;
        media_extra=extra;
        // For example, a ready ad loaded for user u1 with extra e1 plays at once for showView(u1,
        // e1), while showView(u2, e1) starts a new load that plays once cached.
        if (sameUser&&loadSuccess&&mttRewardAd!=null&&mttRewardAd.isReady()) {
            Log.d(AppConfig.TAG, "有缓存，开始播放");
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        }else{
            Log.d(AppConfig.TAG, "无缓存，加载");
            // The new load's cache callback plays the ad, since isAutoPlayer is already true.
            loadAdWithCallback();
        }
    }

    /**
     * 显示广告
     */
    private void showAd(boolean isLoad) {
        // showAd is only called from the cache callback, with isLoad true, so a failed check there
        // logs and does not start another load.
        boolean readyState = (mttRewardAd != null && mttRewardAd.isReady());
        if (loadSuccess&&readyState) {
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        }else{
            Log.d(AppConfig.TAG, "请先加载广告 loadSuccess="+loadSuccess+",mttRewardAd="+mttRewardAd+", mttRewardAd.isReady():"+readyState);
            if(!isLoad) loadAdWithCallback();
        }
    }

    /**
     * 广告回调
     */
    private void loadAdWithCallback() {
        // Loads at once if the SDK config is present; otherwise configLoad calls loadAd later.
        if (TTMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            Log.e(AppConfig.TAG, "load ad "+"当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 配置的广告回调
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad "+"在config 回调中加载广告");
            loadAd();
        }
    };

    /**
     * 加载广告
     */
    private void loadAd() {
        mttRewardAd = new TTRewardAd(AppActivity.activity, AppConfig.ARewardedVideoID);
        TTVideoOption videoOption = VideoOptionUtil.getTTVideoOption();

        Map<String, String> map = new HashMap<>();
        // The same media_extra is sent as custom data under both the pangle and gdt keys.
        map.put("pangle",media_extra);
        map.put("gdt",media_extra);
        // The reward is fixed at an amount of 1 of the named reward, while userId and orientation
        // are taken from the fields at load time.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setTTVideoOption(videoOption)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(userId) //用户id
                .setCustomData(map)  //附加参数
                .setOrientation(orientation); //期望视频的播放方向
        //请求广告，调用激励视频异步请求接口
        mttRewardAd.loadRewardAd(builder.build(), new TTRewardedAdLoadCallback() {
                    @Override
                    public void onRewardVideoAdLoad() {
                        //广告请求成功回调
                        loadSuccess=true;
                        Log.e(AppConfig.TAG, "加载成功 load RewardVideo ad success !"+mttRewardAd.isReady());
                        // isReady is checked again, so a load callback without a ready ad reports
                        // loadFail although loadSuccess is already true.
                        if(loadSuccess && mttRewardAd != null&& mttRewardAd.isReady()){
                            AppActivity.listenerMSDK_Video("loadSuccess");
                        }else {
                            Log.e(AppConfig.TAG, "视频加载不成功" );
                            AppActivity.listenerMSDK_Video("loadFail");
                        }
                    }

                    @Override
                    public void onRewardVideoCached() {
                        // 广告素材缓存成功的回调
                        Log.d(AppConfig.TAG, "激励视频素材缓存成功！ onRewardVideoCached...."+"缓存成功"+mttRewardAd.isReady());
                        // Marks the ad as usable and plays it only when a show was requested,
                        // without triggering a reload if the play check fails.
                        loadSuccess=true;
                        if(isAutoPlayer)
                            showAd(true);
                    }

                    @Override
                    public void onRewardVideoLoadFail(AdError adError) {
                        loadSuccess=false;
                        //广告请求失败回调，信息包含错误码和错误信息
                        Log.e(AppConfig.TAG, "加载失败 load RewardVideo ad error : " + adError.code + ", " + adError.message);
                        // The error detail is single-quoted: for example, code 1 and message x
                        // give {'code':'1','message':'x'}.
                        AppActivity.listenerMSDK_Video("loadFail",  "{'code':'"+adError.code+"','message':'"+adError.message+"'}");
                    }
                });
    }

    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            //广告展示
            Log.d(AppConfig.TAG, "激励视频广告展示onRewardedAdShow");
            int adNetworkPlatformId = mttRewardAd.getAdNetworkPlatformId(); // 聚合广告平台ID
            String adNetworkRitId = mttRewardAd.getAdNetworkRitId(); // 聚合广告平台代码位ID
            String preEcpm = mttRewardAd.getPreEcpm(); // 预估ECPM
            Log.e(AppConfig.TAG, "视频广告  信息 adNetworkPlatformId: "+adNetworkPlatformId+"   adNetworkRitId："+adNetworkRitId+"   preEcpm: "+preEcpm);
            // platformId is unquoted because it is an int, giving for example
            // {'adId':'a','ecpm':'b','platformId':3}.
            AppActivity.listenerMSDK_Video("show","{'adId':'"+adNetworkRitId+"','ecpm':'"+preEcpm+"','platformId':"+adNetworkPlatformId+"}");
        }

        @Override
        public void onRewardClick() {
            //激励视频广告点击
            Log.d(AppConfig.TAG, "激励视频广告点击onRewardClick");
           AppActivity.listenerMSDK_Video("click");
        }

        @Override
        public void onRewardedAdClosed() {
            //激励视频广告关闭
            Log.d(AppConfig.TAG, "激励视频广告关闭 onRewardedAdClosed");
            AppActivity.listenerMSDK_Video("close");
            // isAutoPlayer is cleared before loading, so the next ad is kept cached instead of
            // playing on arrival. loadAd is called directly here, skipping the config check in
            // loadAdWithCallback.
            isAutoPlayer=false;
            //加载下一条
            loadAd();
        }

        @Override
        public void onVideoComplete() {
            //激励视频广告完成
            Log.d(AppConfig.TAG, "激励视频播放完毕 onVideoComplete");
            AppActivity.listenerMSDK_Video("finish");
        }

        @Override
        public void onVideoError() {
            //视频播放错误
            Log.d(AppConfig.TAG, "激励视频播放失败onVideoError");
            // error is reported only while auto-play is on; after a close has cleared the flag,
            // playback errors are only logged.
            if(isAutoPlayer) AppActivity.listenerMSDK_Video("error");
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // The custom data is inspected only for logging: when adnName is gdt, transId is
            // logged. The reward event below does not depend on it.
            Map<String, Object> rewardMap = rewardItem.getCustomData();
            if(rewardMap != null) {
                switch ((String) rewardMap.get("adnName")) {
                    case "gdt":
                        //如果平台是gdt(广点通)，输出transId
                        Logger.d(AppConfig.TAG, "rewardItem gdt: " + rewardMap.get("transId"));
                        break;
                    default:
                        break;
                }
            }
            Log.d(AppConfig.TAG, "激励视频播放完毕，验证是否有效发放奖励的回调 onRewardVerify");
            AppActivity.listenerMSDK_Video("reward");
        }

        @Override
        public void onSkippedVideo() {
            // Skips are only logged and send no event to AppActivity.
            Log.d(AppConfig.TAG, "激励视频广告不存在该回调");
        }
    };
}

/*
 * Holds static settings read by the rest of the app: game identity strings, SDK initialisation
 * values, the log TAG, screen orientation and ad unit IDs with their requested sizes. Most fields
 * are final constants, but VERTICAL and wxAppId are mutable statics that code can change at run
 * time. MRewardVideo.init reads VERTICAL and requests orientation 1 when it is true and 2 when it
 * is false.
 */
package org.cocos2dx.javascript;

public class AppConfig {

    /*基本信息*/
    //游戏名字
    public final static String GameName = "上学要迟到啦";
    //游戏更新唯一名字
    public final static String GameCode = "4";
    //游戏展示版本号
    public final static String GameCodeName = "1.0.4";
    //游戏包名
    public final static String GamePackageName = "com.zenvezo.sxycdl";
    //精简版的游戏名字
    public final static String AppName = "上学要迟到啦";
    //appkey
    public final static String AppKey = "";
    //移动聚力id
    public final static String JLInitId = "YOUR_JL_INIT_ID";
    //移动聚力渠道
    public final static String JLChannel = "shangxueyaochidaole";
    //布尔:是否输出log
    public final static Boolean isDebugLog = false;
    //TAG
    public final static String TAG = "AD_TAG";
    //数美组织
    public final static String Organization = "YOUR_SHUMEI_ORGANIZATION";
    //数美appId
    public final static String shumeisetAppId = "YOUR_SHUMEI_APP_ID";
    //友盟
    public final static String UMInitId = "YOUR_UMENG_APP_KEY";
    //加固
    public final static String fairguardkey = "YOUR_FAIRGUARD_KEY";

    //是否是竖屏
    public static boolean VERTICAL = true;



    /*广告信息*/
    //横幅
    public final static int ABannerWidth = 600;
    public final static int ABannerHeight = 90;
    public final static String ABannerID = "946611049";
    //插屏
    public final static int AInsertWidth = 600;
    /**
     * MInterstitialView passes AInsertWidth and AInsertHeight, 600 by 900, to
     * AdSlot.setImageAdSize when it requests an interstitial.
     */
    public final static int AInsertHeight = 900;
    /**
     * AInterstitialID is the unit MInterstitialView loads, and ARewardedVideoID below is the unit
     * MRewardVideo loads.
     */
    public final static String AInterstitialID = "946703291";
    //激励
    public final static String ARewardedVideoID = "946703292";
    public final static String FullvideoID = "946703293";


    public final static String PublicKey = "";

    //穿山甲广告
    //游戏Id
    public final static String AppId = "YOUR_PANGLE_APP_ID";
    //开屏ID
    public final static String ASplashID = "887565214";
    //三方平台
    public final static String ASplash_CSJ_ID = "YOUR_CSJ_APP_ID";
    //三方平台的AdId
    public final static String ASplash_CSJ_AD_ID = "693079";
    //三方平台的CodeId
    public final static String ASplash_CSJ_Code_ID = "";
    //原生
    public final static String ANativeID = "";
    //微信id
    public static String wxAppId = "YOUR_WX_APP_ID";
}

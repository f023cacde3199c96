package org.cocos2dx.javascript.ad;

import com.bytedance.msdk.api.TTVideoOption;

/**
 * Video options shared by the ad loads.
 */
public class VideoOptionUtil {
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption();
    }
}

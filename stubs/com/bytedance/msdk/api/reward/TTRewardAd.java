/*
 * Stand-in for the mediation ad SDK (com.bytedance.msdk): no network, only what the app calls.
 */
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

import java.util.Collections;

public class TTRewardAd extends StandInAd {

    public TTRewardAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        answerLoad(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    /** The video plays through at once, so the reward follows the show. */
    public void showRewardAd(Activity host, TTRewardedAdListener listener) {
        showPlaceholder(host, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0xFF2E7D32,
                listener::onRewardClick, listener::onRewardedAdClosed);
        listener.onRewardedAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(new RewardItem(Collections.singletonMap("adnName", NETWORK_NAME)));
    }
}

/*
 * Stand-in for the mediation ad SDK (com.bytedance.msdk): no network, only what the app calls.
 */
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTInterstitialAd extends StandInAd {
    private AdSlot slot;
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        slot = adSlot;
        answerLoad(callback::onInterstitialLoad, callback::onInterstitialLoadFail);
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity host) {
        // Shows a solid-coloured dialog sized from the slot instead of the served ad creative that
        // the real SDK displays.
        showPlaceholder(host, slot.imageWidth, slot.imageHeight, 0xFF1565C0,
                listener::onInterstitialAdClick, listener::onInterstitialClosed);
        listener.onInterstitialShow();
    }
}

/*
 * Stand-in for the mediation ad SDK (com.bytedance.msdk): no network, only what the app calls.
 */
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TTMediationAdSdk {
    private static final Set<TTSettingConfigCallback> waiting = new LinkedHashSet<>();
    private static boolean configLoaded;
    static boolean noFill;

    /** Starts loading the config of the app's ad units; it arrives on the main looper. */
    public static void initialize(Context context, String appId) {
        configLoaded = false;
        new Handler(context.getMainLooper()).post(() -> {
            configLoaded = true;
            List<TTSettingConfigCallback> callbacks = new ArrayList<>(waiting);
            waiting.clear();
            for (TTSettingConfigCallback callback : callbacks) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    /** The callback is called once, when the config has loaded. */
    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        waiting.add(callback);
    }

    /** A test's own switch: with no fill, every load fails. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }
}

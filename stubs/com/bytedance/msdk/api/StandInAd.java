/*
 * Stand-in for the mediation ad SDK (com.bytedance.msdk): no network, only what the app calls.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

/** What the stand-in network's ads share: a fill on the main looper, shown as a placeholder. */
public abstract class StandInAd {
    public static final String NETWORK_NAME = "pangle";
    private static final int NO_FILL = 1;
    private final Activity activity;
    private final String unitId;
    private boolean ready;

    protected StandInAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    protected void answerLoad(Runnable onFill, Consumer<AdError> onFail) {
        new Handler(activity.getMainLooper()).post(() -> {
            if (TTMediationAdSdk.noFill) {
                onFail.accept(new AdError(NO_FILL, "no fill"));
            } else {
                ready = true;
                onFill.run();
            }
        });
    }

    /** One solid view of the given size in a dialog; a shown ad is no longer ready. */
    protected void showPlaceholder(Activity host, int width, int height, int colour, Runnable onClick, Runnable onClose) {
        ready = false;
        View view = new View(host);
        view.setBackgroundColor(colour);
        view.setOnClickListener(v -> onClick.run());
        Dialog dialog = new Dialog(host);
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, height));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }

    public boolean isReady() {
        return ready;
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return unitId;
    }

    public String getPreEcpm() {
        return "100";
    }
}

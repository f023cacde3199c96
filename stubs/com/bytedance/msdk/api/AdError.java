/*
 * Stand-in for the mediation ad SDK (com.bytedance.msdk): no network, only what the app calls.
 */
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

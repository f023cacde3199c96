/*
 * Stand-in for the mediation ad SDK (com.bytedance.msdk): no network, only what the app calls.
 */
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}

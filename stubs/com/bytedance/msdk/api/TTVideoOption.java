/*
 * Stand-in for the mediation ad SDK (com.bytedance.msdk): no network, only what the app calls.
 */
package com.bytedance.msdk.api;

/** How video ads play; the stand-in plays no video, so it holds no options. */
public class TTVideoOption {
}

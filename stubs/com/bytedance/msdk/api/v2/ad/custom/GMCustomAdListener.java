// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.api.v2.ad.custom;

// What the host registers on a custom adapter, init config or native ad: each call* method of
// theirs arrives here as its name without "call" (e.g. "loadFail", "splashAdShow") and its value:
// null, the one argument, or an Object[] of several.
public interface GMCustomAdListener {
    void onEvent(String event, Object value);
}

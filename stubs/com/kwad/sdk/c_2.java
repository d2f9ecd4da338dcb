// Stand-in for a Kuaishou ad SDK internal (com.kwad.sdk.c_2): qK() gives the SDK's log prefix.
package com.kwad.sdk;

public class c_2 {
    public static String qK() {
        return "KsAdSDK";
    }
}

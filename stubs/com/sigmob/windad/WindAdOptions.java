// Stand-in for the outside ad SDK com.sigmob.windad: it serves no ads.
package com.sigmob.windad;

public class WindAdOptions {

    public WindAdOptions(String appId, String appKey) {
    }
}

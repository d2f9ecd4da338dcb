package com.obvadex.ads.mediation.v2.network;

import com.obvadex.network.toolbox.InfinitiesRequest;

/**
 * An ad client request: the app network layer's request, sent by RequestSender to the address it
 * resolves.
 */
public abstract class BaseRequest extends InfinitiesRequest {

    private String resolvedUrl;

    public BaseRequest(int method, String url) {
        super(method, url, null);
    }

    void setResolvedUrl(String url) {
        resolvedUrl = url;
    }

    @Override
    public String getUrl() {
        return resolvedUrl != null ? resolvedUrl : super.getUrl();
    }
}

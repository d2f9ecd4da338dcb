/*
 * Acts as the single shared gateway for this package's POST requests. Each call builds a Request
 * with the JSON body, optionally adds encryption, wraps the listener in a RequestListener and
 * hands the request to one lazily built InfinitiesHttp client. Callers get results through
 * RequestListener, which posts them to the global handler.
 */
package com.obvadex.ads.mediation.v2.mix.report;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;
import com.obvadex.ads.mediation.v2.network.InfinitiesHttp;
import com.obvadex.ads.mediation.v2.network.toolbox.Request;

import java.util.concurrent.TimeUnit;

class HttpClient {
    private InfinitiesHttp httpClient;

    /**
     * The holder class defers creating INSTANCE until getInstance first touches it, relying on JVM
     * class initialization to create it once.
     */
    public static final class InstanceHolder {
        private static final HttpClient INSTANCE = new HttpClient();
    }

    private HttpClient() {
    }

    /**
     * Built on the first post, and openLog is read only then, so changing it later does not affect
     * an existing client. Connect and read timeouts are 10 seconds each, with 4 network threads
     * and one retry.
     */
    private InfinitiesHttp getHttpClient() {
        if (httpClient == null) {
            httpClient = new InfinitiesHttp.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .setNetWorkThreadPoolSize(4)
                    .logReplace("device", "sdk", "sdk") //日志字段替换
                    .openLog(DnGlobalConfigParams.getInstance().openLog == 1) //日志开关
                    .setRetryTimes(1)
                    .useCache(false)
                    .build();
        }
        return httpClient;
    }

    public static HttpClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void post(String url, String data, DnHttpCallBack<String> listener) {
        Request.Builder builder = new Request.Builder(
                1,
                url)
                .runMainUiThread(false)
                .addBody(data);

        // isEncrypt is checked on every post, unlike the client settings, so toggling it affects
        // later requests.
        if (DnGlobalConfigParams.getInstance().isEncrypt) {
            builder.addInterceptor(new EncryptionInterceptor());
        }
        Request request = builder.build();
        request.setCallBack(new RequestListener(this, listener));
        getHttpClient().execute(request);
    }
}

/*
 * Builds a request that returns a string and carries parameters, headers and an optional text
 * body, created either through the public constructors or through the nested Builder. The Builder
 * collects its values in its own fields, and build hands them to the private constructor, which
 * also sets the interceptor, threading, encryption and flow fields held by the base class. Results
 * reach the listener through deliverResponse, deliverError or deliverFlowResponse, each of which
 * reads the listener under mLock. cancel clears the listener under the same lock, so deliveries
 * after it are dropped. A request made by build has no listener until setCallBack is called.
 */
package com.obvadex.network.toolbox;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.obvadex.network.HttpParameter;
import com.obvadex.network.InfinitiesBaseRequest;
import com.obvadex.network.NetworkResponse;
import com.obvadex.network.Response;
import com.obvadex.network.error.InfinitiesError;
import com.obvadex.network.interceptor.InfinitiesInterceptor;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import vendor.network.http.core.parser.HttpHeaderParser;

/**
 * 构建自己的请求 需要指定 请求链接 请求参数 请求header(像cookie这些) 请求body(POST的时候使用这个) 设置请求回调处理接口
 */
public class InfinitiesRequest extends InfinitiesBaseRequest<String> {


    /**
     * Each setter returns this so calls can be chained. The add methods create their collections
     * lazily and ignore null or empty bulk input, so fields that are never touched stay null.
     */
    public static class Builder {

        /**
         * 请求地址
         */
        public String mUrl;

        /**
         * 请求参数
         */
        public HttpParameter<String, String> parameters;

        /**
         * 请求header
         */
        public Map<String, String> headers;

        /**
         * 请求body
         */
        public String bodyContent;

        /**
         * 拦截器
         */
        public List<InfinitiesInterceptor> interceptors;

        /**
         * 主线程，网络回调是否返回到主线程
         */
        public boolean isRunMainUiThread = true;
        /**
         * 是否需要进行网络参数加密
         */
        public boolean isNeedEncrypt = false;

        /**
         * 标记是否是流式响应回调
         */
        public boolean isFlowResponse = false;

        /**
         * 流式请求中的 实体类id
         */
        public int implicitId = -1;

        /**
         * 请求方式
         */
        public int method;

        /**
         * Only the method and the URL are required. The other fields keep their defaults:
         * callbacks on the main thread, encryption off, flow response off, and implicitId set to
         * -1.
         */
        public Builder(int method, String url) {
            this.method = method;
            this.mUrl = url;
        }

        public Builder runMainUiThread(boolean runMainUiThread) {
            this.isRunMainUiThread = runMainUiThread;
            return this;
        }

        public Builder needEncrypt(boolean isNeed) {
            this.isNeedEncrypt = isNeed;
            return this;
        }

        /**
         * Appends to any interceptors already added. Repeated calls accumulate, and duplicates are
         * kept.
         */
        public Builder addInterceptor(List<InfinitiesInterceptor> interceptor) {
            if (interceptor == null || interceptor.size() == 0) {
                return this;
            }
            if (interceptors == null) {
                interceptors = new ArrayList<>();
            }
            interceptors.addAll(interceptor);
            return this;
        }

        public Builder addInterceptor(InfinitiesInterceptor interceptor) {
            if (interceptor == null) {
                return this;
            }
            if (interceptors == null) {
                interceptors = new ArrayList<>();
            }
            interceptors.add(interceptor);
            return this;
        }

        /**
         * Unlike the map overload, this one always creates the parameter container, even when
         * called with null values.
         */
        public Builder addParam(String key, String value) {
            if (parameters == null) {
                parameters = new HttpParameter<>();
            }
            parameters.put(key, value);
            return this;
        }

        public Builder addParam(Map<String, String> params) {
            if (params == null || params.size() == 0) {
                return this;
            }
            if (parameters == null) {
                parameters = new HttpParameter<>();
            }
            parameters.put(params);
            return this;
        }

        public Builder addHeader(String key, String value) {
            if (headers == null) {
                headers = new LinkedHashMap<>();
            }
            headers.put(key, value);
            return this;
        }

        /**
         * Uses putAll, so a later value replaces an earlier one for the same key. An existing key
         * keeps its original position in the LinkedHashMap.
         */
        public Builder addHeader(Map<String, String> headers) {
            if (headers == null || headers.size() == 0) {
                return this;
            }
            if (this.headers == null) {
                this.headers = new LinkedHashMap<>();
            }
            this.headers.putAll(headers);
            return this;
        }

        /**
         * Replaces any body set earlier.
         */
        public Builder addBody(String bodyContent) {
            this.bodyContent = bodyContent;
            return this;
        }

        /**
         * 标记是流式响应
         */
        public Builder flowResponse(boolean isFlow) {
            this.isFlowResponse = isFlow;
            return this;
        }

        /**
         * 传入一个类id
         */
        public Builder implicitId(int id) {
            this.implicitId = id;
            return this;
        }

        /**
         * Each call creates a new request that is assigned the builder's current parameter and
         * header objects.
         */
        public InfinitiesRequest build() {
            return new InfinitiesRequest(this);
        }
    }

    /**
     * Guards every read and write of mListener inside the delivery methods and cancel.
     */
    public final Object mLock = new Object();

    @GuardedBy("mLock")
    @Nullable
    public Response.Listener<String> mListener;

    /**
     * 请求参数
     */
    public HttpParameter<String, String> parameters;

    /**
     * 请求header
     */
    public Map<String, String> headers;

    /**
     * 请求内容
     */
    public String bodyContent;

    /**
     * Stays true for the two public constructors. The builder path overwrites it with the
     * builder's value, which defaults to false.
     */
    public boolean isNeedEncrypt = true;

    /**
     * The charset label comes from the base class's getParamsEncoding.
     */
    @Override
    public String getBodyContentType() {
        return "application/json; charset=" + getParamsEncoding();
    }

    public InfinitiesRequest(int method, String url, Response.Listener<String> listener) {
        super(method, url);
        this.mListener = listener;
    }

    public InfinitiesRequest(String url, Response.Listener<String> listener) {
        this(0, url, listener);
    }

    /**
     * 根据builder 构建request
     *
     * @param builder builder
     */
    private InfinitiesRequest(Builder builder) {
        // Copies every builder field but sets no listener, so results are dropped until
        // setCallBack is called.
        super(builder.method, builder.mUrl);
        this.bodyContent = builder.bodyContent;
        this.parameters = builder.parameters;
        this.headers = builder.headers;
        // interceptors, isRunMainUiThread, implicitId and flowResponse are fields inherited from
        // the base request.
        this.interceptors = builder.interceptors;
        this.isRunMainUiThread = builder.isRunMainUiThread;
        this.isNeedEncrypt = builder.isNeedEncrypt;
        this.implicitId = builder.implicitId;
        this.flowResponse = builder.isFlowResponse;
    }

    /**
     * 增加请参数 若参数为空 则创建一个参数对象用来保存参数
     *
     * @param key   参数key
     * @param value 参数value值
     */
    public void addParam(String key, String value) {
        // The field must exist before getParams is called. Otherwise getParams returns a fresh
        // object that is never stored, and the put would be lost.
        if (parameters == null) {
            parameters = new HttpParameter<>();
        }
        getParams().put(key, value);
    }

    /**
     * 增加请求参数
     *
     * @param params 请求参数
     */
    public void addParam(Map<String, String> params) {
        if (parameters == null) {
            parameters = new HttpParameter<>();
        }
        getParams().putAll(params);
    }

    /**
     * 添加请求header 若header为空则创建一个对象用来保存header
     *
     * @param key   Header key
     * @param value Header value值
     */
    public void addHeader(String key, String value) {
        // Created lazily. Insertion order is kept, as in the Builder.
        if (headers == null) {
            this.headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
    }

    /**
     * 设置回调
     *
     * @param listener listener
     */
    public void setCallBack(@Nullable Response.Listener<String> listener) {
        // Replaces the listener used by later deliveries; passing null makes them drop results.
        mListener = listener;
    }

    @Override
    public void cancel() {
        super.cancel();
        // Clearing the listener under mLock means a delivery that is taking its snapshot sees
        // either the old listener or null, never a half-updated state.
        synchronized (mLock) {
            mListener = null;
        }
    }

    @Override
    public void deliverError(InfinitiesError error) {
        Response.Listener<String> listener;
        synchronized (mLock) {
            listener = mListener;
        }
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void deliverResponse(String response) {
        Response.Listener<String> listener;
        synchronized (mLock) {
            listener = mListener;
        }
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    /**
     * 如果是流式响应 走这里
     */
    @Override
    public void deliverFlowResponse(String response, boolean isEnd) {
        // For a flow chunk, isEnd selects onFlowCompleted, which is called without the response
        // text; otherwise onFlow receives the chunk. Both calls carry implicitId, which is -1
        // unless the Builder set it.
        Response.Listener<String> listener;
        synchronized (mLock) {
            listener = mListener;
        }
        if (listener != null) {
            if (isEnd) {
                listener.onFlowCompleted(implicitId);
            } else {
                listener.onFlow(implicitId, response);
            }
        }

    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response headers, as parsed by HttpHeaderParser.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset falls back to the platform default charset instead of
            // failing, so this method always returns success.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Nullable
    @Override
    public HttpParameter<String, String> getParams() {
        // Never returns null. When no parameters are set, it returns a new empty object that is
        // not stored, so writes made directly to that object are lost.
        return parameters == null ? new HttpParameter() : parameters;
    }

    public boolean isNeedEncrypt() {
        return isNeedEncrypt;
    }

    /**
     * 获取body内容
     *
     * @return body内容
     */
    @Override
    public String getBodyContent() {
        // Returns null unless a body was set through the Builder or setBodyContent.
        return bodyContent;
    }

    public void setBodyContent(String bodyContent) {
        this.bodyContent = bodyContent;
    }

    /**
     * 获取请求头
     *
     * @return 请求头集合
     */
    @Override
    public Map<String, String> getHeaders() {
        // Returns an empty map when no header has been added.
        if (headers == null) {
            return Collections.emptyMap();
        }
        return headers;
    }

}

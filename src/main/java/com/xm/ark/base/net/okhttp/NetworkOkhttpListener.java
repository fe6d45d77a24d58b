/*
 * Turns OkHttp's per-call event callbacks into NetWatchUtil calls, one per phase, so request
 * timings are kept outside the listener. get() supplies the factory OkHttp uses to build a
 * listener for each call; the listener holds no state, and each callback rebuilds its key from the
 * call's request URL. callStart creates the watch for that key before any phase is saved, and
 * later callbacks reuse the same key.
 */
package com.xm.ark.base.net.okhttp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 事件监听：把每次请求各阶段的时间记到 NetWatchUtil，以请求地址为键
 */
public class NetworkOkhttpListener extends EventListener {

    /**
     * A new listener per call is cheap here because NetworkOkhttpListener has no fields.
     */
    public static EventListener.Factory get() {
        return new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                return new NetworkOkhttpListener();
            }
        };
    }

    /**
     * call.request() is the request the call was created with, so the key stays the original URL,
     * query string included, across redirects; two calls to the same URL give equal keys.
     */
    private static String key(Call call) {
        return call.request().url().toString();
    }

    @Override
    public void callStart(Call call) {
        // Creates the watch before the first timestamp is saved under this key.
        NetWatchUtil.createWatch(key(call));
        NetWatchUtil.saveCallStart(key(call));
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        // OkHttp skips the DNS and connect callbacks when it reuses a pooled connection, so those
        // saves may not happen.
        NetWatchUtil.saveDnsStart(key(call));
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        NetWatchUtil.saveDnsEnd(key(call));
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        NetWatchUtil.saveConnectStart(key(call));
    }

    @Override
    public void secureConnectStart(Call call) {
        // Fires only for HTTPS connections.
        NetWatchUtil.saveSecureConnectStart(key(call));
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        NetWatchUtil.saveSecureConnectEnd(key(call));
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        NetWatchUtil.saveConnectEnd(key(call));
    }

    @Override
    public void requestHeadersStart(Call call) {
        NetWatchUtil.saveRequestHeadersStart(key(call));
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        NetWatchUtil.saveRequestHeadersEnd(key(call));
    }

    @Override
    public void requestBodyStart(Call call) {
        NetWatchUtil.saveRequestBodyStart(key(call));
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        NetWatchUtil.saveRequestBodyEnd(key(call));
    }

    @Override
    public void responseHeadersStart(Call call) {
        NetWatchUtil.saveResponseHeadersStart(key(call));
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        NetWatchUtil.saveResponseHeadersEnd(key(call));
    }

    @Override
    public void responseBodyStart(Call call) {
        NetWatchUtil.saveResponseBodyStart(key(call));
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        NetWatchUtil.saveResponseBodyEnd(key(call));
    }

    @Override
    public void callEnd(Call call) {
        NetWatchUtil.saveCallEnd(key(call));
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        NetWatchUtil.saveCallFail(key(call));
    }
}

/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.request;

import android.text.TextUtils;

import com.lorleza.geek.sdk.util.CryptoUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for the geek SDK's request senders, which the tree does not hold: two RequestSenders
 * over one OkHttp client, one that encrypts the payload and its answer with CryptoUtil (post) and
 * one that sends them as they are (postPlainWithCode). The URL is used as given.
 */
public final class RequestManager extends RequestSender {
    private static final OkHttpClient.Builder BUILDER = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS);
    private static final RequestManager ENCRYPTED = new RequestManager(true);
    private static final RequestManager PLAIN = new RequestManager(false);

    private final boolean encrypted;

    private RequestManager(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public static OkHttpClient.Builder getBuilder() {
        return BUILDER;
    }

    public static synchronized OkHttpClient getClient() {
        return BUILDER.build();
    }

    public static void post(int eventCode, String url, String json, ResponseCallback callback) {
        ENCRYPTED.sendRequestDefault(eventCode, url, json, callback);
    }

    public static void postPlainWithCode(String url, String json, ResponseCallback callback) {
        PLAIN.sendRequestDefault(-1, url, json, callback);
    }

    @Override
    protected String resolveUrl(String path) {
        return path;
    }

    @Override
    protected void addHeaders(Request.Builder builder) {
    }

    @Override
    protected String encodePayload(String payload) {
        return encrypted ? CryptoUtil.encrypt(payload) : payload;
    }

    @Override
    protected void handleResponse(String payload, ResponseCallback callback) {
        if (callback == null) {
            return;
        }
        String answer = encrypted ? CryptoUtil.decrypt(payload) : payload;
        if (TextUtils.isEmpty(answer)) {
            callback.onFailure(new Exception("answer could not be read"), 200);
        } else {
            callback.onSuccess(answer);
        }
    }
}

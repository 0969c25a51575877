/*
 * OkHttp-backed implementation of HttpCall in which one object acts as both the request and its
 * response. Headers build up in a Request.Builder until execute builds the request and runs it
 * synchronously. The request and response are then stored in fields that the response getters
 * read. Before execute or after cancel, those getters throw IOException or return null.
 * LazyCallFactory builds one shared client on first use and wraps it in a new call for each URL.
 */
package net.jalvovia;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import com.liulishuo.okdownload.RedirectUtil;

public class OkHttpCall implements HttpCall, HttpCall.HttpResponse {

    /**
     * Null until execute runs, and cleared again by cancel.
     */
    private Request request;
    @NonNull
    final OkHttpClient client;
    @NonNull
    private final Request.Builder requestBuilder;
    /**
     * The live response. Its body stream comes from getInputStream, and cancel closes it.
     */
    Response response;

    OkHttpCall(@NonNull OkHttpClient client, @NonNull String url) {
        this(client, new Request.Builder().url(url));
    }

    OkHttpCall(@NonNull OkHttpClient client, @NonNull Request.Builder requestBuilder) {
        this.client = client;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void cancel() {
        // Cancel only releases the stored response. It does not abort a request that is still
        // running on another thread.
        request = null;
        if (response != null) {
            response.close();
        }
        response = null;
    }

    @Override
    public String getRedirectUrl() {
        if (response == null) {
            return null;
        }
        Response priorResponse = response.priorResponse();
        // The final URL is returned only if the response was successful and the response just
        // before it had a redirect code.
        if (priorResponse != null && response.isSuccessful()
                && RedirectUtil.isRedirect(priorResponse.code())) {
            return response.request().url().toString();
        }
        return null;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (response == null) {
            throw new IOException("Please invoke execute first!");
        }
        // The body is opened as a stream for the caller to read.
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("no body found on response!");
        }
        return body.byteStream();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? null : response.headers().toMultimap();
    }

    @Override
    public Map<String, List<String>> getRequestHeaders() {
        // After execute, the headers actually sent are returned. Before that, a temporary request
        // is built from the builder just to read its headers.
        if (request != null) {
            return request.headers().toMultimap();
        }
        return requestBuilder.build().headers().toMultimap();
    }

    @Override
    public HttpResponse execute() throws IOException {
        // Each execute builds the request again from the builder, so headers added after an
        // earlier execute apply to the next one.
        request = requestBuilder.build();
        response = client.newCall(request).execute();
        // Returns itself, because this object is also the response view.
        return this;
    }

    @Override
    public int getResponseCode() throws IOException {
        if (response == null) {
            throw new IOException("Please invoke execute first!");
        }
        return response.code();
    }

    @Override
    public void addHeader(String key, String value) {
        requestBuilder.addHeader(key, value);
    }

    @Override
    public String getHeaderField(String name) {
        return response == null ? null : response.header(name);
    }

    @Override
    public boolean removeHeader(@NonNull String key) {
        // The header is removed from the builder, and the method reports true every time.
        requestBuilder.removeHeader(key);
        return true;
    }

    //lazy init client instance!
    public static class LazyCallFactory implements CallFactory {


        private OkHttpClient.Builder clientBuilder;
        /**
         * volatile makes the client written inside the lock visible to threads that read it
         * outside the lock.
         */
        private volatile OkHttpClient client;

        @Override
        public HttpCall newCall(String url) {
            if (this.client == null) {
                // The lock is on the class, so all factory instances share it. The second null
                // check stops two threads from both building a client.
                synchronized (LazyCallFactory.class) {
                    if (this.client == null) {
                        // A preset builder is used once and then dropped. Without one, a default
                        // client is created.
                        this.client = this.clientBuilder != null ? this.clientBuilder.build() : new OkHttpClient();
                        this.clientBuilder = null;
                    }
                }
            }
            // Every call from this factory shares the same client.
            return new OkHttpCall(this.client, url);
        }
    }
}

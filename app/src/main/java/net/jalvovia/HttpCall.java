package net.jalvovia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * Abstraction of one HTTP request and its response. Headers are changed before execute, execute
 * returns the response view, and CallFactory creates a new call for each URL.
 */
public interface HttpCall {

    void cancel();

    Map<String, List<String>> getRequestHeaders();

    HttpResponse execute() throws IOException;

    void addHeader(String key, String value);

    /**
     * Implementations may refuse to remove a header by throwing ProtocolException.
     */
    boolean removeHeader(@NonNull String key) throws ProtocolException;

    interface HttpResponse {

        /**
         * A URL reached after a redirect, or null when there is none.
         */
        String getRedirectUrl();

        InputStream getInputStream() throws IOException;

        @Nullable
        Map<String, List<String>> getResponseHeaders();

        int getResponseCode() throws IOException;

        @Nullable
        String getHeaderField(String name);
    }

    interface CallFactory {
        HttpCall newCall(String url) throws IOException;
    }
}

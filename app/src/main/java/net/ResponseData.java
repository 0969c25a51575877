/*
 * Holds a response code with its JSON body, which may be null.
 */
package net;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class ResponseData {
    public int code;
    @Nullable public JSONObject body;

    public ResponseData(int code, @Nullable JSONObject body) {

        this.code = code;
        this.body = body;
    }
}

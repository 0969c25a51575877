/*
 * Classifies a raw bridge payload string once, when it is constructed, by the first JSON value
 * JSONTokener reads from it. It then hands the text back as a JSONObject or a plain string,
 * depending on that type. parse sets the type that getJsonObject and getString both check, and the
 * raw text itself is kept unchanged and returned by toString.
 */
package app.jsbridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 封装和对外提供通信模块数据的封装
 */
public class ChannelData {

    /**
     * Starts as EMPTY, but every path through parse assigns it again during construction.
     */
    private ChannelDataType type = ChannelDataType.EMPTY;
    private final String raw;

    ChannelData(String raw) {
        this.raw = raw;
        parse();
    }

    private void parse() {
        try {
            // A null or empty string counts as EMPTY and is never handed to the tokenizer.
            if (TextUtils.isEmpty(raw)) {
                type = ChannelDataType.EMPTY;
                return;
            }
            // Only the first value is examined: "42" gives INT, "3000000000" gives LONG, "3.5"
            // gives DOUBLE, "true" gives BOOL and "null" gives JSON_OBJECT_NULL. An unquoted word
            // such as abc is read as a string literal, giving STRING.
            final Object value = new JSONTokener(raw).nextValue();
            if (value instanceof JSONObject) {
                type = ChannelDataType.JSON_OBJECT;
            } else if (value == JSONObject.NULL) {
                type = ChannelDataType.JSON_OBJECT_NULL;
            } else if (value instanceof JSONArray) {
                type = ChannelDataType.JSON_ARRAY;
            } else if (value instanceof String) {
                type = ChannelDataType.STRING;
            } else if (value instanceof Integer) {
                type = ChannelDataType.INT;
            } else if (value instanceof Boolean) {
                type = ChannelDataType.BOOL;
            } else if (value instanceof Double) {
                type = ChannelDataType.DOUBLE;
            } else if (value instanceof Long) {
                type = ChannelDataType.LONG;
            } else {
                type = ChannelDataType.STRING;
            }
        } catch (JSONException e) {
            Logger.error("JsChannelDataHelper", "类型获取异常：" + e.getMessage());
            // Malformed text such as "{abc" throws here and is therefore treated as STRING.
            type = ChannelDataType.STRING;
        }
    }

    /**
     * 如果是json对象，则执行返回，其他的类型都返回空
     *
     * @return 返回json对象实体
     */
    @NonNull
    public JSONObject getJsonObject() {
        // For JSON_OBJECT_NULL the constructor throws on "null", so that case ends in the empty
        // object below.
        if (type == ChannelDataType.JSON_OBJECT || type == ChannelDataType.JSON_OBJECT_NULL) {
            try {
                return new JSONObject(raw);
            } catch (JSONException e) {
                Logger.error("JsChannelDataHelper", e.getMessage());
            }
        }
        return new JSONObject();
    }

    /**
     * 是字符串，则直接返回字符串，无论如何，其他的都应该返回空
     *
     * @return 返回字符串
     */
    @Nullable
    public String getString() {
        // Returns the raw text as it came in, so a quoted JSON string keeps its quotes.
        return type != ChannelDataType.STRING ? null : raw;
    }

    /**
     * 对外提供数据类型标志
     *
     * @return 返回类型
     */
    public ChannelDataType getDataType() {
        return type;
    }

    @NonNull
    @Override
    public String toString() {
        return raw;
    }
}

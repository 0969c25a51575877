/*
 * Classifies raw parameter text from JavaScript once, at construction, by the type of its first
 * JSON value, and gives typed access based on that type.
 */
package com.xiaomi.zalneza.web.jsbridge;

import android.text.TextUtils;

import app.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsChannelDataHelper {

    private static final String TAG = "JsChannelDataHelper";

    private final String mData;

    private JsDataType mJsDataType = JsDataType.EMPTY;

    JsChannelDataHelper(String data) {
        mData = data;
        initDataType();
    }

    public JsDataType getDataType() {
        return mJsDataType;
    }

    public JSONObject getJSONObject() {
        JSONObject jsonObject = new JSONObject();
        // Any other type, or a parse failure, yields an empty object. For JSON_OBJECT_NULL the
        // text null is not an object, so parsing throws and the empty object is returned.
        if (mJsDataType == JsDataType.JSON_OBJECT || mJsDataType == JsDataType.JSON_OBJECT_NULL) {
            try {
                jsonObject = new JSONObject(mData);
            } catch (JSONException e) {
                Logger.error(TAG, e.getMessage());
            }
        }
        return jsonObject;
    }

    public String getSingleString() {
        // Returns the raw text: a quoted "hi" keeps its quotes, and an unquoted hi comes back as
        // is.
        if (mJsDataType != JsDataType.STRING) {
            return null;
        }
        return mData;
    }

    @Override
    public String toString() {
        return mData;
    }

    /**
     * 初始化数据的类型
     */
    private void initDataType() {
        try {
            if (TextUtils.isEmpty(mData)) {
                mJsDataType = JsDataType.EMPTY;
                return;
            }

            // Only the first value is read, so trailing text is not checked. Examples: 42 gives
            // INT, 3000000000 gives LONG, 1.5 gives DOUBLE, and unquoted abc gives STRING.
            Object value = new JSONTokener(mData).nextValue();
            if (value instanceof JSONObject) {
                mJsDataType = JsDataType.JSON_OBJECT;
            } else if (value == JSONObject.NULL) {
                mJsDataType = JsDataType.JSON_OBJECT_NULL;
            } else if (value instanceof JSONArray) {
                mJsDataType = JsDataType.JSON_ARRAY;
            } else if (value instanceof String) {
                mJsDataType = JsDataType.STRING;
            } else if (value instanceof Integer) {
                mJsDataType = JsDataType.INT;
            } else if (value instanceof Boolean) {
                mJsDataType = JsDataType.BOOL;
            } else if (value instanceof Double) {
                mJsDataType = JsDataType.DOUBLE;
            } else if (value instanceof Long) {
                mJsDataType = JsDataType.LONG;
            } else {
                mJsDataType = JsDataType.STRING;
            }
        } catch (JSONException e) {
            Logger.error(TAG, "类型获取异常：" + e.getMessage());
            // Malformed text such as a lone { is treated as STRING.
            mJsDataType = JsDataType.STRING;
        }
    }
}

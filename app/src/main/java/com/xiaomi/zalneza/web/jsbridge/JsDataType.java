package com.xiaomi.zalneza.web.jsbridge;

/**
 * Type of the first JSON value in a channel's parameter string, as decided by JsChannelDataHelper.
 */
public enum JsDataType {

    /**
     * null 或空字符串
     */
    EMPTY,
    /**
     * {@link org.json.JSONObject}
     */
    JSON_OBJECT,
    /**
     * {@link org.json.JSONObject#NULL}
     */
    JSON_OBJECT_NULL,
    /**
     * {@link org.json.JSONArray}
     */
    JSON_ARRAY,
    /**
     * {@link java.lang.String}
     */
    STRING,
    /**
     * {@link java.lang.Integer}
     */
    INT,
    /**
     * {@link java.lang.Boolean}
     */
    BOOL,
    /**
     * {@link java.lang.Double}
     */
    DOUBLE,
    /**
     * {@link java.lang.Long}
     */
    LONG
}

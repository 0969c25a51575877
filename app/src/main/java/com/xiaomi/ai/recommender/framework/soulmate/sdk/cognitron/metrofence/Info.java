package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence;

import com.google.gson.JsonSyntaxException;
import app.json.GsonHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用格式消息对象
 */
public class Info {

    /**
     * 消息属性，由字符串Key和自定义的对应对象组成
     */
    private Map<String, Object> msg = new HashMap<>();

    /**
     * The message map starts empty, so put works right away on a fresh instance.
     */
    public Info() {}

    /**
     * 放入属性
     * @param key 字符串Key
     * @param value 对应的对象值
     * @return 当前Info对象
     */
    public Info put(String key, Object value) {
        this.msg.put(key, value);
        // Returns this so several puts can be chained.
        return this;
    }

    /**
     * 根据Json字符串反序列化为Info对象
     * @param json Json字符串
     * @return Info对象
     * @throws JsonSyntaxException 反序列化异常
     */
    public static Info fromJson(String json) throws JsonSyntaxException {
        return GsonHolder.defaultGson.fromJson(json, Info.class);
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}

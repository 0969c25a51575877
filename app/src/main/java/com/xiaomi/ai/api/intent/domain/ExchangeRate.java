/*
 * Holds the single required answer slot for its domain and converts it to and from a Jackson tree.
 * read fills answer from the "answer" key and write emits an object whose only key is "answer".
 * The entity type is not stored; each call produces a new general object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * @domain 汇率
 **/
public class ExchangeRate<T extends EntityType> extends IntentionEntity<T, general> {
    // 汇率查询结果
    @Required
    private Slot<String> answer;

    public ExchangeRate() {}

    public ExchangeRate(Slot<String> answer) {
        this.answer = answer;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T resolveEntityType() {
        // The cast to T is unchecked and erased, so a general instance comes back whatever T the
        // caller declared.
        return (T) new general();
    }

    @Required
    public Slot<String> getAnswer() {
        return answer;
    }

    @Required
    public ExchangeRate setAnswer(Slot<String> answer) {
        this.answer = answer;
        return this;
    }

    public static ExchangeRate read(JsonNode root, Optional<String> domainName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        ExchangeRate value = new ExchangeRate();
        // No has() check guards this key, so when "answer" is absent Jackson's get returns null
        // and readSlot receives that null.
        value.setAnswer(IntentUtils.readSlot(root.get("answer"), String.class));
        return value;
    }

    public static JsonNode write(ExchangeRate obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        root.put("answer", IntentUtils.writeSlot(obj.answer));
        return root;
    }
}

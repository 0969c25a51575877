/*
 * Carries an exit request with an optional keyword string and an optional closed flag, each an
 * Optional slot that stays empty until set. read fills a field only when its key is in the JSON,
 * and write emits only present fields, so an object with neither field set produces {}. The entity
 * type is a new general object on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * @domain 退出意图
 **/
public class ExitIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /** 关键字 */
    private Optional<Slot<String>> keyword = Optional.<Slot<String>>empty();

    /** 是否关闭 */
    private Optional<Slot<Boolean>> closed = Optional.<Slot<Boolean>>empty();

    @SuppressWarnings("unchecked")
    @Override
    protected T resolveEntityType() {
        // The unchecked cast is erased at runtime, so this returns a general instance whatever T
        // the caller declared.
        return (T) new general();
    }

    public Optional<Slot<Boolean>> getClosed() {
        return this.closed;
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public ExitIntent setClosed(Slot<Boolean> closed) {
        this.closed = Optional.of(closed);
        return this;
    }

    public ExitIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        return this;
    }

    public static ExitIntent read(JsonNode root, Optional<String> domainName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        ExitIntent value = new ExitIntent();
        // has() guards each key; with input holding only "closed", keyword stays empty and write
        // later leaves it out.
        if (root.has("keyword")) value.setKeyword(IntentUtils.readSlot(root.get("keyword"), String.class));
        if (root.has("closed")) value.setClosed(IntentUtils.readSlot(root.get("closed"), Boolean.class));
        return value;
    }

    public static JsonNode write(ExitIntent<?> obj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        if (obj.keyword.isPresent()) root.put("keyword", IntentUtils.writeSlot(obj.keyword.get()));
        if (obj.closed.isPresent()) root.put("closed", IntentUtils.writeSlot(obj.closed.get()));
        return root;
    }
}

/*
 * ScanContent carries a scan result as a single required String slot named content, with a general
 * entity type. read always reads content and write always emits it, because the field has no empty
 * state to test.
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
 * 扫码
 */
public class ScanContent<T extends EntityType>
        extends IntentionEntity<T, general> {

    /**
     * content is required and held directly as a Slot, not inside Optional, so there is no empty
     * state. The no-arg constructor leaves it null.
     */
    @Required
    private Slot<String> content;


    public ScanContent() {
    }


    /**
     * There is no has check here, unlike the optional slots elsewhere. When the key is missing,
     * JsonNode.get returns null, and that null goes straight to readSlot.
     */
    public static ScanContent read(JsonNode input, Optional<String> slotTypes) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ScanContent ret = new ScanContent();
        ret.setContent(IntentUtils.readSlot(input.get("content"), String.class));
        return ret;
    }

    /**
     * The output always has exactly one key, content, whatever the field holds.
     */
    public static JsonNode write(final ScanContent entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();

        ret.set("content", IntentUtils.writeSlot(entity.content));

        return ret;
    }

    public ScanContent(final Slot<String> content) {
        this.content = content;
    }

    /**
     * Returns a fresh general per call, cast unchecked to T.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    @Required

    public Slot<String> getContent() {
        return content;
    }


    @Required
    public ScanContent setContent(final Slot<String> content) {
        this.content = content;
        return this;
    }
}

/*
 * Models a next-page intention with no entity type and two optional slots, a page name and an
 * integer ordinal, read from and written to Jackson JSON trees key by key. Keys absent on read
 * leave their slot empty, and empty slots are left out on write.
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

public class NextPageIntent<T extends EntityType> extends IntentionEntity<T, general> {

    public static NextPageIntent read(JsonNode jsonNode, Optional<String> options) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // options is not consulted; every instance starts with both slots empty.
        NextPageIntent intention = new NextPageIntent();
        if (jsonNode.has("page_name")) {
            intention.setPageName(IntentUtils.readSlot(jsonNode.get("page_name"), String.class));
        }
        if (jsonNode.has("ordinal")) {
            intention.setOrdinal(IntentUtils.readSlot(jsonNode.get("ordinal"), Integer.class));
        }
        return intention;
    }

    public static JsonNode write(NextPageIntent intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Writes page_name before ordinal; with only ordinal set, the output holds just an ordinal
        // key.
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        if (intention.page_name.isPresent()) {
            jsonNode.set("page_name", IntentUtils.writeSlot((Slot) intention.page_name.get()));
        }
        if (intention.ordinal.isPresent()) {
            jsonNode.set("ordinal", IntentUtils.writeSlot((Slot) intention.ordinal.get()));
        }
        return jsonNode;
    }

    private Optional<Slot<String>> page_name = Optional.empty();
    private Optional<Slot<Integer>> ordinal = Optional.empty();


    /**
     * Each call creates a new general; the unchecked cast to T holds only when T is general or a
     * supertype of it.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<Integer>> getOrdinal() {
        return ordinal;
    }

    public NextPageIntent setOrdinal(Slot<Integer> ordinal) {
        this.ordinal = Optional.of(ordinal);
        return this;
    }

    public Optional<Slot<String>> getPageName() {
        return page_name;
    }

    public NextPageIntent setPageName(Slot<String> page_name) {
        this.page_name = Optional.of(page_name);
        return this;
    }
}

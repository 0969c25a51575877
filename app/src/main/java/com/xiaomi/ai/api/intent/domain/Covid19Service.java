/*
 * Holds a single required text slot, service_name, with a fixed general entity type, and maps it
 * to and from a JSON object whose only key is service_name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class Covid19Service<T extends EntityType> extends IntentionEntity<T, general> {
    @Required private Slot<String> service_name;

    public static Covid19Service read(JsonNode json, Optional<String> required_type) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Covid19Service obj = new Covid19Service();
        // Unlike optional slots, this one is read with no has check: for an absent key json.path
        // returns a MissingNode, which is passed to readSlot as is.
        obj.setServiceName(IntentUtils.readSlot(json.path("service_name"), String.class));
        return obj;
    }

    public static JsonNode write(Covid19Service obj) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        // The key is always written. getServiceName on the raw type returns a raw Slot, so no cast
        // is needed here.
        json.put("service_name", IntentUtils.writeSlot(obj.getServiceName()));
        return json;
    }

    /**
     * Leaves service_name null until setServiceName is called.
     */
    public Covid19Service() {
    }

    public Covid19Service(Slot<String> service_name) {
        this.service_name = service_name;
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    @Required
    public Slot<String> getServiceName() {
        return service_name;
    }

    @Required
    public Covid19Service setServiceName(Slot<String> service_name) {
        this.service_name = service_name;
        return this;
    }
}

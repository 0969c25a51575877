/*
 * Models an empty-query intent entity whose JSON form is its entity type plus one required string
 * slot, "latest_domain". read resolves the type through IntentUtils.readEntityType and then always
 * reads the slot. write adds that slot to the entity-type node and always writes the key.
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

public class EmptyQuery<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;
    @Required
    private Slot<String> latest_domain;

    public EmptyQuery() {
    }

    public static EmptyQuery read(JsonNode json, Optional<String> entityTypeMode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        EmptyQuery ret = new EmptyQuery(IntentUtils.readEntityType(json, "EmptyQuery", entityTypeMode));
        // Read without a has() check because the slot is required; if the key is missing,
        // JsonNode.get yields null and readSlot receives that null.
        ret.setLatestDomain(IntentUtils.readSlot(json.get("latest_domain"), String.class));
        return ret;
    }

    public static JsonNode write(EmptyQuery self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode ret = (ObjectNode) IntentUtils.writeEntityType(self.entity_type);
        // Written unconditionally, so an instance whose latest_domain was never set passes null to
        // writeSlot.
        ret.put("latest_domain", IntentUtils.writeSlot(self.latest_domain));
        return ret;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<String> getLatestDomain() {
        return this.latest_domain;
    }

    @Required
    public EmptyQuery setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Required
    public EmptyQuery setLatestDomain(Slot<String> latestDomain) {
        this.latest_domain = latestDomain;
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public EmptyQuery(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Sets both required fields at once; the one-argument constructor leaves latest_domain null
     * until setLatestDomain is called.
     */
    public EmptyQuery(T entityType, Slot<String> latestDomain) {
        this.entity_type = entityType;
        this.latest_domain = latestDomain;
    }

}

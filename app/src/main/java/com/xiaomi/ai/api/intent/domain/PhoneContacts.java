/*
 * Phone contacts intent with no slots of its own. redial, number and all are marker entity types:
 * their read ignores the input and their write returns an empty object node. The static read
 * likewise ignores both the node and the entity-type hint and returns a new instance, and write
 * returns an empty object node, so nothing from the input survives a round trip.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class PhoneContacts<T extends EntityType> extends IntentionEntity<T, general> {
    public static class redial implements EntityType {
        public redial() {
        }

        public static redial read(JsonNode o) {
            redial d = new redial();
            return d;
        }

        public static ObjectNode write(redial d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static class number implements EntityType {
        public number() {
        }

        public static number read(JsonNode o) {
            number d = new number();
            return d;
        }

        public static ObjectNode write(number d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static class all implements EntityType {
        public all() {
        }

        public static all read(JsonNode o) {
            all d = new all();
            return d;
        }

        public static ObjectNode write(all d) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static PhoneContacts read(JsonNode o,
            Optional<String> entityType) {
        return new PhoneContacts();
    }

    public static JsonNode write(PhoneContacts o) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        // Builds a new general on each call and casts it unchecked to T. A caller that binds T to
        // another type gets a ClassCastException where the value is used as that type.
        return (T) new general();
    }
}

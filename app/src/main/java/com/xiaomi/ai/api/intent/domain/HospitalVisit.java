/*
 * Represents a hospital-visit intent entity that carries no data. read ignores both arguments and
 * write always returns an empty object node. resolveEntityType builds a new general instance on
 * each call, with an unchecked cast to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class HospitalVisit<T extends EntityType> extends IntentionEntity<T, general> {

    public HospitalVisit() {
    }

    public static HospitalVisit read(JsonNode json, Optional<String> intentPrefix) {


        return new HospitalVisit();
    }

    public static JsonNode write(HospitalVisit entity) {

        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

}

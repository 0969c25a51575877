package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * Entity with no slots. read ignores both arguments, and write adds no keys.
 */
@SuppressWarnings({
        "WeakerAccess", "unused"
})
public class VehicleNumber<T extends EntityType> extends IntentionEntity<T, general> {

    // Always returns a new general, whatever T is. The cast is unchecked, so a different T fails
    // only where the result is used.
    @Override
    protected T __1() {
        return (T) new general();
    }

    public static VehicleNumber read(m_2 intentionEntityNode, Optional<String> intentionEntityType) {
        VehicleNumber object = new VehicleNumber();
        return object;
    }

    public static m_2 write(VehicleNumber intentionEntity) {
        r_2 object = IntentUtils.objectMapper.t();
        return object;
    }
}

package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * Has no slots. read ignores both arguments, and write ignores value and returns an empty node.
 */
public class BeautifyVideo<T extends EntityType> extends IntentionEntity<T, general> {


    public static BeautifyVideo read(m_2 data, Optional<String> entityType) {
        BeautifyVideo intentionEntity = new BeautifyVideo();
        return intentionEntity;
    }
    public static m_2 write(BeautifyVideo value) {
        r_2 data = IntentUtils.objectMapper.t();
        return data;
    }

    @Override
    protected T resolveEntityType() {
        // Always a new general, cast to T without a check, whatever T is.
        return (T)new general();
    }

}

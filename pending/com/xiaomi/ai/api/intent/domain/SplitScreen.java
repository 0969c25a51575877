package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * Domain with no slots and no stored entity type. read ignores both arguments.
 */
public class SplitScreen<T extends EntityType> extends IntentionEntity<T, general> {


    public static SplitScreen read(m_2 v, Optional<String> entity) {
        SplitScreen domain = new SplitScreen();
        return domain;
    }

    public static m_2 write(SplitScreen domain) {
        r_2 domainNode = IntentUtils.objectMapper.t();
        return domainNode;
    }

    /**
     * Returns a new general on each call. Nothing is stored.
     */
    @Override
    protected T __1() {
        return (T) new general();
    }
}

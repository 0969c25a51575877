package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * 对讲消息
 */
public class IntercomMessage<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * 发送内容
     */
    private Optional<Slot<String>> text = Optional.empty();

    /**
     * 发送内容
     */
    public Optional<Slot<String>> getText() {
        return text;
    }

    /**
     * 发送内容
     */
    public IntercomMessage setText(Slot<String> text) {
        this.text = Optional.of(text);
        return this;
    }

    /**
     * There is no entity_type field here; a new general instance is built on every call.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    /**
     * nlu_parts is not used. Only the optional text slot is read, and it stays empty when its key
     * fails map.v.
     */
    public static IntercomMessage read(m_2 map, Optional<String> nlu_parts) throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        IntercomMessage value = new IntercomMessage<>();
        if (map.v("text")) {
            m_2 inner_map = map.t("text");
            value.setText(IntentUtils.readSlot(inner_map, String.class));
        }
        return value;
    }

    /**
     * Builds a fresh map rather than an entity-type map; text is added only when present.
     */
    public static m_2 write(IntercomMessage value) throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        r_2 typed_map = IntentUtils.objectMapper.t();
        if (value.text.isPresent()) {
            typed_map.Q("text",
                    IntentUtils.writeSlot((Slot) value.text.get()));
        }
        return typed_map;
    }

}

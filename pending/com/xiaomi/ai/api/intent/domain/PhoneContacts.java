package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * Carries no slots. read ignores both arguments and returns a fresh instance, and write ignores
 * its argument.
 */
public class PhoneContacts<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * redial, number and all are marker types with no fields. read ignores its input, and write
     * adds nothing.
     */
    public static class redial implements EntityType {
        public redial() {
        }

        public static redial read(m_2 o) {
            redial d = new redial();
            return d;
        }

        public static r_2 write(redial d) {
            r_2 o = IntentUtils.objectMapper.t();
            return o;
        }
    }

    public static class number implements EntityType {
        public number() {
        }

        public static number read(m_2 o) {
            number d = new number();
            return d;
        }

        public static r_2 write(number d) {
            r_2 o = IntentUtils.objectMapper.t();
            return o;
        }
    }

    public static class all implements EntityType {
        public all() {
        }

        public static all read(m_2 o) {
            all d = new all();
            return d;
        }

        public static r_2 write(all d) {
            r_2 o = IntentUtils.objectMapper.t();
            return o;
        }
    }

    public static PhoneContacts read(m_2 o,
            Optional<String> entityType) {
        return new PhoneContacts();
    }

    public static m_2 write(PhoneContacts o) {
        return IntentUtils.objectMapper.t();
    }

    /**
     * Always a new general instance, with an unchecked cast to T, whatever T the caller used.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}

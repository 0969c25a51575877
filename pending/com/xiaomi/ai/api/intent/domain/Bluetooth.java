package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * Bluetooth intention entity. T comes from the payload, and delay is an optional Miai.Duration
 * slot.
 */
public class Bluetooth<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * setting, finding and status have no slots. read ignores data, and write returns an empty
     * node.
     */
    public static class setting implements EntityType {

        public static setting read(m_2 data) {
            setting entity = new setting();
            return entity;
        }
        public static r_2 write(setting value) {
            r_2 data = IntentUtils.objectMapper.t();
            return data;
        }
    }

    public static class finding implements EntityType {

        public static finding read(m_2 data) {
            finding entity = new finding();
            return entity;
        }
        public static r_2 write(finding value) {
            r_2 data = IntentUtils.objectMapper.t();
            return data;
        }
    }

    public static class status implements EntityType {

        public static status read(m_2 data) {
            status entity = new status();
            return entity;
        }
        public static r_2 write(status value) {
            r_2 data = IntentUtils.objectMapper.t();
            return data;
        }
    }

    /**
     * Entity type with a single optional Boolean slot, disconnect.
     */
    public static class notification implements EntityType {
        private Optional<Slot<Boolean>> disconnect = Optional.empty();

        public static notification read(m_2 data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            notification entity = new notification();
            // Without data.v("disconnect"), disconnect keeps its initial Optional.empty() value.
            if (data.v("disconnect")) {
                entity.setDisconnect(IntentUtils.readSlot(data.t("disconnect"), Boolean.class));
            }
            return entity;
        }
        public static r_2 write(notification value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 data = IntentUtils.objectMapper.t();
            if (value.disconnect.isPresent()) {
                data.Q("disconnect", IntentUtils.writeSlot(value.disconnect.get()));
            }
            return data;
        }

        public notification() {}

        public Optional<Slot<Boolean>> getDisconnect() {
            return this.disconnect;
        }

        public notification setDisconnect(Slot<Boolean> value) {
            this.disconnect = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * The entity type is read first so it can be passed to the constructor. delay is applied
     * afterwards, only when data.v("delay") holds.
     */
    public static Bluetooth read(m_2 data, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Bluetooth intentionEntity = new Bluetooth(
            IntentUtils.readEntityType(data, "Bluetooth", entityType)
        );
        if (data.v("delay")) {
            intentionEntity.setDelay(IntentUtils.readSlot(data.t("delay"), Miai.Duration.class));
        }
        return intentionEntity;
    }
    public static m_2 write(Bluetooth value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // delay is added onto the entity-type node, so the cast to r_2 must hold for every T
        // written here.
        r_2 data = (r_2)IntentUtils.writeEntityType(value.entity_type);
        if (value.delay.isPresent()) {
            data.Q("delay", IntentUtils.writeSlot((Slot) value.delay.get()));
        }
        return data;
    }

    @Required
    private T entity_type;
    private Optional<Slot<Miai.Duration>> delay = Optional.empty();

    /**
     * Leaves entity_type null, and resolveEntityType returns that null until setEntityType is
     * called.
     */
    public Bluetooth() { }
    public Bluetooth(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }
    public Optional<Slot<Miai.Duration>> getDelay() {
        return this.delay;
    }
    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    public Bluetooth setDelay(Slot<Miai.Duration> delay) {
        this.delay = Optional.ofNullable(delay);
        return this;
    }
    @Required
    public Bluetooth setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

}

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

import u0.i_2;

/**
 * Diffuser entity. entity_type selects the sub-intent (anion, battery, mode, fanLevel, and so on).
 * The other fields are optional slots that read and write copy key by key under their snake_case
 * JSON names.
 */
public class Diffuser<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Every optional slot starts as Optional.empty(). The setters replace it with Optional.ofNullable(slot), and write emits
     * the key only when c() holds for that field.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * Leaves entity_type null until setEntityType is called. resolveEntityType and write then pass
     * that null on.
     */
    public Diffuser() {}
    public Diffuser(T entity_type) {
        this.entity_type = entity_type;
    }
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }
    /**
     * Entity type with no slots. read ignores its JSON, and write adds no keys to the node it gets
     * from IntentUtils.objectMapper.t().
     */
    public static class anion implements EntityType {
        public static anion read(m_2 json) {
            anion entityType = new anion();
            return entityType;
        }

        public static r_2 write(anion entityType) {
            r_2 data = IntentUtils.objectMapper.t();
            return data;
        }

    }
    public static class battery implements EntityType {
        public static battery read(m_2 json) {
            battery entityType = new battery();
            return entityType;
        }

        public static r_2 write(battery entityType) {
            r_2 data = IntentUtils.objectMapper.t();
            return data;
        }

    }
    public enum DiffuserMode {
        @i_2
        Auto(1, "Auto");
        private int id;
        private String name;
        DiffuserMode(int id, String name) {
            this.id = id;
            this.name = name;
        }
        public int getId() {
            return id;
        }
        public String getName() {
            return name;
        }
        // Falls back to the first constant when no name matches
        public static DiffuserMode find(String name) {
            for (DiffuserMode type : values()) {
                // The match is exact and case-sensitive on the name field, not the constant name.
                // A null name never matches, so it also falls back.
                if (type.name.equals(name)) {
                    return type;
                }
            }
            // With a single constant, every input yields Auto, whether it matched or not.
            return values().length > 0 ? values()[0] : null;
        }
        public static DiffuserMode read(final String name) {
            return DiffuserMode.find(name);
        }
        public static String write(final DiffuserMode diffusermode) {
            // Throws NullPointerException for a null argument.
            return diffusermode.getName();
        }
    }
    public static class mode implements EntityType {
        private Optional<Slot<DiffuserMode>> name = Optional.empty();
        public Optional<Slot<DiffuserMode>> getName() {
            return name;
        }
        public mode setName(Slot<DiffuserMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
        /**
         * The "name" slot is read only when json.v("name") holds. Otherwise name keeps its initial
         * Optional.empty() value, and write then omits the key.
         */
        public static mode read(m_2 json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entityType = new mode();
            if (json.v("name")) {
                entityType.setName(IntentUtils.readSlot(json.t("name"), DiffuserMode.class));
            }
            return entityType;
        }

        public static r_2 write(mode entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 data = IntentUtils.objectMapper.t();
            if (entityType.name.isPresent()) {
                data.Q("name", IntentUtils.writeSlot(entityType.name.get()));
            }
            return data;
        }

    }
    public enum DiffuserFanLevel {
        @i_2
        Auto(0, "Auto（value=0）"),
        Low(1, "Low"),
        Medium(2, "Medium"),
        High(3, "High"),
        Quiet(4, "Quiet"),
        Turbo(5, "Turbo");
        private int id;
        private String name;
        DiffuserFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }
        public int getId() {
            return id;
        }
        public String getName() {
            return name;
        }
        // Falls back to the first constant when no name matches
        public static DiffuserFanLevel find(String name) {
            for (DiffuserFanLevel type : values()) {
                // Compared against name, so a caller must pass "Auto（value=0）" exactly to reach
                // Auto by a real match.
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }
        public static DiffuserFanLevel read(final String name) {
            return DiffuserFanLevel.find(name);
        }
        public static String write(final DiffuserFanLevel diffuserfanlevel) {
            return diffuserfanlevel.getName();
        }
    }
    /**
     * May carry a numeric level, an enum level, both, or neither. read and write handle each one
     * on its own, number first then name.
     */
    public static class fanLevel implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<DiffuserFanLevel>> name = Optional.empty();
        public Optional<Slot<DiffuserFanLevel>> getName() {
            return name;
        }
        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }
        public fanLevel setName(Slot<DiffuserFanLevel> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
        public fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }
        public static fanLevel read(m_2 json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel entityType = new fanLevel();
            if (json.v("number")) {
                entityType.setNumber(IntentUtils.readSlot(json.t("number"), Miai.Number.class));
            }
            if (json.v("name")) {
                entityType.setName(IntentUtils.readSlot(json.t("name"), DiffuserFanLevel.class));
            }
            return entityType;
        }

        /**
         * Each key is emitted only if its field was set, so a fanLevel built with no setters
         * writes an empty node.
         */
        public static r_2 write(fanLevel entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 data = IntentUtils.objectMapper.t();
            if (entityType.number.isPresent()) {
                data.Q("number", IntentUtils.writeSlot(entityType.number.get()));
            }
            if (entityType.name.isPresent()) {
                data.Q("name", IntentUtils.writeSlot(entityType.name.get()));
            }
            return data;
        }

    }
    /**
     * One optional numeric value slot. No range or unit check is made here.
     */
    public static class fragranceOutTime implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();
        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }
        public fragranceOutTime setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
        public static fragranceOutTime read(m_2 json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fragranceOutTime entityType = new fragranceOutTime();
            if (json.v("value")) {
                entityType.setValue(IntentUtils.readSlot(json.t("value"), Miai.Number.class));
            }
            return entityType;
        }

        public static r_2 write(fragranceOutTime entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 data = IntentUtils.objectMapper.t();
            if (entityType.value.isPresent()) {
                data.Q("value", IntentUtils.writeSlot(entityType.value.get()));
            }
            return data;
        }

    }
    /**
     * One optional numeric value slot. No range check is made here.
     */
    public static class relativeHumidity implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();
        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }
        public relativeHumidity setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
        public static relativeHumidity read(m_2 json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            relativeHumidity entityType = new relativeHumidity();
            if (json.v("value")) {
                entityType.setValue(IntentUtils.readSlot(json.t("value"), Miai.Number.class));
            }
            return entityType;
        }

        public static r_2 write(relativeHumidity entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 data = IntentUtils.objectMapper.t();
            if (entityType.value.isPresent()) {
                data.Q("value", IntentUtils.writeSlot(entityType.value.get()));
            }
            return data;
        }

    }
    /**
     * One optional numeric value slot. No range or unit check is made here.
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();
        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }
        public temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
        public static temperature read(m_2 json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature entityType = new temperature();
            if (json.v("value")) {
                entityType.setValue(IntentUtils.readSlot(json.t("value"), Miai.Number.class));
            }
            return entityType;
        }

        public static r_2 write(temperature entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 data = IntentUtils.objectMapper.t();
            if (entityType.value.isPresent()) {
                data.Q("value", IntentUtils.writeSlot(entityType.value.get()));
            }
            return data;
        }

    }
    /**
     * No slots, same as anion: read ignores its JSON and write adds no keys.
     */
    public static class __switch implements EntityType {
        public static __switch read(m_2 json) {
            __switch entityType = new __switch();
            return entityType;
        }

        public static r_2 write(__switch entityType) {
            r_2 data = IntentUtils.objectMapper.t();
            return data;
        }

    }
    public Optional<Slot<String>> getDescription() {
        return description;
    }
    public Optional<Slot<String>> getDevice() {
        return device;
    }
    @Required
    public T getEntityType() {
        return entity_type;
    }
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }
    public Optional<Slot<String>> getRoom() {
        return room;
    }
    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }
    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }
    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }
    /**
     * The setters return the raw Diffuser type, so chained calls lose the type parameter T.
     */
    public Diffuser setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }
    public Diffuser setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }
    @Required
    public Diffuser setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    public Diffuser setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
        return this;
    }
    public Diffuser setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }
    public Diffuser setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.ofNullable(serviceEntity);
        return this;
    }
    public Diffuser setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.ofNullable(subCategory);
        return this;
    }
    public Diffuser setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * The entity type is resolved first under the label "Diffuser". Each optional slot is then
     * copied only when json.v reports its key, and absent keys keep the field's initial value.
     */
    public static Diffuser read(m_2 json, Optional<String> text) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Diffuser entity = new Diffuser(IntentUtils.readEntityType(json, "Diffuser", text));
        if (json.v("device")) {
            entity.setDevice(IntentUtils.readSlot(json.t("device"), String.class));
        }
        if (json.v("room")) {
            entity.setRoom(IntentUtils.readSlot(json.t("room"), String.class));
        }
        if (json.v("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(json.t("is_all_to_operate"), Boolean.class));
        }
        if (json.v("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(json.t("sub_category"), String.class));
        }
        if (json.v("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(json.t("service_entity"), String.class));
        }
        if (json.v("description")) {
            entity.setDescription(IntentUtils.readSlot(json.t("description"), String.class));
        }
        if (json.v("timing")) {
            entity.setTiming(IntentUtils.readSlot(json.t("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    public static m_2 write(Diffuser entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an r_2, and any other m_2 fails here with
        // ClassCastException. The slot keys are then added onto that same node, beside whatever
        // the entity type wrote.
        r_2 json = (r_2)IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            json.Q("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            json.Q("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            json.Q("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            json.Q("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            json.Q("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            json.Q("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            json.Q("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return json;
    }

}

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
 * 饮水机
 */
public class PetDrinkingFountain<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every slot is optional; only entity_type is required. Each key is read only when node.v
     * reports it and written only when c() holds, so an absent key round-trips as absent.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    @Required
    private T entity_type;

    public PetDrinkingFountain() {
    }


    /**
     * 反序列化
     */
    public static PetDrinkingFountain read(m_2 node, Optional<String> fullDomain)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is read first, under the literal name "PetDrinkingFountain", and fixed
        // through the constructor before any slot is set.
        PetDrinkingFountain ret = new PetDrinkingFountain(IntentUtils.readEntityType(node, "PetDrinkingFountain", fullDomain));
        if (node.v("device")) {
            ret.setDevice(IntentUtils.readSlot(node.t("device"), String.class));
        }
        if (node.v("room")) {
            ret.setRoom(IntentUtils.readSlot(node.t("room"), String.class));
        }
        if (node.v("is_all_to_operate")) {
            ret.setIsAllToOperate(IntentUtils.readSlot(node.t("is_all_to_operate"), Boolean.class));
        }
        if (node.v("sub_category")) {
            ret.setSubCategory(IntentUtils.readSlot(node.t("sub_category"), String.class));
        }
        if (node.v("service_entity")) {
            ret.setServiceEntity(IntentUtils.readSlot(node.t("service_entity"), String.class));
        }
        if (node.v("description")) {
            ret.setDescription(IntentUtils.readSlot(node.t("description"), String.class));
        }
        if (node.v("timing")) {
            ret.setTiming(IntentUtils.readSlot(node.t("timing"), Miai.Datetime.class));
        }
        return ret;
    }

    /**
     * 序列化
     */
    public static m_2 write(PetDrinkingFountain f)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The slot keys are added onto the node built for the entity type. Class.cast throws
        // ClassCastException if that node is not an r_2.
        r_2 ret = r_2.class.cast(IntentUtils.writeEntityType(f.entity_type));
        {
            if (f.device.isPresent()) {
                ret.Q("device", IntentUtils.writeSlot((Slot) f.device.get()));
            }
        }
        {
            if (f.room.isPresent()) {
                ret.Q("room", IntentUtils.writeSlot((Slot) f.room.get()));
            }
        }
        {
            if (f.is_all_to_operate.isPresent()) {
                ret.Q("is_all_to_operate", IntentUtils.writeSlot((Slot) f.is_all_to_operate.get()));
            }
        }
        {
            if (f.sub_category.isPresent()) {
                ret.Q("sub_category", IntentUtils.writeSlot((Slot) f.sub_category.get()));
            }
        }
        {
            if (f.service_entity.isPresent()) {
                ret.Q("service_entity", IntentUtils.writeSlot((Slot) f.service_entity.get()));
            }
        }
        {
            if (f.description.isPresent()) {
                ret.Q("description", IntentUtils.writeSlot((Slot) f.description.get()));
            }
        }
        {
            if (f.timing.isPresent()) {
                ret.Q("timing", IntentUtils.writeSlot((Slot) f.timing.get()));
            }
        }
        return ret;
    }

    /**
     * Sets only the entity type; all slots keep their Optional.empty() starting value.
     */
    public PetDrinkingFountain(T entity_type) {
        this.entity_type = entity_type;

    }

    @Override
    protected T __1() {
        return this.entity_type;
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

    public PetDrinkingFountain setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public PetDrinkingFountain setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public PetDrinkingFountain setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public PetDrinkingFountain setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public PetDrinkingFountain setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public PetDrinkingFountain setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public PetDrinkingFountain setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public PetDrinkingFountain setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }


    /**
     * __switch and filterLife carry no fields: read ignores the node, and write adds no keys.
     */
    public static class __switch implements EntityType {


        public static __switch read(m_2 node) {
            __switch ret = new __switch();

            return ret;
        }

        public static r_2 write(__switch f) {
            r_2 ret = IntentUtils.objectMapper.t();
            return ret;
        }

    }

    /**
     * This entity type carries one optional name slot, handled with the same presence rules as the
     * outer fields.
     */
    public static class mode implements EntityType {
        private Optional<Slot<DrinkingMode>> name = Optional.empty();

        public static mode read(m_2 node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode ret = new mode();
            if (node.v("name")) {
                ret.setName(IntentUtils.readSlot(node.t("name"), DrinkingMode.class));
            }
            return ret;
        }

        public static r_2 write(mode f) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 ret = IntentUtils.objectMapper.t();
            {
                if (f.name.isPresent()) {
                    // Unlike the outer write, b() is passed here without a raw (Slot) cast.
                    ret.Q("name", IntentUtils.writeSlot(f.name.get()));
                }
            }
            return ret;
        }

        public Optional<Slot<DrinkingMode>> getName() {
            return name;
        }

        public mode setName(Slot<DrinkingMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    public static class filterLife implements EntityType {


        public static filterLife read(m_2 node) {
            filterLife ret = new filterLife();

            return ret;
        }

        public static r_2 write(filterLife f) {
            r_2 ret = IntentUtils.objectMapper.t();
            return ret;
        }

    }

    /**
     * Lookup goes by name, not by id. The ids 1 to 3 are exposed only through getId.
     */
    public enum DrinkingMode {
        /**
         * 智能
         */
        @i_2
        Smart(1, "Smart"),
        /**
         * 普通
         */
        Common(2, "Common"),
        /**
         * 循环
         */
        Circle(3, "Circle");

        /**
         * This name is the wire string that find compares against. For all three constants it
         * equals the constant's identifier.
         */
        private int id;

        private String name;

        DrinkingMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Matching is exact and case-sensitive. Any unmatched name, including null, falls back to
         * the first constant, so find("common") returns Smart, not Common.
         */
        public static DrinkingMode find(String name) {
            for ( PetDrinkingFountain.DrinkingMode e : DrinkingMode.values()) {
                if (e.name.equals(name)) {
                    return e;
                }
            }
            // With three constants declared, the null branch is never taken and find never returns
            // null. Reordering the constants changes the fallback.
            return DrinkingMode.values().length > 0 ? DrinkingMode.values()[0] : null;
        }

        public static DrinkingMode read(String name) {
            // Unknown names map to Smart through find.
            return find(name);
        }

        public static String write(DrinkingMode theEnum) {
            // Throws NullPointerException on a null argument.
            return theEnum.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

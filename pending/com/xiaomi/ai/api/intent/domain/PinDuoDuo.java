package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * PinDuoDuo entity: a required entity type and a required package_name slot, with no optional
 * slots.
 */
public class PinDuoDuo<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    @Required
    private Slot<String> package_name;

    public PinDuoDuo() {
    }

    /**
     * Unlike the optional slots, package_name has no presence check, so the input must carry the
     * key.
     */
    public static PinDuoDuo read(m_2 jsonNode, Optional<String> entityTypeNames) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PinDuoDuo obj = new PinDuoDuo<>(IntentUtils.readEntityType(jsonNode, "PinDuoDuo", entityTypeNames));
        obj.setPackageName(IntentUtils.readSlot(jsonNode.t(
                "package_name"),
                String.class));
        return obj;
    }

    public static m_2 write(PinDuoDuo obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // package_name is always written. Instances built with the no-arg or one-argument
        // constructor hold null there until setPackageName is called.
        r_2 node = (r_2) IntentUtils.writeEntityType(obj.entity_type);
        node.Q("package_name", IntentUtils.writeSlot(obj.package_name));
        return node;
    }

    /**
     * package_name stays null here, so it must be set before write.
     */
    public PinDuoDuo(T entityType) {
        this.entity_type = entityType;
    }

    public PinDuoDuo(T entityType, Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    /**
     * Entity type with one optional string slot, "name".
     */
    public static class page implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static page read(m_2 jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page obj = new page();
            if (jsonNode.v("name")) {
                obj.setName(IntentUtils.readSlot(jsonNode.t("name"), String.class));
            }
            return obj;
        }

        public static r_2 write(page obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            if (obj.name.isPresent()) {
                node.Q("name", IntentUtils.writeSlot((Slot) obj.name.get()));
            }
            return node;
        }

        public page() {
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> value) {
            this.name = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Entity type with one optional string slot, "keyword".
     */
    public static class search implements EntityType {
        private Optional<Slot<String>> keyword = Optional.empty();

        public static search read(m_2 jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            search obj = new search();
            if (jsonNode.v("keyword")) {
                obj.setKeyword(IntentUtils.readSlot(jsonNode.t("keyword"), String.class));
            }
            return obj;
        }

        public static r_2 write(search obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            if (obj.keyword.isPresent()) {
                node.Q("keyword", IntentUtils.writeSlot((Slot) obj.keyword.get()));
            }
            return node;
        }

        public search() {
        }

        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public search setKeyword(Slot<String> value) {
            this.keyword = Optional.ofNullable(value);
            return this;
        }
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Override
    protected T __1() {
        return this.entity_type;
    }

    @Required
    public PinDuoDuo setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    /**
     * The slot is stored bare rather than wrapped, so getPackageName returns exactly the slot
     * given.
     */
    @Required
    public PinDuoDuo setPackageName(Slot<String> value) {
        this.package_name = value;
        return this;
    }
}

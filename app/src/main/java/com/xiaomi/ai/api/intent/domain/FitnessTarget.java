/*
 * Models a fitness-goal intent with a stored entity type, a required exercise mode and optional
 * goal and unit slots, reusing Fitness's FitnessMode and UnitType enums. Unlike Fitness, it keeps
 * its entity type in a field. read obtains that type from IntentUtils.readEntityType before
 * filling the slots. write starts from the node IntentUtils.writeEntityType produces for the type,
 * then adds mode and any present optional slot.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * FitnessTarget
 */
public class FitnessTarget<T extends EntityType>
        extends IntentionEntity<T, general> {
    public static FitnessTarget read(JsonNode entity, Optional<String>
            name)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The entity type is resolved first from this class's label and the caller's optional
        // name, then set through the one-argument constructor. mode is read without a has() check,
        // while goal and unit are read only when their keys exist.
        FitnessTarget intent = new FitnessTarget(IntentUtils.readEntityType(entity, "FitnessTarget", name));
        intent.setMode(IntentUtils.readSlot(entity.get("mode"), Fitness.FitnessMode.class));
        if (entity.has("goal")) {
            intent.setGoal(IntentUtils.readSlot(entity.get("goal"), Double.class));
        }
        if (entity.has("unit")) {
            intent.setUnit(IntentUtils.readSlot(entity.get("unit"), Fitness.UnitType.class));
        }
        return intent;
    }

    public static JsonNode write(FitnessTarget vo)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The slot keys are added onto the entity-type node, so both end up in one JSON object.
        // The cast throws ClassCastException if that node is not an ObjectNode.
        ObjectNode map = (ObjectNode) IntentUtils.writeEntityType(vo.entity_type);
        map.set("mode", IntentUtils.writeSlot(vo.mode));
        {
            // add goal;
            if (vo.goal.isPresent()) {
                // Cast needed because vo is the raw FitnessTarget, which erases the Optional's
                // type argument.
                map.set("goal", IntentUtils.writeSlot((Slot) vo.goal.get()));
            }
        }
        {
            // add unit;
            if (vo.unit.isPresent()) {
                map.set("unit", IntentUtils.writeSlot((Slot) vo.unit.get()));
            }
        }
        return map;
    }

    /**
     * constructor
     */
    public FitnessTarget() {
    }

    /**
     * required field constructor
     */
    public FitnessTarget(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * required field constructor
     */
    public FitnessTarget(T entity_type, Slot<Fitness.FitnessMode> mode) {
        this.entity_type = entity_type;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T resolveEntityType() {
        // Returns the stored value, which is null after the no-arg constructor until setEntityType
        // is called.
        return this.entity_type;
    }

    /**
     * getter for entity_type
     * <p>
     * 实体类型
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * getter for goal
     * <p>
     * 目标值
     */
    public Optional<Slot<Double>> getGoal() {
        return this.goal;
    }

    /**
     * getter for mode
     * <p>
     * 运动方式
     */
    @Required
    public Slot<Fitness.FitnessMode> getMode() {
        return this.mode;
    }

    /**
     * getter for unit
     * <p>
     * 目标单位
     */
    public Optional<Slot<Fitness.UnitType>> getUnit() {
        return this.unit;
    }

    /**
     * setter for entity_type
     * <p>
     * 实体类型
     */
    @Required
    public FitnessTarget setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * setter for goal
     * <p>
     * 目标值
     */
    public FitnessTarget setGoal(Slot<Double> goal) {
        this.goal = Optional.of(goal);
        return this;
    }

    /**
     * setter for mode
     * <p>
     * 运动方式
     */
    @Required
    public FitnessTarget setMode(Slot<Fitness.FitnessMode> mode) {
        this.mode = mode;
        return this;
    }

    /**
     * setter for unit
     * <p>
     * 目标单位
     */
    public FitnessTarget setUnit(Slot<Fitness.UnitType> unit) {
        this.unit = Optional.of(unit);
        return this;
    }

    /**
     * Both optional fields start empty, so write leaves out goal and unit until their setters run.
     */
    private Optional<Slot<Double>> goal = Optional.empty();

    private Optional<Slot<Fitness.UnitType>> unit = Optional.empty();

    @Required
    private T entity_type;

    @Required
    private Slot<Fitness.FitnessMode> mode;

}

/*
 * Models a phone-bill recharge intent whose entity type is always general, with four optional
 * string slots: amount, account name, account code and a multi-person flag. read copies each slot
 * key found in the JSON into its Optional through the setters. write emits only the present slots
 * into a fresh object, so no entity-type data is read or written here.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class PhoneBill<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every slot, including the amount and the multi-person flag, is held as a string slot, so
     * read parses all four with String.class.
     */
    private Optional<Slot<String>> value = Optional.empty();
    private Optional<Slot<String>> recharge_name = Optional.empty();
    private Optional<Slot<String>> recharge_code = Optional.empty();
    private Optional<Slot<String>> multi_person = Optional.empty();

    @Override
    protected T resolveEntityType() {
        return ((T) new general());
    }

    /**
     * @return 是否是多人充值
     */
    public Optional<Slot<String>> getMultiPerson() {
        return this.multi_person;
    }

    /**
     * @return 充值账号
     */
    public Optional<Slot<String>> getRechargeCode() {
        return this.recharge_code;
    }

    /**
     * @return 充值账号名称
     */
    public Optional<Slot<String>> getRechargeName() {
        return this.recharge_name;
    }

    /**
     * @return 充值金额
     */
    public Optional<Slot<String>> getValue() {
        return this.value;
    }

    /**
     * 是否是多人充值
     */
    public PhoneBill setMultiPerson(final Slot<String> multi_person) {
        this.multi_person = Optional.of(multi_person);
        return this;
    }

    /**
     * 充值账号
     */
    public PhoneBill setRechargeCode(final Slot<String> recharge_code) {
        this.recharge_code = Optional.of(recharge_code);
        return this;
    }

    /**
     * 充值账号名称
     */
    public PhoneBill setRechargeName(final Slot<String> recharge_name) {
        this.recharge_name = Optional.of(recharge_name);
        return this;
    }

    /**
     * 充值金额
     */
    public PhoneBill setValue(final Slot<String> value) {
        this.value = Optional.of(value);
        return this;
    }

    /**
     * Starts from the no-arg constructor because the entity type comes from resolveEntityType.
     * Each key present in the JSON, even one holding an explicit null, is passed to readSlot and
     * stored through its setter.
     */
    public static PhoneBill read(final JsonNode jsonNode, final Optional<String> entityTypeName) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
        final PhoneBill entity = new PhoneBill();
        if (jsonNode.has("value")) {
            entity.setValue(IntentUtils.readSlot(jsonNode.get("value"), String.class));
        }
        if (jsonNode.has("recharge_name")) {
            entity.setRechargeName(IntentUtils.readSlot(jsonNode.get("recharge_name"), String.class));
        }
        if (jsonNode.has("recharge_code")) {
            entity.setRechargeCode(IntentUtils.readSlot(jsonNode.get("recharge_code"), String.class));
        }
        if (jsonNode.has("multi_person")) {
            entity.setMultiPerson(IntentUtils.readSlot(jsonNode.get("multi_person"), String.class));
        }
        return entity;
    }

    /**
     * Writes into a new empty object with no entity-type keys, adding each present slot under the
     * key read looks for. The (Slot) casts are needed because the raw PhoneBill parameter erases
     * the Optional fields to Object.
     */
    public static JsonNode write(final PhoneBill entity) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
        final ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        if (entity.value.isPresent()) {
            jsonNode.set("value", IntentUtils.writeSlot((Slot) entity.value.get()));
        }
        if (entity.recharge_name.isPresent()) {
            jsonNode.set("recharge_name", IntentUtils.writeSlot((Slot) entity.recharge_name.get()));
        }
        if (entity.recharge_code.isPresent()) {
            jsonNode.set("recharge_code", IntentUtils.writeSlot((Slot) entity.recharge_code.get()));
        }
        if (entity.multi_person.isPresent()) {
            jsonNode.set("multi_person", IntentUtils.writeSlot((Slot) entity.multi_person.get()));
        }
        return jsonNode;
    }

}

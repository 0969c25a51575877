/*
 * Holds a NonSense intention whose only payload is one entity_type value, chosen from six nested
 * EntityType classes, and converts it to and from Jackson trees. read builds the intention from
 * whatever IntentUtils.readEntityType returns for the input, the literal "NonSense" and the intent
 * name. write hands the stored value to IntentUtils.writeEntityType. Each nested class has its own
 * static read and write: three carry one sub_type slot, one carries a domain slot, and two carry
 * no data at all.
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
 * The second type argument is fixed to general, while T is the entity type kept in entity_type and
 * handed to the base class by resolveEntityType.
 */
public class NonSense<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The no-argument constructor leaves this null until setEntityType or the one-argument
     * constructor supplies it.
     */
    @Required
    private T entity_type;

    public NonSense() {
    }

    public NonSense(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Gives the base class the stored value as is, so it is null when no entity type has been set.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * 获取Required字段（必选属性）
     */
    @Required
    public T getEntityType(){
        return this.entity_type;
    }

    /**
     * 设置Required字段（必选属性）
     */
    @Required
    public NonSense setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * The declared reflection exceptions are not handled here and pass straight to the caller; the
     * fixed string "NonSense" is the domain name given to readEntityType.
     */
    public static NonSense read(JsonNode input, Optional<String> intentName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        NonSense intention = new NonSense(IntentUtils.readEntityType(input, "NonSense", intentName));
        return intention;
    }

    /**
     * The cast requires writeEntityType to return an ObjectNode, and any other JsonNode kind
     * throws ClassCastException. A null output throws NullPointerException on the field access.
     */
    public static JsonNode write(NonSense output) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(output.entity_type);
        return objectNode;
    }


    /**
     * Carries one sub_type string slot, and read and write both use the JSON key "sub_type".
     */
    public static class uncertain implements EntityType {

        @Required
        private Slot<String> sub_type;

        public uncertain() {
        }

        public uncertain(Slot<String> sub_type) {
            this.sub_type = sub_type;
        }

        /**
         * 获取Required字段（必选属性）
         */
        @Required
        public Slot<String> getSubType(){
            return this.sub_type;
        }

        /**
         * 设置Required字段（必选属性）
         */
        @Required
        public uncertain setSubType(Slot<String> sub_type) {
            this.sub_type = sub_type;
            return this;
        }

        /**
         * input.get returns null when "sub_type" is absent, and that null goes on to readSlot; a
         * null input throws NullPointerException before any slot is read.
         */
        public static uncertain read(JsonNode input) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            uncertain output = new uncertain();
            output.setSubType(IntentUtils.readSlot(input.get("sub_type"), String.class));
            return output;
        }

        /**
         * ObjectNode.set stores a JSON null when writeSlot returns null, so the "sub_type" key is
         * present in every result.
         */
        public static ObjectNode write(uncertain input) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("sub_type", IntentUtils.writeSlot(input.sub_type));
            return objectNode;
        }
    }
    /**
     * Same shape as uncertain, but its single slot is stored under the key "domain".
     */
    public static class outOfDomain implements EntityType {

        @Required
        private Slot<String> domain;

        public outOfDomain() {
        }

        public outOfDomain(Slot<String> domain) {
            this.domain = domain;
        }

        /**
         * 获取Required字段（必选属性）
         */
        @Required
        public Slot<String> getDomain(){
            return this.domain;
        }

        /**
         * 设置Required字段（必选属性）
         */
        @Required
        public outOfDomain setDomain(Slot<String> domain) {
            this.domain = domain;
            return this;
        }

        public static outOfDomain read(JsonNode input) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            outOfDomain output = new outOfDomain();
            output.setDomain(IntentUtils.readSlot(input.get("domain"), String.class));
            return output;
        }

        public static ObjectNode write(outOfDomain input) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("domain", IntentUtils.writeSlot(input.domain));
            return objectNode;
        }
    }
    /**
     * Has no fields: read ignores its input and write returns a new empty object, so only the
     * class itself is kept.
     */
    public static class nonHuman implements EntityType {

        public static nonHuman read(JsonNode input){
            nonHuman output = new nonHuman();
            return output;
        }

        public static ObjectNode write(nonHuman input){
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }
    /**
     * Built the same way as uncertain and meaningless, with one sub_type slot under the same key;
     * only the class tells them apart.
     */
    public static class nonComplete implements EntityType {

        @Required
        private Slot<String> sub_type;

        public nonComplete() {
        }

        public nonComplete(Slot<String> sub_type) {
            this.sub_type = sub_type;
        }

        /**
         * 获取Required字段（必选属性）
         */
        @Required
        public Slot<String> getSubType(){
            return this.sub_type;
        }

        /**
         * 设置Required字段（必选属性）
         */
        @Required
        public nonComplete setSubType(Slot<String> sub_type) {
            this.sub_type = sub_type;
            return this;
        }

        public static nonComplete read(JsonNode input) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            nonComplete output = new nonComplete();
            output.setSubType(IntentUtils.readSlot(input.get("sub_type"), String.class));
            return output;
        }

        public static ObjectNode write(nonComplete input) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("sub_type", IntentUtils.writeSlot(input.sub_type));
            return objectNode;
        }
    }
    /**
     * A third type with a single sub_type slot, read and written under the key "sub_type" exactly
     * as in uncertain.
     */
    public static class meaningless implements EntityType {

        @Required
        private Slot<String> sub_type;

        public meaningless() {
        }

        public meaningless(Slot<String> sub_type) {
            this.sub_type = sub_type;
        }

        /**
         * 获取Required字段（必选属性）
         */
        @Required
        public Slot<String> getSubType(){
            return this.sub_type;
        }

        /**
         * 设置Required字段（必选属性）
         */
        @Required
        public meaningless setSubType(Slot<String> sub_type) {
            this.sub_type = sub_type;
            return this;
        }

        public static meaningless read(JsonNode input) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            meaningless output = new meaningless();
            output.setSubType(IntentUtils.readSlot(input.get("sub_type"), String.class));
            return output;
        }

        public static ObjectNode write(meaningless input) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("sub_type", IntentUtils.writeSlot(input.sub_type));
            return objectNode;
        }
    }
    /**
     * Like nonHuman it holds no data; read never touches input, so even a null input yields a new
     * instance.
     */
    public static class indistinctAudio implements EntityType {

        public static indistinctAudio read(JsonNode input){
            indistinctAudio output = new indistinctAudio();
            return output;
        }

        public static ObjectNode write(indistinctAudio input){
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }
}

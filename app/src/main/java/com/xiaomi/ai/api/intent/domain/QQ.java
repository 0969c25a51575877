/*
 * Represents a QQ intent whose whole payload sits in its entity type: the outer class has no
 * slots, only the required entity_type of generic type T. read passes the node, the domain name
 * "QQ" and the caller's optional type name to IntentUtils.readEntityType and wraps the result.
 * write returns the node IntentUtils.writeEntityType produces, with nothing added beyond the
 * ObjectNode cast. Of the nested entity types, four carry optional slots handled with the same
 * has-key / isPresent pattern. The other five are empty markers whose read ignores its input and
 * whose write yields an empty object.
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

public class QQ<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Marker type: read never inspects value, so any node, including one with unexpected keys,
     * yields the same empty instance, and write returns {}.
     */
    public static class voiceChat implements EntityType {

        public voiceChat() {
        }

        public static voiceChat read(JsonNode value) {
            return new voiceChat();
        }

        public static ObjectNode write(voiceChat voiceChat) {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            return write;
        }
    }

    public static class videoChat implements EntityType {

        public videoChat() {
        }

        public static videoChat read(JsonNode value) {
            return new videoChat();
        }

        public static ObjectNode write(videoChat videoChat) {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            return write;
        }
    }

    public static class scan implements EntityType {

        public scan() {
        }

        public static scan read(JsonNode value) {
            return new scan();
        }

        public static ObjectNode write(scan scan) {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            return write;
        }
    }

    /**
     * The two slots are independent: either, both or neither may be set, and each is read only
     * when its key exists and written only when its Optional is present.
     */
    public static class redPacket implements EntityType {
        private Optional<Slot<Double>> amount;
        private Optional<Slot<String>> message;

        public Optional<Slot<Double>> getAmount() {
            return this.amount;
        }

        public redPacket setAmount(Slot<Double> amount) {
            this.amount = Optional.of(amount);
            return this;
        }

        public Optional<Slot<String>> getMessage() {
            return this.message;
        }

        public redPacket setMessage(Slot<String> message) {
            this.message = Optional.of(message);
            return this;
        }

        public redPacket() {
            this.amount = Optional.empty();
            this.message = Optional.empty();
        }

        /**
         * amount is read with Double.class. For example, a node holding only "message" yields a
         * redPacket whose getAmount() is empty, and writing it back produces an object with just
         * the "message" key.
         */
        public static redPacket read(JsonNode value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            redPacket redPacket = new redPacket();
            if (value.has("amount")) {
                redPacket.setAmount(IntentUtils.readSlot(value.get("amount"), Double.class));
            }
            if (value.has("message")) {
                redPacket.setMessage(IntentUtils.readSlot(value.get("message"), String.class));
            }
            return redPacket;
        }

        public static ObjectNode write(redPacket redPacket)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            if (redPacket.amount.isPresent()) {
                write.set("amount", IntentUtils.writeSlot(redPacket.amount.get()));
            }
            if (redPacket.message.isPresent()) {
                write.set("message", IntentUtils.writeSlot(redPacket.message.get()));
            }
            return write;
        }
    }

    /**
     * Single optional whose slot; if the key is absent on read, the slot stays empty and write
     * then produces {}.
     */
    public static class moments implements EntityType {
        private Optional<Slot<String>> whose;

        public Optional<Slot<String>> getWhose() {
            return this.whose;
        }

        public moments setWhose(Slot<String> whose) {
            this.whose = Optional.of(whose);
            return this;
        }

        public moments() {
            this.whose = Optional.empty();
        }

        public static moments read(JsonNode value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            moments moments = new moments();
            if (value.has("whose")) {
                moments.setWhose(IntentUtils.readSlot(value.get("whose"), String.class));
            }
            return moments;
        }

        public static ObjectNode write(moments moments)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            if (moments.whose.isPresent()) {
                write.set("whose", IntentUtils.writeSlot(moments.whose.get()));
            }
            return write;
        }
    }

    /**
     * Its one optional text slot follows the same read-if-present, write-if-present pattern as
     * whose in moments.
     */
    public static class message implements EntityType {
        private Optional<Slot<String>> text;

        public Optional<Slot<String>> getText() {
            return this.text;
        }

        public message setText(Slot<String> text) {
            this.text = Optional.of(text);
            return this;
        }

        public message() {
            this.text = Optional.empty();
        }

        public static message read(JsonNode value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            message message = new message();
            if (value.has("text")) {
                message.setText(IntentUtils.readSlot(value.get("text"), String.class));
            }
            return message;
        }

        public static ObjectNode write(message message)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            if (message.text.isPresent()) {
                write.set("text", IntentUtils.writeSlot(message.text.get()));
            }
            return write;
        }
    }

    public static class createGroup implements EntityType {

        public createGroup() {
        }

        public static createGroup read(JsonNode value) {
            return new createGroup();
        }

        public static ObjectNode write(createGroup createGroup) {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            return write;
        }
    }

    /**
     * The name slot is read as a String; setName replaces any earlier value by wrapping the new
     * slot in Optional.of.
     */
    public static class contacts implements EntityType {
        private Optional<Slot<String>> name;

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public contacts setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }

        public contacts() {
            this.name = Optional.empty();
        }

        public static contacts read(JsonNode value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            contacts contacts = new contacts();
            if (value.has("name")) {
                contacts.setName(IntentUtils.readSlot(value.get("name"), String.class));
            }
            return contacts;
        }

        public static ObjectNode write(contacts contacts)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            if (contacts.name.isPresent()) {
                write.set("name", IntentUtils.writeSlot(contacts.name.get()));
            }
            return write;
        }
    }

    public static class addFriend implements EntityType {

        public addFriend() {
        }

        public static addFriend read(JsonNode value) {
            return new addFriend();
        }

        public static ObjectNode write(addFriend addFriend) {
            ObjectNode write = IntentUtils.objectMapper.createObjectNode();
            return write;
        }
    }

    /**
     * Although declared after the nested types, field order has no effect; this is the only
     * instance state QQ holds.
     */
    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public QQ setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    /**
     * With no slots to initialise, this constructor only stores the entity type; the no-arg
     * constructor below leaves it null until setEntityType is called.
     */
    public QQ(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored field directly, so it reflects the most recent setEntityType call.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public QQ() {
    }

    public static QQ read(JsonNode value, Optional<String> entityType)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No slot keys are read for QQ itself; the node contributes only what readEntityType takes
        // from it.
        QQ entity = new QQ(IntentUtils.readEntityType(value, "QQ", entityType));
        return entity;
    }

    public static JsonNode write(QQ entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Nothing is added after the entity-type node, so the output is that node itself; the cast
        // requires it to be an ObjectNode, or a ClassCastException is thrown.
        ObjectNode write = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        return write;
    }
}

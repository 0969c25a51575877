/*
 * Converts the MediaPlayer intent between JSON and a typed object whose only top-level field is
 * the entity type. read and write pass straight through to IntentUtils.readEntityType and
 * writeEntityType under the domain name "MediaPlayer". The parameters live in the nested
 * EntityType classes: seek, rewind and fastForward carry optional time slots, resolution carries a
 * PlayerResolution, and clearHistory, skipEnd, repeat, fullScreen, ads and skipStart carry none.
 * Each nested class with slots follows one pattern: read copies only the keys the node has, and
 * write puts only the present slots into a fresh object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class MediaPlayer<T extends EntityType> extends IntentionEntity<T, general> {
    
    // domain name: MediaPlayer
    
    @Required
    private T entity_type;

    /**
     * For the numeric resolutions, the constant names differ from the wire names. A Java
     * identifier can't start with a digit, so _720P writes "720P". find matches on that string, so
     * "720P" reads back as _720P, while "_720P" finds no match and falls back to Default.
     */
    public static enum PlayerResolution {
        /**
         * Default is declared first, so it is what find returns for an unmatched name.
         */
        @JsonEnumDefaultValue Default(0, "Default"),
        StandardDefinition(1, "StandardDefinition"),
        HighDefinition(2, "HighDefinition"),
        UltraHighDefinition(3, "UltraHighDefinition"),
        BlueRay(4, "BlueRay"),
        _720P(5, "720P"),
        _1080P(6, "1080P"),
        _4K(7, "4K")
        ;

        private int id;
        /**
         * name is the wire text compared by find and returned by write; id runs 0 to 7 in
         * declaration order.
         */
        private String name;

        PlayerResolution(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Scans the constants in declaration order using an exact, case-sensitive match. Unknown
         * or null input returns values()[0], which is Default, so the result is never null.
         */
        public static PlayerResolution find(String name) {
            for (PlayerResolution item : PlayerResolution.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return PlayerResolution.values().length > 0 ? PlayerResolution.values()[0] : null;
        }

        public static PlayerResolution read(String name) {
            return PlayerResolution.find(name);
        }

        /**
         * Returns the wire name, for example "4K" for _4K; a null value throws
         * NullPointerException.
         */
        public static String write(PlayerResolution value) {
            return value.getName();
        }

    }

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public MediaPlayer() {
    }

    public MediaPlayer(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Holds no slots of its own, so apart from what readEntityType consumes, the node's keys are
     * not read here.
     */
    public static MediaPlayer read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MediaPlayer res = new MediaPlayer(IntentUtils.readEntityType(node, "MediaPlayer", entityType));

        return res;
    }

    /**
     * The cast assumes writeEntityType returns an object node, and nothing is added to it
     * afterwards.
     */
    public static JsonNode write(MediaPlayer intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);

        return res;
    }

    
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public MediaPlayer setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;

    }
    
    /**
     * EntityType payload with no fields; read ignores the node and write always returns an empty
     * object.
     */
    public static class clearHistory implements EntityType {


        public static clearHistory read(JsonNode node) {
            clearHistory res = new clearHistory();


            return res;
        }

        public static ObjectNode write(clearHistory intent) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();


            return res;
        }


    }

    /**
     * EntityType payload with no fields; both read and write ignore their argument.
     */
    public static class skipEnd implements EntityType {


        public static skipEnd read(JsonNode node) {
            skipEnd res = new skipEnd();


            return res;
        }

        public static ObjectNode write(skipEnd intent) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();


            return res;
        }


    }

    /**
     * EntityType payload with no fields; it serializes to an empty object.
     */
    public static class repeat implements EntityType {


        public static repeat read(JsonNode node) {
            repeat res = new repeat();


            return res;
        }

        public static ObjectNode write(repeat intent) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();


            return res;
        }


    }

    /**
     * Seek target given as an absolute duration, a fractional scale, or both. The two slots are
     * independent, and neither read nor write chooses between them.
     */
    public static class seek implements EntityType {

        private Optional<Slot<Miai.Duration>> duration = Optional.absent();
        private Optional<Slot<Miai.Fraction>> scale = Optional.absent();

        /**
         * Each key is read only if present, so a node with neither key gives a seek with both
         * slots absent.
         */
        public static seek read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            seek res = new seek();

            if (node.has("duration")) {
                res.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
            }
            if (node.has("scale")) {
                res.setScale(IntentUtils.readSlot(node.get("scale"), Miai.Fraction.class));
            }


            return res;
        }

        /**
         * Emits duration before scale; Jackson's ObjectNode keeps keys in insertion order, so this
         * order appears in the JSON.
         */
        public static ObjectNode write(seek intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (intent.duration.isPresent()) {
                res.set("duration", IntentUtils.writeSlot(intent.duration.get()));
            }
            if (intent.scale.isPresent()) {
                res.set("scale", IntentUtils.writeSlot(intent.scale.get()));
            }

            return res;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public seek setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.of(duration);
            return this;
        }


        public Optional<Slot<Miai.Fraction>> getScale() {
            return scale;
        }

        public seek setScale(Slot<Miai.Fraction> scale) {
            this.scale = Optional.of(scale);
            return this;
        }

    }

    /**
     * Same slot shape as fastForward: speed, duration and scale, each optional and independent of
     * the others.
     */
    public static class rewind implements EntityType {

        private Optional<Slot<Miai.Number>> speed = Optional.absent();
        private Optional<Slot<Miai.Duration>> duration = Optional.absent();
        private Optional<Slot<Miai.Fraction>> scale = Optional.absent();

        /**
         * Reads speed, duration and scale in field order; a missing key leaves that slot absent.
         */
        public static rewind read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            rewind res = new rewind();

            if (node.has("speed")) {
                res.setSpeed(IntentUtils.readSlot(node.get("speed"), Miai.Number.class));
            }
            if (node.has("duration")) {
                res.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
            }
            if (node.has("scale")) {
                res.setScale(IntentUtils.readSlot(node.get("scale"), Miai.Fraction.class));
            }


            return res;
        }

        /**
         * Writes keys in field order (speed, duration, scale), even though the accessors below are
         * declared in a different order.
         */
        public static ObjectNode write(rewind intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (intent.speed.isPresent()) {
                res.set("speed", IntentUtils.writeSlot(intent.speed.get()));
            }
            if (intent.duration.isPresent()) {
                res.set("duration", IntentUtils.writeSlot(intent.duration.get()));
            }
            if (intent.scale.isPresent()) {
                res.set("scale", IntentUtils.writeSlot(intent.scale.get()));
            }

            return res;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public rewind setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.of(duration);
            return this;
        }


        public Optional<Slot<Miai.Fraction>> getScale() {
            return scale;
        }

        public rewind setScale(Slot<Miai.Fraction> scale) {
            this.scale = Optional.of(scale);
            return this;
        }


        public Optional<Slot<Miai.Number>> getSpeed() {
            return speed;
        }

        public rewind setSpeed(Slot<Miai.Number> speed) {
            this.speed = Optional.of(speed);
            return this;
        }


    }

    /**
     * EntityType payload naming a target resolution through one optional PlayerResolution slot.
     */
    public static class resolution implements EntityType {

        private Optional<Slot<PlayerResolution>> name = Optional.absent();

        /**
         * Reads "name" only if present; readSlot receives PlayerResolution.class as the value
         * type.
         */
        public static resolution read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            resolution res = new resolution();

            if (node.has("name")) {
                res.setName(IntentUtils.readSlot(node.get("name"), PlayerResolution.class));
            }


            return res;
        }

        /**
         * Builds a fresh object node; an absent name yields an empty object.
         */
        public static ObjectNode write(resolution intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (intent.name.isPresent()) {
                res.set("name", IntentUtils.writeSlot(intent.name.get()));
            }

            return res;
        }

        public Optional<Slot<PlayerResolution>> getName() {
            return name;
        }

        public resolution setName(Slot<PlayerResolution> name) {
            this.name = Optional.of(name);
            return this;
        }

    }

    /**
     * EntityType payload with no fields; it always serializes to an empty object.
     */
    public static class fullScreen implements EntityType {


        public static fullScreen read(JsonNode node) {
            fullScreen res = new fullScreen();


            return res;
        }

        public static ObjectNode write(fullScreen intent) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();


            return res;
        }


    }

    /**
     * Mirrors rewind field for field, so the two produce JSON of the same shape and differ only in
     * which type the entity type holds.
     */
    public static class fastForward implements EntityType {

        private Optional<Slot<Miai.Number>> speed = Optional.absent();
        private Optional<Slot<Miai.Duration>> duration = Optional.absent();
        private Optional<Slot<Miai.Fraction>> scale = Optional.absent();

        /**
         * Each of speed, duration and scale is read only when its key exists.
         */
        public static fastForward read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fastForward res = new fastForward();

            if (node.has("speed")) {
                res.setSpeed(IntentUtils.readSlot(node.get("speed"), Miai.Number.class));
            }
            if (node.has("duration")) {
                res.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
            }
            if (node.has("scale")) {
                res.setScale(IntentUtils.readSlot(node.get("scale"), Miai.Fraction.class));
            }


            return res;
        }

        /**
         * Keys are emitted in the order speed, duration, scale, and only for present slots.
         */
        public static ObjectNode write(fastForward intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (intent.speed.isPresent()) {
                res.set("speed", IntentUtils.writeSlot(intent.speed.get()));
            }
            if (intent.duration.isPresent()) {
                res.set("duration", IntentUtils.writeSlot(intent.duration.get()));
            }
            if (intent.scale.isPresent()) {
                res.set("scale", IntentUtils.writeSlot(intent.scale.get()));
            }

            return res;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public fastForward setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.of(duration);
            return this;
        }


        public Optional<Slot<Miai.Fraction>> getScale() {
            return scale;
        }

        public fastForward setScale(Slot<Miai.Fraction> scale) {
            this.scale = Optional.of(scale);
            return this;
        }


        public Optional<Slot<Miai.Number>> getSpeed() {
            return speed;
        }

        public fastForward setSpeed(Slot<Miai.Number> speed) {
            this.speed = Optional.of(speed);
            return this;
        }


    }

    /**
     * EntityType payload with no fields; read ignores the node.
     */
    public static class ads implements EntityType {


        public static ads read(JsonNode node) {
            ads res = new ads();


            return res;
        }

        public static ObjectNode write(ads intent) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();


            return res;
        }


    }

    /**
     * EntityType payload with no fields; write always returns an empty object node.
     */
    public static class skipStart implements EntityType {


        public static skipStart read(JsonNode node) {
            skipStart res = new skipStart();


            return res;
        }

        public static ObjectNode write(skipStart intent) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();


            return res;
        }


    }
}

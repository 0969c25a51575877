/*
 * Maps an intent carrying a typed entity and an optional status slot, read as AutoStatus, to and
 * from Jackson trees. read asks IntentUtils for the entity type under the name "CockpitInfo", with
 * default_ passed along, then sets status only if the node has that key. write serializes the
 * entity type and adds status onto that same object. The nested telltale, information,
 * buttonManipulate and buttonLocation classes each hold optional slots and convert them with a
 * paired static read and write. In these, every JSON key maps to one field, and fields that are
 * absent are left out of the output.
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

public class CockpitInfo<T extends EntityType> extends IntentionEntity<T,general> {

    @Required
    private T entity_type;
    /**
     * Empty until setStatus or read sets it; while empty, write emits no "status" key.
     */
    private Optional<Slot<AutoStatus>> status = Optional.empty();
    
    public static CockpitInfo read(JsonNode m_, Optional<String> default_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CockpitInfo tmp_ = new CockpitInfo(IntentUtils.readEntityType(m_, "CockpitInfo", default_));
        // readSlot converts the value into a Slot typed by AutoStatus.class; a missing key leaves
        // status empty, and an explicit JSON null still passes has().
        if (m_.has("status")) { tmp_.setStatus(IntentUtils.readSlot(m_.get("status"), AutoStatus.class)); };
        // Returns the instance even when status was absent; only readEntityType's outcome decides
        // the entity type.
        return tmp_;
    }

    public static JsonNode write(CockpitInfo<?> namespace_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The node returned for the entity type becomes the result itself, so status sits
        // alongside the entity type's own fields; a non-ObjectNode result makes this cast throw
        // ClassCastException.
        ObjectNode node_ = (ObjectNode)IntentUtils.writeEntityType(namespace_.entity_type);
        // ObjectNode.put replaces any field already named "status", so a value that
        // writeEntityType placed under that key would be overwritten here.
        if (namespace_.status.isPresent()) { node_.put("status", IntentUtils.writeSlot(namespace_.status.get())); };
        return node_;
    }

    @Override
    protected T resolveEntityType() {
        // Null after the no-argument constructor until setEntityType supplies a value.
        return entity_type;
    }

    public CockpitInfo(T entityType) {
        this.entity_type = entityType;
    }

    public CockpitInfo() {
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }
    

    /**
     * Returns the stored Optional directly, so an empty result means status was absent from the
     * input or never set.
     */
    public Optional<Slot<AutoStatus>> getStatus() {
        return status;
    }

    @Required
    public CockpitInfo setEntityType(T entityType) {
        // Returns this so calls can be chained, e.g. new
        // CockpitInfo().setEntityType(t).setStatus(s).
        this.entity_type = entityType;
        return this;
    }

    public CockpitInfo setStatus(Slot<AutoStatus> status) {
        this.status = Optional.of(status);
        return this;
    }
    
    
    /**
     * Holds eight independent optional slots; none depends on another, and read and write visit
     * them in the same order.
     */
    public static class telltale implements EntityType {
        private Optional<Slot<String>> ref = Optional.empty();
        private Optional<Slot<Miai.Ordinal>> order = Optional.empty();
        private Optional<Slot<String>> position = Optional.empty();
        private Optional<Slot<Boolean>> reverse = Optional.empty();
        private Optional<Slot<Miai.Color>> color = Optional.empty();
        private Optional<Slot<String>> tags = Optional.empty();
        private Optional<Slot<String>> signal = Optional.empty();
        /**
         * The JSON key is use_client_signal while the accessors are getUseClientSignal and
         * setUseClientSignal; read and write map between the two explicitly.
         */
        private Optional<Slot<Boolean>> use_client_signal = Optional.empty();
        
        public static telltale read(JsonNode m_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Starts from a telltale with every slot empty, then fills only the keys present in
            // m_; keys not listed below are ignored.
            telltale tmp_ = new telltale();
            if (m_.has("ref")) { tmp_.setRef(IntentUtils.readSlot(m_.get("ref"), String.class)); };
            // order and color are converted to Miai.Ordinal and Miai.Color, reverse and
            // use_client_signal to Boolean, and the other four keys to String.
            if (m_.has("order")) { tmp_.setOrder(IntentUtils.readSlot(m_.get("order"), Miai.Ordinal.class)); };
            if (m_.has("position")) { tmp_.setPosition(IntentUtils.readSlot(m_.get("position"), String.class)); };
            if (m_.has("reverse")) { tmp_.setReverse(IntentUtils.readSlot(m_.get("reverse"), Boolean.class)); };
            if (m_.has("color")) { tmp_.setColor(IntentUtils.readSlot(m_.get("color"), Miai.Color.class)); };
            if (m_.has("tags")) { tmp_.setTags(IntentUtils.readSlot(m_.get("tags"), String.class)); };
            if (m_.has("signal")) { tmp_.setSignal(IntentUtils.readSlot(m_.get("signal"), String.class)); };
            if (m_.has("use_client_signal")) { tmp_.setUseClientSignal(IntentUtils.readSlot(m_.get("use_client_signal"), Boolean.class)); };

            // Missing keys never cause an exception here; they simply leave their slot empty.
            return tmp_;
        }

        public static ObjectNode write(telltale namespace_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Builds a fresh object rather than starting from an entity-type node, because
            // telltale itself implements EntityType.
            ObjectNode node_ = IntentUtils.objectMapper.createObjectNode();
            // ObjectNode keeps insertion order, so present keys come out in this fixed order: ref,
            // order, position, reverse, color, tags, signal, use_client_signal. Example: with only
            // color and ref set, the result is {"ref":…,"color":…}.
            if (namespace_.ref.isPresent()) { node_.put("ref", IntentUtils.writeSlot(namespace_.ref.get())); };
            if (namespace_.order.isPresent()) { node_.put("order", IntentUtils.writeSlot(namespace_.order.get())); };
            if (namespace_.position.isPresent()) { node_.put("position", IntentUtils.writeSlot(namespace_.position.get())); };
            if (namespace_.reverse.isPresent()) { node_.put("reverse", IntentUtils.writeSlot(namespace_.reverse.get())); };
            if (namespace_.color.isPresent()) { node_.put("color", IntentUtils.writeSlot(namespace_.color.get())); };
            if (namespace_.tags.isPresent()) { node_.put("tags", IntentUtils.writeSlot(namespace_.tags.get())); };
            if (namespace_.signal.isPresent()) { node_.put("signal", IntentUtils.writeSlot(namespace_.signal.get())); };
            if (namespace_.use_client_signal.isPresent()) { node_.put("use_client_signal", IntentUtils.writeSlot(namespace_.use_client_signal.get())); };

            // An instance with no slots set writes as an empty object {}.
            return node_;
        }

        public telltale() {
        }

        public Optional<Slot<Miai.Color>> getColor() {
            // Returns the Optional itself, empty when no color was read or set; callers check
            // isPresent before get, as write does.
            return color;
        }

        public Optional<Slot<Miai.Ordinal>> getOrder() {
            return order;
        }

        public Optional<Slot<String>> getPosition() {
            return position;
        }

        public Optional<Slot<String>> getRef() {
            return ref;
        }

        public Optional<Slot<Boolean>> getReverse() {
            return reverse;
        }

        public Optional<Slot<String>> getSignal() {
            return signal;
        }

        public Optional<Slot<String>> getTags() {
            return tags;
        }

        public Optional<Slot<Boolean>> getUseClientSignal() {
            return use_client_signal;
        }

        public telltale setColor(Slot<Miai.Color> color) {
            // Setting a slot again replaces the earlier one; no method here resets it to empty.
            this.color = Optional.of(color);
            return this;
        }

        public telltale setOrder(Slot<Miai.Ordinal> order) {
            this.order = Optional.of(order);
            return this;
        }

        public telltale setPosition(Slot<String> position) {
            this.position = Optional.of(position);
            return this;
        }

        public telltale setRef(Slot<String> ref) {
            this.ref = Optional.of(ref);
            return this;
        }

        public telltale setReverse(Slot<Boolean> reverse) {
            this.reverse = Optional.of(reverse);
            return this;
        }

        public telltale setSignal(Slot<String> signal) {
            this.signal = Optional.of(signal);
            return this;
        }

        public telltale setTags(Slot<String> tags) {
            this.tags = Optional.of(tags);
            return this;
        }

        public telltale setUseClientSignal(Slot<Boolean> use_client_signal) {
            this.use_client_signal = Optional.of(use_client_signal);
            // Stores the field that write emits under the snake_case key use_client_signal.
            return this;
        }

    }
    
    public static class information implements EntityType {
        /**
         * A single optional string slot; an input without "parameters" reads as an empty
         * information that writes back as {}.
         */
        private Optional<Slot<String>> parameters = Optional.empty();
        
        public static information read(JsonNode m_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            information tmp_ = new information();
            if (m_.has("parameters")) { tmp_.setParameters(IntentUtils.readSlot(m_.get("parameters"), String.class)); };
            return tmp_;
        }

        public static ObjectNode write(information namespace_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node_ = IntentUtils.objectMapper.createObjectNode();
            // parameters is written only when present, so write(read(node)) keeps "parameters"
            // exactly when node had it.
            if (namespace_.parameters.isPresent()) { node_.put("parameters", IntentUtils.writeSlot(namespace_.parameters.get())); };

            return node_;
        }

        public Optional<Slot<String>> getParameters() {
            return parameters;
        }
        
        public information setParameters(Slot<String> parameters) {
            this.parameters = Optional.of(parameters);
            return this;
        }
        
    }
    
    /**
     * Four optional string slots stored under the keys car_version, control, mention and action;
     * car_version maps to getCarVersion and setCarVersion.
     */
    public static class buttonManipulate implements EntityType {
        private Optional<Slot<String>> car_version = Optional.empty();
        private Optional<Slot<String>> control = Optional.empty();
        private Optional<Slot<String>> mention = Optional.empty();
        private Optional<Slot<String>> action = Optional.empty();
        
        public static buttonManipulate read(JsonNode m_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            buttonManipulate tmp_ = new buttonManipulate();
            // Each key is read independently, so an input holding only "action" yields an object
            // whose other three slots stay empty.
            if (m_.has("car_version")) { tmp_.setCarVersion(IntentUtils.readSlot(m_.get("car_version"), String.class)); };
            if (m_.has("control")) { tmp_.setControl(IntentUtils.readSlot(m_.get("control"), String.class)); };
            if (m_.has("mention")) { tmp_.setMention(IntentUtils.readSlot(m_.get("mention"), String.class)); };
            // action is read last but goes into its own field, so the key order in the input JSON
            // does not matter.
            if (m_.has("action")) { tmp_.setAction(IntentUtils.readSlot(m_.get("action"), String.class)); };

            return tmp_;
        }

        public static ObjectNode write(buttonManipulate namespace_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Written in declaration order car_version, control, mention, action, which does not
            // follow the alphabetical order of the accessors below.
            ObjectNode node_ = IntentUtils.objectMapper.createObjectNode();
            if (namespace_.car_version.isPresent()) { node_.put("car_version", IntentUtils.writeSlot(namespace_.car_version.get())); };
            if (namespace_.control.isPresent()) { node_.put("control", IntentUtils.writeSlot(namespace_.control.get())); };
            if (namespace_.mention.isPresent()) { node_.put("mention", IntentUtils.writeSlot(namespace_.mention.get())); };
            if (namespace_.action.isPresent()) { node_.put("action", IntentUtils.writeSlot(namespace_.action.get())); };

            return node_;
        }

        public buttonManipulate() {
        }

        public Optional<Slot<String>> getAction() {
            return action;
        }        
        
        public Optional<Slot<String>> getCarVersion() {
            return car_version;
        }

        public Optional<Slot<String>> getControl() {
            return control;
        }

        public Optional<Slot<String>> getMention() {
            return mention;
        }

        public buttonManipulate setAction(Slot<String> action) {
            this.action = Optional.of(action);
            return this;
        }
        
        public buttonManipulate setCarVersion(Slot<String> car_version) {
            this.car_version = Optional.of(car_version);
            return this;
        }

        public buttonManipulate setControl(Slot<String> control) {
            this.control = Optional.of(control);
            return this;
        }

        public buttonManipulate setMention(Slot<String> mention) {
            this.mention = Optional.of(mention);
            return this;
        }
    }
    
    /**
     * Eight optional slots: six strings, a Float similar_score and a Boolean fuzzy.
     */
    public static class buttonLocation implements EntityType {
        private Optional<Slot<String>> car_version = Optional.empty();
        private Optional<Slot<String>> control = Optional.empty();
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> mention = Optional.empty();
        private Optional<Slot<String>> similar_query = Optional.empty();
        private Optional<Slot<String>> similar_source = Optional.empty();
        /**
         * Read with Float.class, so the score is held as a single-precision value.
         */
        private Optional<Slot<Float>> similar_score = Optional.empty();
        private Optional<Slot<Boolean>> fuzzy = Optional.empty();
        
        public static buttonLocation read(JsonNode m_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Begins with all eight slots empty; a key missing from m_ leaves its slot empty
            // rather than setting a default.
            buttonLocation tmp_ = new buttonLocation();
            if (m_.has("car_version")) { tmp_.setCarVersion(IntentUtils.readSlot(m_.get("car_version"), String.class)); };
            if (m_.has("control")) { tmp_.setControl(IntentUtils.readSlot(m_.get("control"), String.class)); };
            if (m_.has("type")) { tmp_.setType(IntentUtils.readSlot(m_.get("type"), String.class)); };
            if (m_.has("mention")) { tmp_.setMention(IntentUtils.readSlot(m_.get("mention"), String.class)); };
            // The three similar_* keys are read separately; similar_query does not require
            // similar_source or similar_score to be present.
            if (m_.has("similar_query")) { tmp_.setSimilarQuery(IntentUtils.readSlot(m_.get("similar_query"), String.class)); };
            if (m_.has("similar_source")) { tmp_.setSimilarSource(IntentUtils.readSlot(m_.get("similar_source"), String.class)); };
            // readSlot receives Float.class here and Boolean.class for fuzzy below; every other
            // key in this method uses String.class.
            if (m_.has("similar_score")) { tmp_.setSimilarScore(IntentUtils.readSlot(m_.get("similar_score"), Float.class)); };
            if (m_.has("fuzzy")) { tmp_.setFuzzy(IntentUtils.readSlot(m_.get("fuzzy"), Boolean.class)); };

            return tmp_;
        }

        public static ObjectNode write(buttonLocation namespace_) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Emits keys in field order car_version, control, type, mention, similar_query,
            // similar_source, similar_score, fuzzy; an instance with no slots set writes {}.
            ObjectNode node_ = IntentUtils.objectMapper.createObjectNode();
            if (namespace_.car_version.isPresent()) { node_.put("car_version", IntentUtils.writeSlot(namespace_.car_version.get())); };
            if (namespace_.control.isPresent()) { node_.put("control", IntentUtils.writeSlot(namespace_.control.get())); };
            if (namespace_.type.isPresent()) { node_.put("type", IntentUtils.writeSlot(namespace_.type.get())); };
            if (namespace_.mention.isPresent()) { node_.put("mention", IntentUtils.writeSlot(namespace_.mention.get())); };
            if (namespace_.similar_query.isPresent()) { node_.put("similar_query", IntentUtils.writeSlot(namespace_.similar_query.get())); };
            if (namespace_.similar_source.isPresent()) { node_.put("similar_source", IntentUtils.writeSlot(namespace_.similar_source.get())); };
            if (namespace_.similar_score.isPresent()) { node_.put("similar_score", IntentUtils.writeSlot(namespace_.similar_score.get())); };
            if (namespace_.fuzzy.isPresent()) { node_.put("fuzzy", IntentUtils.writeSlot(namespace_.fuzzy.get())); };

            return node_;
        }

        public buttonLocation() {
        }

        public Optional<Slot<String>> getCarVersion() {
            return car_version;
        }

        public Optional<Slot<String>> getControl() {
            return control;
        }

        public Optional<Slot<Boolean>> getFuzzy() {
            // Empty unless "fuzzy" was read or set; an empty Optional is not the same as a slot
            // holding false.
            return fuzzy;
        }

        public Optional<Slot<String>> getMention() {
            return mention;
        }

        public Optional<Slot<String>> getSimilarQuery() {
            return similar_query;
        }

        public Optional<Slot<Float>> getSimilarScore() {
            return similar_score;
        }

        public Optional<Slot<String>> getSimilarSource() {
            return similar_source;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public buttonLocation setCarVersion(Slot<String> car_version) {
            this.car_version = Optional.of(car_version);
            return this;
        }

        public buttonLocation setControl(Slot<String> control) {
            this.control = Optional.of(control);
            return this;
        }

        public buttonLocation setFuzzy(Slot<Boolean> fuzzy) {
            this.fuzzy = Optional.of(fuzzy);
            return this;
        }

        public buttonLocation setMention(Slot<String> mention) {
            this.mention = Optional.of(mention);
            return this;
        }

        public buttonLocation setSimilarQuery(Slot<String> similar_query) {
            this.similar_query = Optional.of(similar_query);
            return this;
        }

        public buttonLocation setSimilarScore(Slot<Float> similar_score) {
            // Like the other setters, returns this so several slots can be set in one chained
            // expression.
            this.similar_score = Optional.of(similar_score);
            return this;
        }

        public buttonLocation setSimilarSource(Slot<String> similar_source) {
            this.similar_source = Optional.of(similar_source);
            return this;
        }

        public buttonLocation setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

    }
}

package com.xiaomi.ai.api.intent;

import static com.xiaomi.ai.api.intent.IntentUtils.objectMapper;
import static com.xiaomi.ai.api.intent.IntentUtils.readIntentionEntity;
import static com.xiaomi.ai.api.intent.IntentUtils.readWrapName;
import static com.xiaomi.ai.api.intent.IntentUtils.writeIntentionEntity;
import static com.xiaomi.ai.api.intent.IntentUtils.writeWrapName;
import static com.xiaomi.common.Optional.empty;
import static com.xiaomi.common.Optional.of;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.action.ActionName;
import com.xiaomi.ai.api.intent.action.EntityName;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import com.xiaomi.common.Optional;
import app.lunar.Pair2;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * Each nested action keeps its entities in its own fields and converts them to and from a JSON
 * object through a static read and write pair.
 *
 * Intent action types. Each one reads its entities from a node in the order given by an
 * ActionName, and writes them back under fixed keys.
 *
 * Entity Based Intent Action
 *
 * One nested class per action kind. Each has a static read that builds the action from a tree,
 * using the entity keys and names that an action.ActionName lists in order. Each also has a static
 * write that builds a tree from the action's fields under fixed names.
 *
 * Holder for the action types. Each one pairs a static read, which builds an instance from a JSON
 * node using the entity keys of an action name, with a static write, which turns an instance back
 * into an object node.
 *
 * Holds one nested class per intention action. Each pairs a static read, which builds the action
 * from a node using the entity list of an action.ActionName, with a static write that emits the
 * same entities under fixed names. The two only round-trip when the ActionName lists its entities
 * in the order and under the names that write uses.
 *
 * Holds the intention action types. Each one reads its entities from JSON in the order that its
 * action name lists them. Each one writes them back under fixed field names with a static write.
 *
 * Holds the intent action types. Each one pairs a static read, which builds it from entity JSON,
 * with a static write, which turns it back into an object node.
 */
public class actions {
    /**
     * Holds one required entity and nothing else. The constructor passes it to the superclass and
     * also keeps it in its own object field. write reads the field, so write emits whatever
     * setObject stored last.
     */
    public static class ZoomOutMinAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        /**
         * write checks nothing before use. This field goes straight to writeIntentionEntity, so it
         * must hold an entity before write runs.
         */
        @Required
        private A object;

        /**
         * The superclass argument and the field start as the same reference. After that only the
         * field can change, because setObject makes no call to the superclass.
         */
        public ZoomOutMinAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Builds the action from the first pair of actionName.getEntities() only. Any pairs after
         * the first are ignored. If the list is empty, Iterator.next throws NoSuchElementException
         * before the node is read at all.
         */
        public static ZoomOutMinAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Pair2 is used raw here, so its key and value come back as Object. That is why the
            // next line casts them to String and action.EntityName.
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            // readWrapName receives the whole node and the pair's key. Its result, with the pair's
            // value as the entity name, goes to readIntentionEntity, and the entity that call
            // returns becomes the new action's object.
            return new ZoomOutMinAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        /**
         * The wrapped entity must come back as a ObjectNode, or the cast throws
         * ClassCastException. Its fields are merged into a fresh object under the fixed key
         * "object".
         */
        public static JsonNode write(ZoomOutMinAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // A new node is created on each call, so two writes never share one output tree.
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // In Jackson, putAll with an ObjectNode argument does the same as the setAll that
            // later classes use. Every field of the argument is copied in, and a field of the same
            // name that is already there is replaced.
            objectNode.putAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public ZoomOutMinAction setObject(A object1) {
            // Example: new ZoomOutMinAction<>(a).setObject(b) leaves b in the field, so write
            // emits b, while a is what the superclass constructor received. Returns this so calls
            // can be chained.
            this.object = object1;
            return this;
        }
    }

    /**
     * Same layout as ZoomOutMinAction: one required object, kept in its own field beside the
     * reference given to the superclass constructor.
     */
    public static class ZoomOutAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public ZoomOutAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Uses only the first pair. If actionName lists no entities, Iterator.next throws
         * NoSuchElementException and no action is built.
         */
        public static ZoomOutAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The cast to raw Pair2 means the key and value need explicit casts before
            // readWrapName and readIntentionEntity accept them.
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new ZoomOutAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        public static JsonNode write(ZoomOutAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // The wrapper is cast to ObjectNode. If writeWrapName returns any other node type, the
            // cast throws ClassCastException and write returns nothing.
            objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public ZoomOutAction setObject(A object1) {
            // Replaces only this class's field. write reads this field, not the reference the
            // superclass received.
            this.object = object1;
            return this;
        }
    }

    /**
     * Has one slot, object, and no optional entities, so read and write each handle exactly one
     * entity.
     */
    public static class ZoomInMaxAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public ZoomInMaxAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * The ActionName supplies both the key passed to readWrapName and the entity name. The
         * name object that write uses is fixed in code and does not come from actionName.
         */
        public static ZoomInMaxAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new ZoomInMaxAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        public static JsonNode write(ZoomInMaxAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The output starts with no fields. After the merge below it holds only the fields
            // produced for object.
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public ZoomInMaxAction setObject(A object1) {
            // The next write call emits the value stored here. read never calls this setter; it
            // passes the entity through the constructor.
            this.object = object1;
            return this;
        }
    }

    /**
     * One required entity, read and written the same way as the zoom actions above.
     */
    public static class ZoomInAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public ZoomInAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads one entity. Any further pairs that actionName lists are skipped without being
         * checked.
         */
        public static ZoomInAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new ZoomInAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        public static JsonNode write(ZoomInAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The shared IntentUtils.objectMapper only serves as a node factory here; write keeps
            // nothing between calls.
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // From the inside out: writeIntentionEntity turns the entity into a node,
            // writeWrapName receives that node and the name object, and putAll merges the fields
            // of the cast result into the output.
            objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public ZoomInAction setObject(A object1) {
            this.object = object1;
            return this;
        }
    }

    /**
     * One required entity. write uses the name object for it, while read looks it up under
     * whatever key the first ActionName pair gives.
     */
    public static class WatchAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public WatchAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Worked case: if getEntities yields (k, E) first, the object is
         * readIntentionEntity(readWrapName(node, k), E). If it yields nothing, the call throws
         * NoSuchElementException.
         */
        public static WatchAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new WatchAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        public static JsonNode write(WatchAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // The cast needs writeWrapName to return an ObjectNode. Any other node type ends write
            // with ClassCastException.
            objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public WatchAction setObject(A object1) {
            this.object = object1;
            return this;
        }
    }

    /**
     * Holds one required entity. IntentionAction1 receives it through super, and this class keeps
     * its own reference for write.
     */
    public static class UpgradeAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public UpgradeAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads exactly one entity. Each call returns a new instance, and the static method keeps
         * no state.
         */
        public static UpgradeAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new UpgradeAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        public static JsonNode write(UpgradeAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Only the object entity is written. Pairs that read skipped have no way to show up in
            // the output.
            objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public UpgradeAction setObject(A object1) {
            this.object = object1;
            return this;
        }
    }

    /**
     * One-entity action whose read and write meet in the same object field.
     */
    public static class UnlockAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public UnlockAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Calls next without hasNext, so an empty entity list throws NoSuchElementException here.
         */
        public static UnlockAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new UnlockAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        public static JsonNode write(UnlockAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Copies the fields of the wrapped entity into the new node. Only one wrapper is
            // merged, so no field here replaces another.
            objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public UnlockAction setObject(A object1) {
            // Overwrites the field without any check. The next write emits whatever the field
            // holds.
            this.object = object1;
            return this;
        }
    }

    /**
     * One required entity; the object field is this class's only state.
     */
    public static class UninstallAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public UninstallAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Uses the first pair only. Its key is cast to String and its value to action.EntityName,
         * because the Pair2 is raw.
         */
        public static UninstallAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new UninstallAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        public static JsonNode write(UninstallAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Merges one wrapped entity into the new node and returns that node as a JsonNode.
            objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public UninstallAction setObject(A object1) {
            this.object = object1;
            return this;
        }
    }

    /**
     * Holds a required object and an optional target. The target is filled by the two-argument
     * constructor, by setTarget, or by read when a second pair follows the first.
     */
    public static class TurnUpAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
        /**
         * No initializer. The one-argument constructor sets it to Optional.empty(), and the
         * two-argument constructor sets it to the caller's value.
         */
        private Optional<B> target;
        @Required
        private A object;

        public TurnUpAction(A object) {
            super(object);
            // Gives the target a value before any method reads it, so write has a receiver for its
            // isPresent call.
            this.target = Optional.empty();
            this.object = object;
        }

        public static TurnUpAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // One iterator serves both slots, so the second slot gets whatever pair follows the
            // first in getEntities order.
            Iterator<Pair2<String, action.EntityName>> entityAttrsIter = actionName.getEntities().iterator();
            // The first pair is required: with an empty entity list, next throws
            // NoSuchElementException.
            Pair2 entityAlias0 = entityAttrsIter.next();
            TurnUpAction result = new TurnUpAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias0.getKey()), (action.EntityName) entityAlias0.getValue()));
            // With one pair, the target stays Optional.empty() from the constructor. With three or
            // more pairs, only the first two are read.
            if (entityAttrsIter.hasNext()) {
                Pair2<String, action.EntityName> entityAlias1 = entityAttrsIter.next();
                // Pair2 is typed here, so getKey and getValue already return String and
                // action.EntityName, and the raw casts used for entityAlias0 are not needed.
                result.setTarget(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityAlias1.getKey()), entityAlias1.getValue()));
            }

            return result;
        }

        public static JsonNode write(TurnUpAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // The object wrapper is merged first. If a target follows, setAll semantics let a
            // field of the same name in the target wrapper replace the one from object.
            objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if (action.target.isPresent()) {
                // action is a raw TurnUpAction, so target.get() returns a plain Object. The cast
                // to IntentionEntity lets writeIntentionEntity accept it.
                objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)action.target.get()), "target"));
            }

            return objectNode;
        }

        /**
         * Stores the caller's Optional in place of the empty one set on the line before. A null
         * here would make write throw NullPointerException at isPresent.
         */
        public TurnUpAction(A object, Optional<B> target) {
            super(object);
            this.target = Optional.empty();
            this.object = object;
            this.target = target;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name target, the same name write uses, paired with the current Optional,
            // which may be empty.
            return Pair2.of("target", this.target);
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getTarget() {
            return this.target;
        }

        @Required
        public TurnUpAction setObject(A object1) {
            this.object = object1;
            return this;
        }

        public TurnUpAction setTarget(B target1) {
            // Wraps the entity and replaces any earlier target. No member resets the target to
            // empty afterwards.
            this.target = Optional.of(target1);
            return this;
        }
    }

    /**
     * Same as TurnUpAction, except that the optional second entity is called source, both in write
     * and in optionalSecondEntity.
     */
    public static class TurnOnAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
        private Optional<B> source;
        @Required
        private A object;

        public TurnOnAction(A object) {
            super(object);
            this.source = Optional.empty();
            this.object = object;
        }

        /**
         * Reads the required object and then, if a second pair exists, a source.
         */
        public static TurnOnAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> entityAttrsIter = actionName.getEntities().iterator();
            Pair2 entityAlias0 = entityAttrsIter.next();
            TurnOnAction result = new TurnOnAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias0.getKey()), (action.EntityName) entityAlias0.getValue()));
            // Without a second pair, the source stays the Optional.empty() that the constructor
            // set.
            if (entityAttrsIter.hasNext()) {
                Pair2<String, action.EntityName> entityAlias1 = entityAttrsIter.next();
                // setSource returns this. The return value is ignored here because result already
                // refers to the same instance.
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityAlias1.getKey()), entityAlias1.getValue()));
            }

            return result;
        }

        public static JsonNode write(TurnOnAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // source is merged only when present. The object wrapper just above is merged every
            // time.
            if (action.source.isPresent()) {
                // The raw parameter type makes get() return Object, so the cast to IntentionEntity
                // is needed.
                objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)action.source.get()), "source"));
            }

            return objectNode;
        }

        /**
         * The argument replaces the empty Optional assigned on the line before. It must not be
         * null, because write calls isPresent on it.
         */
        public TurnOnAction(A object, Optional<B> source) {
            super(object);
            this.source = Optional.empty();
            this.object = object;
            this.source = source;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // The name source matches the name under which write stores this entity.
            return Pair2.of("source", this.source);
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getSource() {
            return this.source;
        }

        @Required
        public TurnOnAction setObject(A object1) {
            this.object = object1;
            return this;
        }

        public TurnOnAction setSource(B source1) {
            this.source = Optional.of(source1);
            return this;
        }
    }

    /**
     * A required object plus an optional source, laid out like TurnOnAction.
     */
    public static class TurnOffAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
        private Optional<B> source;
        @Required
        private A object;

        public TurnOffAction(A object) {
            super(object);
            this.source = Optional.empty();
            this.object = object;
        }

        /**
         * Pairs are taken in order: the first for object, the second for source. Pairs beyond the
         * second are never read.
         */
        public static TurnOffAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> entityAttrsIter = actionName.getEntities().iterator();
            Pair2 entityAlias0 = entityAttrsIter.next();
            // result is a raw TurnOffAction, so setSource below takes the entity at its erased
            // type.
            TurnOffAction result = new TurnOffAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias0.getKey()), (action.EntityName) entityAlias0.getValue()));
            if (entityAttrsIter.hasNext()) {
                Pair2<String, action.EntityName> entityAlias1 = entityAttrsIter.next();
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityAlias1.getKey()), entityAlias1.getValue()));
            }

            return result;
        }

        public static JsonNode write(TurnOffAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // With no source, nothing more is added, and the output holds only what the object
            // wrapper brought in.
            if (action.source.isPresent()) {
                objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)action.source.get()), "source"));
            }

            return objectNode;
        }

        public TurnOffAction(A object, Optional<B> source) {
            super(object);
            this.source = Optional.empty();
            this.object = object;
            // Stored as given. Pass Optional.empty() to mean there is no source; passing null
            // makes write fail.
            this.source = source;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Pairs the name source with the field as it is now, so a later setSource shows up on
            // the next call.
            return Pair2.of("source", this.source);
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getSource() {
            return this.source;
        }

        @Required
        public TurnOffAction setObject(A object1) {
            this.object = object1;
            return this;
        }

        public TurnOffAction setSource(B source1) {
            this.source = Optional.of(source1);
            return this;
        }
    }

    /**
     * A required object with an optional target, mirroring TurnUpAction.
     */
    public static class TurnDownAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
        private Optional<B> target;
        @Required
        private A object;

        public TurnDownAction(A object) {
            super(object);
            this.target = Optional.empty();
            this.object = object;
        }

        /**
         * If actionName lists both object and target, both are read. If it lists only object, the
         * target stays empty.
         */
        public static TurnDownAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> entityAttrsIter = actionName.getEntities().iterator();
            Pair2 entityAlias0 = entityAttrsIter.next();
            TurnDownAction result = new TurnDownAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias0.getKey()), (action.EntityName) entityAlias0.getValue()));
            if (entityAttrsIter.hasNext()) {
                Pair2<String, action.EntityName> entityAlias1 = entityAttrsIter.next();
                result.setTarget(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityAlias1.getKey()), entityAlias1.getValue()));
            }

            return result;
        }

        public static JsonNode write(TurnDownAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // Skipped when the target is absent, so no target wrapper is merged for actions that
            // lack one.
            if (action.target.isPresent()) {
                objectNode.putAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)action.target.get()), "target"));
            }

            return objectNode;
        }

        public TurnDownAction(A object, Optional<B> target) {
            super(object);
            this.target = Optional.empty();
            this.object = object;
            // Replaces the empty default with the caller's Optional. It must be non-null for write
            // to work.
            this.target = target;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Gives the name and value of the optional slot; the name matches the target name
            // write uses.
            return Pair2.of("target", this.target);
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getTarget() {
            return this.target;
        }

        @Required
        public TurnDownAction setObject(A object1) {
            this.object = object1;
            return this;
        }

        public TurnDownAction setTarget(B target1) {
            // Replaces the target with a present Optional and returns this for chaining.
            this.target = Optional.of(target1);
            return this;
        }
    }

  /**
   * A required object and two optional slots, to and from, which read fills strictly by position:
   * the second pair goes into to, the third into from.
   */
  public static class TransferAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>, C extends IntentionEntity<?, ?>> extends IntentionAction3Option<A, B, C> {
    @Required
    private A object;

    /**
     * A field initializer runs right after super(object) returns and before the constructor body,
     * so the one-argument constructor needs no assignment for this field.
     */
    private Optional<B> to = Optional.empty();

    /**
     * Same default as to. write checks it with isPresent before using it.
     */
    private Optional<C> from = Optional.empty();

    public TransferAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Worked case: pairs (k1,E1),(k2,E2) give object from k1 and to from k2, and leave from empty.
     * An ActionName that lists object and then a from entity still puts that second entry into to.
     */
    public static TransferAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair2<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair2<String, action.EntityName> entityName = iterator.next();
      // Required slot. An empty entity list fails here with NoSuchElementException.
      TransferAction transferAction = new TransferAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
      // This check covers the second pair only.
      if (iterator.hasNext()) {
        Pair2<String, action.EntityName> entityName2 = iterator.next();
        transferAction.setTo(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName2.getKey()), entityName2.getValue()));
      }
      // Checks the same iterator again, so from can be filled only if to was filled first.
      if (iterator.hasNext()) {
        Pair2<String, action.EntityName> entityName3 = iterator.next();
        transferAction.setFrom(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName3.getKey()), entityName3.getValue()));
      }
      return transferAction;
    }

    public static JsonNode write(TransferAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // Merges object first, then to and from in that order, each of the last two only when
      // present.
      objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      if (intentionAction.to.isPresent()) {
        // The raw TransferAction parameter makes to.get() return Object, so the value is cast to
        // IntentionEntity.
        objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.to.get()), "to"));
      }
      if (intentionAction.from.isPresent()) {
        objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.from.get()), "from"));
      }
      return objectNode;
    }

    /**
     * Replaces both empty defaults with the given Optionals. Neither may be null, because write
     * calls isPresent on both.
     */
    public TransferAction(A object, Optional<B> to, Optional<C> from) {
      super(object);
      this.object = object;
      this.to = to;
      this.from = from;
    }

    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      // The second slot is named to and the third from, matching the names write uses.
      return Pair2.of("to", this.to);
    }

    @Override
    public Pair2<String, Optional<C>> optionalThirdEntity() {
      return Pair2.of("from", this.from);
    }

    public Optional<C> getFrom() {
      return from;
    }

    @Required
    public A getObject() {
      return object;
    }

    public Optional<B> getTo() {
      return to;
    }

    public TransferAction setFrom(C entity) {
      // Sets from without touching to. read, by contrast, can reach from only after filling to.
      this.from = Optional.of(entity);
      return this;
    }

    @Required
    public TransferAction setObject(A object) {
      this.object = object;
      return this;
    }

    public TransferAction setTo(B entity) {
      this.to = Optional.of(entity);
      return this;
    }

  }

  /**
   * A required object and three optional slots, from, to and with, which makes it the largest
   * action shape here. read fills the slots in that order, by position.
   */
  public static class TakeAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>, C extends IntentionEntity<?, ?>, D extends IntentionEntity<?, ?>> extends IntentionAction4Option<A, B, C, D> {
    @Required
    private A object;

    /**
     * Each optional field starts empty at its declaration, so an action built with the
     * one-argument constructor has all three absent.
     */
    private Optional<B> from = Optional.empty();

    private Optional<C> to = Optional.empty();

    private Optional<D> with = Optional.empty();

    public TakeAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Worked case: four pairs fill object, from, to and with; two pairs fill only object and from.
     * The order of getEntities decides which slot each entity lands in.
     */
    public static TakeAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair2<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair2<String, action.EntityName> entityName = iterator.next();
      // The first pair is required; when getEntities is empty, iterator.next throws
      // NoSuchElementException here.
      TakeAction takeAction = new TakeAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
      // Each later check reads the next pair only if one remains, so slots fill from left to right
      // and never skip one.
      if (iterator.hasNext()) {
        Pair2<String, action.EntityName> entityName2 = iterator.next();
        takeAction.setFrom(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName2.getKey()), entityName2.getValue()));
      }
      if (iterator.hasNext()) {
        Pair2<String, action.EntityName> entityName3 = iterator.next();
        takeAction.setTo(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName3.getKey()), entityName3.getValue()));
      }
      if (iterator.hasNext()) {
        Pair2<String, action.EntityName> entityName4 = iterator.next();
        takeAction.setWith(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName4.getKey()), entityName4.getValue()));
      }
      return takeAction;
    }

    public static JsonNode write(TakeAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // Writes in the order object, from, to, with. Slots that are absent add nothing.
      objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      if (intentionAction.from.isPresent()) {
        objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.from.get()), "from"));
      }
      if (intentionAction.to.isPresent()) {
        objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.to.get()), "to"));
      }
      if (intentionAction.with.isPresent()) {
        objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.with.get()), "with"));
      }
      return objectNode;
    }

    /**
     * Stores the three Optionals as given, replacing the empty defaults. None may be null, or
     * write fails at isPresent.
     */
    public TakeAction(A object, Optional<B> from, Optional<C> to, Optional<D> with) {
      super(object);
      this.object = object;
      this.from = from;
      this.to = to;
      this.with = with;
    }

    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      return Pair2.of("from", this.from);
    }

    @Override
    public Pair2<String, Optional<C>> optionalThirdEntity() {
      return Pair2.of("to", this.to);
    }

    @Override
    public Pair2<String, Optional<D>> optionalFourthEntity() {
      // The fourth slot is named with, matching write. No other action here has a fourth slot.
      return Pair2.of("with", this.with);
    }

    public Optional<B> getFrom() {
      return from;
    }

    @Required
    public A getObject() {
      return object;
    }

    public Optional<C> getTo() {
      return to;
    }

    public Optional<D> getWith() {
      return with;
    }

    public TakeAction setFrom(B entity) {
      this.from = Optional.of(entity);
      return this;
    }

    @Required
    public TakeAction setObject(A object) {
      this.object = object;
      return this;
    }

    public TakeAction setTo(C entity) {
      this.to = Optional.of(entity);
      return this;
    }

    public TakeAction setWith(D entity) {
      this.with = Optional.of(entity);
      return this;
    }

  }

  /**
   * One required entity, read from the first pair and written under the name object.
   */
  public static class SwitchAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public SwitchAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Pair2 is typed as Pair2<String, action.EntityName>, so, unlike the raw form in earlier
     * classes, no casts are needed.
     */
    public static SwitchAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair2<String, action.EntityName> entityName = actionName.getEntities().iterator().next();
      return new SwitchAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
    }

    public static JsonNode write(SwitchAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // setAll copies every field of the cast wrapper into objectNode and replaces fields of the
      // same name.
      objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      return objectNode;
    }

    @Required
    public A getObject() {
      return object;
    }

    @Required
    public SwitchAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * One required entity, read from the first pair and written under the name object, like the
   * other single-entity actions.
   */
  public static class SubscribeAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public SubscribeAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * An empty entity list makes next throw NoSuchElementException. A longer list contributes only
     * its first pair.
     */
    public static SubscribeAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair2<String, action.EntityName> entityName = actionName.getEntities().iterator().next();
      return new SubscribeAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
    }

    public static JsonNode write(SubscribeAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // Throws ClassCastException if the wrapped result is not an ObjectNode.
      objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      return objectNode;
    }

    @Required
    public A getObject() {
      return object;
    }

    @Required
    public SubscribeAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * One required entity; there is nothing optional to read or write.
   */
  public static class StopReadAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public StopReadAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Builds a new StopReadAction from the first entity pair only.
     */
    public static StopReadAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair2<String, action.EntityName> entityName = actionName.getEntities().iterator().next();
      return new StopReadAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
    }

    public static JsonNode write(StopReadAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // The output holds only the merged fields of the object wrapper.
      objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      return objectNode;
    }

    @Required
    public A getObject() {
      return object;
    }

    @Required
    public StopReadAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * One required entity, handled like StopReadAction.
   */
  public static class StopAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public StopAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Each call reads afresh from node. read keeps no cache or state between calls.
     */
    public static StopAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair2<String, action.EntityName> entityName = actionName.getEntities().iterator().next();
      return new StopAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
    }

    public static JsonNode write(StopAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      return objectNode;
    }

    @Required
    public A getObject() {
      return object;
    }

    @Required
    public StopAction setObject(A object) {
      // Replaces the entity that write will emit and returns the instance for chaining.
      this.object = object;
      return this;
    }

  }

  /**
   * One required entity, which write emits under the name object.
   */
  public static class StartAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public StartAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * The pair's key goes to readWrapName together with node, and the pair's value goes to
     * readIntentionEntity as the EntityName.
     */
    public static StartAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair2<String, action.EntityName> entityName = actionName.getEntities().iterator().next();
      return new StartAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
    }

    public static JsonNode write(StartAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // Returns a new ObjectNode that holds the one merged wrapper.
      objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      return objectNode;
    }

    @Required
    public A getObject() {
      return object;
    }

    @Required
    public StartAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * A required object and an optional when. read fills the when slot from a second pair.
   */
  public static class SleepAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
    @Required
    private A object;

    /**
     * Set empty at its declaration; the one-argument constructor relies on that default.
     */
    private Optional<B> when = Optional.empty();

    public SleepAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * With pairs (k1,E1),(k2,E2), object comes from k1 and when from k2. With only the first pair,
     * when stays empty.
     */
    public static SleepAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair2<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair2<String, action.EntityName> entityName = iterator.next();
      SleepAction sleepAction = new SleepAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
      if (iterator.hasNext()) {
        Pair2<String, action.EntityName> entityName2 = iterator.next();
        sleepAction.setWhen(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName2.getKey()), entityName2.getValue()));
      }
      return sleepAction;
    }

    public static JsonNode write(SleepAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      // A when that is absent adds nothing to the output.
      if (intentionAction.when.isPresent()) {
        // The parameter type is raw, so when.get() returns Object and must be cast to
        // IntentionEntity.
        objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.when.get()), "when"));
      }
      return objectNode;
    }

    /**
     * The given Optional replaces the default. It must not be null, since write calls isPresent on
     * it.
     */
    public SleepAction(A object, Optional<B> when) {
      super(object);
      this.object = object;
      this.when = when;
    }

    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      // Reports the name when, the same name write uses.
      return Pair2.of("when", this.when);
    }

    @Required
    public A getObject() {
      return object;
    }

    public Optional<B> getWhen() {
      return when;
    }

    @Required
    public SleepAction setObject(A object) {
      this.object = object;
      return this;
    }

    public SleepAction setWhen(B entity) {
      this.when = Optional.of(entity);
      return this;
    }

  }

  public static class SingAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public SingAction(A object) {
      super(object);
      this.object = object;
    }

    public static SingAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair2<String, action.EntityName> entityName = actionName.getEntities().iterator().next();
      return new SingAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
    }

    public static JsonNode write(SingAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      return objectNode;
    }

    @Required
    public A getObject() {
      return object;
    }

    @Required
    public SingAction setObject(A object) {
      this.object = object;
      return this;
    }

  }

  /**
   * Same shape as SleepAction: a required object and an optional when.
   */
  public static class ShutdownAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
    @Required
    private A object;

    private Optional<B> when = Optional.empty();

    public ShutdownAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Reads one required entity and at most one optional one.
     */
    public static ShutdownAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair2<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair2<String, action.EntityName> entityName = iterator.next();
      ShutdownAction shutdownAction = new ShutdownAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
      // Only the second pair is looked at; a third is ignored.
      if (iterator.hasNext()) {
        Pair2<String, action.EntityName> entityName2 = iterator.next();
        shutdownAction.setWhen(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName2.getKey()), entityName2.getValue()));
      }
      return shutdownAction;
    }

    public static JsonNode write(ShutdownAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      if (intentionAction.when.isPresent()) {
        // The when wrapper is merged after the object wrapper.
        objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.when.get()), "when"));
      }
      return objectNode;
    }

    public ShutdownAction(A object, Optional<B> when) {
      super(object);
      this.object = object;
      // Replaces the empty default. Pass Optional.empty() to mean there is no when; null would
      // break write.
      this.when = when;
    }

    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      return Pair2.of("when", this.when);
    }

    @Required
    public A getObject() {
      return object;
    }

    public Optional<B> getWhen() {
      return when;
    }

    @Required
    public ShutdownAction setObject(A object) {
      this.object = object;
      return this;
    }

    public ShutdownAction setWhen(B entity) {
      // Replaces when with a present Optional. Nothing in the class resets it to empty.
      this.when = Optional.of(entity);
      return this;
    }

  }

  /**
   * A required object plus an optional target, with the target read from a second pair.
   */
  public static class SetUpAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
    @Required
    private A object;

    private Optional<B> target = Optional.empty();

    public SetUpAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * An empty entity list fails at the first next. With a single pair, the target stays empty.
     */
    public static SetUpAction read(JsonNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Iterator<Pair2<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair2<String, action.EntityName> entityName = iterator.next();
      SetUpAction setUpAction = new SetUpAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
      if (iterator.hasNext()) {
        Pair2<String, action.EntityName> entityName2 = iterator.next();
        setUpAction.setTarget(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName2.getKey()), entityName2.getValue()));
      }
      return setUpAction;
    }

    public static JsonNode write(SetUpAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      if (intentionAction.target.isPresent()) {
        // The cast to IntentionEntity is needed because the raw type makes get() return Object.
        objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.target.get()), "target"));
      }
      return objectNode;
    }

    public SetUpAction(A object, Optional<B> target) {
      super(object);
      this.object = object;
      // The caller's Optional replaces the empty default. A null would make write throw at
      // isPresent.
      this.target = target;
    }

    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      // Reports the name target, matching the name write uses.
      return Pair2.of("target", this.target);
    }

    @Required
    public A getObject() {
      return object;
    }

    public Optional<B> getTarget() {
      return target;
    }

    @Required
    public SetUpAction setObject(A object) {
      this.object = object;
      return this;
    }

    public SetUpAction setTarget(B entity) {
      this.target = Optional.of(entity);
      return this;
    }

  }

    /**
     * A required object plus an optional source. The constructors are declared before read here,
     * but the class works like the earlier two-slot actions.
     */
    public static class SetAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        @Required
        private A object;
        /**
         * Starts empty, so the one-argument constructor gives an action without a source.
         */
        private Optional<B> source = Optional.empty();

        public SetAction(final A object) {
            super(object);
            this.object = object;
        }

        public SetAction(final A object, Optional<B> source) {
            super(object);
            this.object = object;
            this.source = source;
        }


        /**
         * Reads object from the first pair and, if there is a second pair, source from it.
         */
        public static SetAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            // The raw constructor call takes the entity from readIntentionEntity without generic
            // checks.
            SetAction setAction = new SetAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            if (it.hasNext()) {
                Pair2<String, action.EntityName> secondPair = it.next();
                setAction.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, secondPair.getKey()), secondPair.getValue()));
            }
            return setAction;
        }

        public static JsonNode write(SetAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // source is merged only when present. object is merged every time, just before it.
            if (action.source.isPresent()) {
                objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get()), "source"));
            }
            return objectNode;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the field as it is now, so a later setSource shows up on the next call.
            return Pair2.of("source", source);
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getSource() {
            return source;
        }

        @Required
        public SetAction setObject(A object) {
            this.object = object;
            return this;
        }

        public SetAction setSource(B source) {
            // Replaces source with a present Optional. No setter empties it again.
            this.source = Optional.of(source);
            return this;
        }
    }

    /**
     * A required object plus an optional to.
     */
    public static class SendAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        @Required
        private A object;
        /**
         * Empty by default. Only read's second pair, the two-argument constructor or setTo change
         * it.
         */
        private Optional<B> to = Optional.empty();

        public SendAction(final A object) {
            super(object);
            this.object = object;
        }

        public SendAction(final A object, Optional<B> to) {
            super(object);
            this.object = object;
            // Stored as given. It must be non-null, because write calls isPresent on it.
            this.to = to;
        }


        /**
         * Worked case: a single pair gives an action with to empty; two pairs fill to from the
         * second one.
         */
        public static SendAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            SendAction sendAction = new SendAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            if (it.hasNext()) {
                Pair2<String, action.EntityName> secondPair = it.next();
                sendAction.setTo(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, secondPair.getKey()), secondPair.getValue()));
            }
            return sendAction;
        }

        public static JsonNode write(SendAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // to adds a second wrapper only when present.
            if (action.to.isPresent()) {
                objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.to.get()), "to"));
            }
            return objectNode;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name to, the same name write uses.
            return Pair2.of("to", to);
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getTo() {
            return to;
        }

        @Required
        public SendAction setObject(A object) {
            this.object = object;
            return this;
        }

        public SendAction setTo(B to) {
            this.to = Optional.of(to);
            return this;
        }
    }

    /**
     * One required entity. read still takes the iterator explicitly, as the two-slot actions do,
     * but calls next only once.
     */
    public static class SearchAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public SearchAction(final A object) {
            super(object);
            this.object = object;
        }


        /**
         * Calls it.next() without a hasNext check, so the list needs at least one pair or
         * NoSuchElementException ends the call.
         */
        public static SearchAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            SearchAction searchAction = new SearchAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));

            return searchAction;
        }

        public static JsonNode write(SearchAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Writes only object; this class has no optional slot.
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));

            return objectNode;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public SearchAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * A required object plus an optional with.
     */
    public static class ScanAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        @Required
        private A object;
        /**
         * Empty at its declaration until read, the two-argument constructor or setWith sets it.
         */
        private Optional<B> with = Optional.empty();

        public ScanAction(final A object) {
            super(object);
            this.object = object;
        }

        public ScanAction(final A object, Optional<B> with) {
            super(object);
            this.object = object;
            // Stored as given. A null would make write throw at isPresent.
            this.with = with;
        }


        /**
         * Fills with from the second pair when there is one. A third pair is never read.
         */
        public static ScanAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            ScanAction sendAction = new ScanAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            if (it.hasNext()) {
                Pair2<String, action.EntityName> secondPair = it.next();
                sendAction.setWith(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, secondPair.getKey()), secondPair.getValue()));
            }
            return sendAction;
        }

        public static JsonNode write(ScanAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // with is merged only when present.
            if (action.with.isPresent()) {
                objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.with.get()), "with"));
            }
            return objectNode;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name with, matching the name write uses.
            return Pair2.of("with", with);
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getWith() {
            return with;
        }

        @Required
        public ScanAction setObject(A object) {
            this.object = object;
            return this;
        }

        public ScanAction setWith(B with) {
            this.with = Optional.of(with);
            return this;
        }
    }

    /**
     * One required entity, read from the first pair.
     */
    public static class RunAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RunAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Pairs after the first stay in the iterator unread.
         */
        public static RunAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RunAction runAction = new RunAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return runAction;
        }

        public static JsonNode write(RunAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Merges only object into the new node.
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public RunAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity, with the same read and write as RunAction.
     */
    public static class RotateAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RotateAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Throws NoSuchElementException when the entity list is empty.
         */
        public static RotateAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RotateAction runAction = new RotateAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return runAction;
        }

        public static JsonNode write(RotateAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Throws ClassCastException if the wrapper is not an ObjectNode.
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public RotateAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity and no optional slots.
     */
    public static class RequireAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RequireAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads one entity and returns a new instance.
         */
        public static RequireAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RequireAction runAction = new RequireAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return runAction;
        }

        public static JsonNode write(RequireAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Merges the single object wrapper into the output.
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public RequireAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity, taken from the first listed pair.
     */
    public static class RepostAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RepostAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads the first pair only; later pairs are not read.
         */
        public static RepostAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RepostAction runAction = new RepostAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return runAction;
        }

        public static JsonNode write(RepostAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // The result holds only the fields from the object wrapper.
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public RepostAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * A required object plus an optional to, like SendAction.
     */
    public static class ReplyAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        @Required
        private A object;
        /**
         * Empty at its declaration; a second pair in read is the only way read sets it.
         */
        private Optional<B> to = Optional.empty();

        public ReplyAction(final A object) {
            super(object);
            this.object = object;
        }

        public ReplyAction(final A object, Optional<B> to) {
            super(object);
            this.object = object;
            // Stored as given, so pass Optional.empty() rather than null when there is no to.
            this.to = to;
        }


        /**
         * The first pair becomes object and a second pair, if present, becomes to. Any further
         * pairs are ignored.
         */
        public static ReplyAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            ReplyAction replyAction = new ReplyAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            if (it.hasNext()) {
                Pair2<String, action.EntityName> secondPair = it.next();
                replyAction.setTo(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, secondPair.getKey()), secondPair.getValue()));
            }
            return replyAction;
        }

        public static JsonNode write(ReplyAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // to is merged only when present, after object.
            if (action.to.isPresent()) {
                objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.to.get()), "to"));
            }
            return objectNode;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name to with the current Optional.
            return Pair2.of("to", to);
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getTo() {
            return to;
        }

        @Required
        public ReplyAction setObject(A object) {
            this.object = object;
            return this;
        }

        public ReplyAction setTo(B to) {
            this.to = Optional.of(to);
            return this;
        }
    }

    /**
     * One required entity, read from the first pair.
     */
    public static class RegisterAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RegisterAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * An empty entity list throws NoSuchElementException at it.next().
         */
        public static RegisterAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RegisterAction registerAction = new RegisterAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return registerAction;
        }

        public static JsonNode write(RegisterAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Writes the object wrapper only.
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public RegisterAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity, handled like RegisterAction.
     */
    public static class RefreshAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RefreshAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads the first pair; anything after it is ignored.
         */
        public static RefreshAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RefreshAction registerAction = new RefreshAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return registerAction;
        }

        public static JsonNode write(RefreshAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Merges the single wrapper and returns the node.
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public RefreshAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity and no optional slots.
     */
    public static class RecoverAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RecoverAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Builds a new RecoverAction from the first pair.
         */
        public static RecoverAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RecoverAction recoverAction = new RecoverAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return recoverAction;
        }

        public static JsonNode write(RecoverAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // The output comes from the object wrapper alone.
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public RecoverAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity, read from the first pair.
     */
    public static class RecommendAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RecommendAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Calls next once with no hasNext check, so at least one pair must be listed.
         */
        public static RecommendAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RecommendAction recommendAction = new RecommendAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return recommendAction;
        }

        public static JsonNode write(RecommendAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Throws ClassCastException if writeWrapName's result is not an ObjectNode.
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public RecommendAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * A required object plus an optional from.
     */
    public static class ReceiveAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        @Required
        private A object;
        /**
         * Empty at its declaration; read changes it only when there is a second pair.
         */
        private Optional<B> from = Optional.empty();

        public ReceiveAction(final A object) {
            super(object);
            this.object = object;
        }

        public ReceiveAction(final A object, Optional<B> from) {
            super(object);
            this.object = object;
            // Stored as given. A null from the caller would make write throw at isPresent.
            this.from = from;
        }


        /**
         * Worked case: pairs (k1,E1),(k2,E2) give object from k1 and from from k2; a single pair
         * leaves from empty.
         */
        public static ReceiveAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            ReceiveAction receiveAction = new ReceiveAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            if (it.hasNext()) {
                Pair2<String, action.EntityName> secondPair = it.next();
                receiveAction.setFrom(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, secondPair.getKey()), secondPair.getValue()));
            }
            return receiveAction;
        }

        public static JsonNode write(ReceiveAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // from is merged only when present.
            if (action.from.isPresent()) {
                objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.from.get()), "from"));
            }
            return objectNode;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name from, the same name write uses.
            return Pair2.of("from", from);
        }

        public Optional<B> getFrom() {
            return from;
        }

        @Required
        public A getObject() {
            return object;
        }

        public ReceiveAction setFrom(B from) {
            this.from = Optional.of(from);
            return this;
        }

        @Required
        public ReceiveAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity. The static methods come before the field and constructor here, which
     * Java allows, and write reaches the entity through getObject rather than the field.
     */
    public static class LockAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        /**
         * Reads the first pair only and passes the result straight to the constructor.
         */
        public static LockAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            // Calls the statically imported IntentUtils helpers, the same calls that other classes
            // write out in full.
            return new LockAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static JsonNode write(LockAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // objectMapper is the statically imported IntentUtils.objectMapper, so each call gets
            // a new node from it.
            ObjectNode tree = objectMapper.createObjectNode();
            // The entity is stored under the fixed name "object". The result of writeWrapName is
            // cast to ObjectNode, so any other node type fails here with ClassCastException.
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            return  tree;
        }

        /**
         * Declared after the static methods. write still reaches it through getObject.
         */
        @Required
        private A object;

        public LockAction(A object) {
            super(object);
            this.object = object;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public LockAction setObject(A object) {
          this.object = object;
          return this;
        }
    }

    /**
     * One required entity, with the same layout and statically imported helpers as LockAction.
     */
    public static class LoginAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        /**
         * An empty entity list makes next throw NoSuchElementException. Extra pairs are ignored.
         */
        public static LoginAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new LoginAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static JsonNode write(LoginAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = objectMapper.createObjectNode();
            // getObject returns the field, so this writes whatever setObject stored last.
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            return  tree;
        }

        @Required
        private A object;

        public LoginAction(A object) {
            super(object);
            this.object = object;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public LoginAction setObject(A object) {
          this.object = object;
          return this;
        }
    }

    /**
     * One required entity, laid out like LockAction.
     */
    public static class MeasureAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        /**
         * Builds the action from the first pair only.
         */
        public static MeasureAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new MeasureAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static JsonNode write(MeasureAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = objectMapper.createObjectNode();
            // Merges only the object wrapper; the cast fails with ClassCastException on any other
            // node type.
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            return  tree;
        }

        @Required
        private A object;

        public MeasureAction(A object) {
            super(object);
            this.object = object;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public MeasureAction setObject(A object) {
          this.object = object;
          return this;
        }
    }

    /**
     * A required object plus an optional source. read reuses one local, info, for both pairs, and
     * write reaches both entities through their getters.
     */
    public static class ModifyAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        public static ModifyAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // One iterator covers both the required pair and the optional pair.
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> info;
            ModifyAction action;
            // An empty entity list fails here with NoSuchElementException, before any action
            // exists.
            info = it.next();
            action = new ModifyAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
            // the optional source entity, if any, follows the required one
            if (it.hasNext()) {
              info = it.next();
              // Only the second pair is read. A third pair stays unread.
              action.setSource(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
            }
            return action;
        }

        public static JsonNode write(ModifyAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = objectMapper.createObjectNode();
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            // getSource returns the field itself, so this checks the current source.
            if (action.getSource().isPresent()) {
                 // The raw ModifyAction makes get() return Object, hence the cast to
                 // IntentionEntity.
                 tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity((IntentionEntity) action.getSource().get()), "source"));
            }
            return  tree;
        }

        @Required
        private A object;

        /**
         * Starts empty, so write and optionalSecondEntity get an empty Optional rather than null
         * when the one-argument constructor is used.
         */
        private Optional<B> source = empty();

        public ModifyAction(A object) {
            super(object);
            this.object = object;
        }

        public ModifyAction(A object, Optional<B> source) {
            super(object);
            this.object = object;
            // Replaces the empty default with the given Optional. It must not be null, because
            // write calls isPresent on it.
            this.source = source;
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getSource() {
            return source;
        }

        @Required
        public ModifyAction setObject(A object) {
          this.object = object;
          return this;
        }

        public ModifyAction setSource(B source){
          // of is the statically imported Optional.of, so the source counts as present once this
          // is set.
          this.source = of(source);
          return this;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
          // Reports the name source, matching the name write uses.
          return Pair2.of("source", source);
        }
    }

    /**
     * One required entity, read from the first pair and written under object.
     */
    public static class OpenAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        /**
         * Pairs after the first are ignored; an empty list throws NoSuchElementException.
         */
        public static OpenAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new OpenAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static JsonNode write(OpenAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = objectMapper.createObjectNode();
            // Merges the single object wrapper into the new node.
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            return  tree;
        }

        @Required
        private A object;

        public OpenAction(A object) {
            super(object);
            this.object = object;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public OpenAction setObject(A object) {
          this.object = object;
          return this;
        }
    }

    /**
     * One required entity and no optional slots.
     */
    public static class OptimizeAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        /**
         * Builds the action from the first pair alone.
         */
        public static OptimizeAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new OptimizeAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static JsonNode write(OptimizeAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = objectMapper.createObjectNode();
            // Throws ClassCastException if the wrapper is not an ObjectNode.
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            return  tree;
        }

        @Required
        private A object;

        public OptimizeAction(A object) {
            super(object);
            this.object = object;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public OptimizeAction setObject(A object) {
          this.object = object;
          return this;
        }
    }

    /**
     * A required entity named content rather than object, plus an optional from. objectEntity is
     * overridden so the name it reports matches the content name write uses.
     */
    public static class OrderAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        public static OrderAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> info;
            OrderAction action;
            info = it.next();
            // read fills content from the first pair, whatever that pair's key is. Only write
            // fixes the name content.
            action = new OrderAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
            // the optional from entity, if any, follows the required one
            if (it.hasNext()) {
              info = it.next();
              // A second pair, if there is one, becomes from; a third is never read.
              action.setFrom(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
            }
            return action;
        }

        public static JsonNode write(OrderAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = objectMapper.createObjectNode();
            // The required entity is written under content, not object.
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getContent()), "content"));
            if (action.getFrom().isPresent()) {
                 // The raw OrderAction makes get() return Object, so the value is cast before
                 // writing.
                 tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity((IntentionEntity) action.getFrom().get()), "from"));
            }
            return  tree;
        }

        /**
         * The required slot. It is passed to super and also kept here for write and objectEntity.
         */
        @Required
        private A content;

        /**
         * The optional from, empty by default so the one-argument constructor leaves it absent.
         */
        private Optional<B> from = empty();

        public OrderAction(A content) {
            super(content);
            this.content = content;
        }

        public OrderAction(A content, Optional<B> from) {
            super(content);
            this.content = content;
            // Replaces the default with the given Optional. A null would break write at isPresent.
            this.from = from;
        }

        @Required
        public A getContent() {
            return content;
        }

        public Optional<B> getFrom() {
            return from;
        }

        @Required
        public OrderAction setContent(A content) {
          this.content = content;
          return this;
        }

        public OrderAction setFrom(B from){
          this.from = of(from);
          return this;
        }

        @Override
        public Pair2<String, A> objectEntity() {
          // Reports the name content with the field's current value, so it follows any setContent
          // call.
          return Pair2.of("content", content);
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
          // Reports the name from, the same name write uses for the optional entity.
          return Pair2.of("from", from);
        }
    }

    public static class PauseAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        public static PauseAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new PauseAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static JsonNode write(PauseAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = objectMapper.createObjectNode();
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            return  tree;
        }

        @Required
        private A object;

        public PauseAction(A object) {
            super(object);
            this.object = object;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public PauseAction setObject(A object) {
          this.object = object;
          return this;
        }
    }

    /**
     * One required entity named to. objectEntity is overridden to report that name, and write uses
     * it as well.
     */
    public static class PayAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        public static PayAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            // Reads the first pair into to, whatever name that pair carries.
            return new PayAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static JsonNode write(PayAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = objectMapper.createObjectNode();
            // Written under to instead of object.
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getTo()), "to"));
            return  tree;
        }

        @Required
        private A to;

        public PayAction(A to) {
            super(to);
            this.to = to;
        }

        @Required
        public A getTo() {
            return to;
        }

        @Required
        public PayAction setTo(A to) {
          this.to = to;
          return this;
        }

        @Override
        public Pair2<String, A> objectEntity() {
          // Matches the name write uses for the single entity and returns the current field.
          return Pair2.of("to", to);
        }
    }

    /**
     * One required entity, read from the first pair and written under object.
     */
    public static class PlayAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        /**
         * An empty entity list throws NoSuchElementException. Extra pairs are ignored.
         */
        public static PlayAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new PlayAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static JsonNode write(PlayAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = objectMapper.createObjectNode();
            // Merges the single object wrapper into a new node.
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            return  tree;
        }

        @Required
        private A object;

        public PlayAction(A object) {
            super(object);
            this.object = object;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public PlayAction setObject(A object) {
          this.object = object;
          return this;
        }
    }

    /**
     * One required entity and no optional slots.
     */
    public static class PostAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        /**
         * Builds a new PostAction from the first listed pair.
         */
        public static PostAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new PostAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static JsonNode write(PostAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = objectMapper.createObjectNode();
            // Throws ClassCastException if the wrapper is not an ObjectNode.
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            return  tree;
        }

        @Required
        private A object;

        public PostAction(A object) {
            super(object);
            this.object = object;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public PostAction setObject(A object) {
          this.object = object;
          return this;
        }
    }

    /**
     * One required entity, taken from the first pair.
     */
    public static class ProjectAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        /**
         * Reads one entity; pairs after it stay unread.
         */
        public static ProjectAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new ProjectAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static JsonNode write(ProjectAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = objectMapper.createObjectNode();
            // Writes only the object wrapper.
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            return  tree;
        }

        @Required
        private A object;

        public ProjectAction(A object) {
            super(object);
            this.object = object;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public ProjectAction setObject(A object) {
          this.object = object;
          return this;
        }
    }

    /**
     * One required entity, read and written like the other single-entity actions.
     */
    public static class ReInputAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        /**
         * Calls next once with no check, so at least one pair is required.
         */
        public static ReInputAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new ReInputAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static JsonNode write(ReInputAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = objectMapper.createObjectNode();
            // Merges the object wrapper and returns the node.
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            return  tree;
        }

        @Required
        private A object;

        public ReInputAction(A object) {
            super(object);
            this.object = object;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public ReInputAction setObject(A object) {
          this.object = object;
          return this;
        }
    }

    /**
     * One required entity and no optional slots.
     */
    public static class ReadAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        /**
         * Builds the action from the first pair only.
         */
        public static ReadAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new ReadAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static JsonNode write(ReadAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = objectMapper.createObjectNode();
            // The output holds only the object wrapper's fields.
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            return  tree;
        }

        @Required
        private A object;

        public ReadAction(A object) {
            super(object);
            this.object = object;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public ReadAction setObject(A object) {
          this.object = object;
          return this;
        }
    }

    /**
     * A required object with an optional when.
     */
    public static class RebootAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        public static RebootAction read(JsonNode tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> info;
            RebootAction action;
            info = it.next();
            // The required pair comes first. An empty list has already thrown at it.next() one
            // line up.
            action = new RebootAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
            // the optional when entity, if any, follows the required one
            if (it.hasNext()) {
              info = it.next();
              // A second pair, if there is one, becomes when; a third pair is never read.
              action.setWhen(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
            }
            return action;
        }

        public static JsonNode write(RebootAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode tree = objectMapper.createObjectNode();
            tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            // when is written only when present.
            if (action.getWhen().isPresent()) {
                 // The raw RebootAction makes get() return Object, so the value is cast to
                 // IntentionEntity.
                 tree.setAll((ObjectNode) writeWrapName(writeIntentionEntity((IntentionEntity) action.getWhen().get()), "when"));
            }
            return  tree;
        }

        @Required
        private A object;

        /**
         * Starts empty, so write and optionalSecondEntity get an empty Optional rather than null
         * when the one-argument constructor is used.
         */
        private Optional<B> when = empty();

        public RebootAction(A object) {
            super(object);
            this.object = object;
        }

        public RebootAction(A object, Optional<B> when) {
            super(object);
            this.object = object;
            // Replaces the empty default. It must be non-null for write to work.
            this.when = when;
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getWhen() {
            return when;
        }

        @Required
        public RebootAction setObject(A object) {
          this.object = object;
          return this;
        }

        public RebootAction setWhen(B when){
          // of is the statically imported Optional.of.
          this.when = of(when);
          return this;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
          // Reports the name when, matching the name write uses.
          return Pair2.of("when", when);
        }
    }

    /**
     * One required entity, read from the first pair and written under object.
     */
    public static class ListenAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public ListenAction(A object) {
            super(object);
            this.object = object;
        }

        public static ListenAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // The raw Pair2 cast means the key and value are cast separately on the next line.
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new ListenAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) pair.getKey()),
                    (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(ListenAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            // Throws ClassCastException if the wrapped result is not an ObjectNode.
            _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            return _obj;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public ListenAction setObject(A object) {
            // Replaces the field that write reads; returns this for chaining.
            this.object = object;
            return this;
        }
    }

    /**
     * A required object plus an optional about.
     */
    public static class LikeAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        /**
         * No initializer. The one-argument constructor sets it empty, and the two-argument
         * constructor stores its argument.
         */
        private Optional<B> about;
        @Required
        private A object;

        public LikeAction(A object) {
            super(object);
            // Set before write can run, so isPresent always has a receiver for actions built this
            // way.
            about = Optional.empty();
            this.object = object;
        }

        public static LikeAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> entityNames = name.getEntities().iterator();
            Pair2 pair = entityNames.next();
            // The first pair is required and fills object. An empty list throws
            // NoSuchElementException one line up.
            LikeAction action = new LikeAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node,
                    (String) pair.getKey()), (action.EntityName) pair.getValue()));
            // The second entity is optional.
            if (entityNames.hasNext()) {
                Pair2<String, action.EntityName> pair1 = entityNames.next();
                action.setAbout(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair1.getKey()),
                        pair1.getValue()));
            }
            return action;
        }

        public static JsonNode write(LikeAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            // about is merged only when present, after object.
            if (_ins_.about.isPresent()) {
                // The raw LikeAction makes get() return Object, hence the cast.
                _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) _ins_.about.get()),
                        "about"));
            }
            return _obj;
        }

        /**
         * The given Optional is stored as is. Pass Optional.empty() rather than null when there
         * is no about entity, since write calls isPresent on this field.
         */
        public LikeAction(A object, Optional<B> about) {
            super(object);
            Optional.empty();
            this.object = object;
            this.about = about;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name about, matching the name write uses.
            return Pair2.of("about", about);
        }

        public Optional<B> getAbout() {
            return about;
        }

        @Required
        public A getObject() {
            return object;
        }

        /**
         * Wraps the value with Optional.of, so getAbout reports it as present afterwards. Returns
         * this for chaining.
         */
        public LikeAction setAbout(B about) {
            this.about = Optional.of(about);
            return this;
        }

        @Required
        public LikeAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity and no optional slots.
     */
    public static class LiftUpAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public LiftUpAction(A object) {
            super(object);
            this.object = object;
        }

        public static LiftUpAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // Uses the first pair only; an empty list throws NoSuchElementException.
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new LiftUpAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) pair.getKey()),
                    (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(LiftUpAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            // Merges the single object wrapper.
            _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            return _obj;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public LiftUpAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity named to. objectEntity is overridden to report that name, the same one
     * write uses.
     */
    public static class JumpAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A to;

        public JumpAction(A to) {
            super(to);
            this.to = to;
        }

        public static JumpAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // The first pair fills to, whatever key that pair uses in node.
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new JumpAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) pair.getKey()),
                    (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(JumpAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            // Written under to instead of object.
            _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.to), "to"));
            return _obj;
        }

        @Override
        public Pair2<String, A> objectEntity() {
            // Reports the name to with the field's current value.
            return Pair2.of("to", to);
        }

        @Required
        public A getTo() {
            return to;
        }

        @Required
        public JumpAction setTo(A to) {
            this.to = to;
            return this;
        }
    }

    /**
     * One required entity, read from the first pair.
     */
    public static class InstallAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public InstallAction(A object) {
            super(object);
            this.object = object;
        }

        public static InstallAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // Further pairs are ignored; an empty list throws NoSuchElementException.
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new InstallAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node,
                    (String) pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(InstallAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            // The output holds only the object wrapper's fields.
            _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            return _obj;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public InstallAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity and no optional slots.
     */
    public static class InformAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public InformAction(A object) {
            super(object);
            this.object = object;
        }

        public static InformAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // Builds the action from the first pair only.
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new InformAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) pair.getKey()),
                    (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(InformAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            // Throws ClassCastException if the wrapper is not an ObjectNode.
            _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            return _obj;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public InformAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity, read and written under the usual object layout.
     */
    public static class HangUpAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public HangUpAction(A object) {
            super(object);
            this.object = object;
        }

        public static HangUpAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // Reads one pair; any further pairs stay unread.
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new HangUpAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) pair.getKey()),
                    (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(HangUpAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            // Merges one wrapper into a new node.
            _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            return _obj;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public HangUpAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity, taken from the first pair.
     */
    public static class FullScreenAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public FullScreenAction(A object) {
            super(object);
            this.object = object;
        }

        public static FullScreenAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // Calls next without hasNext, so at least one pair must be listed.
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new FullScreenAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node,
                    (String) pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(FullScreenAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            // Writes only the object wrapper.
            _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            return _obj;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public FullScreenAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity and no optional slots.
     */
    public static class ExitAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public ExitAction(A object) {
            super(object);
            this.object = object;
        }

        public static ExitAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // Uses the first pair only; an empty list throws NoSuchElementException.
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new ExitAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) pair.getKey()),
                    (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(ExitAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            // The result holds only the object wrapper's fields.
            _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            return _obj;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public ExitAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * A required object plus an optional targetCollection.
     */
    public static class EditAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        /**
         * No initializer. The one-argument constructor sets it empty, and the two-argument
         * constructor stores its argument.
         */
        private Optional<B> targetCollection;
        @Required
        private A object;

        public EditAction(A object) {
            super(object);
            targetCollection = Optional.empty();
            this.object = object;
        }

        public static EditAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> entityNames = name.getEntities().iterator();
            Pair2 pair = entityNames.next();
            // The first pair fills object. An empty list throws NoSuchElementException one line
            // up.
            EditAction action = new EditAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node,
                    (String) pair.getKey()), (action.EntityName) pair.getValue()));
            // The second entity is optional.
            if (entityNames.hasNext()) {
                Pair2<String, action.EntityName> pair1 = entityNames.next();
                action.setTargetCollection(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair1.getKey()),
                        pair1.getValue()));
            }
            return action;
        }

        public static JsonNode write(EditAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            // targetCollection is merged only when present.
            if (_ins_.targetCollection.isPresent()) {
                // The raw EditAction makes get() return Object, hence the cast to IntentionEntity.
                _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) _ins_.targetCollection.get()),
                        "targetCollection"));
            }
            return _obj;
        }

        /**
         * The given Optional is stored as is. Pass Optional.empty() rather than null when there
         * is no target collection, since write calls isPresent on this field.
         */
        public EditAction(A object, Optional<B> targetCollection) {
            super(object);
            Optional.empty();
            this.object = object;
            this.targetCollection = targetCollection;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name targetCollection, the same name write uses.
            return Pair2.of("targetCollection", targetCollection);
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getTargetCollection() {
            return targetCollection;
        }

        @Required
        public EditAction setObject(A object) {
            this.object = object;
            return this;
        }

        /**
         * Wraps the value with Optional.of, so getTargetCollection reports it as present
         * afterwards. Returns this for chaining.
         */
        public EditAction setTargetCollection(B targetCollection) {
            this.targetCollection = Optional.of(targetCollection);
            return this;
        }
    }

    /**
     * One required entity, read from the first pair.
     */
    public static class DownloadAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public DownloadAction(A object) {
            super(object);
            this.object = object;
        }

        public static DownloadAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // Pairs after the first are ignored.
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new DownloadAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node,
                    (String) pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(DownloadAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            // Merges the object wrapper into a new node.
            _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            return _obj;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public DownloadAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity and no optional slots.
     */
    public static class DowndipAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public DowndipAction(A object) {
            super(object);
            this.object = object;
        }

        public static DowndipAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // Builds the action from the first pair; an empty list throws NoSuchElementException.
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new DowndipAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node,
                    (String) pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(DowndipAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            // Throws ClassCastException if the wrapper is not an ObjectNode.
            _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            return _obj;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public DowndipAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * A required object plus an optional about, laid out like LikeAction.
     */
    public static class DislikeAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        /**
         * No initializer. Each constructor assigns it, the one-argument form to Optional.empty().
         */
        private Optional<B> about;
        @Required
        private A object;

        public DislikeAction(A object) {
            super(object);
            about = Optional.empty();
            this.object = object;
        }

        public static DislikeAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> entityNames = name.getEntities().iterator();
            Pair2 pair = entityNames.next();
            // The first pair fills object; a second pair, if there is one, fills about.
            DislikeAction action = new DislikeAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node,
                    (String) pair.getKey()), (action.EntityName) pair.getValue()));
            // The second entity is optional.
            if (entityNames.hasNext()) {
                Pair2<String, action.EntityName> pair1 = entityNames.next();
                action.setAbout(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair1.getKey()),
                        pair1.getValue()));
            }
            return action;
        }

        public static JsonNode write(DislikeAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            // about adds a second wrapper only when present.
            if (_ins_.about.isPresent()) {
                _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) _ins_.about.get()),
                        "about"));
            }
            return _obj;
        }

        /**
         * The given Optional is stored as is. Pass Optional.empty() rather than null when there
         * is no about entity, since write calls isPresent on this field.
         */
        public DislikeAction(A object, Optional<B> about) {
            super(object);
            Optional.empty();
            this.object = object;
            this.about = about;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name about, matching the name write uses.
            return Pair2.of("about", about);
        }

        public Optional<B> getAbout() {
            return about;
        }

        @Required
        public A getObject() {
            return object;
        }

        public DislikeAction setAbout(B about) {
            // Replaces about with a present Optional; nothing here resets it to empty.
            this.about = Optional.of(about);
            return this;
        }

        @Required
        public DislikeAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity, read from the first pair.
     */
    public static class DisconnectAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public DisconnectAction(A object) {
            super(object);
            this.object = object;
        }

        public static DisconnectAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // Reads one pair; any others stay unread.
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new DisconnectAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node,
                    (String) pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(DisconnectAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            // The output holds only the object wrapper's fields.
            _obj.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            return _obj;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public DisconnectAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * A required object plus an optional sourceCollection.
     */
    public static class CheckAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        @Required
        private A object;
        /**
         * No initializer. The one-argument constructor sets it to Optional.empty(), and the
         * two-argument one to its argument.
         */
        private Optional<B> sourceCollection;

        public CheckAction(A object) {
            super(object);
            sourceCollection = Optional.empty();

            this.object = object;
        }

        public static CheckAction read(JsonNode node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = intentionAction.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            // The first pair fills object. An empty list has already thrown NoSuchElementException
            // at it.next().
            CheckAction action = new CheckAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            if (it.hasNext()) {
                Pair2<String, action.EntityName> nextPair = it.next();
                // A second pair becomes sourceCollection; a third pair is never read.
                action.setSourceCollection(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, nextPair.getKey()), nextPair.getValue()));
            }
            return action;
        }

        public static JsonNode write(CheckAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // sourceCollection is merged only when present.
            if (action.sourceCollection.isPresent()) {
                node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.sourceCollection.get()), "sourceCollection"));
            }
            return (JsonNode) node;
        }

        public CheckAction(A object, Optional<B> sourceCollection) {
            super(object);
            Optional.empty();

            this.object = object;
            // Stored as given. A null would make write throw at isPresent.
            this.sourceCollection = sourceCollection;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getSourceCollection() {
            return this.sourceCollection;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name sourceCollection, the same name write uses.
            return Pair2.of("sourceCollection", this.sourceCollection);
        }

        @Required
        public CheckAction setObject(A object) {
            this.object = object;
            return this;
        }

        public CheckAction setSourceCollection(B sourceCollection) {
            this.sourceCollection = Optional.of(sourceCollection);
            return this;
        }
    }

    /**
     * Two required entities, object and to, and no Optional. actionName must list both, and write
     * emits both on every call.
     */
    public static class CancelSendingAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2<A, B> {
        @Required
        private A object;
        @Required
        private B to;

        /**
         * Only object goes to super. to is kept in this class and reported through secondEntity.
         */
        public CancelSendingAction(A object, B to) {
            super(object);
            this.object = object;
            this.to = to;
        }

        /**
         * Needs at least two pairs: the second it.next() throws NoSuchElementException when only
         * one exists. Pairs beyond the second are ignored.
         */
        public static CancelSendingAction read(JsonNode node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = intentionAction.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            Pair2<String, action.EntityName> nextPair = it.next();
            // By position, the first entity becomes object and the second becomes to, whatever
            // their keys are.
            return new CancelSendingAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()), IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, nextPair.getKey()), nextPair.getValue()));
        }

        public static JsonNode write(CancelSendingAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // No presence check, since to is a plain required field.
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.to), "to"));
            return (JsonNode) node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Override
        public Pair2<String, B> secondEntity() {
            // Reports the name to, matching the name write uses.
            return Pair2.of("to", this.to);
        }

        @Required
        public B getTo() {
            return this.to;
        }

        @Required
        public CancelSendingAction setObject(A object) {
            this.object = object;
            return this;
        }

        @Required
        public CancelSendingAction setTo(B to) {
            // Replaces to directly; this slot has no Optional wrapper.
            this.to = to;
            return this;
        }
    }

    /**
     * One required entity, read from the first pair and written under object.
     */
    public static class CancelOpenAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public CancelOpenAction(A object) {
            super(object);
            this.object = object;
        }

        public static CancelOpenAction read(JsonNode node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Uses the first pair only; an empty list throws NoSuchElementException.
            Pair2<String, action.EntityName> pair = intentionAction.getEntities().iterator().next();
            return new CancelOpenAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), pair.getValue()));
        }

        public static JsonNode write(CancelOpenAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Merges the single object wrapper.
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (JsonNode) node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public CancelOpenAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity and no optional slots.
     */
    public static class CleanAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public CleanAction(A object) {
            super(object);
            this.object = object;
        }

        public static CleanAction read(JsonNode node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Builds the action from the first pair alone.
            Pair2<String, action.EntityName> pair = intentionAction.getEntities().iterator().next();
            return new CleanAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), pair.getValue()));
        }

        public static JsonNode write(CleanAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Throws ClassCastException if the wrapper is not an ObjectNode.
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (JsonNode) node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public CleanAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity, read from the first pair.
     */
    public static class CloseAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public CloseAction(A object) {
            super(object);
            this.object = object;
        }

        public static CloseAction read(JsonNode node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Pairs after the first stay unread.
            Pair2<String, action.EntityName> pair = intentionAction.getEntities().iterator().next();
            return new CloseAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), pair.getValue()));
        }

        public static JsonNode write(CloseAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Writes only the object wrapper.
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (JsonNode) node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public CloseAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity and no optional slots.
     */
    public static class CollectAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public CollectAction(A object) {
            super(object);
            this.object = object;
        }

        public static CollectAction read(JsonNode node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Calls next once without checking, so at least one pair is needed.
            Pair2<String, action.EntityName> pair = intentionAction.getEntities().iterator().next();
            return new CollectAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), pair.getValue()));
        }

        public static JsonNode write(CollectAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // The output holds only the object wrapper's fields.
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (JsonNode) node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public CollectAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity, read from the first pair.
     */
    public static class ConfirmAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public ConfirmAction(A object) {
            super(object);
            this.object = object;
        }

        public static ConfirmAction read(JsonNode node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Uses the first pair; an empty list throws NoSuchElementException.
            Pair2<String, action.EntityName> pair = intentionAction.getEntities().iterator().next();
            return new ConfirmAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), pair.getValue()));
        }

        public static JsonNode write(ConfirmAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Merges the object wrapper into a new node.
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (JsonNode) node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public ConfirmAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity and no optional slots, despite what the name might suggest.
     */
    public static class CompareAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public CompareAction(A object) {
            super(object);
            this.object = object;
        }

        public static CompareAction read(JsonNode node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Reads only the first pair, so a second entity listed in actionName is not used.
            Pair2<String, action.EntityName> pair = intentionAction.getEntities().iterator().next();
            return new CompareAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), pair.getValue()));
        }

        public static JsonNode write(CompareAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Writes only the object wrapper.
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (JsonNode) node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public CompareAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity, read from the first pair.
     */
    public static class ConnectAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public ConnectAction(A object) {
            super(object);
            this.object = object;
        }

        public static ConnectAction read(JsonNode node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Pairs after the first are ignored.
            Pair2<String, action.EntityName> pair = intentionAction.getEntities().iterator().next();
            return new ConnectAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), pair.getValue()));
        }

        public static JsonNode write(ConnectAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Throws ClassCastException if the wrapper is not an ObjectNode.
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (JsonNode) node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public ConnectAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity and no optional slots.
     */
    public static class ContinueAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public ContinueAction(A object) {
            super(object);
            this.object = object;
        }

        public static ContinueAction read(JsonNode node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Builds the action from the first pair only.
            Pair2<String, action.EntityName> pair = intentionAction.getEntities().iterator().next();
            return new ContinueAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), pair.getValue()));
        }

        public static JsonNode write(ContinueAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Merges the single object wrapper.
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (JsonNode) node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public ContinueAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity, read from the first pair.
     */
    public static class ContinuePlayAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public ContinuePlayAction(A object) {
            super(object);
            this.object = object;
        }

        public static ContinuePlayAction read(JsonNode node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // An empty list throws NoSuchElementException at next.
            Pair2<String, action.EntityName> pair = intentionAction.getEntities().iterator().next();
            return new ContinuePlayAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), pair.getValue()));
        }

        public static JsonNode write(ContinuePlayAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // The output holds only the object wrapper's fields.
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (JsonNode) node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public ContinuePlayAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * One required entity and no optional slots.
     */
    public static class CreateAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public CreateAction(A object) {
            super(object);
            this.object = object;
        }

        public static CreateAction read(JsonNode node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Uses the first pair only.
            Pair2<String, action.EntityName> pair = intentionAction.getEntities().iterator().next();
            return new CreateAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), pair.getValue()));
        }

        public static JsonNode write(CreateAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Writes only the object wrapper.
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (JsonNode) node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public CreateAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * A required object plus an optional source.
     */
    public static class DeactivateAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        @Required
        private A object;
        /**
         * No initializer. The one-argument constructor sets it empty, and the two-argument one
         * stores its argument.
         */
        private Optional<B> source;

        public DeactivateAction(A object) {
            super(object);
            source = Optional.empty();
            this.object = object;
        }

        public static DeactivateAction read(JsonNode node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = intentionAction.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            // The first pair fills object. An empty list has already thrown at it.next().
            DeactivateAction action = new DeactivateAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            if (it.hasNext()) {
                Pair2<String, action.EntityName> nextPair = it.next();
                // A second pair becomes source; a third is never read.
                action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, nextPair.getKey()), nextPair.getValue()));
            }
            return action;
        }

        public static JsonNode write(DeactivateAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // source is merged only when present.
            if (action.source.isPresent()) {
                node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get()), "source"));
            }
            return (JsonNode) node;
        }

        public DeactivateAction(A object, Optional<B> source) {
            super(object);
            Optional.empty();

            this.object = object;
            // Stored as given. A null would make write throw at isPresent.
            this.source = source;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getSource() {
            return this.source;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name source, matching the name write uses.
            return Pair2.of("source", this.source);
        }

        @Required
        public DeactivateAction setObject(A object) {
            this.object = object;
            return this;
        }

        public DeactivateAction setSource(B source) {
            this.source = Optional.of(source);
            return this;
        }
    }

    /**
     * A required object plus an optional source, the same layout as DeactivateAction.
     */
    public static class DeleteAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        @Required
        private A object;
        /**
         * No initializer. Each constructor gives it a value, the one-argument form
         * Optional.empty().
         */
        private Optional<B> source;

        public DeleteAction(A object) {
            super(object);
            source = Optional.empty();
            this.object = object;
        }

        public static DeleteAction read(JsonNode node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = intentionAction.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            // The first pair fills object; a second, if there is one, fills source.
            DeleteAction action = new DeleteAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            if (it.hasNext()) {
                Pair2<String, action.EntityName> nextPair = it.next();
                action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, nextPair.getKey()), nextPair.getValue()));
            }
            return action;
        }

        public static JsonNode write(DeleteAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // source adds a second wrapper only when present.
            if (action.source.isPresent()) {
                node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get()), "source"));
            }
            return (JsonNode) node;
        }

        public DeleteAction(A object, Optional<B> source) {
            super(object);
            Optional.empty();

            this.object = object;
            // Stored as given; pass Optional.empty() when there is no source.
            this.source = source;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getSource() {
            return this.source;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name source with the current Optional.
            return Pair2.of("source", this.source);
        }

        @Required
        public DeleteAction setObject(A object) {
            this.object = object;
            return this;
        }

        public DeleteAction setSource(B source) {
            this.source = Optional.of(source);
            return this;
        }
    }

    /**
     * 取消删除操作
     *
     * @param <A> 第1类实体
     * @param <B> 第2类实体（可选）
     */
    public static class CancelDeleteAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        /**
         * No initializer. Both constructors assign it, and only setSource changes it later.
         */
        private Optional<B> source;

        @Required
        private A object;

        /**
         * @param object 第1类实体
         */
        public CancelDeleteAction(A object) {
            super(object);
            this.source = Optional.empty();
            this.object = object;
        }

        /**
         * @param object 第1类实体
         * @param source 第2类实体（可选）
         */
        public CancelDeleteAction(A object, Optional<B> source) {
            super(object);
            Optional.empty();
            this.object = object;
            // The Optional is stored as given, so it must not be null, because write calls
            // isPresent on it. Pass Optional.empty() to mean there is no source. No setter can
            // clear the source once it is set.
            this.source = source;
        }

        /**
         * Reads object from the first pair and source from a second pair if one is listed.
         */
        public static CancelDeleteAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> iter = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> object = iter.next();
            // An empty entity list has already failed at iter.next() on the line above.
            CancelDeleteAction action = new CancelDeleteAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            if (iter.hasNext()) {
                // Reuses the local object for the second pair, so the first pair is no longer
                // reachable from here.
                object = iter.next();
                action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            }
            return action;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name source, the same name write uses.
            return Pair2.of("source", this.source);
        }

        public static JsonNode write(CancelDeleteAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // source is merged only when present, after object.
            if (action.source.isPresent()) {
                // The raw CancelDeleteAction makes get() return Object, hence the cast.
                node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get()), "source"));
            }
            return node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getSource() {
            return this.source;
        }

        @Required
        public CancelDeleteAction setObject(A object) {
            this.object = object;
            return this;
        }

        public CancelDeleteAction setSource(B source) {
            this.source = Optional.of(source);
            return this;
        }

    }

    /**
     * 取消创建操作
     *
     * @param <A> 第1类实体
     */
    public static class CancelCreateAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        /**
         * @param object 第1类实体
         */
        public CancelCreateAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Builds the action from the first pair only; extra pairs are ignored.
         */
        public static CancelCreateAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // An empty entity list throws NoSuchElementException here.
            Pair2<String, action.EntityName> object = actionName.getEntities().iterator().next();
            CancelCreateAction action = new CancelCreateAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            return action;
        }

        public static JsonNode write(CancelCreateAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Throws ClassCastException if the wrapper is not an ObjectNode.
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public CancelCreateAction setObject(A object) {
            this.object = object;
            return this;
        }

    }

    /**
     * 取消收藏操作
     *
     * @param <A> 第1类实体
     */
    public static class CancelCollectAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        /**
         * @param object 第1类实体
         */
        public CancelCollectAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads one entity from the first pair and returns a new instance.
         */
        public static CancelCollectAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // next is called without hasNext, so at least one pair must be listed.
            Pair2<String, action.EntityName> object = actionName.getEntities().iterator().next();
            CancelCollectAction action = new CancelCollectAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            return action;
        }

        public static JsonNode write(CancelCollectAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // The output holds only the object wrapper's fields.
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public CancelCollectAction setObject(A object) {
            this.object = object;
            return this;
        }

    }

    /**
     * 取消关闭操作
     *
     * @param <A> 第1类实体
     */
    public static class CancelCloseAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        /**
         * @param object 第1类实体
         */
        public CancelCloseAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Uses the first pair only; later pairs stay unread.
         */
        public static CancelCloseAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // An empty list throws NoSuchElementException.
            Pair2<String, action.EntityName> object = actionName.getEntities().iterator().next();
            CancelCloseAction action = new CancelCloseAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            return action;
        }

        public static JsonNode write(CancelCloseAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Merges the single object wrapper.
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public CancelCloseAction setObject(A object) {
            this.object = object;
            return this;
        }

    }

    /**
     * 取消操作
     *
     * @param <A> 第1类实体
     */
    public static class CancelAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        /**
         * @param object 第1类实体
         */
        public CancelAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads the first pair only.
         */
        public static CancelAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // An empty entity list throws NoSuchElementException before any action is built.
            Pair2<String, action.EntityName> object = actionName.getEntities().iterator().next();
            CancelAction action = new CancelAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            return action;
        }

        public static JsonNode write(CancelAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Writes only the object wrapper.
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public CancelAction setObject(A object) {
            this.object = object;
            return this;
        }

    }

    /**
     * 启动操作
     *
     * @param <A> 第1类实体
     * @param <B> 第2类实体（可选）
     */
    public static class BootAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        /**
         * No initializer. The one-argument constructor sets it empty, and the two-argument one
         * stores its argument.
         */
        private Optional<B> when;

        @Required
        private A object;

        /**
         * @param object 第1类实体
         */
        public BootAction(A object) {
            super(object);
            this.when = Optional.empty();
            this.object = object;
        }

        /**
         * @param object 第1类实体
         * @param when 第2类实体（可选）
         */
        public BootAction(A object, Optional<B> when) {
            super(object);
            Optional.empty();
            this.object = object;
            // Stored as given. A null would make write throw at isPresent.
            this.when = when;
        }

        /**
         * Reads object from the first pair and when from a second pair if one exists.
         */
        public static BootAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> iter = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> object = iter.next();
            BootAction action = new BootAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            if (iter.hasNext()) {
                // Reuses the local object for the second pair; a third pair is never read.
                object = iter.next();
                action.setWhen(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            }
            return action;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name when, matching the name write uses.
            return Pair2.of("when", this.when);
        }

        public static JsonNode write(BootAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // when is merged only when present.
            if (action.when.isPresent()) {
                node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.when.get()), "when"));
            }
            return node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getWhen() {
            return this.when;
        }

        @Required
        public BootAction setObject(A object) {
            this.object = object;
            return this;
        }

        public BootAction setWhen(B when) {
            this.when = Optional.of(when);
            return this;
        }

    }

    /**
     * 拦截操作
     *
     * @param <A> 第1类实体
     */
    public static class BlockAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        /**
         * @param object 第1类实体
         */
        public BlockAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Uses the first pair only; further pairs are ignored.
         */
        public static BlockAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // An empty list throws NoSuchElementException here.
            Pair2<String, action.EntityName> object = actionName.getEntities().iterator().next();
            BlockAction action = new BlockAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            return action;
        }

        public static JsonNode write(BlockAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Throws ClassCastException if the wrapper is not an ObjectNode.
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public BlockAction setObject(A object) {
            this.object = object;
            return this;
        }

    }

    /**
     * 询问操作
     *
     * @param <A> 第1类实体
     * @param <B> 第2类实体（可选）
     */
    public static class AskAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        /**
         * No initializer. The one-argument constructor sets it empty, and the two-argument one
         * stores its argument.
         */
        private Optional<B> source;

        /**
         * The required slot is named about, not object. objectEntity and write both use that name.
         */
        @Required
        private A about;

        /**
         * @param about 第1类实体
         */
        public AskAction(A about) {
            super(about);
            this.source = Optional.empty();
            this.about = about;
        }

        /**
         * @param about 第1类实体
         * @param source 第2类实体（可选）
         */
        public AskAction(A about, Optional<B> source) {
            // The Optional is stored as given and must not be null, because write calls isPresent
            // on it.
            super(about);
            Optional.empty();
            this.about = about;
            this.source = source;
        }

        /**
         * The first pair fills about, whatever its key is, and a second pair, if there is one,
         * fills source.
         */
        public static AskAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> iter = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> object = iter.next();
            // An empty entity list has already thrown NoSuchElementException at iter.next().
            AskAction action = new AskAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            if (iter.hasNext()) {
                object = iter.next();
                action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            }
            return action;
        }

        @Override
        public Pair2<String, A> objectEntity() {
            // Reports the name about, so it matches the name write uses for the required entity.
            return Pair2.of("about", this.about);
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name source with the current Optional.
            return Pair2.of("source", this.source);
        }

        public static JsonNode write(AskAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // The required entity is written under about, not object.
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.about), "about"));
            // source is merged only when present.
            if (action.source.isPresent()) {
                node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get()), "source"));
            }
            return node;
        }

        @Required
        public A getAbout() {
            return this.about;
        }

        public Optional<B> getSource() {
            return this.source;
        }

        @Required
        public AskAction setAbout(A about) {
            this.about = about;
            return this;
        }

        public AskAction setSource(B source) {
            this.source = Optional.of(source);
            return this;
        }

    }

    /**
     * 应用到操作
     *
     * @param <A> 第1类实体
     * @param <B> 第2类实体
     */
    public static class ApplyAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2<A, B> {
        @Required
        private A object;

        @Required
        private B to;

        /**
         * @param object 第1类实体
         * @param to 第2类实体
         */
        public ApplyAction(A object, B to) {
            // Only object goes to the superclass constructor. to is kept in this class and reached
            // through secondEntity.
            super(object);
            this.object = object;
            this.to = to;
        }

        /**
         * Needs at least two pairs: the first becomes object and the second becomes to.
         */
        public static ApplyAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> iter = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> object = iter.next();
            // Throws NoSuchElementException when only one pair is listed. Pairs beyond the second
            // are ignored.
            Pair2<String, action.EntityName> to = iter.next();
            ApplyAction action = new ApplyAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue())
                    , IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, to.getKey()), to.getValue()));
            return action;
        }

        public static JsonNode write(ApplyAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // object is merged first, then to; a field of the same name in the to wrapper would
            // replace the one from object.
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // to is always written with no presence check, since it is a required plain field
            // rather than an Optional.
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.to), "to"));
            return node;
        }

        @Override
        public Pair2<String, B> secondEntity() {
            // Reports the name to, matching the name write uses.
            return Pair2.of("to", this.to);
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public B getTo() {
            return this.to;
        }

        @Required
        public ApplyAction setObject(A object) {
            this.object = object;
            return this;
        }

        @Required
        public ApplyAction setTo(B to) {
            // Replaces to directly, since this slot has no Optional wrapper.
            this.to = to;
            return this;
        }

    }

    /**
     * 回应操作
     *
     * @param <A> 第1类实体
     */
    public static class AnswerAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        /**
         * @param object 第1类实体
         */
        public AnswerAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads the first pair only and returns a new AnswerAction.
         */
        public static AnswerAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // An empty entity list throws NoSuchElementException here.
            Pair2<String, action.EntityName> object = actionName.getEntities().iterator().next();
            AnswerAction action = new AnswerAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            return action;
        }

        public static JsonNode write(AnswerAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Writes only the object wrapper.
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public AnswerAction setObject(A object) {
            this.object = object;
            return this;
        }

    }

    /**
     * 调高操作
     *
     * @param <A> 第1类实体
     * @param <B> 第2类实体（可选）
     */
    public static class AdjustUpAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        /**
         * No initializer. The one-argument constructor sets it empty, and the two-argument one
         * stores its argument.
         */
        private Optional<B> source;

        @Required
        private A object;

        /**
         * @param object 第1类实体
         */
        public AdjustUpAction(A object) {
            super(object);
            this.source = Optional.empty();
            this.object = object;
        }

        /**
         * @param object 第1类实体
         * @param source 第2类实体（可选）
         */
        public AdjustUpAction(A object, Optional<B> source) {
            super(object);
            Optional.empty();
            this.object = object;
            // Stored as given. A null would make write throw at isPresent.
            this.source = source;
        }

        /**
         * Reads object from the first pair and source from a second pair if one is listed.
         */
        public static AdjustUpAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> iter = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> object = iter.next();
            AdjustUpAction action = new AdjustUpAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            if (iter.hasNext()) {
                object = iter.next();
                // The second pair becomes source; a third pair is never read.
                action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            }
            return action;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name source, matching the name write uses.
            return Pair2.of("source", this.source);
        }

        public static JsonNode write(AdjustUpAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // source is merged only when present.
            if (action.source.isPresent()) {
                // The raw AdjustUpAction makes get() return Object, hence the cast.
                node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get()), "source"));
            }
            return node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getSource() {
            return this.source;
        }

        @Required
        public AdjustUpAction setObject(A object) {
            this.object = object;
            return this;
        }

        public AdjustUpAction setSource(B source) {
            this.source = Optional.of(source);
            return this;
        }

    }

    /**
     * 向右调整操作
     *
     * @param <A> 第1类实体
     * @param <B> 第2类实体（可选）
     */
    public static class AdjustRightAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        /**
         * No initializer. Each constructor assigns it, the one-argument form to Optional.empty().
         */
        private Optional<B> source;

        @Required
        private A object;

        /**
         * @param object 第1类实体
         */
        public AdjustRightAction(A object) {
            super(object);
            this.source = Optional.empty();
            this.object = object;
        }

        /**
         * @param object 第1类实体
         * @param source 第2类实体（可选）
         */
        public AdjustRightAction(A object, Optional<B> source) {
            super(object);
            Optional.empty();
            this.object = object;
            // Stored as given; pass Optional.empty() when there is no source.
            this.source = source;
        }

        /**
         * The first pair fills object, and a second, if there is one, fills source.
         */
        public static AdjustRightAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> iter = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> object = iter.next();
            // An empty entity list has already thrown at iter.next().
            AdjustRightAction action = new AdjustRightAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            if (iter.hasNext()) {
                object = iter.next();
                action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            }
            return action;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Reports the name source with the current Optional.
            return Pair2.of("source", this.source);
        }

        public static JsonNode write(AdjustRightAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // source adds a second wrapper only when present.
            if (action.source.isPresent()) {
                node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get()), "source"));
            }
            return node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getSource() {
            return this.source;
        }

        @Required
        public AdjustRightAction setObject(A object) {
            this.object = object;
            return this;
        }

        public AdjustRightAction setSource(B source) {
            this.source = Optional.of(source);
            return this;
        }

    }

  /**
   * A required object plus an optional source. read is written with the imported ActionName and
   * EntityName names, but follows the same steps as the other two-slot actions.
   */
  public static class AdjustOutwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    /**
     * No initializer. The one-argument constructor sets it empty, and the two-argument one stores
     * its argument.
     */
    private Optional<B> source;

    public AdjustOutwardAction(A object) {
      super(object);
      source = Optional.empty();
      this.object = object;
    }

    public @Required
    A getObject() {
      return object;
    }

    public @Required
    AdjustOutwardAction setObject(A value) {
      object = value;
      return this;
    }

    public Optional<B> getSource() {
      return source;
    }

    public AdjustOutwardAction setSource(B value) {
      // Replaces source with a present Optional. No member resets it to empty.
      source = Optional.of(value);
      return this;
    }

    public AdjustOutwardAction(A object, Optional<B> source) {
      super(object);
      Optional.empty();
      this.object = object;
      // Stored as given. A null would make write throw at isPresent.
      this.source = source;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      return Pair2.of("source", source);
    }

    public static AdjustOutwardAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // The required pair. An empty entity list throws NoSuchElementException here.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustOutwardAction action =
          new AdjustOutwardAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the source.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
        // Only the second pair is read; a third stays unread.
        action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
            oSecond.getKey()), oSecond.getValue()));
      }

      return action;
    }

    public static JsonNode write(AdjustOutwardAction view)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      // object is merged first and every time.
      node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(view.object),
          "object"));

      // Adds the source wrapper only when present.
      if (view.source.isPresent()) {
        // The raw AdjustOutwardAction makes get() return Object, hence the cast.
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.source.get()),
            "source"));
      }

      return node;
    }
  }

  /**
   * One required entity and no optional slots.
   */
  public static class AdjustMinAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

    @Required
    private A object;

    public AdjustMinAction(A object) {
      super(object);
      this.object = object;
    }

    public @Required
    A getObject() {
      return object;
    }

    public @Required
    AdjustMinAction setObject(A value) {
      object = value;
      return this;
    }

    /**
     * Builds the action from the first pair only; pairs after it stay unread.
     */
    public static AdjustMinAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // An empty entity list throws NoSuchElementException here.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustMinAction action =
          new AdjustMinAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      return action;
    }

    public static JsonNode write(AdjustMinAction view)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      // Merges the single object wrapper; a non-ObjectNode result throws ClassCastException.
      node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(view.object),
          "object"));

      return node;
    }
  }

  /**
   * One required entity, handled like AdjustMinAction.
   */
  public static class AdjustMaxAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

    @Required
    private A object;

    public AdjustMaxAction(A object) {
      super(object);
      this.object = object;
    }

    public @Required
    A getObject() {
      return object;
    }

    public @Required
    AdjustMaxAction setObject(A value) {
      object = value;
      return this;
    }

    /**
     * Reads one pair and returns a new instance.
     */
    public static AdjustMaxAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // next is called without hasNext, so at least one pair is required.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustMaxAction action =
          new AdjustMaxAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      return action;
    }

    public static JsonNode write(AdjustMaxAction view)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      // Writes only the object wrapper.
      node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(view.object),
          "object"));

      return node;
    }
  }

  /**
   * A required object plus an optional source, with the same steps as AdjustOutwardAction.
   */
  public static class AdjustLeftAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    /**
     * No initializer. Each constructor gives it a value, the one-argument form Optional.empty().
     */
    private Optional<B> source;

    public AdjustLeftAction(A object) {
      super(object);
      source = Optional.empty();
      this.object = object;
    }

    public @Required
    A getObject() {
      return object;
    }

    public @Required
    AdjustLeftAction setObject(A value) {
      object = value;
      return this;
    }

    public Optional<B> getSource() {
      return source;
    }

    public AdjustLeftAction setSource(B value) {
      source = Optional.of(value);
      return this;
    }

    public AdjustLeftAction(A object, Optional<B> source) {
      super(object);
      Optional.empty();
      this.object = object;
      // Stored as given; pass Optional.empty() when there is no source.
      this.source = source;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      return Pair2.of("source", source);
    }

    public static AdjustLeftAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // The required pair. An empty list throws NoSuchElementException here.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustLeftAction action =
          new AdjustLeftAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the source.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
        // Reads the second pair into source; a third is never read.
        action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
            oSecond.getKey()), oSecond.getValue()));
      }

      return action;
    }

    public static JsonNode write(AdjustLeftAction view)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(view.object),
          "object"));

      // source is merged only when present, after object.
      if (view.source.isPresent()) {
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.source.get()),
            "source"));
      }

      return node;
    }
  }

  public static class AdjustInwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    /**
     * No initializer. The one-argument constructor sets it empty, and the two-argument one stores
     * its argument.
     */
    private Optional<B> source;

    public AdjustInwardAction(A object) {
      super(object);
      source = Optional.empty();
      this.object = object;
    }

    public @Required
    A getObject() {
      return object;
    }

    public @Required
    AdjustInwardAction setObject(A value) {
      object = value;
      return this;
    }

    public Optional<B> getSource() {
      return source;
    }

    public AdjustInwardAction setSource(B value) {
      source = Optional.of(value);
      return this;
    }

    public AdjustInwardAction(A object, Optional<B> source) {
      super(object);
      Optional.empty();
      this.object = object;
      // Stored as given. A null would make write throw at isPresent.
      this.source = source;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      return Pair2.of("source", source);
    }

    public static AdjustInwardAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // The required pair. An empty entity list fails here.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustInwardAction action =
          new AdjustInwardAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the source.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
        // The second pair becomes source; any later pairs are ignored.
        action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
            oSecond.getKey()), oSecond.getValue()));
      }

      return action;
    }

    public static JsonNode write(AdjustInwardAction view)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(view.object),
          "object"));

      // Adds the source wrapper only when present.
      if (view.source.isPresent()) {
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.source.get()),
            "source"));
      }

      return node;
    }
  }

  public static class AdjustForwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    /**
     * No initializer. Each constructor assigns it, the one-argument form to Optional.empty().
     */
    private Optional<B> source;

    public AdjustForwardAction(A object) {
      super(object);
      source = Optional.empty();
      this.object = object;
    }

    public @Required
    A getObject() {
      return object;
    }

    public @Required
    AdjustForwardAction setObject(A value) {
      object = value;
      return this;
    }

    public Optional<B> getSource() {
      return source;
    }

    public AdjustForwardAction setSource(B value) {
      source = Optional.of(value);
      return this;
    }

    public AdjustForwardAction(A object, Optional<B> source) {
      super(object);
      Optional.empty();
      this.object = object;
      // Stored as given; pass Optional.empty() to mean there is no source.
      this.source = source;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      return Pair2.of("source", source);
    }

    public static AdjustForwardAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // The required pair. An empty list throws NoSuchElementException here.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustForwardAction action =
          new AdjustForwardAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the source.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
        // Only the second pair is read into source.
        action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
            oSecond.getKey()), oSecond.getValue()));
      }

      return action;
    }

    public static JsonNode write(AdjustForwardAction view)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(view.object),
          "object"));

      // source is merged only when present.
      if (view.source.isPresent()) {
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.source.get()),
            "source"));
      }

      return node;
    }
  }

  public static class AdjustDownAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    /**
     * No initializer. The one-argument constructor sets it empty, and the two-argument one stores
     * its argument.
     */
    private Optional<B> source;

    public AdjustDownAction(A object) {
      super(object);
      source = Optional.empty();
      this.object = object;
    }

    public @Required
    A getObject() {
      return object;
    }

    public @Required
    AdjustDownAction setObject(A value) {
      object = value;
      return this;
    }

    public Optional<B> getSource() {
      return source;
    }

    public AdjustDownAction setSource(B value) {
      source = Optional.of(value);
      return this;
    }

    public AdjustDownAction(A object, Optional<B> source) {
      super(object);
      Optional.empty();
      this.object = object;
      // Stored as given. A null would make write throw at isPresent.
      this.source = source;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      return Pair2.of("source", source);
    }

    public static AdjustDownAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // The required pair. An empty entity list fails here.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustDownAction action =
          new AdjustDownAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the source.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
        // The second pair becomes source; a third stays unread.
        action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
            oSecond.getKey()), oSecond.getValue()));
      }

      return action;
    }

    public static JsonNode write(AdjustDownAction view)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(view.object),
          "object"));

      // Adds the source wrapper only when present, after object.
      if (view.source.isPresent()) {
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.source.get()),
            "source"));
      }

      return node;
    }
  }

  public static class AdjustBackwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    /**
     * No initializer. Each constructor gives it a value, the one-argument form Optional.empty().
     */
    private Optional<B> source;

    public AdjustBackwardAction(A object) {
      super(object);
      source = Optional.empty();
      this.object = object;
    }

    public @Required
    A getObject() {
      return object;
    }

    public @Required
    AdjustBackwardAction setObject(A value) {
      object = value;
      return this;
    }

    public Optional<B> getSource() {
      return source;
    }

    public AdjustBackwardAction setSource(B value) {
      source = Optional.of(value);
      return this;
    }

    public AdjustBackwardAction(A object, Optional<B> source) {
      super(object);
      Optional.empty();
      this.object = object;
      // Stored as given; pass Optional.empty() when there is no source.
      this.source = source;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      return Pair2.of("source", source);
    }

    public static AdjustBackwardAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // The required pair. An empty list throws NoSuchElementException here.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustBackwardAction action =
          new AdjustBackwardAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the source.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
        // Reads the second pair into source; any later pairs are ignored.
        action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
            oSecond.getKey()), oSecond.getValue()));
      }

      return action;
    }

    public static JsonNode write(AdjustBackwardAction view)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(view.object),
          "object"));

      // source is merged only when present.
      if (view.source.isPresent()) {
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.source.get()),
            "source"));
      }

      return node;
    }
  }

  /**
   * A required object plus an optional collection, the only two-slot action whose optional slot
   * has that name.
   */
  public static class AddAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    /**
     * No initializer. The one-argument constructor sets it empty, and the two-argument one stores
     * its argument.
     */
    private Optional<B> collection;

    public AddAction(A object) {
      super(object);
      collection = Optional.empty();
      this.object = object;
    }

    public @Required
    A getObject() {
      return object;
    }

    public @Required
    AddAction setObject(A value) {
      object = value;
      return this;
    }

    public Optional<B> getCollection() {
      return collection;
    }

    public AddAction setCollection(B value) {
      // Replaces collection with a present Optional. No member resets it to empty.
      collection = Optional.of(value);
      return this;
    }

    public AddAction(A object, Optional<B> collection) {
      super(object);
      Optional.empty();
      this.object = object;
      // Stored as given. A null would make write throw at isPresent.
      this.collection = collection;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      // Reports the name collection, the same name write uses.
      return Pair2.of("collection", collection);
    }

    public static AddAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // The required pair. An empty entity list throws NoSuchElementException here.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AddAction action =
          new AddAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the collection.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
        // The second pair fills collection; a third is never read.
        action.setCollection(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
            oSecond.getKey()), oSecond.getValue()));
      }

      return action;
    }

    public static JsonNode write(AddAction view)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(view.object),
          "object"));

      // Adds the collection wrapper only when present.
      if (view.collection.isPresent()) {
        // The raw AddAction makes get() return Object, hence the cast to IntentionEntity.
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.collection.get()),
            "collection"));
      }

      return node;
    }
  }

  /**
   * A required object plus an optional source, with the same steps as the adjust actions above.
   */
  public static class ActivateAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    /**
     * No initializer. Each constructor assigns it, the one-argument form to Optional.empty().
     */
    private Optional<B> source;

    public ActivateAction(A object) {
      super(object);
      source = Optional.empty();
      this.object = object;
    }

    public @Required
    A getObject() {
      return object;
    }

    public @Required
    ActivateAction setObject(A value) {
      object = value;
      return this;
    }

    public Optional<B> getSource() {
      return source;
    }

    public ActivateAction setSource(B value) {
      source = Optional.of(value);
      return this;
    }

    public ActivateAction(A object, Optional<B> source) {
      super(object);
      Optional.empty();
      this.object = object;
      // Stored as given; pass Optional.empty() when there is no source.
      this.source = source;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      return Pair2.of("source", source);
    }

    public static ActivateAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // The required pair. An empty list throws NoSuchElementException here.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final ActivateAction action =
          new ActivateAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the source.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
        // Only the second pair is read into source; later pairs stay unread.
        action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
            oSecond.getKey()), oSecond.getValue()));
      }

      return action;
    }

    public static JsonNode write(ActivateAction view)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(view.object),
          "object"));

      // source is merged only when present, after the object wrapper.
      if (view.source.isPresent()) {
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.source.get()),
            "source"));
      }

      return node;
    }
  }
}

package com.xiaomi.ai.api.intent;

import com.xiaomi.ai.api.common.Required;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import jsonobject.JsonObjectValue;
import jsontree.JsonTreeNode;
import com.xiaomi.common.Optional;
import app.lunar.Pair2;

/**
 * Each nested action keeps its entities in its own fields and converts them to and from a JSON
 * object through a static read and write pair.
 */
public class actions {
    /**
     * Single-entity action: one required object, read from the first entity the action name lists
     * and written back under the key "object".
     */
    public static class ZoomOutMinAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        /**
         * The same value goes to the superclass and to this field. setObject later updates only
         * this field.
         */
        public ZoomOutMinAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Only the first listed entity is used, and an empty list makes next() throw
         * NoSuchElementException. The node is read under that entity's alias key, which need not
         * be "object".
         */
        public static ZoomOutMinAction read(JsonTreeNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new ZoomOutMinAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        /**
         * The wrapped entity must come back as a JsonObjectValue, or the cast throws
         * ClassCastException. Its fields are merged into a fresh object under the fixed key
         * "object".
         */
        public static JsonTreeNode write(ZoomOutMinAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObjectValue objectNode = IntentUtils.objectMapper.newObjectValue();
            objectNode.putAll((JsonObjectValue) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public ZoomOutMinAction setObject(A object1) {
            this.object = object1;
            return this;
        }
    }

    /**
     * Same layout as ZoomOutMinAction: one required object under the key "object".
     */
    public static class ZoomOutAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public ZoomOutAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Same rule as ZoomOutMinAction.read: first listed entity only, looked up by its alias.
         */
        public static ZoomOutAction read(JsonTreeNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new ZoomOutAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        public static JsonTreeNode write(ZoomOutAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObjectValue objectNode = IntentUtils.objectMapper.newObjectValue();
            objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public ZoomOutAction setObject(A object1) {
            this.object = object1;
            return this;
        }
    }

    /**
     * Same layout as ZoomOutMinAction: one required object under the key "object".
     */
    public static class ZoomInMaxAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public ZoomInMaxAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Same rule as ZoomOutMinAction.read: first listed entity only, looked up by its alias.
         */
        public static ZoomInMaxAction read(JsonTreeNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new ZoomInMaxAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        public static JsonTreeNode write(ZoomInMaxAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObjectValue objectNode = IntentUtils.objectMapper.newObjectValue();
            objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public ZoomInMaxAction setObject(A object1) {
            this.object = object1;
            return this;
        }
    }

    /**
     * Same layout as ZoomOutMinAction: one required object under the key "object".
     */
    public static class ZoomInAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public ZoomInAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Same rule as ZoomOutMinAction.read: first listed entity only, looked up by its alias.
         */
        public static ZoomInAction read(JsonTreeNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new ZoomInAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        public static JsonTreeNode write(ZoomInAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObjectValue objectNode = IntentUtils.objectMapper.newObjectValue();
            objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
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
     * Same layout as ZoomOutMinAction: one required object under the key "object".
     */
    public static class WatchAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public WatchAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Same rule as ZoomOutMinAction.read: first listed entity only, looked up by its alias.
         */
        public static WatchAction read(JsonTreeNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new WatchAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        public static JsonTreeNode write(WatchAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObjectValue objectNode = IntentUtils.objectMapper.newObjectValue();
            objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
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
     * Same layout as ZoomOutMinAction: one required object under the key "object".
     */
    public static class UpgradeAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public UpgradeAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Same rule as ZoomOutMinAction.read: first listed entity only, looked up by its alias.
         */
        public static UpgradeAction read(JsonTreeNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new UpgradeAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        public static JsonTreeNode write(UpgradeAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObjectValue objectNode = IntentUtils.objectMapper.newObjectValue();
            objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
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
     * Same layout as ZoomOutMinAction: one required object under the key "object".
     */
    public static class UnlockAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public UnlockAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Same rule as ZoomOutMinAction.read: first listed entity only, looked up by its alias.
         */
        public static UnlockAction read(JsonTreeNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new UnlockAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        public static JsonTreeNode write(UnlockAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObjectValue objectNode = IntentUtils.objectMapper.newObjectValue();
            objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return objectNode;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Required
        public UnlockAction setObject(A object1) {
            this.object = object1;
            return this;
        }
    }

    /**
     * Same layout as ZoomOutMinAction: one required object under the key "object".
     */
    public static class UninstallAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public UninstallAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Same rule as ZoomOutMinAction.read: first listed entity only, looked up by its alias.
         */
        public static UninstallAction read(JsonTreeNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2 entityAlias = (Pair2) actionName.getEntities().iterator().next();
            return new UninstallAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias.getKey()), (action.EntityName) entityAlias.getValue()));
        }

        public static JsonTreeNode write(UninstallAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObjectValue objectNode = IntentUtils.objectMapper.newObjectValue();
            objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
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
     * Two-entity action: a required object plus an optional target, written under "object" and
     * "target".
     */
    public static class TurnUpAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
        private Optional<B> target;
        @Required
        private A object;

        public TurnUpAction(A object) {
            super(object);
            // Starting empty keeps the field non-null for write and optionalSecondEntity when only
            // the object is given.
            this.target = Optional.empty();
            this.object = object;
        }

        /**
         * The order of the action name's entities decides the roles: the first becomes the
         * required object and the second, if any, the target. Entries past the second are never
         * read. Each entity is looked up under its own alias key, not under "object" or "target".
         */
        public static TurnUpAction read(JsonTreeNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> entityAttrsIter = actionName.getEntities().iterator();
            // Iterator.next throws NoSuchElementException when the action name lists no entities,
            // so read needs at least one.
            Pair2 entityAlias0 = entityAttrsIter.next();
            TurnUpAction result = new TurnUpAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias0.getKey()), (action.EntityName) entityAlias0.getValue()));
            if (entityAttrsIter.hasNext()) {
                Pair2<String, action.EntityName> entityAlias1 = entityAttrsIter.next();
                result.setTarget(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityAlias1.getKey()), entityAlias1.getValue()));
            }

            return result;
        }

        /**
         * The keys here are fixed. A node read under another alias is written back under "object"
         * and "target", so a read then write round trip can rename keys. The target key is left
         * out entirely when the optional is empty.
         */
        public static JsonTreeNode write(TurnUpAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObjectValue objectNode = IntentUtils.objectMapper.newObjectValue();
            objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if (action.target.isPresent()) {
                objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)action.target.get()), "target"));
            }

            return objectNode;
        }

        /**
         * The argument replaces the empty default assigned just above. write and
         * optionalSecondEntity use this field without a null check, so pass an empty
         * util.Optional2 rather than null when there is no target.
         */
        public TurnUpAction(A object, Optional<B> target) {
            super(object);
            this.target = Optional.empty();
            this.object = object;
            this.target = target;
        }

        /**
         * The returned name must stay equal to the key write emits, "target", so both describe the
         * same field.
         */
        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            return Pair2.of("target", this.target);
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getTarget() {
            return this.target;
        }

        /**
         * Only this class's field changes, not whatever the superclass constructor received. write
         * serializes this field.
         */
        @Required
        public TurnUpAction setObject(A object1) {
            this.object = object1;
            return this;
        }

        /**
         * Marks the target present, so the next write emits it under "target".
         */
        public TurnUpAction setTarget(B target1) {
            this.target = Optional.of(target1);
            return this;
        }
    }

    /**
     * Two-entity action: a required object plus an optional source, written under "object" and
     * "source".
     */
    public static class TurnOnAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
        private Optional<B> source;
        @Required
        private A object;

        public TurnOnAction(A object) {
            super(object);
            // Starting empty keeps the field non-null for write and optionalSecondEntity when only
            // the object is given.
            this.source = Optional.empty();
            this.object = object;
        }

        /**
         * Same as TurnUpAction.read, but the optional second entity becomes the source. An empty
         * entity list throws NoSuchElementException.
         */
        public static TurnOnAction read(JsonTreeNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> entityAttrsIter = actionName.getEntities().iterator();
            Pair2 entityAlias0 = entityAttrsIter.next();
            TurnOnAction result = new TurnOnAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias0.getKey()), (action.EntityName) entityAlias0.getValue()));
            if (entityAttrsIter.hasNext()) {
                Pair2<String, action.EntityName> entityAlias1 = entityAttrsIter.next();
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityAlias1.getKey()), entityAlias1.getValue()));
            }

            return result;
        }

        /**
         * Emits "object" first, then "source" only when present. The keys stay fixed whatever
         * aliases read used.
         */
        public static JsonTreeNode write(TurnOnAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObjectValue objectNode = IntentUtils.objectMapper.newObjectValue();
            objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if (action.source.isPresent()) {
                objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)action.source.get()), "source"));
            }

            return objectNode;
        }

        /**
         * The argument replaces the empty default, so it must be a non-null util.Optional2. Write
         * reads it without a null check.
         */
        public TurnOnAction(A object, Optional<B> source) {
            super(object);
            this.source = Optional.empty();
            this.object = object;
            this.source = source;
        }

        /**
         * Must match the key write emits, "source".
         */
        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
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
     * Two-entity action: a required object plus an optional source, written under "object" and
     * "source".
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
         * Same as TurnOnAction.read: the first entity is the object, the second, if any, is the
         * source, and the rest are ignored.
         */
        public static TurnOffAction read(JsonTreeNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> entityAttrsIter = actionName.getEntities().iterator();
            Pair2 entityAlias0 = entityAttrsIter.next();
            TurnOffAction result = new TurnOffAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias0.getKey()), (action.EntityName) entityAlias0.getValue()));
            if (entityAttrsIter.hasNext()) {
                Pair2<String, action.EntityName> entityAlias1 = entityAttrsIter.next();
                result.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityAlias1.getKey()), entityAlias1.getValue()));
            }

            return result;
        }

        /**
         * Emits "object" first, then "source" only when present. The keys stay fixed whatever
         * aliases read used.
         */
        public static JsonTreeNode write(TurnOffAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObjectValue objectNode = IntentUtils.objectMapper.newObjectValue();
            objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if (action.source.isPresent()) {
                objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)action.source.get()), "source"));
            }

            return objectNode;
        }

        /**
         * The argument replaces the empty default, so it must be a non-null util.Optional2.
         */
        public TurnOffAction(A object, Optional<B> source) {
            super(object);
            this.source = Optional.empty();
            this.object = object;
            this.source = source;
        }

        /**
         * Must match the key write emits, "source".
         */
        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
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
     * Two-entity action: a required object plus an optional target, written under "object" and
     * "target".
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
         * Same as TurnUpAction.read: the first entity is the object, the second, if any, is the
         * target, and the rest are ignored.
         */
        public static TurnDownAction read(JsonTreeNode node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> entityAttrsIter = actionName.getEntities().iterator();
            Pair2 entityAlias0 = entityAttrsIter.next();
            TurnDownAction result = new TurnDownAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) entityAlias0.getKey()), (action.EntityName) entityAlias0.getValue()));
            if (entityAttrsIter.hasNext()) {
                Pair2<String, action.EntityName> entityAlias1 = entityAttrsIter.next();
                result.setTarget(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityAlias1.getKey()), entityAlias1.getValue()));
            }

            return result;
        }

        /**
         * Emits "object" first, then "target" only when present. The keys stay fixed whatever
         * aliases read used.
         */
        public static JsonTreeNode write(TurnDownAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            JsonObjectValue objectNode = IntentUtils.objectMapper.newObjectValue();
            objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if (action.target.isPresent()) {
                objectNode.putAll((JsonObjectValue)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity)action.target.get()), "target"));
            }

            return objectNode;
        }

        /**
         * The argument replaces the empty default, so it must be a non-null util.Optional2.
         */
        public TurnDownAction(A object, Optional<B> target) {
            super(object);
            this.target = Optional.empty();
            this.object = object;
            this.target = target;
        }

        /**
         * Must match the key write emits, "target".
         */
        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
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
            this.target = Optional.of(target1);
            return this;
        }
    }
}

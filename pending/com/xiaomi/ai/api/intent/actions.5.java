package com.xiaomi.ai.api.intent;

import app.config3.JsonNode;

import com.xiaomi.ai.api.common.Required;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import node.ObjectNode;

import com.xiaomi.common.Optional;
import app.lunar.Pair2;

/**
 * Holder for the action types. Each one pairs a static read, which builds an instance from a JSON
 * node using the entity keys of an action name, with a static write, which turns an instance back
 * into an object node.
 */
public class actions {

    /**
     * Action with one required entity, kept in object.
     */
    public static class ListenAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public ListenAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * The checked reflection exceptions come from the IntentUtils read calls and are passed on
         * to the caller unchanged.
         */
        public static ListenAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // Only the first entry of the name's entity list is read, and an empty list makes
            // next() throw NoSuchElementException before the JSON is touched. The pair's key is
            // the wrapper name looked up in the node. Its value is the entity name that picks
            // which entity type is built.
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new ListenAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) pair.getKey()),
                    (action.EntityName) pair.getValue()));
        }

        /**
         * Produces a new object node holding the single entity under its wrapper key.
         */
        public static JsonNode write(ListenAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            // The wrapper key is always the literal "object", while read takes its key from the
            // action name. A write followed by a read gives the entity back only when that name's
            // first key is "object".
            _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            return _obj;
        }

        @Required
        public A getObject() {
            return object;
        }

        @Required
        public ListenAction setObject(A object) {
            this.object = object;
            return this;
        }
    }

    /**
     * Action with a required object and an optional about entity, which starts out empty.
     */
    public static class LikeAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        private Optional<B> about;
        @Required
        private A object;

        /**
         * Leaves about empty; it can be filled later through setAbout.
         */
        public LikeAction(A object) {
            super(object);
            about = Optional.empty();
            this.object = object;
        }

        public static LikeAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // The first entry names the required entity, and an empty list throws here just as in
            // the single-entity actions.
            Iterator<Pair2<String, action.EntityName>> entityNames = name.getEntities().iterator();
            Pair2 pair = entityNames.next();
            LikeAction action = new LikeAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node,
                    (String) pair.getKey()), (action.EntityName) pair.getValue()));
            // The second entity is optional.
            if (entityNames.hasNext()) {
                // Whether a second entity is read depends only on the action name listing a second
                // entry, not on what the JSON holds. Entries after the second are never read.
                Pair2<String, action.EntityName> pair1 = entityNames.next();
                action.setAbout(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair1.getKey()),
                        pair1.getValue()));
            }
            return action;
        }

        public static JsonNode write(LikeAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            // An empty about is left out of the output entirely rather than written as a null
            // field.
            if (_ins_.about.isPresent()) {
                _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) _ins_.about.get()),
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
     * Single required entity kept in object. Read and write follow the same rules as ListenAction.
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
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new LiftUpAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) pair.getKey()),
                    (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(LiftUpAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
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
     * Single-entity action whose entity is kept in to instead of object.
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
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new JumpAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) pair.getKey()),
                    (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(JumpAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            // Written under "to", matching objectEntity, not under "object" like the other
            // single-entity actions.
            _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.to), "to"));
            return _obj;
        }

        @Override
        public Pair2<String, A> objectEntity() {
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
     * Single required entity kept in object. Read and write follow the same rules as ListenAction.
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
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new InstallAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node,
                    (String) pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(InstallAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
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
     * Single required entity kept in object. Read and write follow the same rules as ListenAction.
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
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new InformAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) pair.getKey()),
                    (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(InformAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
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
     * Single required entity kept in object. Read and write follow the same rules as ListenAction.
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
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new HangUpAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) pair.getKey()),
                    (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(HangUpAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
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
     * Single required entity kept in object. Read and write follow the same rules as ListenAction.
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
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new FullScreenAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node,
                    (String) pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(FullScreenAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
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
     * Single required entity kept in object. Read and write follow the same rules as ListenAction.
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
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new ExitAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) pair.getKey()),
                    (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(ExitAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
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
     * Same shape as LikeAction, with the optional second entity named targetCollection.
     */
    public static class EditAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        private Optional<B> targetCollection;
        @Required
        private A object;

        /**
         * Leaves targetCollection empty until setTargetCollection is called.
         */
        public EditAction(A object) {
            super(object);
            targetCollection = Optional.empty();
            this.object = object;
        }

        public static EditAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> entityNames = name.getEntities().iterator();
            // The first entry names the required object entity, and the second, if listed, names
            // the target collection.
            Pair2 pair = entityNames.next();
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
            _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            // An empty targetCollection leaves its key out of the output rather than writing a
            // null field.
            if (_ins_.targetCollection.isPresent()) {
                _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) _ins_.targetCollection.get()),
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
            // Returns the key "targetCollection" with the possibly empty value, even when nothing
            // was set.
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
     * Single required entity kept in object. Read and write follow the same rules as ListenAction.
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
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new DownloadAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node,
                    (String) pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(DownloadAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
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
     * Single required entity kept in object. Read and write follow the same rules as ListenAction.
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
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new DowndipAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node,
                    (String) pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(DowndipAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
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
     * Same shape as LikeAction: a required object and an optional about entity.
     */
    public static class DislikeAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        private Optional<B> about;
        @Required
        private A object;

        /**
         * Leaves about empty until setAbout is called.
         */
        public DislikeAction(A object) {
            super(object);
            about = Optional.empty();
            this.object = object;
        }

        public static DislikeAction read(JsonNode node, action.ActionName name) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> entityNames = name.getEntities().iterator();
            // The first entry names the required object entity, and the second, if listed, names
            // about.
            Pair2 pair = entityNames.next();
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
            _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
            if (_ins_.about.isPresent()) {
                _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) _ins_.about.get()),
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
     * Single required entity kept in object. Read and write follow the same rules as ListenAction.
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
            Pair2 pair = (Pair2) name.getEntities().iterator().next();
            return new DisconnectAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node,
                    (String) pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static JsonNode write(DisconnectAction _ins_) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            _obj.set((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(_ins_.object), "object"));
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
}

package com.xiaomi.ai.api.intent;

import app.config3.JsonNode;

import com.xiaomi.ai.api.common.Required;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import node.ObjectNode;
import com.xiaomi.common.Optional;
import app.lunar.Pair2;

/**
 * Entity Based Intent Action
 */
public class actions {


    /**
     * Action with a required object and an optional source entity, written to JSON under "object"
     * and "source".
     */
    public static class SetAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        @Required
        private A object;
        /**
         * Starts empty so that, after the one-argument constructor, write and optionalSecondEntity
         * always find an Optional and never null.
         */
        private Optional<B> source = Optional.empty();

        public SetAction(final A object) {
            super(object);
            // Kept in this class's own field because write serializes this field.
            this.object = object;
        }

        /**
         * source must not be null; pass Optional.empty() for no source, because write and
         * optionalSecondEntity use it directly.
         */
        public SetAction(final A object, Optional<B> source) {
            super(object);
            this.object = object;
            this.source = source;
        }


        /**
         * Builds a SetAction from node, using the entity names and types listed by actionName in
         * order: object first, then an optional source. Reflective failures from IntentUtils
         * propagate unchanged.
         */
        public static SetAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            // The first entity pair is always the required object. next() throws
            // NoSuchElementException when the action name lists no entities, so every action name
            // read here must carry at least one.
            Pair2<String, action.EntityName> firstPair = it.next();
            // The JSON key is taken from the action name's entity pair, while write always emits
            // "object". Reading back what write produced therefore depends on that first key being
            // "object".
            SetAction setAction = new SetAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            // A second entity is optional; entities past the second are never read.
            if (it.hasNext()) {
                Pair2<String, action.EntityName> secondPair = it.next();
                // The second key also comes from the action name. It has to be "source" for a
                // written SetAction to read back with its source.
                setAction.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, secondPair.getKey()), secondPair.getValue()));
            }
            return setAction;
        }

        /**
         * Writes the object, and the source only if present, into a new object node.
         */
        public static JsonNode write(SetAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // The cast assumes writeWrapName returns an ObjectNode. setAll copies its fields into
            // one flat node, so the object and the second entity sit side by side under distinct
            // names and neither overwrites the other.
            objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // The object is written first and the optional entity second, on every write method in
            // this file.
            if (action.source.isPresent()) {
                // With the raw SetAction type, B is erased and get() yields Object, hence the cast
                // back to IntentionEntity. An empty source writes no "source" key at all.
                objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get()), "source"));
            }
            return objectNode;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // This name matches the key write uses for the same value. Code working through
            // IntentionAction2Option therefore sees the same field name as the JSON.
            return Pair2.of("source", source);
        }

        @Required
        public A getObject() {
            return object;
        }

        public Optional<B> getSource() {
            return source;
        }

        /**
         * Replaces the field that write serializes; returns this so calls can be chained.
         */
        @Required
        public SetAction setObject(A object) {
            this.object = object;
            return this;
        }

        /**
         * Wraps the entity so write will include it under "source".
         */
        public SetAction setSource(B source) {
            this.source = Optional.of(source);
            return this;
        }
    }


    /**
     * Action with a required object and an optional "to" entity; same layout and rules as
     * SetAction.
     */
    public static class SendAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        @Required
        private A object;
        private Optional<B> to = Optional.empty();

        public SendAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * to must not be null; use Optional.empty() instead.
         */
        public SendAction(final A object, Optional<B> to) {
            super(object);
            this.object = object;
            this.to = to;
        }


        /**
         * Needs at least one entity in actionName. A second entity becomes "to", and write emits
         * that key only when it is present.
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
            if (action.to.isPresent()) {
                // Cast needed because the raw type erases B; an empty "to" leaves the key out.
                objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.to.get()), "to"));
            }
            return objectNode;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Matches the "to" key used by write.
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
     * Action with only a required object.
     */
    public static class SearchAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        @Required
        private A object;

        public SearchAction(final A object) {
            super(object);
            this.object = object;
        }


        /**
         * Only the first entity of actionName is read; any further entities are ignored. An empty
         * entity list throws NoSuchElementException.
         */
        public static SearchAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            SearchAction searchAction = new SearchAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));

            return searchAction;
        }

        public static JsonNode write(SearchAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Emits only "object"; read picks its key from actionName, so a round trip needs that
            // key to be "object".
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
     * Action with a required object and an optional "with" entity; same layout and rules as
     * SetAction.
     */
    public static class ScanAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        @Required
        private A object;
        private Optional<B> with = Optional.empty();

        public ScanAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * with must not be null; use Optional.empty() instead.
         */
        public ScanAction(final A object, Optional<B> with) {
            super(object);
            this.object = object;
            this.with = with;
        }


        /**
         * Needs at least one entity in actionName; a second one becomes "with".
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
            if (action.with.isPresent()) {
                // Cast needed because the raw type erases B; an empty "with" leaves the key out.
                objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.with.get()), "with"));
            }
            return objectNode;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Matches the "with" key used by write.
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
     * Action with only a required object; serialized as a single "object" key.
     */
    public static class RunAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RunAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads only the first entity; an empty entity list throws NoSuchElementException.
         */
        public static RunAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RunAction runAction = new RunAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return runAction;
        }

        public static JsonNode write(RunAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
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
     * Action with only a required object; serialized as a single "object" key.
     */
    public static class RotateAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RotateAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads only the first entity; an empty entity list throws NoSuchElementException.
         */
        public static RotateAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RotateAction runAction = new RotateAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return runAction;
        }

        public static JsonNode write(RotateAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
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
     * Action with only a required object; serialized as a single "object" key.
     */
    public static class RequireAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RequireAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads only the first entity; an empty entity list throws NoSuchElementException.
         */
        public static RequireAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RequireAction runAction = new RequireAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return runAction;
        }

        public static JsonNode write(RequireAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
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
     * Action with only a required object; serialized as a single "object" key.
     */
    public static class RepostAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RepostAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads only the first entity; an empty entity list throws NoSuchElementException.
         */
        public static RepostAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RepostAction runAction = new RepostAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return runAction;
        }

        public static JsonNode write(RepostAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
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
     * Action with a required object and an optional "to" entity; same layout and rules as
     * SendAction.
     */
    public static class ReplyAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        @Required
        private A object;
        private Optional<B> to = Optional.empty();

        public ReplyAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * to must not be null; use Optional.empty() instead.
         */
        public ReplyAction(final A object, Optional<B> to) {
            super(object);
            this.object = object;
            this.to = to;
        }


        /**
         * Needs at least one entity in actionName; a second one becomes "to".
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
            if (action.to.isPresent()) {
                // Cast needed because the raw type erases B; an empty "to" leaves the key out.
                objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.to.get()), "to"));
            }
            return objectNode;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Matches the "to" key used by write.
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
     * Action with only a required object; serialized as a single "object" key.
     */
    public static class RegisterAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RegisterAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads only the first entity; an empty entity list throws NoSuchElementException.
         */
        public static RegisterAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RegisterAction registerAction = new RegisterAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return registerAction;
        }

        public static JsonNode write(RegisterAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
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
     * Action with only a required object; serialized as a single "object" key.
     */
    public static class RefreshAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RefreshAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads only the first entity; an empty entity list throws NoSuchElementException.
         */
        public static RefreshAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RefreshAction registerAction = new RefreshAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return registerAction;
        }

        public static JsonNode write(RefreshAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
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
     * Action with only a required object; serialized as a single "object" key.
     */
    public static class RecoverAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RecoverAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads only the first entity; an empty entity list throws NoSuchElementException.
         */
        public static RecoverAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RecoverAction recoverAction = new RecoverAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return recoverAction;
        }

        public static JsonNode write(RecoverAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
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
     * Action with only a required object; serialized as a single "object" key.
     */
    public static class RecommendAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
        @Required
        private A object;

        public RecommendAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * Reads only the first entity; an empty entity list throws NoSuchElementException.
         */
        public static RecommendAction read(final JsonNode node, final action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            RecommendAction recommendAction = new RecommendAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), firstPair.getValue()));
            return recommendAction;
        }

        public static JsonNode write(RecommendAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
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
     * Action with a required object and an optional "from" entity; same layout and rules as
     * SetAction.
     */
    public static class ReceiveAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        @Required
        private A object;
        private Optional<B> from = Optional.empty();

        public ReceiveAction(final A object) {
            super(object);
            this.object = object;
        }

        /**
         * from must not be null; use Optional.empty() instead.
         */
        public ReceiveAction(final A object, Optional<B> from) {
            super(object);
            this.object = object;
            this.from = from;
        }


        /**
         * Needs at least one entity in actionName; a second one becomes "from".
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
            if (action.from.isPresent()) {
                // Cast needed because the raw type erases B; an empty "from" leaves the key out.
                objectNode.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.from.get()), "from"));
            }
            return objectNode;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            // Matches the "from" key used by write.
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
}

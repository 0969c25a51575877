package com.xiaomi.ai.api.intent;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import com.xiaomi.common.Optional;
import app.lunar.Pair2;
import n1.r_2;

/**
 * Holds one nested class per intention action. Each pairs a static read, which builds the action
 * from a node using the entity list of an action.ActionName, with a static write that emits the
 * same entities under fixed names. The two only round-trip when the ActionName lists its entities
 * in the order and under the names that write uses.
 */
public class actions {
    /**
     * Action with a required object and an optional second entity kept under the name
     * "sourceCollection".
     */
    public static class CheckAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        @Required
        private A object;
        private Optional<B> sourceCollection;

        /**
         * Starts with an empty source collection, so write and getSourceCollection never meet a
         * null Optional when this constructor is used.
         */
        public CheckAction(A object) {
            super(object);
            sourceCollection = Optional.empty();

            this.object = object;
        }

        /**
         * Entity order decides the roles: the first listed entity becomes the object, the second,
         * if any, the source collection, and any later entries are ignored. An empty entity list
         * makes the first it.next() throw NoSuchElementException. Reflection exceptions from
         * IntentUtils pass through unchanged.
         */
        public static CheckAction read(m_2 node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = intentionAction.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            CheckAction action = new CheckAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), (action.EntityName) firstPair.getValue()));
            // With only one entity, sourceCollection stays empty, as set by the one-argument
            // constructor.
            if (it.hasNext()) {
                Pair2<String, action.EntityName> nextPair = it.next();
                action.setSourceCollection(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) nextPair.getKey()), (action.EntityName) nextPair.getValue()));
            }
            return action;
        }

        /**
         * Writes "object" first, then "sourceCollection" only when present, so an empty Optional
         * leaves that name out of the output.
         */
        public static m_2 write(CheckAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if (action.sourceCollection.isPresent()) {
                node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.sourceCollection.get()), "sourceCollection"));
            }
            return (m_2) node;
        }

        /**
         * Stores the given Optional as it is; a null here makes write throw NullPointerException
         * when it calls isPresent.
         */
        public CheckAction(A object, Optional<B> sourceCollection) {
            super(object);
            Optional.empty();

            this.object = object;
            this.sourceCollection = sourceCollection;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getSourceCollection() {
            return this.sourceCollection;
        }

        /**
         * This name matches the key that write uses; change both together.
         */
        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            return Pair2.of("sourceCollection", this.sourceCollection);
        }

        /**
         * Changes only this class's field; the value handed to super in the constructor is not
         * touched here.
         */
        @Required
        public CheckAction setObject(A object) {
            this.object = object;
            return this;
        }

        /**
         * Always stores a present Optional; no method in this class makes it empty again.
         */
        public CheckAction setSourceCollection(B sourceCollection) {
            this.sourceCollection = Optional.of(sourceCollection);
            return this;
        }
    }

    /**
     * Action with two required entities, written as "object" and "to".
     */
    public static class CancelSendingAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2<A, B> {
        @Required
        private A object;
        @Required
        private B to;

        public CancelSendingAction(A object, B to) {
            super(object);
            this.object = object;
            this.to = to;
        }

        /**
         * Needs at least two entries in the entity list; with fewer, a call to it.next() throws
         * NoSuchElementException before anything is built. The first entry fills object, the
         * second fills to, and further entries are ignored.
         */
        public static CancelSendingAction read(m_2 node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = intentionAction.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            Pair2<String, action.EntityName> nextPair = it.next();
            return new CancelSendingAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), (action.EntityName) firstPair.getValue()), IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) nextPair.getKey()), (action.EntityName) nextPair.getValue()));
        }

        /**
         * Both fields are always written, "object" before "to".
         */
        public static m_2 write(CancelSendingAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.to), "to"));
            return (m_2) node;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        @Override
        public Pair2<String, B> secondEntity() {
            // Same name that write uses for this field; keep them in step.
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
            this.to = to;
            return this;
        }
    }

    /**
     * Single-entity action; the one-entity classes below follow the same read and write pattern.
     */
    public static class CancelOpenAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public CancelOpenAction(A object) {
            super(object);
            this.object = object;
        }

        /**
         * Only the first entity of the ActionName is read; an empty list throws
         * NoSuchElementException and extra entries are ignored. The key comes from the ActionName
         * while write always uses "object", so a round trip needs that first entity to be named
         * "object".
         */
        public static CancelOpenAction read(m_2 node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> pair = (Pair2<String, action.EntityName>) intentionAction.getEntities().iterator().next();
            return new CancelOpenAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), (action.EntityName) pair.getValue()));
        }

        /**
         * Writes the single entity under the fixed name "object".
         */
        public static m_2 write(CancelOpenAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (m_2) node;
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
     * Same single-entity layout as CancelOpenAction.
     */
    public static class CleanAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public CleanAction(A object) {
            super(object);
            this.object = object;
        }

        public static CleanAction read(m_2 node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Reads only the first listed entity; an empty list throws NoSuchElementException.
            Pair2<String, action.EntityName> pair = (Pair2<String, action.EntityName>) intentionAction.getEntities().iterator().next();
            return new CleanAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static m_2 write(CleanAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (m_2) node;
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
     * Same single-entity layout as CancelOpenAction.
     */
    public static class CloseAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public CloseAction(A object) {
            super(object);
            this.object = object;
        }

        public static CloseAction read(m_2 node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Reads only the first listed entity; an empty list throws NoSuchElementException.
            Pair2<String, action.EntityName> pair = (Pair2<String, action.EntityName>) intentionAction.getEntities().iterator().next();
            return new CloseAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static m_2 write(CloseAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (m_2) node;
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
     * Same single-entity layout as CancelOpenAction.
     */
    public static class CollectAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public CollectAction(A object) {
            super(object);
            this.object = object;
        }

        public static CollectAction read(m_2 node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Reads only the first listed entity; an empty list throws NoSuchElementException.
            Pair2<String, action.EntityName> pair = (Pair2<String, action.EntityName>) intentionAction.getEntities().iterator().next();
            return new CollectAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static m_2 write(CollectAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (m_2) node;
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
     * Same single-entity layout as CancelOpenAction.
     */
    public static class ConfirmAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public ConfirmAction(A object) {
            super(object);
            this.object = object;
        }

        public static ConfirmAction read(m_2 node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Reads only the first listed entity; an empty list throws NoSuchElementException.
            Pair2<String, action.EntityName> pair = (Pair2<String, action.EntityName>) intentionAction.getEntities().iterator().next();
            return new ConfirmAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static m_2 write(ConfirmAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (m_2) node;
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
     * Same single-entity layout as CancelOpenAction.
     */
    public static class CompareAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public CompareAction(A object) {
            super(object);
            this.object = object;
        }

        public static CompareAction read(m_2 node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Reads only the first listed entity; an empty list throws NoSuchElementException.
            Pair2<String, action.EntityName> pair = (Pair2<String, action.EntityName>) intentionAction.getEntities().iterator().next();
            return new CompareAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static m_2 write(CompareAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (m_2) node;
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
     * Same single-entity layout as CancelOpenAction.
     */
    public static class ConnectAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public ConnectAction(A object) {
            super(object);
            this.object = object;
        }

        public static ConnectAction read(m_2 node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Reads only the first listed entity; an empty list throws NoSuchElementException.
            Pair2<String, action.EntityName> pair = (Pair2<String, action.EntityName>) intentionAction.getEntities().iterator().next();
            return new ConnectAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static m_2 write(ConnectAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (m_2) node;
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
     * Same single-entity layout as CancelOpenAction.
     */
    public static class ContinueAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public ContinueAction(A object) {
            super(object);
            this.object = object;
        }

        public static ContinueAction read(m_2 node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Reads only the first listed entity; an empty list throws NoSuchElementException.
            Pair2<String, action.EntityName> pair = (Pair2<String, action.EntityName>) intentionAction.getEntities().iterator().next();
            return new ContinueAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static m_2 write(ContinueAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (m_2) node;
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
     * Same single-entity layout as CancelOpenAction.
     */
    public static class ContinuePlayAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public ContinuePlayAction(A object) {
            super(object);
            this.object = object;
        }

        public static ContinuePlayAction read(m_2 node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Reads only the first listed entity; an empty list throws NoSuchElementException.
            Pair2<String, action.EntityName> pair = (Pair2<String, action.EntityName>) intentionAction.getEntities().iterator().next();
            return new ContinuePlayAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static m_2 write(ContinuePlayAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (m_2) node;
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
     * Same single-entity layout as CancelOpenAction.
     */
    public static class CreateAction<A extends IntentionEntity<?, ?>>
            extends IntentionAction1<A> {
        @Required
        private A object;

        public CreateAction(A object) {
            super(object);
            this.object = object;
        }

        public static CreateAction read(m_2 node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Reads only the first listed entity; an empty list throws NoSuchElementException.
            Pair2<String, action.EntityName> pair = (Pair2<String, action.EntityName>) intentionAction.getEntities().iterator().next();
            return new CreateAction(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, pair.getKey()), (action.EntityName) pair.getValue()));
        }

        public static m_2 write(CreateAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            return (m_2) node;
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
     * Same shape as CheckAction, but the optional second entity is named "source".
     */
    public static class DeactivateAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        @Required
        private A object;
        private Optional<B> source;

        /**
         * Starts with an empty source so write can test isPresent without meeting null.
         */
        public DeactivateAction(A object) {
            super(object);
            source = Optional.empty();
            this.object = object;
        }

        /**
         * The first entity becomes object and the second, if any, becomes source; later entries
         * are ignored and an empty list throws NoSuchElementException.
         */
        public static DeactivateAction read(m_2 node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = intentionAction.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            DeactivateAction action = new DeactivateAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), (action.EntityName) firstPair.getValue()));
            if (it.hasNext()) {
                Pair2<String, action.EntityName> nextPair = it.next();
                action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) nextPair.getKey()), (action.EntityName) nextPair.getValue()));
            }
            return action;
        }

        /**
         * "source" is written only when present, after "object".
         */
        public static m_2 write(DeactivateAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if (action.source.isPresent()) {
                node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get()), "source"));
            }
            return (m_2) node;
        }

        /**
         * The Optional is kept as given; a null here makes write throw NullPointerException on
         * isPresent.
         */
        public DeactivateAction(A object, Optional<B> source) {
            super(object);
            Optional.empty();

            this.object = object;
            this.source = source;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getSource() {
            return this.source;
        }

        /**
         * Must match the "source" key written by write.
         */
        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            return Pair2.of("source", this.source);
        }

        @Required
        public DeactivateAction setObject(A object) {
            this.object = object;
            return this;
        }

        /**
         * Once set, source stays present; nothing in this class empties it again.
         */
        public DeactivateAction setSource(B source) {
            this.source = Optional.of(source);
            return this;
        }
    }

    /**
     * Same shape as DeactivateAction, with the optional second entity named "source".
     */
    public static class DeleteAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
        @Required
        private A object;
        private Optional<B> source;

        /**
         * Starts with an empty source so write can test isPresent without meeting null.
         */
        public DeleteAction(A object) {
            super(object);
            source = Optional.empty();
            this.object = object;
        }

        /**
         * The first entity becomes object and the second, if any, becomes source; later entries
         * are ignored and an empty list throws NoSuchElementException.
         */
        public static DeleteAction read(m_2 node, action.ActionName intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = intentionAction.getEntities().iterator();
            Pair2<String, action.EntityName> firstPair = it.next();
            DeleteAction action = new DeleteAction(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, firstPair.getKey()), (action.EntityName) firstPair.getValue()));
            if (it.hasNext()) {
                Pair2<String, action.EntityName> nextPair = it.next();
                action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, (String) nextPair.getKey()), (action.EntityName) nextPair.getValue()));
            }
            return action;
        }

        /**
         * "source" is written only when present, after "object".
         */
        public static m_2 write(DeleteAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if (action.source.isPresent()) {
                node.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) action.source.get()), "source"));
            }
            return (m_2) node;
        }

        /**
         * The Optional is kept as given; a null here makes write throw NullPointerException on
         * isPresent.
         */
        public DeleteAction(A object, Optional<B> source) {
            super(object);
            Optional.empty();

            this.object = object;
            this.source = source;
        }

        @Required
        public A getObject() {
            return this.object;
        }

        public Optional<B> getSource() {
            return this.source;
        }

        /**
         * Must match the "source" key written by write.
         */
        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
            return Pair2.of("source", this.source);
        }

        @Required
        public DeleteAction setObject(A object) {
            this.object = object;
            return this;
        }

        /**
         * Once set, source stays present; nothing in this class empties it again.
         */
        public DeleteAction setSource(B source) {
            this.source = Optional.of(source);
            return this;
        }
    }
}

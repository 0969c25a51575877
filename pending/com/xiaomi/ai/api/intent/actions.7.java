package com.xiaomi.ai.api.intent;

import app.config3.JsonNode;

import com.xiaomi.ai.api.common.Required;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import node.ObjectNode;

import com.xiaomi.common.Optional;
import app.lunar.Pair2;

/**
 * Holds the intention action types. Each one reads its entities from JSON in the order that its
 * action name lists them. Each one writes them back under fixed field names with a static write.
 */
public class actions {

    /**
     * 取消删除操作
     *
     * @param <A> 第1类实体
     * @param <B> 第2类实体（可选）
     */
    public static class CancelDeleteAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
            extends IntentionAction2Option<A, B> {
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

        public static CancelDeleteAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> iter = actionName.getEntities().iterator();
            // Entities are matched by position, not by key, so the first listed one becomes object
            // whatever its name is. An empty entity list makes next throw NoSuchElementException
            // before anything is read.
            Pair2<String, action.EntityName> object = iter.next();
            CancelDeleteAction action = new CancelDeleteAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            // A second listed entity becomes source, and any entities after the second are
            // ignored. With only one entity, source stays empty from the one-argument constructor.
            if (iter.hasNext()) {
                object = iter.next();
                action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            }
            return action;
        }

        @Override
        public Pair2<String, Optional<B>> __2() {
            // The name is "source" even when the value is empty, so callers must check isPresent
            // before using it.
            return Pair2.of("source", this.source);
        }

        public static JsonNode write(CancelDeleteAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // Each entity is wrapped under its own name and then merged into one flat object. The
            // required entity is merged first and the optional one after it.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Entries are written under the fixed names "object" and "source". Read looks entities
            // up under the keys that the action name lists. A write followed by a read only
            // rebuilds the action while those keys agree.
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if (action.source.isPresent()) {
                // The cast is needed because the parameter has the raw type, so get returns
                // Object. An empty source is left out of the output instead of being written as
                // null.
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
            // Wraps one entity and replaces any earlier source. The two-argument constructor is
            // the only way to build an action with an explicitly empty source.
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

        public static CancelCreateAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // Only the first listed entity is read and any others are ignored. An empty list makes
            // next throw NoSuchElementException.
            Pair2<String, action.EntityName> object = actionName.getEntities().iterator().next();
            CancelCreateAction action = new CancelCreateAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            return action;
        }

        public static JsonNode write(CancelCreateAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // The output holds only the "object" entry, under that fixed name, whatever key read
            // used to find it.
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

        public static CancelCollectAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // Only the first listed entity is read. An empty list makes next throw
            // NoSuchElementException.
            Pair2<String, action.EntityName> object = actionName.getEntities().iterator().next();
            CancelCollectAction action = new CancelCollectAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            return action;
        }

        public static JsonNode write(CancelCollectAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Writes only the "object" entry under its fixed name.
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

        public static CancelCloseAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // Only the first listed entity is read. An empty list makes next throw
            // NoSuchElementException.
            Pair2<String, action.EntityName> object = actionName.getEntities().iterator().next();
            CancelCloseAction action = new CancelCloseAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            return action;
        }

        public static JsonNode write(CancelCloseAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Writes only the "object" entry under its fixed name.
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

        public static CancelAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // Only the first listed entity is read. An empty list makes next throw
            // NoSuchElementException.
            Pair2<String, action.EntityName> object = actionName.getEntities().iterator().next();
            CancelAction action = new CancelAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            return action;
        }

        public static JsonNode write(CancelAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Writes only the "object" entry under its fixed name.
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
            // Stored as given and must not be null, because write calls isPresent on it.
            this.when = when;
        }

        public static BootAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // The first listed entity becomes object. An optional second one becomes when, and any
            // entities after that are ignored.
            Iterator<Pair2<String, action.EntityName>> iter = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> object = iter.next();
            BootAction action = new BootAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            if (iter.hasNext()) {
                object = iter.next();
                action.setWhen(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            }
            return action;
        }

        @Override
        public Pair2<String, Optional<B>> __2() {
            // The name is "when" even when the value is empty.
            return Pair2.of("when", this.when);
        }

        public static JsonNode write(BootAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if (action.when.isPresent()) {
                // The cast is needed for the raw parameter type. An absent when is omitted instead
                // of being written as null.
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
            // Replaces any earlier when. Nothing here sets it back to empty.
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

        public static BlockAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // Only the first listed entity is read. An empty list makes next throw
            // NoSuchElementException.
            Pair2<String, action.EntityName> object = actionName.getEntities().iterator().next();
            BlockAction action = new BlockAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            return action;
        }

        public static JsonNode write(BlockAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Writes only the "object" entry under its fixed name.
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
        private Optional<B> source;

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

        public static AskAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // Same positional rule as the other optional readers: the first entity becomes about
            // and an optional second becomes source.
            Iterator<Pair2<String, action.EntityName>> iter = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> object = iter.next();
            AskAction action = new AskAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            if (iter.hasNext()) {
                object = iter.next();
                action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            }
            return action;
        }

        /**
         * Reports the first entity under the name "about" instead of "object", matching the key
         * that write emits for this action.
         */
        @Override
        public Pair2<String, A> __1() {
            return Pair2.of("about", this.about);
        }

        @Override
        public Pair2<String, Optional<B>> __2() {
            // The name is "source" even when the value is empty, so callers must check isPresent
            // before using it.
            return Pair2.of("source", this.source);
        }

        public static JsonNode write(AskAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // The first entity is written under "about", so this output differs in shape from the
            // other actions that use "object".
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.about), "about"));
            if (action.source.isPresent()) {
                // The cast is needed for the raw parameter type. An empty source is omitted from
                // the output.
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
            // through __2.
            super(object);
            this.object = object;
            this.to = to;
        }

        public static ApplyAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> iter = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> object = iter.next();
            // Both entities are required here. Unlike the optional readers, this does not check
            // hasNext, so an action name listing only one entity makes this next throw
            // NoSuchElementException.
            Pair2<String, action.EntityName> to = iter.next();
            ApplyAction action = new ApplyAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue())
                    , IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, to.getKey()), to.getValue()));
            return action;
        }

        public static JsonNode write(ApplyAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            // to is always written with no presence check, since it is a required plain field
            // rather than an Optional.
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.to), "to"));
            return node;
        }

        /**
         * Exposes the second entity under the name "to", matching the key that write uses.
         */
        @Override
        public Pair2<String, B> __2() {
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

        public static AnswerAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // Only the first listed entity is read. An empty list makes next throw
            // NoSuchElementException.
            Pair2<String, action.EntityName> object = actionName.getEntities().iterator().next();
            AnswerAction action = new AnswerAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            return action;
        }

        public static JsonNode write(AnswerAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Writes only the "object" entry under its fixed name.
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
            // Stored as given and must not be null, because write calls isPresent on it.
            this.source = source;
        }

        public static AdjustUpAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // The first listed entity becomes object and an optional second becomes source. Any
            // entities after that are ignored.
            Iterator<Pair2<String, action.EntityName>> iter = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> object = iter.next();
            AdjustUpAction action = new AdjustUpAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            if (iter.hasNext()) {
                object = iter.next();
                action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            }
            return action;
        }

        @Override
        public Pair2<String, Optional<B>> __2() {
            return Pair2.of("source", this.source);
        }

        public static JsonNode write(AdjustUpAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if (action.source.isPresent()) {
                // The cast is needed for the raw parameter type. An empty source is left out of
                // the output.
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
            // Stored as given and must not be null, because write calls isPresent on it.
            this.source = source;
        }

        public static AdjustRightAction read(JsonNode node, action.ActionName actionName)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            // Same positional reading as the other optional actions: object first, then an
            // optional source.
            Iterator<Pair2<String, action.EntityName>> iter = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> object = iter.next();
            AdjustRightAction action = new AdjustRightAction<>(
                    IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            if (iter.hasNext()) {
                object = iter.next();
                action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, object.getKey()), object.getValue()));
            }
            return action;
        }

        @Override
        public Pair2<String, Optional<B>> __2() {
            return Pair2.of("source", this.source);
        }

        public static JsonNode write(AdjustRightAction action) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.setAll((ObjectNode)IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(action.object), "object"));
            if (action.source.isPresent()) {
                // The cast is needed for the raw parameter type. An empty source is left out of
                // the output.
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
}

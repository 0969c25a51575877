package com.xiaomi.ai.api.intent;

import static com.xiaomi.ai.api.intent.IntentUtils.objectMapper;
import static com.xiaomi.ai.api.intent.IntentUtils.readIntentionEntity;
import static com.xiaomi.ai.api.intent.IntentUtils.readWrapName;
import static com.xiaomi.ai.api.intent.IntentUtils.writeIntentionEntity;
import static com.xiaomi.ai.api.intent.IntentUtils.writeWrapName;
import static com.xiaomi.common.Optional.empty;
import static com.xiaomi.common.Optional.of;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import n1.r_2;
import com.xiaomi.common.Optional;
import app.lunar.Pair2;

/**
 * One nested class per action kind. Each has a static read that builds the action from a tree,
 * using the entity keys and names that an action.ActionName lists in order. Each also has a static
 * write that builds a tree from the action's fields under fixed names.
 */
public class actions {

    /**
     * Action with one required entity, written under "object".
     */
    public static class LockAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        public static LockAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            // Only the first entity listed in actionName is read, and any further ones are
            // ignored. An empty list makes next() throw NoSuchElementException. The lookup key
            // comes from actionName, but write always uses "object", so a write-then-read round
            // trip works only when actionName lists "object" first.
            return new LockAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static m_2 write(LockAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            // The entity is stored under the fixed name "object". The result of writeWrapName is
            // cast to r_2, so any other node type fails here with ClassCastException.
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            return  tree;
        }

        @Required
        private A object;

        public LockAction(A object) {
            // The superclass gets the same entity. setObject later replaces only this field, not
            // the value already handed to super.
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
     * Action with one required entity, written under "object". It reads and writes the same way as
     * LockAction.
     */
    public static class LoginAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        public static LoginAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new LoginAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static m_2 write(LoginAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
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
     * Action with one required entity, written under "object". It reads and writes the same way as
     * LockAction.
     */
    public static class MeasureAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        public static MeasureAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new MeasureAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static m_2 write(MeasureAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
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
     * Action with a required object and an optional source. read takes them from the first and
     * second entities listed in actionName, in that order.
     */
    public static class ModifyAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        public static ModifyAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> info;
            ModifyAction action;
            // The first listed entity always becomes the required object, whatever its key. An
            // empty entity list throws NoSuchElementException here.
            info = it.next();
            action = new ModifyAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
            // the optional source entity, if any, follows the required one
            if (it.hasNext()) {
              info = it.next();
              // A third or later listed entity is never read.
              action.setSource(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
            }
            return action;
        }

        public static m_2 write(ModifyAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            // source is written only when present, so a tree written from an action without one
            // has no "source" entry.
            if (action.getSource().isPresent()) {
                 // action is a raw ModifyAction, so get() yields an untyped value and needs this
                 // cast.
                 tree.V((r_2) writeWrapName(writeIntentionEntity((IntentionEntity) action.getSource().get()), "source"));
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
            // Stored exactly as passed. setSource instead wraps its argument with of.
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
          this.source = of(source);
          return this;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
          // Reports the optional entity under "source", the same name write uses.
          return Pair2.of("source", source);
        }
    }

    /**
     * Action with one required entity, written under "object". It reads and writes the same way as
     * LockAction.
     */
    public static class OpenAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        public static OpenAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new OpenAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static m_2 write(OpenAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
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
     * Action with one required entity, written under "object". It reads and writes the same way as
     * LockAction.
     */
    public static class OptimizeAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        public static OptimizeAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new OptimizeAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static m_2 write(OptimizeAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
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
     * Action with a required content and an optional from. read takes them from the first and
     * second entities listed in actionName, in that order.
     */
    public static class OrderAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        public static OrderAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> info;
            OrderAction action;
            info = it.next();
            // The first listed entity becomes the content, not an "object" field.
            action = new OrderAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
            // the optional from entity, if any, follows the required one
            if (it.hasNext()) {
              info = it.next();
              action.setFrom(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
            }
            return action;
        }

        public static m_2 write(OrderAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            // This action's required entity is written as "content", so actionName must list
            // "content" first for read to find it again.
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getContent()), "content"));
            if (action.getFrom().isPresent()) {
                 // action is a raw OrderAction, so get() yields an untyped value and needs this
                 // cast.
                 tree.V((r_2) writeWrapName(writeIntentionEntity((IntentionEntity) action.getFrom().get()), "from"));
            }
            return  tree;
        }

        @Required
        private A content;

        /**
         * Starts empty, so an action built with one argument writes no "from" entry.
         */
        private Optional<B> from = empty();

        public OrderAction(A content) {
            super(content);
            this.content = content;
        }

        public OrderAction(A content, Optional<B> from) {
            super(content);
            this.content = content;
            // Stored exactly as passed. setFrom instead wraps its argument with of.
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

        /**
         * Reports the required entity under "content", the name write uses, instead of "object".
         */
        @Override
        public Pair2<String, A> objectEntity() {
          return Pair2.of("content", content);
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
          // Reports the optional entity under "from", the same name write uses.
          return Pair2.of("from", from);
        }
    }

    /**
     * Action with one required entity, written under "object". It reads and writes the same way as
     * LockAction.
     */
    public static class PauseAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        public static PauseAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new PauseAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static m_2 write(PauseAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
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
     * Action whose single required entity is named "to" rather than "object".
     */
    public static class PayAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        public static PayAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new PayAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static m_2 write(PayAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            // This action's required entity is written as "to", so actionName must list "to" first
            // for read to find it again.
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getTo()), "to"));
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

        /**
         * Reports the required entity under "to", the name write uses, instead of "object".
         */
        @Override
        public Pair2<String, A> objectEntity() {
          return Pair2.of("to", to);
        }
    }

    /**
     * Action with one required entity, written under "object". It reads and writes the same way as
     * LockAction.
     */
    public static class PlayAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        public static PlayAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new PlayAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static m_2 write(PlayAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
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
     * Action with one required entity, written under "object". It reads and writes the same way as
     * LockAction.
     */
    public static class PostAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        public static PostAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new PostAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static m_2 write(PostAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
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
     * Action with one required entity, written under "object". It reads and writes the same way as
     * LockAction.
     */
    public static class ProjectAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        public static ProjectAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new ProjectAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static m_2 write(ProjectAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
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
     * Action with one required entity, written under "object". It reads and writes the same way as
     * LockAction.
     */
    public static class ReInputAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        public static ReInputAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new ReInputAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static m_2 write(ReInputAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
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
     * Action with one required entity, written under "object". It reads and writes the same way as
     * LockAction.
     */
    public static class ReadAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {

        public static ReadAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Pair2<String, action.EntityName> info = actionName.getEntities().iterator().next();
            return new ReadAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
        }

        public static m_2 write(ReadAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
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
     * Action with a required object and an optional when. read takes them from the first and
     * second entities listed in actionName, in that order.
     */
    public static class RebootAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {

        public static RebootAction read(m_2 tree, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Iterator<Pair2<String, action.EntityName>> it = actionName.getEntities().iterator();
            Pair2<String, action.EntityName> info;
            RebootAction action;
            info = it.next();
            // The first listed entity is always the required object. An empty entity list throws
            // NoSuchElementException here.
            action = new RebootAction(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
            // the optional when entity, if any, follows the required one
            if (it.hasNext()) {
              info = it.next();
              // A third or later listed entity is never read.
              action.setWhen(readIntentionEntity(readWrapName(tree, info.getKey()), info.getValue()));
            }
            return action;
        }

        public static m_2 write(RebootAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 tree = objectMapper.t();
            tree.V((r_2) writeWrapName(writeIntentionEntity(action.getObject()), "object"));
            // when is written only when present, so a tree written from an action without one has
            // no "when" entry.
            if (action.getWhen().isPresent()) {
                 // action is a raw RebootAction, so get() yields an untyped value and needs this
                 // cast.
                 tree.V((r_2) writeWrapName(writeIntentionEntity((IntentionEntity) action.getWhen().get()), "when"));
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
            // Stored exactly as passed. setWhen instead wraps its argument with of.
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
          this.when = of(when);
          return this;
        }

        @Override
        public Pair2<String, Optional<B>> optionalSecondEntity() {
          // Reports the optional entity under "when", the same name write uses.
          return Pair2.of("when", when);
        }
    }
}

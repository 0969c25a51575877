package com.xiaomi.ai.api.intent;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import n1.r_2;

import com.xiaomi.common.Optional;
import app.lunar.Pair2;

/**
 * Intent action types. Each one reads its entities from a node in the order given by an
 * ActionName, and writes them back under fixed keys.
 */
public class actions {
  /**
   * Action with a required object and optional to and from entities. Both optionals start empty
   * and are set by read only when enough entities are listed.
   */
  public static class TransferAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>, C extends IntentionEntity<?, ?>> extends IntentionAction3Option<A, B, C> {
    @Required
    private A object;

    private Optional<B> to = Optional.empty();

    private Optional<C> from = Optional.empty();

    public TransferAction(A object) {
      super(object);
      this.object = object;
    }

    /**
     * Builds the action from node. The reflection exceptions come from the IntentUtils calls and
     * are passed on unchanged.
     */
    public static TransferAction read(m_2 node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Entities are used by position, not by name: the first fills object, the second to and the
      // third from. Each pair's key only picks which wrapped node to read, so the order of
      // actionName's entity list must match this slot order. Any entity after the third is
      // ignored.
      Iterator<Pair2<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      // If actionName has no entities, this next() throws NoSuchElementException. Object is
      // required, so there is no empty fallback.
      Pair2<String, action.EntityName> entityName = iterator.next();
      TransferAction transferAction = new TransferAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
      if (iterator.hasNext()) {
        Pair2<String, action.EntityName> entityName2 = iterator.next();
        transferAction.setTo(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName2.getKey()), entityName2.getValue()));
      }
      if (iterator.hasNext()) {
        Pair2<String, action.EntityName> entityName3 = iterator.next();
        transferAction.setFrom(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName3.getKey()), entityName3.getValue()));
      }
      return transferAction;
    }

    /**
     * Writes object, then to and from when present, each wrapped under its slot name.
     */
    public static m_2 write(TransferAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      r_2 objectNode = IntentUtils.objectMapper.t();
      // The keys written here are fixed literals, while read looks keys up from actionName. Output
      // reads back only when actionName lists these same strings in the same slot order.
      objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      // An empty optional writes no key at all, so the node holds only the slots that are set.
      if (intentionAction.to.isPresent()) {
        // The parameter is a raw TransferAction, so get() returns Object, and the cast is needed
        // to pass it to writeIntentionEntity.
        objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.to.get()), "to"));
      }
      if (intentionAction.from.isPresent()) {
        objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.from.get()), "from"));
      }
      return objectNode;
    }

    /**
     * The optionals are stored as given. Pass Optional.empty() rather than null, because write
     * calls isPresent on each of them.
     */
    public TransferAction(A object, Optional<B> to, Optional<C> from) {
      super(object);
      this.object = object;
      this.to = to;
      this.from = from;
    }

    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      // The name paired here is the same key write uses for this slot.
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
      this.from = Optional.of(entity);
      return this;
    }

    @Required
    public TransferAction setObject(A object) {
      // Only this class's field changes. The value handed to super at construction is left as it
      // was, while write and getObject read this field.
      this.object = object;
      return this;
    }

    public TransferAction setTo(B entity) {
      this.to = Optional.of(entity);
      return this;
    }

  }
  /**
   * Action with a required object and optional from, to and with entities, filled in that order.
   */
  public static class TakeAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>, C extends IntentionEntity<?, ?>, D extends IntentionEntity<?, ?>> extends IntentionAction4Option<A, B, C, D> {
    @Required
    private A object;

    private Optional<B> from = Optional.empty();

    private Optional<C> to = Optional.empty();

    private Optional<D> with = Optional.empty();

    public TakeAction(A object) {
      super(object);
      this.object = object;
    }

    public static TakeAction read(m_2 node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // The slot order here is object, from, to, with. In TransferAction, to comes before from, so
      // a two-entity list sets from here but to there.
      Iterator<Pair2<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair2<String, action.EntityName> entityName = iterator.next();
      TakeAction takeAction = new TakeAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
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

    public static m_2 write(TakeAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Writes keys in the same order read fills slots: object, from, to, with.
      r_2 objectNode = IntentUtils.objectMapper.t();
      objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      if (intentionAction.from.isPresent()) {
        objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.from.get()), "from"));
      }
      if (intentionAction.to.isPresent()) {
        objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.to.get()), "to"));
      }
      if (intentionAction.with.isPresent()) {
        objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.with.get()), "with"));
      }
      return objectNode;
    }

    /**
     * As in TransferAction, pass Optional.empty() for unused slots rather than null, since write
     * calls isPresent on each.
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
      // The fourth slot is paired with "with", the key write uses.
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
      // Only this class's field changes. The value given to super at construction is not updated.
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
   * Action with one required object and no optional slots.
   */
  public static class SwitchAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public SwitchAction(A object) {
      super(object);
      this.object = object;
    }

    public static SwitchAction read(m_2 node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Only the first entity is read and any others are ignored. An empty entity list throws
      // NoSuchElementException.
      Pair2<String, action.EntityName> entityName = actionName.getEntities().iterator().next();
      return new SwitchAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
    }

    public static m_2 write(SwitchAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Writes the object key only, since this action has no other slots.
      r_2 objectNode = IntentUtils.objectMapper.t();
      objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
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
   * Single-object action, read and written the same way as SwitchAction.
   */
  public static class SubscribeAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public SubscribeAction(A object) {
      super(object);
      this.object = object;
    }

    public static SubscribeAction read(m_2 node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair2<String, action.EntityName> entityName = actionName.getEntities().iterator().next();
      return new SubscribeAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
    }

    public static m_2 write(SubscribeAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      r_2 objectNode = IntentUtils.objectMapper.t();
      objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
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
   * Single-object action, read and written the same way as SwitchAction.
   */
  public static class StopReadAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public StopReadAction(A object) {
      super(object);
      this.object = object;
    }

    public static StopReadAction read(m_2 node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair2<String, action.EntityName> entityName = actionName.getEntities().iterator().next();
      return new StopReadAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
    }

    public static m_2 write(StopReadAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      r_2 objectNode = IntentUtils.objectMapper.t();
      objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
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
   * Single-object action, read and written the same way as SwitchAction.
   */
  public static class StopAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public StopAction(A object) {
      super(object);
      this.object = object;
    }

    public static StopAction read(m_2 node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair2<String, action.EntityName> entityName = actionName.getEntities().iterator().next();
      return new StopAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
    }

    public static m_2 write(StopAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      r_2 objectNode = IntentUtils.objectMapper.t();
      objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      return objectNode;
    }

    @Required
    public A getObject() {
      return object;
    }

    @Required
    public StopAction setObject(A object) {
      this.object = object;
      return this;
    }

  }
  /**
   * Single-object action, read and written the same way as SwitchAction.
   */
  public static class StartAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public StartAction(A object) {
      super(object);
      this.object = object;
    }

    public static StartAction read(m_2 node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair2<String, action.EntityName> entityName = actionName.getEntities().iterator().next();
      return new StartAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
    }

    public static m_2 write(StartAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      r_2 objectNode = IntentUtils.objectMapper.t();
      objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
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
   * Action with a required object and an optional when entity.
   */
  public static class SleepAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
    @Required
    private A object;

    private Optional<B> when = Optional.empty();

    public SleepAction(A object) {
      super(object);
      this.object = object;
    }

    public static SleepAction read(m_2 node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // The second listed entity, if any, becomes when. Entities after it are ignored, and an
      // empty list throws at the first next().
      Iterator<Pair2<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair2<String, action.EntityName> entityName = iterator.next();
      SleepAction sleepAction = new SleepAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
      if (iterator.hasNext()) {
        Pair2<String, action.EntityName> entityName2 = iterator.next();
        sleepAction.setWhen(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName2.getKey()), entityName2.getValue()));
      }
      return sleepAction;
    }

    public static m_2 write(SleepAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      r_2 objectNode = IntentUtils.objectMapper.t();
      objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      if (intentionAction.when.isPresent()) {
        objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.when.get()), "when"));
      }
      return objectNode;
    }

    /**
     * Pass Optional.empty() for an absent when rather than null, because write calls isPresent on
     * it.
     */
    public SleepAction(A object, Optional<B> when) {
      super(object);
      this.object = object;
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
    public SleepAction setObject(A object) {
      this.object = object;
      return this;
    }

    public SleepAction setWhen(B entity) {
      this.when = Optional.of(entity);
      return this;
    }

  }
  /**
   * Single-object action, read and written the same way as SwitchAction.
   */
  public static class SingAction<A extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    @Required
    private A object;

    public SingAction(A object) {
      super(object);
      this.object = object;
    }

    public static SingAction read(m_2 node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Pair2<String, action.EntityName> entityName = actionName.getEntities().iterator().next();
      return new SingAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
    }

    public static m_2 write(SingAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      r_2 objectNode = IntentUtils.objectMapper.t();
      objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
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
   * Same layout as SleepAction: a required object plus an optional when.
   */
  public static class ShutdownAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
    @Required
    private A object;

    private Optional<B> when = Optional.empty();

    public ShutdownAction(A object) {
      super(object);
      this.object = object;
    }

    public static ShutdownAction read(m_2 node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // The second listed entity, if any, becomes when. Entities after it are ignored, and an
      // empty list throws at the first next().
      Iterator<Pair2<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair2<String, action.EntityName> entityName = iterator.next();
      ShutdownAction shutdownAction = new ShutdownAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
      if (iterator.hasNext()) {
        Pair2<String, action.EntityName> entityName2 = iterator.next();
        shutdownAction.setWhen(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName2.getKey()), entityName2.getValue()));
      }
      return shutdownAction;
    }

    public static m_2 write(ShutdownAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      r_2 objectNode = IntentUtils.objectMapper.t();
      objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      if (intentionAction.when.isPresent()) {
        objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.when.get()), "when"));
      }
      return objectNode;
    }

    public ShutdownAction(A object, Optional<B> when) {
      super(object);
      this.object = object;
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
      this.when = Optional.of(entity);
      return this;
    }

  }
  /**
   * Action with a required object and an optional target entity.
   */
  public static class SetUpAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction2Option<A, B> {
    @Required
    private A object;

    private Optional<B> target = Optional.empty();

    public SetUpAction(A object) {
      super(object);
      this.object = object;
    }

    public static SetUpAction read(m_2 node, action.ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // The second listed entity, if any, becomes target. Entities after it are ignored, and an
      // empty list throws at the first next().
      Iterator<Pair2<String, action.EntityName>> iterator = actionName.getEntities().iterator();
      Pair2<String, action.EntityName> entityName = iterator.next();
      SetUpAction setUpAction = new SetUpAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName.getKey()), entityName.getValue()));
      if (iterator.hasNext()) {
        Pair2<String, action.EntityName> entityName2 = iterator.next();
        setUpAction.setTarget(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(node, entityName2.getKey()), entityName2.getValue()));
      }
      return setUpAction;
    }

    public static m_2 write(SetUpAction intentionAction) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      r_2 objectNode = IntentUtils.objectMapper.t();
      objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(intentionAction.object), "object"));
      if (intentionAction.target.isPresent()) {
        objectNode.V((r_2) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) intentionAction.target.get()), "target"));
      }
      return objectNode;
    }

    /**
     * Pass Optional.empty() for an absent target rather than null, because write calls isPresent
     * on it.
     */
    public SetUpAction(A object, Optional<B> target) {
      super(object);
      this.object = object;
      this.target = target;
    }

    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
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
}

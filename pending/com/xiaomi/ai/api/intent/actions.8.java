package com.xiaomi.ai.api.intent;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.action.ActionName;
import com.xiaomi.ai.api.intent.action.EntityName;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import app.config3.JsonNode;
import node.ObjectNode;
import com.xiaomi.common.Optional;
import app.lunar.Pair2;

/**
 * Holds the intent action types. Each one pairs a static read, which builds it from entity JSON,
 * with a static write, which turns it back into an object node.
 */
public class actions {

  /**
   * An action on a required object with an optional source entity. read takes these from the first
   * and second names in the action's entity list.
   */
  public static class AdjustOutwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    /**
     * Stays empty unless it is set. While it is empty, write leaves the "source" field out
     * entirely rather than writing a placeholder.
     */
    private Optional<B> source;

    /**
     * Starts with no source. setSource fills it later, as read does when a second entity name is
     * present.
     */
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
      source = Optional.of(value);
      return this;
    }

    /**
     * Takes the source as given, so a caller can pass an Optional that is already empty or already
     * filled.
     */
    public AdjustOutwardAction(A object, Optional<B> source) {
      super(object);
      Optional.empty();
      this.object = object;
      this.source = source;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      // This name must match the key that write uses for the source. Otherwise the second entity
      // is reported under one name and serialized under another.
      return Pair2.of("source", source);
    }

    /**
     * Builds the action from entity JSON, pairing entities with the names listed for actionName in
     * their listed order.
     */
    public static AdjustOutwardAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // The first listed entity is always the object. With an empty entity list, this next call
      // throws NoSuchElementException before anything is read.
      final Pair2<String, EntityName> oFirst = iterator.next();

      // The key from actionName names which wrapped entry in entities is read for the object.
      final AdjustOutwardAction action =
          new AdjustOutwardAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the source.
      if (iterator.hasNext()) {
        // At most two names are ever taken, so any further names in the list are ignored.
        final Pair2<String, EntityName> oSecond = iterator.next();
        action.setSource(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
            oSecond.getKey()), oSecond.getValue()));
      }

      return action;
    }

    /**
     * Writes the object, and the source if present, as wrapped entries merged into one new object
     * node.
     */
    public static JsonNode write(AdjustOutwardAction view)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      // The name here is fixed as "object" and is not taken from an ActionName, so the output key
      // does not depend on the names read used. The cast needs writeWrapName to return an object
      // node; anything else fails with ClassCastException.
      node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(view.object),
          "object"));

      if (view.source.isPresent()) {
        // view is a raw AdjustOutwardAction, so source.get() comes back as Object and needs this
        // cast. The object needs no cast, because its erased type is already IntentionEntity.
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.source.get()),
            "source"));
      }

      return node;
    }
  }

  /**
   * An action with one required object and no second entity. read uses only the first entity name,
   * and write emits only "object".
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

    public static AdjustMinAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // With an empty entity list, next throws NoSuchElementException. Names after the first are
      // ignored.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustMinAction action =
          new AdjustMinAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      return action;
    }

    public static JsonNode write(AdjustMinAction view)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      // The cast needs writeWrapName to return an object node, or it fails with
      // ClassCastException.
      node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(view.object),
          "object"));

      return node;
    }
  }

  /**
   * An action with one required object and no second entity. read uses only the first entity name,
   * and write emits only "object".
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

    public static AdjustMaxAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // With an empty entity list, next throws NoSuchElementException. Names after the first are
      // ignored.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustMaxAction action =
          new AdjustMaxAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      return action;
    }

    public static JsonNode write(AdjustMaxAction view)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity(view.object),
          "object"));

      return node;
    }
  }

  /**
   * Same shape as AdjustOutwardAction: the first listed entity is the required object, and an
   * optional second one is the source.
   */
  public static class AdjustLeftAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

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
      this.source = source;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      // Must match the "source" key used in write.
      return Pair2.of("source", source);
    }

    public static AdjustLeftAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // With an empty entity list, next throws NoSuchElementException. At most two names are read.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustLeftAction action =
          new AdjustLeftAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the source.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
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

      if (view.source.isPresent()) {
        // The raw view type makes source.get() return Object, hence the cast.
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.source.get()),
            "source"));
      }

      return node;
    }
  }

  /**
   * Same shape as AdjustOutwardAction: a required object and an optional source, taken from the
   * first two listed entities.
   */
  public static class AdjustInwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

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
      this.source = source;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      // Must match the "source" key used in write.
      return Pair2.of("source", source);
    }

    public static AdjustInwardAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // With an empty entity list, next throws NoSuchElementException. At most two names are read.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustInwardAction action =
          new AdjustInwardAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the source.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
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

      if (view.source.isPresent()) {
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.source.get()),
            "source"));
      }

      return node;
    }
  }

  /**
   * Same shape as AdjustOutwardAction: a required object and an optional source, taken from the
   * first two listed entities.
   */
  public static class AdjustForwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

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
      this.source = source;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      // Must match the "source" key used in write.
      return Pair2.of("source", source);
    }

    public static AdjustForwardAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // With an empty entity list, next throws NoSuchElementException. At most two names are read.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustForwardAction action =
          new AdjustForwardAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the source.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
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

      if (view.source.isPresent()) {
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.source.get()),
            "source"));
      }

      return node;
    }
  }

  /**
   * Same shape as AdjustOutwardAction: a required object and an optional source, taken from the
   * first two listed entities.
   */
  public static class AdjustDownAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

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
      this.source = source;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      // Must match the "source" key used in write.
      return Pair2.of("source", source);
    }

    public static AdjustDownAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // With an empty entity list, next throws NoSuchElementException. At most two names are read.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustDownAction action =
          new AdjustDownAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the source.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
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

      if (view.source.isPresent()) {
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.source.get()),
            "source"));
      }

      return node;
    }
  }

  /**
   * Same shape as AdjustOutwardAction: a required object and an optional source, taken from the
   * first two listed entities.
   */
  public static class AdjustBackwardAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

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
      this.source = source;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      // Must match the "source" key used in write.
      return Pair2.of("source", source);
    }

    public static AdjustBackwardAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // With an empty entity list, next throws NoSuchElementException. At most two names are read.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AdjustBackwardAction action =
          new AdjustBackwardAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the source.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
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

      if (view.source.isPresent()) {
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.source.get()),
            "source"));
      }

      return node;
    }
  }

  /**
   * A required object plus an optional second entity that this type names "collection" rather than
   * "source". read takes them from the first two listed entities.
   */
  public static class AddAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

    /**
     * Stays empty unless it is set. While it is empty, write leaves the "collection" field out.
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
      collection = Optional.of(value);
      return this;
    }

    public AddAction(A object, Optional<B> collection) {
      super(object);
      Optional.empty();
      this.object = object;
      this.collection = collection;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      // Must match the "collection" key used in write, not "source" as in the adjust actions.
      return Pair2.of("collection", collection);
    }

    public static AddAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // With an empty entity list, next throws NoSuchElementException. At most two names are read.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final AddAction action =
          new AddAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the collection.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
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

      if (view.collection.isPresent()) {
        // The raw view type makes collection.get() return Object, hence the cast.
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.collection.get()),
            "collection"));
      }

      return node;
    }
  }

  /**
   * Same shape as AdjustOutwardAction: a required object and an optional source, taken from the
   * first two listed entities.
   */
  public static class ActivateAction<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
      extends IntentionAction2Option<A, B> {

    @Required
    private A object;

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
      this.source = source;
    }

    // The optional second entity together with its name.
    @Override
    public Pair2<String, Optional<B>> optionalSecondEntity() {
      // Must match the "source" key used in write.
      return Pair2.of("source", source);
    }

    public static ActivateAction read(JsonNode entities, ActionName actionName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final Iterator<Pair2<String, EntityName>> iterator = actionName.getEntities().iterator();

      // With an empty entity list, next throws NoSuchElementException. At most two names are read.
      final Pair2<String, EntityName> oFirst = iterator.next();

      final ActivateAction action =
          new ActivateAction<>(IntentUtils.readIntentionEntity(IntentUtils.readWrapName(entities,
              oFirst.getKey()), oFirst.getValue()));

      // A second entity, if given, is the source.
      if (iterator.hasNext()) {
        final Pair2<String, EntityName> oSecond = iterator.next();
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

      if (view.source.isPresent()) {
        node.setAll((ObjectNode) IntentUtils.writeWrapName(IntentUtils.writeIntentionEntity((IntentionEntity) view.source.get()),
            "source"));
      }

      return node;
    }
  }
}

package com.xiaomi.ai.api.intent;

import common.Optional;
import common.Pair;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public abstract class IntentionAction1<A extends IntentionEntity<?, ?>> implements IntentionAction {
  private A object;

  public IntentionAction1(A entity) {
    this.object = entity;
  }

  /**
   * The action name is the runtime subclass's simple name. Entities appear in entityNames() order,
   * with "object" always first.
   */
  @Override
  public action.ActionName actionName() {
    String actionName = this.getClass().getSimpleName();

    List<Pair<String, action.EntityName>> entityNames = new ArrayList<>();
    for (Pair<String, IntentionEntity<?, ?>> entity : entityNames()) {
      entityNames.add(Pair.of(entity.first, entity.second.entityName()));
    }
    return action.ActionName.newInstance(actionName, entityNames);
  }

  /**
   * Adds the pair only when the optional holds a value, and returns the same list it was given.
   */
  protected <T extends IntentionEntity<?, ?>> List<Pair<String, IntentionEntity<?, ?>>> append(
    Pair<String, Optional<T>> optionalEntity, List<Pair<String, IntentionEntity<?, ?>>> entities) {
    if (optionalEntity.second.isPresent()) {
      entities.add(Pair.of(optionalEntity.first, optionalEntity.second.get()));
    }
    return entities;
  }

  /**
   * Returns a new mutable list on every call, so subclasses can append to it.
   */
  protected List<Pair<String, IntentionEntity<?, ?>>> entityNames() {
    List entityNames = new ArrayList<>();
    entityNames.add(objectEntity());
    return entityNames;
  }

  public Pair<String, A> objectEntity() {
    return Pair.of("object", object);
  }
}

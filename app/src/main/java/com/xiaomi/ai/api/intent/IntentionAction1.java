/*
 * Base for actions with one required entity labeled "object". It builds the action's ActionName
 * from the subclass's simple name plus an ordered list of labeled entities. Subclasses extend
 * entityNames to add entities after "object", and append adds an optional entity only when it is
 * present.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;
import app.lunar.Pair2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public abstract class IntentionAction1<A extends IntentionEntity<?, ?>> implements IntentionAction {
  private A object;

  public IntentionAction1(A entity) {
    this.object = entity;
  }

  @Override
  public action.ActionName actionName() {
    String actionName = this.getClass().getSimpleName();

    // Keeps each label and reduces each entity to its EntityName, preserving order.
    List<Pair2<String, action.EntityName>> entityNames = new ArrayList<>();
    for (Pair2<String, IntentionEntity<?, ?>> entity : entityNames()) {
      entityNames.add(Pair2.of(entity.getFirst(), entity.getSecond().entityName()));
    }
    return action.ActionName.newInstance(actionName, entityNames);
  }

  protected <T extends IntentionEntity<?, ?>> List<Pair2<String, IntentionEntity<?, ?>>> append(
    Pair2<String, Optional<T>> optionalEntity, List<Pair2<String, IntentionEntity<?, ?>>> entities) {
    if (optionalEntity.getSecond().isPresent()) {
      entities.add(Pair2.of(optionalEntity.getFirst(), optionalEntity.getSecond().get()));
    }
    return entities;
  }

  protected List<Pair2<String, IntentionEntity<?, ?>>> entityNames() {
    // A new list is made on each call, so subclasses can add to it without affecting later calls.
    List entityNames = new ArrayList<>();
    entityNames.add(objectEntity());
    return entityNames;
  }

  public Pair2<String, A> objectEntity() {
    return Pair2.of("object", object);
  }
}

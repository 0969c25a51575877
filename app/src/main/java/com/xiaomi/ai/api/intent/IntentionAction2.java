/*
 * Adds a required second entity to the one-entity action base, placing it after "object" in the
 * list the action name is built from.
 */
package com.xiaomi.ai.api.intent;

import app.lunar.Pair2;

import java.util.List;

@SuppressWarnings("all")
public abstract class IntentionAction2<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
  extends IntentionAction1<A> {

  public IntentionAction2(A entity) {
    super(entity);
  }

  public abstract Pair2<String, B> secondEntity();

  @Override
  protected List<Pair2<String, IntentionEntity<?, ?>>> entityNames() {
    List entityNames = super.entityNames();
    entityNames.add(secondEntity());
    return entityNames;
  }
}

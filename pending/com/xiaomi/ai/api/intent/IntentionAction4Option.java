package com.xiaomi.ai.api.intent;

import common.Optional;
import common.Pair;

import java.util.List;

@SuppressWarnings("all")
public abstract class IntentionAction4Option<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>, C extends IntentionEntity<?, ?>,D extends IntentionEntity<?, ?>>
  extends IntentionAction1<A> {

  public IntentionAction4Option(A entity) {
    super(entity);
  }

  public abstract Pair<String, Optional<B>> __2();
  public abstract Pair<String, Optional<C>> __3();
  public abstract Pair<String, Optional<D>> __4();

  /**
   * Absent optionals are skipped in order. For example, with only __4 present the list is object,
   * then __4.
   */
  @Override
  protected List<Pair<String, IntentionEntity<?, ?>>> entityNames() {
    List<Pair<String, IntentionEntity<?, ?>>> entityNames = super.entityNames();
    append(__2(), entityNames);
    append(__3(), entityNames);
    append(__4(), entityNames);
    return entityNames;
  }
}

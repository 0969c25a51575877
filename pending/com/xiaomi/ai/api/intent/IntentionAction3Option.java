package com.xiaomi.ai.api.intent;

import common.Optional;
import common.Pair;

import java.util.List;

@SuppressWarnings("all")
public abstract class IntentionAction3Option<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>, C extends IntentionEntity<?, ?>>
  extends IntentionAction1<A> {

  public IntentionAction3Option(A entity) {
    super(entity);
  }

  public abstract Pair<String, Optional<B>> __2();
  public abstract Pair<String, Optional<C>> __3();

  /**
   * The order is object, then __2, then __3. If __2 is absent, __3 moves up to second place.
   */
  @Override
  protected List<Pair<String, IntentionEntity<?, ?>>> entityNames() {
    List<Pair<String, IntentionEntity<?, ?>>> entityNames = super.entityNames();
    append(__2(), entityNames);
    append(__3(), entityNames);
    return entityNames;
  }
}

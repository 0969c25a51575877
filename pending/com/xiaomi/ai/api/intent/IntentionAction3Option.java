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

  public abstract Pair<String, Optional<B>> optionalSecondEntity();
  public abstract Pair<String, Optional<C>> optionalThirdEntity();

  /**
   * The order is object, then optionalSecondEntity, then optionalThirdEntity. If the second is
   * absent, the third moves up to second place.
   */
  @Override
  protected List<Pair<String, IntentionEntity<?, ?>>> entityNames() {
    List<Pair<String, IntentionEntity<?, ?>>> entityNames = super.entityNames();
    append(optionalSecondEntity(), entityNames);
    append(optionalThirdEntity(), entityNames);
    return entityNames;
  }
}

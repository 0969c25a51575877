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

  public abstract Pair<String, Optional<B>> optionalSecondEntity();
  public abstract Pair<String, Optional<C>> optionalThirdEntity();
  public abstract Pair<String, Optional<D>> optionalFourthEntity();

  /**
   * Absent optionals are skipped in order. For example, with only optionalFourthEntity present the
   * list is object, then optionalFourthEntity.
   */
  @Override
  protected List<Pair<String, IntentionEntity<?, ?>>> entityNames() {
    List<Pair<String, IntentionEntity<?, ?>>> entityNames = super.entityNames();
    append(optionalSecondEntity(), entityNames);
    append(optionalThirdEntity(), entityNames);
    append(optionalFourthEntity(), entityNames);
    return entityNames;
  }
}

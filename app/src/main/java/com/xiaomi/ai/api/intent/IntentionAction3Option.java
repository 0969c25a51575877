package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;
import app.lunar.Pair2;

import java.util.List;

@SuppressWarnings("all")
public abstract class IntentionAction3Option<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>, C extends IntentionEntity<?, ?>>
  extends IntentionAction1<A> {

  public IntentionAction3Option(A entity) {
    super(entity);
  }

  public abstract Pair2<String, Optional<B>> optionalSecondEntity();
  public abstract Pair2<String, Optional<C>> optionalThirdEntity();

  /**
   * The order is object, then optionalSecondEntity, then optionalThirdEntity. If the second is
   * absent, the third moves up to second place.
   */
  @Override
  protected List<Pair2<String, IntentionEntity<?, ?>>> entityNames() {
    List<Pair2<String, IntentionEntity<?, ?>>> entityNames = super.entityNames();
    append(optionalSecondEntity(), entityNames);
    append(optionalThirdEntity(), entityNames);
    return entityNames;
  }
}

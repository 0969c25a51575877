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

  public abstract Pair2<String, Optional<B>> __2();
  public abstract Pair2<String, Optional<C>> __3();

  /**
   * The order is object, then __2, then __3. If __2 is absent, __3 moves up to second place.
   */
  @Override
  protected List<Pair2<String, IntentionEntity<?, ?>>> entityNames() {
    List<Pair2<String, IntentionEntity<?, ?>>> entityNames = super.entityNames();
    append(__2(), entityNames);
    append(__3(), entityNames);
    return entityNames;
  }
}

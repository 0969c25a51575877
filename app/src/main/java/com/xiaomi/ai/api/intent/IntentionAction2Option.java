package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;
import app.lunar.Pair2;

import java.util.List;

@SuppressWarnings("all")
public abstract class IntentionAction2Option<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
  extends IntentionAction1<A> {

  public IntentionAction2Option(A entity) {
    super(entity);
  }

  public abstract Pair2<String, Optional<B>> optionalSecondEntity();

  /**
   * optionalSecondEntity is added only when present, so an absent second entity simply drops out
   * of the action name.
   */
  @Override
  protected List<Pair2<String, IntentionEntity<?, ?>>> entityNames() {
    List<Pair2<String, IntentionEntity<?, ?>>> entityNames = super.entityNames();
    append(optionalSecondEntity(), entityNames);
    return entityNames;
  }
}

package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;
import app.lunar.Pair2;

import java.util.List;

@SuppressWarnings("all")
public abstract class IntentionAction4Option<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>, C extends IntentionEntity<?, ?>,D extends IntentionEntity<?, ?>>
  extends IntentionAction1<A> {

  public IntentionAction4Option(A entity) {
    super(entity);
  }

  public abstract Pair2<String, Optional<B>> __2();
  public abstract Pair2<String, Optional<C>> __3();
  public abstract Pair2<String, Optional<D>> __4();

  /**
   * Absent optionals are skipped in order. For example, with only __4 present the list is object,
   * then __4.
   */
  @Override
  protected List<Pair2<String, IntentionEntity<?, ?>>> entityNames() {
    List<Pair2<String, IntentionEntity<?, ?>>> entityNames = super.entityNames();
    append(__2(), entityNames);
    append(__3(), entityNames);
    append(__4(), entityNames);
    return entityNames;
  }
}

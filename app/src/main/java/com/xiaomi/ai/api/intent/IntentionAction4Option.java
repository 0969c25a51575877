/*
 * Extends the one-entity action base with three optional trailing entities, so an action names its
 * object plus up to three more. Subclasses supply each optional pair. The ordered list built here
 * is what IntentionAction1.actionName turns into the action's entity names.
 */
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

  public abstract Pair2<String, Optional<B>> optionalSecondEntity();
  public abstract Pair2<String, Optional<C>> optionalThirdEntity();
  public abstract Pair2<String, Optional<D>> optionalFourthEntity();

  /**
   * Absent optionals are skipped in order. For example, with only optionalFourthEntity present the
   * list is object, then optionalFourthEntity.
   */
  @Override
  protected List<Pair2<String, IntentionEntity<?, ?>>> entityNames() {
    // super.entityNames() builds a fresh list holding only the object pair, so these appends never
    // carry over between calls.
    List<Pair2<String, IntentionEntity<?, ?>>> entityNames = super.entityNames();
    append(optionalSecondEntity(), entityNames);
    append(optionalThirdEntity(), entityNames);
    append(optionalFourthEntity(), entityNames);
    return entityNames;
  }
}

package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

@SuppressWarnings("all")
public abstract class IntentionEntity<A extends EntityType, B extends EntityType> {
  protected abstract A resolveEntityType();

  /**
   * Pairs this subclass's simple name with the simple name of resolveEntityType()'s runtime class, so
   * resolveEntityType() must not return null.
   */
  public action.EntityName entityName() {
    // the type name stays empty when the entity type is general
    Class<?> entityType = resolveEntityType().getClass();
    Optional<String> entityName = Optional.empty();
    if (entityType != general.class) {
      entityName = Optional.of(entityType.getSimpleName());
    }
    return new action.EntityName(this.getClass().getSimpleName(), entityName);
  }
}

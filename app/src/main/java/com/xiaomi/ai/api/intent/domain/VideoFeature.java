/*
 * Holds two three-state video feature flags, blacklist entity and meaningful entity: empty means
 * unset, otherwise true or false. Setters take primitive booleans, so a flag that has been set
 * stays present; each setter returns this for chaining.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainFeatureType;

import com.xiaomi.common.Optional;

public class VideoFeature implements DomainFeatureType {

  private Optional<Boolean> is_blacklist_entity;

  private Optional<Boolean> is_meaningful_entity;

  /**
   * Both flags start empty so that "not set" can be told apart from false.
   */
  public VideoFeature() {
    this.is_blacklist_entity = Optional.empty();
    this.is_meaningful_entity = Optional.empty();
  }

  public Optional<Boolean> isBlacklistEntity() {
    return is_blacklist_entity;
  }

  public Optional<Boolean> isMeaningfulEntity() {
    return is_meaningful_entity;
  }

  public VideoFeature setIsBlacklistEntity(boolean isBlacklistEntity) {
    is_blacklist_entity = Optional.of(isBlacklistEntity);
    return this;
  }

  public VideoFeature setIsMeaningfulEntity(boolean isMeaningfulEntity) {
    is_meaningful_entity = Optional.of(isMeaningfulEntity);
    return this;
  }
}

package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainFeatureType;

import optional.Optional2;

/**
 * Both flags start empty, which means unset and is distinct from false.
 */
public class VideoFeature implements DomainFeatureType {

  private Optional2<Boolean> is_blacklist_entity;

  private Optional2<Boolean> is_meaningful_entity;

  public VideoFeature() {
    this.is_blacklist_entity = Optional2.empty();
    this.is_meaningful_entity = Optional2.empty();
  }

  public Optional2<Boolean> isBlacklistEntity() {
    return is_blacklist_entity;
  }

  public Optional2<Boolean> isMeaningfulEntity() {
    return is_meaningful_entity;
  }

  /**
   * Takes a primitive boolean, so a set flag never holds null.
   */
  public VideoFeature setIsBlacklistEntity(boolean isBlacklistEntity) {
    is_blacklist_entity = Optional2.of(isBlacklistEntity);
    return this;
  }

  public VideoFeature setIsMeaningfulEntity(boolean isMeaningfulEntity) {
    is_meaningful_entity = Optional2.of(isMeaningfulEntity);
    return this;
  }
}

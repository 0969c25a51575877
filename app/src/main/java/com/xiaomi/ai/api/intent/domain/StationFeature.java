/*
 * Carries two optional boolean flags for a station domain feature. Each flag starts empty, so
 * callers can tell an unset flag from false, and each setter wraps its value and returns this for
 * chaining.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainFeatureType;

import com.xiaomi.common.Optional;

/**
 * StationFeature definition
 */
public class StationFeature implements DomainFeatureType {

  private Optional<Boolean> is_blacklist_entity;
  private Optional<Boolean> is_meaningful_entity;

/**
 * setter for is_blacklist_entity
 */
  public StationFeature setIsBlacklistEntity(boolean is_blacklist_entity) {
    // The primitive argument is boxed before wrapping, so a flag that has been set never holds
    // null.
    this.is_blacklist_entity = Optional.of(is_blacklist_entity);
    return this;
  }

/**
 * getter for is_blacklist_entity
 */
  public Optional<Boolean> isBlacklistEntity() {
    return is_blacklist_entity;
  }

/**
 * setter for is_meaningful_entity
 */
  public StationFeature setIsMeaningfulEntity(boolean is_meaningful_entity) {
    this.is_meaningful_entity = Optional.of(is_meaningful_entity);
    return this;
  }

/**
 * getter for is_meaningful_entity
 */
  public Optional<Boolean> isMeaningfulEntity() {
    return is_meaningful_entity;
  }


  /**
   * Both flags start empty, so isBlacklistEntity and isMeaningfulEntity report empty until their
   * setters run.
   */
  public StationFeature() {
    this.is_blacklist_entity = Optional.<Boolean> empty();
    this.is_meaningful_entity = Optional.<Boolean> empty();
  }

}

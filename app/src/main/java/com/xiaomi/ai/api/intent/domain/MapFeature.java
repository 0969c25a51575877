/*
 * Holds five optional boolean flags as a domain feature type, each empty until its setter runs,
 * with chainable setters and no JSON conversion of its own.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.common.Optional;

public class MapFeature implements com.xiaomi.ai.api.intent.DomainFeatureType {

  /**
   * Empty means the flag was never set, which callers can tell apart from false because the is*
   * getters return the Optional rather than a boolean.
   */
  private Optional<Boolean> is_meaningful_entity = Optional.empty();

  private Optional<Boolean> is_blacklist_entity = Optional.empty();

  private Optional<Boolean> is_keyword_match = Optional.empty();

  private Optional<Boolean> is_llm_response = Optional.empty();

  private Optional<Boolean> is_oneshot = Optional.empty();

  public Optional<Boolean> isMeaningfulEntity() {
      return this.is_meaningful_entity;
  }

  public Optional<Boolean> isBlacklistEntity() {
      return this.is_blacklist_entity;
  }

  public Optional<Boolean> isKeywordMatch() {
      return this.is_keyword_match;
  }

  public Optional<Boolean> isLlmResponse() {
      return this.is_llm_response;
  }

  public Optional<Boolean> isOneshot() {
      return this.is_oneshot;
  }

  /**
   * The setters take a primitive boolean, so the stored value is always boxed true or false, and
   * once set a flag cannot go back to empty.
   */
  public MapFeature setIsMeaningfulEntity(boolean value) {
      this.is_meaningful_entity = Optional.of(value);
      return this;
  }

  public MapFeature setIsBlacklistEntity(boolean value) {
      this.is_blacklist_entity = Optional.of(value);
      return this;
  }

  public MapFeature setIsKeywordMatch(boolean value) {
      this.is_keyword_match = Optional.of(value);
      return this;
  }

  public MapFeature setIsLlmResponse(boolean value) {
      this.is_llm_response = Optional.of(value);
      return this;
  }

  public MapFeature setIsOneshot(boolean value) {
      this.is_oneshot = Optional.of(value);
      return this;
  }

}

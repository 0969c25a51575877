package com.xiaomi.ai.api.intent.domain;

import lc.Optional2;

/**
 * Each flag has three states: empty (never set), true or false, and empty is not the same as
 * false. This class has no read or write of its own.
 */
public class MapFeature implements com.xiaomi.ai.api.intent.DomainFeatureType {

  private Optional2<Boolean> is_meaningful_entity = Optional2.empty();

  private Optional2<Boolean> is_blacklist_entity = Optional2.empty();

  private Optional2<Boolean> is_keyword_match = Optional2.empty();

  private Optional2<Boolean> is_llm_response = Optional2.empty();

  private Optional2<Boolean> is_oneshot = Optional2.empty();

  public Optional2<Boolean> isMeaningfulEntity() {
      return this.is_meaningful_entity;
  }

  public Optional2<Boolean> isBlacklistEntity() {
      return this.is_blacklist_entity;
  }

  public Optional2<Boolean> isKeywordMatch() {
      return this.is_keyword_match;
  }

  public Optional2<Boolean> isLlmResponse() {
      return this.is_llm_response;
  }

  public Optional2<Boolean> isOneshot() {
      return this.is_oneshot;
  }

  /**
   * Setters take a primitive boolean, so a flag can be set but never set to null. No setter makes
   * a flag empty again.
   */
  public MapFeature setIsMeaningfulEntity(boolean value) {
      this.is_meaningful_entity = Optional2.of(value);
      return this;
  }

  public MapFeature setIsBlacklistEntity(boolean value) {
      this.is_blacklist_entity = Optional2.of(value);
      return this;
  }

  public MapFeature setIsKeywordMatch(boolean value) {
      this.is_keyword_match = Optional2.of(value);
      return this;
  }

  public MapFeature setIsLlmResponse(boolean value) {
      this.is_llm_response = Optional2.of(value);
      return this;
  }

  public MapFeature setIsOneshot(boolean value) {
      this.is_oneshot = Optional2.of(value);
      return this;
  }

}

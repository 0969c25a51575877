/*
 * Holds six optional confidence indicators, four Boolean and two Double, each reached through a
 * plain getter and setter. The class does no checking or computing on them. It is filled either by
 * the no-argument constructor followed by setters, or by the six-argument constructor.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

@SuppressWarnings("all")
public class Confidence {
  /**
   * Every field starts as empty rather than null, so after the no-argument constructor a caller
   * can test isPresent on any getter's result without a null check.
   */
  private Optional<Boolean> strong = Optional.empty();
  private Optional<Boolean> hit_key_slots = Optional.empty();
  private Optional<Boolean> exact_entity = Optional.empty();
  private Optional<Double> entity_degree = Optional.empty();
  private Optional<Boolean> hit_white = Optional.empty();
  private Optional<Double> effective_ratio = Optional.empty();

  public Confidence() {
  }

  /**
   * Values are stored exactly as given, so passing null here leaves that field null instead of
   * empty.
   */
  public Confidence(Optional<Boolean> strong, Optional<Boolean> hit_key_slots, Optional<Boolean> exact_entity,
                    Optional<Double> entity_degree, Optional<Boolean> hit_white, Optional<Double> effective_ratio) {
    this.strong = strong;
    this.hit_key_slots = hit_key_slots;
    this.exact_entity = exact_entity;
    this.entity_degree = entity_degree;
    this.hit_white = hit_white;
    this.effective_ratio = effective_ratio;
  }

  public Optional<Double> getEffective_ratio() {
    return effective_ratio;
  }

  public Optional<Double> getEntity_degree() {
    return entity_degree;
  }

  public Optional<Boolean> getExact_entity() {
    return exact_entity;
  }

  public Optional<Boolean> getHit_key_slots() {
    return hit_key_slots;
  }

  public Optional<Boolean> getHit_white() {
    return hit_white;
  }

  public Optional<Boolean> getStrong() {
    return strong;
  }

  /**
   * Like the constructor, each setter stores its argument as given, so passing null replaces the
   * empty default with null, and later isPresent calls on that getter's result then throw.
   */
  public void setEffective_ratio(Optional<Double> effective_ratio) {
    this.effective_ratio = effective_ratio;
  }

  public void setEntity_degree(Optional<Double> entity_degree) {
    this.entity_degree = entity_degree;
  }

  public void setExact_entity(Optional<Boolean> exact_entity) {
    this.exact_entity = exact_entity;
  }

  public void setHit_key_slots(Optional<Boolean> hit_key_slots) {
    this.hit_key_slots = hit_key_slots;
  }

  public void setHit_white(Optional<Boolean> hit_white) {
    this.hit_white = hit_white;
  }

  public void setStrong(Optional<Boolean> strong) {
    this.strong = strong;
  }
}

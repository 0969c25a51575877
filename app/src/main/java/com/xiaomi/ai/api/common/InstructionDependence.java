/*
 * Holds an instruction id plus an optional predicate string, the value InstructionHeader keeps as
 * its dependence.
 */
package com.xiaomi.ai.api.common;

import com.xiaomi.common.Optional;

public class InstructionDependence {
  private String id;
  private Optional<String> predicate;

  /**
   * 构造一个InstructionDependence
   */
  public InstructionDependence(String id, Optional<String> predicate) {
    this.id = id;
    this.predicate = predicate;
  }

  public InstructionDependence() {
  }

  public String getId() {
    return id;
  }

  public void setId(String i) {
    id = i;
  }

  public Optional<String> getPredicate() {
    // A predicate never set (null field) and an absent one both come back as
    // Optional.ofNullable(null).
    return this.predicate != null && this.predicate.isPresent() ?
        Optional.ofNullable(this.predicate.get()) : Optional.ofNullable(null);
  }

  public void setPredicate(String c) {
    this.predicate = Optional.ofNullable(c);
  }
}

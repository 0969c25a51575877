/*
 * Extends MessageHeader with an instruction id and four optional fields: dialog id, offline flag,
 * dependence and transaction id. Their setters wrap the argument in Optional and their getters
 * rewrap the stored value, while the id is kept as a plain string.
 */
package com.xiaomi.ai.api.common;

import com.xiaomi.common.Optional;

public class InstructionHeader extends MessageHeader<InstructionHeader> {
  /**
   * Kept unwrapped, so getId returns null rather than an empty Optional until setId runs.
   */
  private String id;
  /**
   * These stay null until their setter runs; the getters map null to an empty Optional.
   */
  private Optional<String> dialog_id;
  private Optional<Boolean> is_offline;
  private Optional<InstructionDependence> dependence;
  private Optional<String> transaction_id;

  public InstructionHeader() {
    super();
  }

  /**
   * 构造一个instructionHeader
   *
   * @param namespace Instruction所属namespace
   * @param name Instruction在namespace中的名字
   */
  public InstructionHeader(String namespace, String name) {
    // Passes namespace and name to MessageHeader; the id and optional fields are left unset.
    super(namespace, name);
  }

  public Optional<InstructionDependence> getDependence() {
    return this.dependence != null && this.dependence.isPresent() ?
        Optional.ofNullable(this.dependence.get()) : Optional.ofNullable(null);
  }

  public Optional<String> getDialogId() {
    return this.dialog_id != null && this.dialog_id.isPresent() ?
        Optional.ofNullable(this.dialog_id.get()) : Optional.ofNullable(null);
  }

  public String getId() {
    return id;
  }

  public Optional<Boolean> getIsOffline() {
    return this.is_offline != null && this.is_offline.isPresent() ?
        Optional.ofNullable(this.is_offline.get()) : Optional.ofNullable(null);
  }

  public Optional<String> getTransactionId() {
    return this.transaction_id != null && this.transaction_id.isPresent() ?
        Optional.ofNullable(this.transaction_id.get()) : Optional.ofNullable(null);
  }

  /**
   * Unlike the other setters this returns void, so it cannot sit in a setter chain.
   */
  public void setDependence(InstructionDependence d) {
    this.dependence = Optional.ofNullable(d);
  }

  /**
   * 设置会话id
   *
   * @param did 会话id
   */
  public InstructionHeader setDialogId(String did) {
    this.dialog_id = Optional.ofNullable(did);
    // Returns this so setters chain, e.g. new InstructionHeader(ns, n).setId(i).setDialogId(d).
    return this;
  }

  public InstructionHeader setId(String i) {
    id = i;
    return this;
  }

  public InstructionHeader setIsOffline(Boolean off) {
    is_offline = Optional.of(off);
    return this;
  }

  /**
   * 设置事务id
   *
   * @param tid 事务id
   */
  public InstructionHeader setTransactionId(String tid) {
    transaction_id = Optional.ofNullable(tid);
    return this;
  }
}

package com.xiaomi.ai.recommender.framework.rules.semantic;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view of a whole program: an ordered list of rules plus the external references it
 * reads.
 */
public interface ProgramOrBuilder extends
    MessageOrBuilder {

  /**
   * Repeated field, empty when unset and never null. The list is ordered as the rules were added.
   */
  List<Fire>
  getFireStatementsList();

  /**
   * Throws IndexOutOfBoundsException unless 0 <= index < getFireStatementsCount().
   */
  Fire getFireStatements(int index);

  int getFireStatementsCount();

  List<? extends FireOrBuilder>
  getFireStatementsOrBuilderList();

  FireOrBuilder getFireStatementsOrBuilder(
      int index);

  /**
   * <pre>
   * keys for outer context variables
   * </pre>
   */
  List<Reference>
  getExternalReferencesList();

  /**
   * <pre>
   * keys for outer context variables
   * </pre>
   */
  Reference getExternalReferences(int index);

  /**
   * <pre>
   * keys for outer context variables
   * </pre>
   */
  int getExternalReferencesCount();

  /**
   * <pre>
   * keys for outer context variables
   * </pre>
   */
  List<? extends ReferenceOrBuilder>
  getExternalReferencesOrBuilderList();

  /**
   * <pre>
   * keys for outer context variables
   * </pre>
   */
  ReferenceOrBuilder getExternalReferencesOrBuilder(
      int index);
}

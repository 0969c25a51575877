/*
 * Builds, once when the class loads, the protobuf file descriptor for the execution messages from
 * an embedded serialized descriptor, linked against the semantic file descriptor it imports. The
 * static block then takes the first four message types by index and pairs each with a descriptor
 * field and a reflection accessor table. getDescriptor returns the built root, and the
 * package-private static fields hold the per-message descriptors and tables.
 */
package com.xiaomi.ai.recommender.framework.rules.execution;

public final class MatchLangSemantic {

  /**
   * Each descriptor and accessor-table pair is assigned exactly once in the static block, and the
   * index passed to getMessageTypes decides which message a pair describes.
   */
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_DAGNode_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_DAGNode_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_ValueNode_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_ValueNode_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_RuleNode_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_RuleNode_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_DAG_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_DAG_fieldAccessorTable;

  /**
   * The value is set by the assigner callback during static initialization, so it is non-null once
   * the class has finished initializing.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because it is assigned inside the anonymous assigner rather than directly in the
   * static block.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor split across concatenated literals; it must stay byte-exact or the
    // descriptor build fails.
    String[] descriptorData = {
      "\n\032match_lang_execution.proto\032\030match_lang" +
      "_sematic.proto\"v\n\007DAGNode\022\033\n\005value\030\n \001(\0132" +
      "\n.ValueNodeH\000\022\031\n\004rule\030\014 \001(\0132\t.RuleNodeH\000" +
      "\022\n\n\002id\030\002 \001(\005\022\016\n\006inputs\030\003 \003(\005\022\017\n\007outputs" +
      "\030\004 \003(\005B\006\n\004data\"X\n\tValueNode\022\014\n\004name\030\003 \001" +
      "(\t\022+\n\005value\030\001 \001(\0132\034.match_lang_semantic." +
      "Literal\022\020\n\010resolved\030\002 \001(\010\"v\n\010RuleNode\022,\n" +
      "\tpredicate\030\001 \001(\0132\031.match_lang_semantic.E" +
      "xpr\022.\n\013output_expr\030\002 \001(\0132\031.match_lang_se" +
      "mantic.Expr\022\014\n\004name\030\003 \001(\t\">\n\003DAG\022\027\n\005node" +
      "s\030\001 \003(\0132\010.DAGNode\022\017\n\007sources\030\002 \003(\005\022\r\n\005si" +
      "nks\030\003 \003(\005*,\n\007DAGType\022\t\n\005VALUE\020\000\022\010\n\004RULE\020" +
      "\001\022\014\n\010EXTERNAL\020\002BJ\n3com.xiaomi.ai.recommen" +
      "der.framework.rules.executionB\021MatchLang" +
      "SemanticP\001b\006proto3"
    };
    // The callback receives the built root and stores it; returning null supplies no extension
    // registry.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Imported message types are resolved against this dependency array, so the semantic
    // descriptor is fetched first, which initializes that class.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.xiaomi.ai.recommender.framework.rules.semantic.MatchLangSemantic.getDescriptor(),
        }, assigner);
    // Indices 0 to 3 follow the order messages are declared in the descriptor, so they must change
    // together.
    internal_static_DAGNode_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are CamelCase and follow the descriptor's field order, then its oneof names; Data is
    // the sixth entry after the five fields.
    internal_static_DAGNode_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_DAGNode_descriptor,
        new String[] { "Value", "Rule", "Id", "Inputs", "Outputs", "Data", });
    internal_static_ValueNode_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_ValueNode_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_ValueNode_descriptor,
        new String[] { "Name", "Value", "Resolved", });
    internal_static_RuleNode_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_RuleNode_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_RuleNode_descriptor,
        new String[] { "Predicate", "OutputExpr", "Name", });
    internal_static_DAG_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_DAG_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_DAG_descriptor,
        new String[] { "Nodes", "Sources", "Sinks", });
    // The result is discarded; the call only makes sure the dependency class has been initialized.
    com.xiaomi.ai.recommender.framework.rules.semantic.MatchLangSemantic.getDescriptor();
  }
}

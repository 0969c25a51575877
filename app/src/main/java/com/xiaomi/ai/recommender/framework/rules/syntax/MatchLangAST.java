/*
 * Holds the protobuf file descriptor for the match-language syntax tree, plus a Descriptor and a
 * FieldAccessorTable for each of its thirteen message types. A static initializer runs once, on
 * first use of the class. It parses an embedded serialized descriptor, captures the result through
 * a callback, and then looks up each message type by its position. Each type is paired with the
 * camel-case accessor names protobuf reflection needs. The per-type fields are package-private,
 * and getDescriptor() is the only public entry. PrimitiveType reads its enum descriptor through
 * that entry, so the whole file depends on this class being fully initialized first.
 */
package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

/**
 * 本文件定义了抽象语法树(AST)的各个节点类型
 * AST 的根节点为 Node, 所有节点都由一下结构组成:
 * Node 由 Stmt/Expr/Action/DataType 组成
 * Stmt 由 Bind/Def/Fire/Ref 组成
 * Expr 由 funcCall，或者一个 Value 组成, 其中 FuncCall 的参数也是 Expr
 * Value 可以是内联常量比如 1 true, 也可以是一个标识符，比如 a(代表变量)
 * Action 目前只有 assign 一种，其中包含被赋值的 Expr
 */
public final class MatchLangAST {

  /**
   * Value 分解为参数或者常量
   */
  static final Descriptors.Descriptor
          internal_static_match_lang_syntax_Value_descriptor;
  /**
   * Assigned in the static block only after the Value descriptor exists, because a
   * FieldAccessorTable is built from its descriptor.
   */
  static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_match_lang_syntax_Value_fieldAccessorTable;
  /**
   * Message type at index 1 of the file descriptor; its accessor table has the single name
   * ElementType.
   */
  static final Descriptors.Descriptor
          internal_static_match_lang_syntax_ListType_descriptor;
  static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_match_lang_syntax_ListType_fieldAccessorTable;
  /**
   * Message type at index 2; its accessor names are Primitive, ListType and Type.
   */
  static final Descriptors.Descriptor
          internal_static_match_lang_syntax_DataType_descriptor;
  static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_match_lang_syntax_DataType_fieldAccessorTable;
  /**
   * FuncCall 由函数名和 Expr 数组形式的参数组成
   */
  static final Descriptors.Descriptor
          internal_static_match_lang_syntax_FuncCall_descriptor;
  /**
   * Paired with the FuncCall descriptor and the names FuncName and Children.
   */
  static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_match_lang_syntax_FuncCall_fieldAccessorTable;
  /**
   * Expr 包含两种类型，一种函数调用，另一种是变量，或者常量
   */
  static final Descriptors.Descriptor
          internal_static_match_lang_syntax_Expr_descriptor;
  /**
   * Accessor table for Expr; its names FuncCall, Literal and Children must match the Expr
   * descriptor exactly.
   */
  static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_match_lang_syntax_Expr_fieldAccessorTable;
  /**
   * Message type at index 5; its accessor names are ArgList, Expr and FuncName.
   */
  static final Descriptors.Descriptor
          internal_static_match_lang_syntax_DefStmt_descriptor;
  static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_match_lang_syntax_DefStmt_fieldAccessorTable;
  /**
   * Message type at index 6; its accessor names are Identifier, Expr and IsAppend.
   */
  static final Descriptors.Descriptor
          internal_static_match_lang_syntax_AssignAction_descriptor;
  static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_match_lang_syntax_AssignAction_fieldAccessorTable;
  /**
   * 比较简单，直接表达 Expr 的赋值即可
   */
  static final Descriptors.Descriptor
          internal_static_match_lang_syntax_Action_descriptor;
  /**
   * Accessor table for Action, with the names AssignAction and Action.
   */
  static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_match_lang_syntax_Action_fieldAccessorTable;
  /**
   * Message type at index 8; its accessor names are Action, Predicate and Name.
   */
  static final Descriptors.Descriptor
          internal_static_match_lang_syntax_FireStmt_descriptor;
  static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_match_lang_syntax_FireStmt_fieldAccessorTable;
  /**
   * Message type at index 9; its accessor names are BindName and Expr.
   */
  static final Descriptors.Descriptor
          internal_static_match_lang_syntax_BindStmt_descriptor;
  static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_match_lang_syntax_BindStmt_fieldAccessorTable;
  /**
   * Message type at index 10; its accessor names are Reference and DataType.
   */
  static final Descriptors.Descriptor
          internal_static_match_lang_syntax_ExternRefStmt_descriptor;
  static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_match_lang_syntax_ExternRefStmt_fieldAccessorTable;
  /**
   * Message type at index 11, whose accessor names list Bind, Def, Fire, Ref and then Body.
   */
  static final Descriptors.Descriptor
          internal_static_match_lang_syntax_Stmt_descriptor;
  static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_match_lang_syntax_Stmt_fieldAccessorTable;
  /**
   * 程序的抽象语法树节点
   */
  static final Descriptors.Descriptor
          internal_static_match_lang_syntax_Node_descriptor;
  /**
   * Accessor table for the root Node type, the last message looked up, at index 12.
   */
  static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_match_lang_syntax_Node_fieldAccessorTable;
  /**
   * Set only by the assigner callback inside the static block. It is null until that callback
   * runs, so getDescriptor() returns null if it is reached earlier during this class's own
   * initialization.
   */
  private static Descriptors.FileDescriptor
          descriptor;

  static {
    // A serialized descriptor split into string chunks that the builder joins and parses. Its
    // content is length-prefixed binary, so changing a single character can shift the lengths and
    // make parsing fail.
    String[] descriptorData = {
            "\n\027match_lang_syntax.proto\022\021match_lang_sy" +
                    "ntax\"\230\001\n\005Value\022\026\n\014string_value\030\001 \001(\tH\000\022\023" +
                    "\n\tint_value\030\002 \001(\003H\000\022\025\n\013float_value\030\003 \001(\001H" +
                    "\000\022\027\n\rboolean_value\030\004 \001(\010H\000\022\023\n\treference\030\005" +
                    " \001(\tH\000\022\024\n\nnull_value\030\006 \001(" +
                    "\010H\000B\007\n\005value\"A\n\010ListType\0225\n\013element" +
                    "Type\030\001 \001(\0162 .match_lang_syntax.Primitive" +
                    "Type\"{\n\010DataType\0225\n\tprimitive\030\001 \001(\0162 .ma" +
                    "tch_lang_syntax.PrimitiveTypeH\000\0220\n\tlist_" +
                    "type\030\002 \001(\0132\033.match_lang_syntax.ListType" +
                    "H\000B\006\n\004type\"H\n\010FuncCall\022\021\n\tfunc_name\030\001 \001(\t" +
                    "\022)\n\010children\030\002 \003(\0132\027.match_lang_syntax.E" +
                    "xpr\"q\n\004Expr\0220\n\tfunc_call\030\001 \001(\0132\033.match_l" +
                    "ang_syntax.FuncCallH\000\022+\n\007literal\030\002 \001(\0132\030" +
                    ".match_lang_syntax.ValueH\000B\n\n\010children\"U" +
                    "\n\007DefStmt\022\020\n\010arg_list\030\001 \003(\t\022%\n\004expr\030\002 \001(\013" +
                    "2\027.match_lang_syntax.Expr\022\021\n\tfunc_name\030\003 " +
                    "\001(\t\"\\\n\014AssignAction\022\022\n\nidentifier\030\001 \001(\t\022" +
                    "%\n\004expr\030\002 \001(\0132\027.match_lang_syntax.Expr\022\021\n" +
                    "\tis_append\030\003 \001(\010\"L\n\006Action\0228\n\rassign_acti" +
                    "on\030\001 \001(\0132\037.match_lang_syntax.AssignAction" +
                    "H\000B\010\n\006action\"o\n\010FireStmt\022)\n\006action\030\001 \001(\013" +
                    "2\031.match_lang_syntax.Action\022*\n\tpredicate\030" +
                    "\002 \001(\0132\027.match_lang_syntax.Expr\022\014\n\004name\030\003" +
                    " \001(\t\"D\n\010BindStmt\022\021\n\tbind_name\030\001 \001(\t\022%\n\004ex" +
                    "pr\030\002 \001(\0132\027.match_lang_syntax.Expr\"R\n\rExte" +
                    "rnRefStmt\022\021\n\treference\030\001 \001(\t\022.\n\tdata_typ" +
                    "e\030\002 \001(\0132\033.match_lang_syntax.DataType\"\304\001\n" +
                    "\004Stmt\022+\n\004bind\030\001 \001(\0132\033.match_lang_syntax.B" +
                    "indStmtH\000\022)\n\003def\030\002 \001(\0132\032.match_lang_synta" +
                    "x.DefStmtH\000\022+\n\004fire\030\003 \001(\0132\033.match_lang_sy" +
                    "ntax.FireStmtH\000\022/\n\003ref\030\004 \001(\0132 .match_lang" +
                    "_syntax.ExternRefStmtH\000B\006\n\004body\"\277\001\n\004Node\022" +
                    "\'\n\004stmt\030\001 \001(\0132\027.match_lang_syntax.StmtH\000\022" +
                    "\'\n\004expr\030\002 \001(\0132\027.match_lang_syntax.ExprH\000\022" +
                    "+\n\006action\030\003 \001(\0132\031.match_lang_syntax.Acti" +
                    "onH\000\0220\n\tdata_type\030\004 \001(\0132\033.match_lang_syn" +
                    "tax.DataTypeH\000B\006\n\004node*e\n\rPrimitiveType\022" +
                    "\007\n\003INT\020\000\022\t\n\005FLOAT\020\001\022\n\n\006STRING\020\002\022\013\n\007BOOLEA" +
                    "N\020\003\022\r\n\tNULL_TYPE\020\004\022\n\n\006NUMBER\020\005\022\014\n\010ANY_TYP" +
                    "E\020\006BB\n0com.xiaomi.ai.recommender.framewo" +
                    "rk.rules.syntaxB\014MatchLangASTP\001b\006proto3"
    };
    // The builder hands the finished FileDescriptor to this callback, which is the only place the
    // descriptor field is written.
    Descriptors.FileDescriptor.InternalDescriptorAssigner
            assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
              public ExtensionRegistry assignDescriptors(
                      Descriptors.FileDescriptor root) {
                descriptor = root;
                // Returning null means no ExtensionRegistry is given back to the builder.
                return null;
              }
            };
    // The empty array means this descriptor depends on no other descriptor files. The builder
    // calls the assigner before returning, so every getDescriptor() call below sees the built
    // descriptor.
    Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                    new Descriptors.FileDescriptor[]{
                    }, assigner);
    // Message types are fetched by position, from 0 for Value up to 12 for Node. Adding or
    // removing a message in the descriptor data shifts every later index, so each of these lookups
    // must be kept in step with it.
    internal_static_match_lang_syntax_Value_descriptor =
            getDescriptor().getMessageTypes().get(0);
    // A FieldAccessorTable takes the camel-case names of the message's fields in declaration
    // order, followed by its oneof names. Here the six value kinds come first and Value comes
    // last; a wrong or missing name breaks reflective access to that message.
    internal_static_match_lang_syntax_Value_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_match_lang_syntax_Value_descriptor,
            new String[]{"StringValue", "IntValue", "FloatValue", "BooleanValue", "Reference", "NullValue", "Value",});
    internal_static_match_lang_syntax_ListType_descriptor =
            getDescriptor().getMessageTypes().get(1);
    internal_static_match_lang_syntax_ListType_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_match_lang_syntax_ListType_descriptor,
            new String[]{"ElementType",});
    internal_static_match_lang_syntax_DataType_descriptor =
            getDescriptor().getMessageTypes().get(2);
    internal_static_match_lang_syntax_DataType_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_match_lang_syntax_DataType_descriptor,
            new String[]{"Primitive", "ListType", "Type",});
    internal_static_match_lang_syntax_FuncCall_descriptor =
            getDescriptor().getMessageTypes().get(3);
    internal_static_match_lang_syntax_FuncCall_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_match_lang_syntax_FuncCall_descriptor,
            new String[]{"FuncName", "Children",});
    internal_static_match_lang_syntax_Expr_descriptor =
            getDescriptor().getMessageTypes().get(4);
    // Children follows FuncCall and Literal, so it sits in the oneof position of the name list.
    internal_static_match_lang_syntax_Expr_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_match_lang_syntax_Expr_descriptor,
            new String[]{"FuncCall", "Literal", "Children",});
    internal_static_match_lang_syntax_DefStmt_descriptor =
            getDescriptor().getMessageTypes().get(5);
    internal_static_match_lang_syntax_DefStmt_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_match_lang_syntax_DefStmt_descriptor,
            new String[]{"ArgList", "Expr", "FuncName",});
    internal_static_match_lang_syntax_AssignAction_descriptor =
            getDescriptor().getMessageTypes().get(6);
    internal_static_match_lang_syntax_AssignAction_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_match_lang_syntax_AssignAction_descriptor,
            new String[]{"Identifier", "Expr", "IsAppend",});
    internal_static_match_lang_syntax_Action_descriptor =
            getDescriptor().getMessageTypes().get(7);
    internal_static_match_lang_syntax_Action_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_match_lang_syntax_Action_descriptor,
            new String[]{"AssignAction", "Action",});
    internal_static_match_lang_syntax_FireStmt_descriptor =
            getDescriptor().getMessageTypes().get(8);
    internal_static_match_lang_syntax_FireStmt_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_match_lang_syntax_FireStmt_descriptor,
            new String[]{"Action", "Predicate", "Name",});
    internal_static_match_lang_syntax_BindStmt_descriptor =
            getDescriptor().getMessageTypes().get(9);
    internal_static_match_lang_syntax_BindStmt_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_match_lang_syntax_BindStmt_descriptor,
            new String[]{"BindName", "Expr",});
    internal_static_match_lang_syntax_ExternRefStmt_descriptor =
            getDescriptor().getMessageTypes().get(10);
    internal_static_match_lang_syntax_ExternRefStmt_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_match_lang_syntax_ExternRefStmt_descriptor,
            new String[]{"Reference", "DataType",});
    internal_static_match_lang_syntax_Stmt_descriptor =
            getDescriptor().getMessageTypes().get(11);
    internal_static_match_lang_syntax_Stmt_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_match_lang_syntax_Stmt_descriptor,
            new String[]{"Bind", "Def", "Fire", "Ref", "Body",});
    internal_static_match_lang_syntax_Node_descriptor =
            getDescriptor().getMessageTypes().get(12);
    // Node, the root type, is looked up last; its name list has Stmt, Expr, Action and DataType,
    // and then Node.
    internal_static_match_lang_syntax_Node_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_match_lang_syntax_Node_descriptor,
            new String[]{"Stmt", "Expr", "Action", "DataType", "Node",});
  }

  /**
   * Returns the shared FileDescriptor built in the static block; PrimitiveType looks up its enum
   * descriptor through this method.
   */
  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
}

/*
 * Builds the protobuf file descriptor for the syntax schema once, in the static initializer, from
 * serialized descriptor data. It exposes the message descriptors and reflective accessor tables
 * that generated message classes such as ElementTypeMessage read. internalBuildGeneratedFileFrom
 * parses the data and hands the result to an assigner callback, which stores it in fileDescriptor;
 * each descriptor after that is picked from the file's message types by position. Each
 * FieldAccessorTable pairs a descriptor with camel-case names that are resolved to methods only
 * when a message class calls ensureFieldAccessorsInitialized. Changing the schema data therefore
 * means keeping the indices and the name lists in step with it.
 */
package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

public final class SyntaxProto {
    /**
     * Set only from the assigner callback during static initialization, and null before then.
     */
    private static Descriptors.FileDescriptor fileDescriptor;

    /**
     * Package-private so that the message classes in this package can reach their descriptor and
     * accessor table directly; each pair below is assigned exactly once in the static block.
     */
    static final GeneratedMessageV3.FieldAccessorTable actionFieldAccessorTable;
    static final Descriptors.Descriptor actionDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable appendFieldAccessorTable;
    static final Descriptors.Descriptor appendDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable assignActionFieldAccessorTable;
    static final Descriptors.Descriptor assignActionDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable bindFieldAccessorTable;

    static final Descriptors.Descriptor bindDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable elementTypeFieldAccessorTable;
    static final Descriptors.Descriptor elementTypeDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable expressionFieldAccessorTable;
    static final Descriptors.Descriptor expressionDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable funcCallFieldAccessorTable;
    static final Descriptors.Descriptor funcCallDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable functionFieldAccessorTable;
    static final Descriptors.Descriptor functionDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable nodeFieldAccessorTable;
    static final Descriptors.Descriptor nodeDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable referenceFieldAccessorTable;
    static final Descriptors.Descriptor referenceDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable ruleFieldAccessorTable;
    static final Descriptors.Descriptor ruleDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable typeFieldAccessorTable;
    static final Descriptors.Descriptor typeDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable valueFieldAccessorTable;
    static final Descriptors.Descriptor valueDescriptor;
    static {
        // Serialized descriptor of the schema file; the pieces are joined into one string, and
        // each char is taken as one byte when it is parsed.
        String[] descriptorData = {
            "\012\014syntax.proto\022\006syntax\"\230\001\012\005Value\022\026\012\014stri" +
            "ng_value\030\001 \001(\011H\000\022\023\012\011int_value\030\002 \001(\003H\000\022\025\012" +
            "\013float_value\030\003 \001(\001H\000\022\027\012\015boolean_value\030\004 " +
            "\001(\010H\000\022\023\012\011reference\030\005 \001(\011H\000\022\024\012\012null_value" +
            "\030\006 \001(\010H\000B\007\012\005value\"<\012\022ElementTypeMessage\022" +
            "&\012\013elementType\030\001 \001(\0162\021.syntax.ValueType\"" +
            "m\012\012SyntaxType\022&\012\011primitive\030\001 \001(\0162\021.synta" +
            "x.ValueTypeH\000\022/\012\011list_type\030\002 \001(\0132\032.synta" +
            "x.ElementTypeMessageH\000B\006\012\004type\"=\012\010FuncCa" +
            "ll\022\021\012\011func_name\030\001 \001(\011\022\036\012\010children\030\002 \003(\0132" +
            "\014.syntax.Expr\"[\012\004Expr\022%\012\011func_call\030\001 \001(\013" +
            "2\020.syntax.FuncCallH\000\022 \012\007literal\030\002 \001(\0132\015." +
            "syntax.ValueH\000B\012\012\010children\"J\012\007DefStmt\022\020\012" +
            "\010arg_list\030\001 \003(\011\022\032\012\004expr\030\002 \001(\0132\014.syntax.E" +
            "xpr\022\021\012\011func_name\030\003 \001(\011\"Q\012\014AssignAction\022\022" +
            "\012\012identifier\030\001 \001(\011\022\032\012\004expr\030\002 \001(\0132\014.synta" +
            "x.Expr\022\021\012\011is_append\030\003 \001(\010\"A\012\006Action\022-\012\015a" +
            "ssign_action\030\001 \001(\0132\024.syntax.AssignAction" +
            "H\000B\010\012\006action\"Y\012\010FireStmt\022\036\012\006action\030\001 \001(\013" +
            "2\016.syntax.Action\022\037\012\011predicate\030\002 \001(\0132\014.sy" +
            "ntax.Expr\022\014\012\004name\030\003 \001(\011\"9\012\010BindStmt\022\021\012\011b" +
            "ind_name\030\001 \001(\011\022\032\012\004expr\030\002 \001(\0132\014.syntax.Ex" +
            "pr\"I\012\015ExternRefStmt\022\021\012\011reference\030\001 \001(\011\022%" +
            "\012\011data_type\030\002 \001(\0132\022.syntax.SyntaxType\"\230\001" +
            "\012\004Stmt\022 \012\004bind\030\001 \001(\0132\020.syntax.BindStmtH\000" +
            "\022\036\012\003def\030\002 \001(\0132\017.syntax.DefStmtH\000\022 \012\004fire" +
            "\030\003 \001(\0132\020.syntax.FireStmtH\000\022$\012\003ref\030\004 \001(\0132" +
            "\025.syntax.ExternRefStmtH\000B\006\012\004body\"\225\001\012\004Nod" +
            "e\022\034\012\004stmt\030\001 \001(\0132\014.syntax.StmtH\000\022\034\012\004expr\030" +
            "\002 \001(\0132\014.syntax.ExprH\000\022 \012\006action\030\003 \001(\0132\016." +
            "syntax.ActionH\000\022\'\012\011data_type\030\004 \001(\0132\022.syn" +
            "tax.SyntaxTypeH\000B\006\012\004node*a\012\011ValueType\022\007\012" +
            "\003INT\020\000\022\011\012\005FLOAT\020\001\022\012\012\006STRING\020\002\022\013\012\007BOOLEAN" +
            "\020\003\022\015\012\011NULL_TYPE\020\004\022\012\012\006NUMBER\020\005\022\014\012\010ANY_TYP" +
            "E\020\006BA\0120com.xiaomi.ai.recommender.framewo" +
            "rk.rules.syntaxB\013SyntaxProtoP\001b\006proto3"
        };
        // Called synchronously from internalBuildGeneratedFileFrom once the descriptor is built;
        // returning null means no extension registry is handed back.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            /**
             * @param root root fileDescriptor
             */
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                // This store must happen before any getFileDescriptor call below, which is why the
                // build call comes first.
                fileDescriptor = root;
                return null;
            }
        };

        // internal proto descriptor
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        // actual descriptor from file
        valueDescriptor = getFileDescriptor().getMessageTypes().get(0);
        // value type field
        String[] valueTypeList = new String[]{
                "StringValue",
                "IntValue",
                "FloatValue",
                "BooleanValue",
                "Reference",
                "NullValue",
                "Value"
        };

        // set value field accessor table
        valueFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                valueDescriptor, valueTypeList
        );

        // set element_type field accessor table
        elementTypeDescriptor = getFileDescriptor().getMessageTypes().get(1);
        // Names are camel-case forms of the descriptor's field names followed by its oneof names;
        // each becomes the stem of get and set method names looked up on the message and builder
        // classes.
        String[] elementTypeList = new String[]{
                "ElementType"
        };
        // ElementTypeMessage.internalGetFieldAccessorTable completes this table with its own
        // classes; until then it holds only the descriptor and the names.
        elementTypeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                elementTypeDescriptor, elementTypeList
        );

        // type field accessor table
        typeDescriptor = getFileDescriptor().getMessageTypes().get(2);
        // The list needs one entry per field and then one per oneof, in descriptor order, since
        // the table matches names to fields and oneofs by position.
        String[] typeList = new String[]{
                "Primitive",
                "ListType",
                "Type"
        };
        // One table is shared by every instance and builder of its message class.
        typeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                typeDescriptor, typeList
        );

        // function field accessor table
        functionDescriptor = getFileDescriptor().getMessageTypes().get(3);
        // Position, not the Java variable name, decides which message type this is:
        // getMessageTypes lists types in their order in the schema data.
        String[] functionList = new String[]{
                "FuncName",
                "Children"
        };
        // Building a table does no reflection, so a name without matching methods fails only
        // later, when ensureFieldAccessorsInitialized runs for that message class.
        functionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                functionDescriptor, functionList
        );

        // expression field accessor table
        expressionDescriptor = getFileDescriptor().getMessageTypes().get(4);
        String[] expressionList = new String[]{
                "FuncCall",
                "Literal",
                "Children"
        };
        // ensureFieldAccessorsInitialized fills a table once under a lock; later calls find it
        // initialized and return at once.
        expressionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                expressionDescriptor, expressionList
        );

        // function call field accessor table
        funcCallDescriptor = getFileDescriptor().getMessageTypes().get(5);
        String[] funcCallList = new String[]{
                "ArgList",
                "Expr",
                "FuncName"
        };
        // An index beyond the number of message types in the file makes getMessageTypes().get
        // throw IndexOutOfBoundsException here, during class initialization.
        funcCallFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                funcCallDescriptor, funcCallList
        );

        // append field accessor table
        appendDescriptor = getFileDescriptor().getMessageTypes().get(6);
        String[] appendList = new String[]{
                "Identifier",
                "Expr",
                "IsAppend"
        };
        // Descriptors and tables are assigned in file order, so each get index goes up by one from
        // the previous block.
        appendFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                appendDescriptor, appendList
        );

        // assign action field accessor table
        assignActionDescriptor = getFileDescriptor().getMessageTypes().get(7);
        String[] assignActionList = new String[]{
                "AssignAction",
                "Action"
        };
        assignActionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                assignActionDescriptor, assignActionList
        );

        // action field accessor table
        actionDescriptor = getFileDescriptor().getMessageTypes().get(8);
        String[] actionList = new String[]{
                "Action",
                "Predicate",
                "Name"
        };
        // These tables hold only names until a message class supplies its classes, so the same
        // table must always be completed with the same pair of classes.
        actionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                actionDescriptor, actionList
        );

        // bind field accessor table
        bindDescriptor = getFileDescriptor().getMessageTypes().get(9);
        String[] bindList = new String[]{
                "BindName",
                "Expr"
        };
        bindFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                bindDescriptor, bindList
        );

        // reference field accessor table
        referenceDescriptor = getFileDescriptor().getMessageTypes().get(10);
        String[] referenceList = new String[]{
                "Reference",
                "DataType"
        };
        // A message class reads its descriptor and table from these fields, so it depends on this
        // block having run.
        referenceFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                referenceDescriptor, referenceList
        );

        // rule field accessor table
        ruleDescriptor = getFileDescriptor().getMessageTypes().get(11);
        String[] ruleList = new String[]{
                "Bind",
                "",
                "Fire",
                "Ref",
                "Body"
        };
        ruleFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                ruleDescriptor, ruleList
        );

        // node field accessor table
        nodeDescriptor = getFileDescriptor().getMessageTypes().get(12);
        String[] nodeList = new String[]{
                "",
                "Expr",
                "Action",
                "DataType",
                "Node"
        };
        // Once the block completes, each descriptor and table field has been assigned; an
        // exception anywhere in it leaves the class unusable, and later uses throw
        // NoClassDefFoundError.
        nodeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                nodeDescriptor, nodeList
        );
    }

    /**
     * Returns the descriptor stored by the assigner; calling it from outside first runs the static
     * block if the class is not yet initialized.
     */
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
}

package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

public final class SyntaxProto {
    private static Descriptors.FileDescriptor fileDescriptor;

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
        String[] descriptorData = {""};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            /**
             * @param root root fileDescriptor
             */
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                fileDescriptor = root;
                return null;
            }
        };

        // internal proto descriptor
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        // actual descriptor from file
        valueDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(0);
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
        elementTypeDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(1);
        String[] elementTypeList = new String[]{
                "ElementType"
        };
        elementTypeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                elementTypeDescriptor, elementTypeList
        );

        // type field accessor table
        typeDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(2);
        String[] typeList = new String[]{
                "Primitive",
                "ListType",
                "Type"
        };
        typeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                typeDescriptor, typeList
        );

        // function field accessor table
        functionDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(3);
        String[] functionList = new String[]{
                "FuncName",
                "Children"
        };
        functionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                functionDescriptor, functionList
        );

        // expression field accessor table
        expressionDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(4);
        String[] expressionList = new String[]{
                "FuncCall",
                "Literal",
                "Children"
        };
        expressionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                expressionDescriptor, expressionList
        );

        // function call field accessor table
        funcCallDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(5);
        String[] funcCallList = new String[]{
                "ArgList",
                "Expr",
                "FuncName"
        };
        funcCallFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                funcCallDescriptor, funcCallList
        );

        // append field accessor table
        appendDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(6);
        String[] appendList = new String[]{
                "Identifier",
                "Expr",
                "IsAppend"
        };
        appendFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                appendDescriptor, appendList
        );

        // assign action field accessor table
        assignActionDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(7);
        String[] assignActionList = new String[]{
                "AssignAction",
                "Action"
        };
        assignActionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                assignActionDescriptor, assignActionList
        );

        // action field accessor table
        actionDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(8);
        String[] actionList = new String[]{
                "Action",
                "Predicate",
                "Name"
        };
        actionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                actionDescriptor, actionList
        );

        // bind field accessor table
        bindDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(9);
        String[] bindList = new String[]{
                "BindName",
                "Expr"
        };
        bindFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                bindDescriptor, bindList
        );

        // reference field accessor table
        referenceDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(10);
        String[] referenceList = new String[]{
                "Reference",
                "DataType"
        };
        referenceFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                referenceDescriptor, referenceList
        );

        // rule field accessor table
        ruleDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(11);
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
        nodeDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(12);
        String[] nodeList = new String[]{
                "",
                "Expr",
                "Action",
                "DataType",
                "Node"
        };
        nodeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                nodeDescriptor, nodeList
        );
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
}

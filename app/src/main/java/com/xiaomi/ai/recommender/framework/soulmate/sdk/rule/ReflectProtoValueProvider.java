/*
 * Exposes the fields of one protobuf message to the rule engine as dotted variables under a
 * prefix, e.g. prefix user with field age gives user.age. The constructor walks the message once
 * to fill variableSet, which canProvide consults; provide then walks the message again segment by
 * segment for each lookup. Names are fixed at construction from the fields set at that moment plus
 * oneof names and defaulted non-message fields, so a nested message that was unset contributes no
 * names. provideAsync wraps provide and turns any failure into a null literal plus an error
 * recorded on the context.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.rule;

import com.google.common.base.Joiner;
import com.google.protobuf.BoolValue;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.DoubleValue;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int64Value;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.evaluation.ValueProvider;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.ListLiteral;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.rules.utils.Utils;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

/**
 * 基于反射的规则变量解析器
 */
@Deprecated
public class ReflectProtoValueProvider<T extends GeneratedMessageV3> extends ValueProvider {

    private final String prefix;

    /**
     * Every dotted name this provider answers for; filled only during construction and read by
     * canProvide and provide.
     */
    private final Set<String> variableSet = new HashSet<>();

    private T data;

    /**
     * Used both when registering names and when rebuilding lookup paths in provide, so the two
     * stay in the same form.
     */
    private static final String SEP = ".";

    @Override
    public String getName() {
        return this.getClass().getSimpleName();
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * @param prefix        头部
     * @param data:         数据
     */
    public ReflectProtoValueProvider(String prefix, T data) {
        this.prefix = prefix;
        this.data = data;
        // A null message registers no variables, so canProvide is false for every name.
        if (data != null) {
            analyzeDataType(data, prefix);
        }
    }

    /**
     * getAllFields returns only fields that are set, so the first pass covers present values:
     * lists and wrapper messages become single leaf names, other messages are descended into with
     * their dotted name as the new parent, and everything else is a leaf. The later passes add
     * names that do not depend on presence.
     */
    private void analyzeDataType(GeneratedMessageV3 generatedMessageV3, String parent) {
        generatedMessageV3.getAllFields().forEach((field, v) -> {
            FieldDescriptor.JavaType type = field.getJavaType();
            String name = field.getName();
            String varName = Joiner.on(SEP).join(parent, name);
            if (v instanceof List) {
                variableSet.add(varName);
            } else if (this.isGoogleWrappedValue(v)) {
                variableSet.add(varName);
            } else if (!this.isPrimitiveType(type)) {
                analyzeDataType((GeneratedMessageV3) v, varName);
            } else {
                variableSet.add(varName);
            }
        });

        // For a oneof kind under parent user this adds user.kind and user.kind_case; provide
        // answers both with the name of whichever member is set.
        generatedMessageV3.getDescriptorForType().getOneofs().forEach((oneofDescriptor) -> {
            String variable = Joiner.on(SEP).join(parent, oneofDescriptor.getName());
            variableSet.add(variable);
            String caseVar = variable + "_case";
            variableSet.add(caseVar);
        });

        // Lets an unset non-message field still resolve to its default; names already added by the
        // first pass are absorbed by the set.
        generatedMessageV3.getDescriptorForType().getFields().forEach((field) -> {
            // NOTE: only non null default value of primitive type is allowed.
            if (isPrimitiveType(field.getJavaType()) && field.getDefaultValue() != null) {
                String name = field.getName();
                String varName = Joiner.on(SEP).join(parent, name);
                variableSet.add(varName);
            }
        });


    }

    /**
     * Anything other than MESSAGE counts as primitive here, including STRING, BYTE_STRING and
     * ENUM.
     */
    private boolean isPrimitiveType(FieldDescriptor.JavaType type) {
        return !(type == FieldDescriptor.JavaType.MESSAGE);
    }

    private boolean isGoogleWrappedValue(Object v) {
        return v instanceof BoolValue || v instanceof DoubleValue || v instanceof Int32Value || v instanceof Int64Value;
    }

    /**
     * A null value yields the null literal. A repeated value is a List whose elements are each
     * converted singly and gathered into a list literal.
     */
    protected Literal getPrimitiveValue(Object v, FieldDescriptor.JavaType type, boolean repeated) {
        if (v == null) {
            return Utils.NULL_VALUE;
        }
        if (repeated) {
            ListLiteral.Builder builder = ListLiteral.newBuilder();
            ((List) v).stream().forEach((o) -> {
                builder.addElements(this.getPrimitiveValue(o, type, false));
            });
            return Literal.newBuilder().setListValue(builder).build();
        }

        Literal literal;

        switch (type) {
            case BOOLEAN:
                literal = Utils.b((Boolean) v);
                break;
            case DOUBLE:
                literal = Utils.d((Double) v);
                break;
            case FLOAT:
                literal = Utils.d((Float) v);
                break;
            case INT:
                literal = Utils.d((Integer) v);
                break;
            case LONG:
                literal = Utils.d((Long) v);
                break;
            case STRING:
                literal = Utils.s((String) v);
                break;
            // The ENUM label placed after default still matches enum values, since a switch picks
            // its label by value, not position; enum values arrive as EnumValueDescriptor and are
            // reported by their declared name.
            case BYTE_STRING:
            default:
                literal = Utils.NULL_VALUE;
                break;
            case ENUM:
                literal = Utils.s(((Descriptors.EnumValueDescriptor) v).getName());
                break;
        }
        return literal;
    }


    @Override
    public boolean canProvide(String name) {
        return variableSet.contains(name);
    }

    @Override
    public Literal provide(String name, ExecutionContext executionContext) throws EvaluationException {
        // Drops the prefix and its separator: with prefix user, name user.profile.age gives path
        // profile.age, split into profile and age. Every registered name starts with the prefix,
        // which is what this cut relies on.
        String path = name.substring(this.prefix.length() + 1);
        String[] vars = path.split("\\.");

        GeneratedMessageV3 message = data;

        // Grown one segment per step so it can be checked against variableSet and, at the final
        // segment, compared with the full name.
        String lookup = this.prefix;
        for (String var : vars) {
            lookup = Joiner.on(SEP).join(lookup, var);
            // Find the field whose name matches
            Optional<Map.Entry<Descriptors.FieldDescriptor, Object>> findFirst = message.getAllFields().entrySet().stream().filter(e -> var.equals(e.getKey().getName()
            )).findFirst();
            // The segment is not among the set fields, so it may be an unset field with a default
            // or a oneof.
            if (!findFirst.isPresent()) {
                // NOTE: primitive type will not be stored by default.
                if (variableSet.contains(lookup)) {
                    // Returns the descriptor default, e.g. 0 for an unset int32 field, or the
                    // default enum value's name.
                    Optional<Literal> findFirstInTypeDescriptors = message.getDescriptorForType().getFields().stream().filter((field) -> {
                        FieldDescriptor.JavaType type = field.getJavaType();
                        return field.getName().equals(var) && isPrimitiveType(type) && field.getDefaultValue() != null;
                    }).map((field) -> getPrimitiveValue(field.getDefaultValue(), field.getJavaType(), false)).findFirst();
                    if (findFirstInTypeDescriptors.isPresent()) {
                        return findFirstInTypeDescriptors.get();
                    }
                }

                Optional<Descriptors.OneofDescriptor> findFirstOfOneOf = message
                        .getDescriptorForType()
                        .getOneofs()
                        .stream()
                        .filter((d) -> d.toProto().getName().equals(var) || var.equals(d.toProto().getName() + "_case"))
                        .findFirst();
                // A oneof resolves only as the final segment, where lookup equals name. Both kind
                // and kind_case return the set member's field name upper-cased, e.g. text_msg
                // gives TEXT_MSG, or the null literal when no member is set.
                if (findFirstOfOneOf.isPresent() && lookup.equals(name)) {
                    Descriptors.FieldDescriptor fieldDescriptor = message.getOneofFieldDescriptor(findFirstOfOneOf.get());
                    if (fieldDescriptor == null) {
                        return Utils.NULL_VALUE;
                    } else {
                        return Utils.s(fieldDescriptor.toProto().getName().toUpperCase());
                    }
                }

                // Reached for a segment that is neither set, defaulted nor a oneof, including
                // anything below an unset message.
                throw new EvaluationException("no such field: " + lookup);
            } else {
                Object v = findFirst.get().getValue();
                boolean repeated = findFirst.get().getKey().isRepeated();
                FieldDescriptor.JavaType type = findFirst.get().getKey().getJavaType();

                // Implicitly convert array to json string
                if (v instanceof List) {
                    // Any list, repeated messages included, is returned as a JSON array string
                    // rather than a list literal.
                    try {
                        return Literal.newBuilder().setStringValue(listToString((List) v)).build();
                    } catch (InvalidProtocolBufferException ex) {
                        throw new EvaluationException("can not provide list value: " + path);
                    }
                } else if (isPrimitiveType(type)) {
                    return getPrimitiveValue(v, type, repeated);
                } else if (this.isGoogleWrappedValue(v)) {
                    // A wrapper with its value at the default has no set fields, so its single
                    // field is read through the descriptor, which yields the default.
                    Descriptors.FieldDescriptor wrappedField = ((GeneratedMessageV3) v).getDescriptorForType().getFields().get(0);
                    return getPrimitiveValue(((GeneratedMessageV3) v).getField(wrappedField), wrappedField.getJavaType(), repeated);
                } else {
                    message = (GeneratedMessageV3) v;
                }

                if (message == null) {
                    return Utils.NULL_VALUE;
                }
            }

        }
        // Reached when the path ends on a message, since only leaf values are returned.
        throw new EvaluationException("can not provide value: " + path);
    }

    /**
     * The returned future is always already completed and never exceptional: any failure from
     * provide, checked or not, becomes the null literal with an EvaluationException added to the
     * context.
     */
    @Override
    public CompletableFuture<Literal> provideAsync(String name, ExecutionContext executionContext) {
        Literal literal;
        try {
            literal = this.provide(name, executionContext);
        } catch (EvaluationException ex) {
            literal = Utils.NULL_VALUE;
            executionContext.addError(ex);
        } catch (Throwable t) {
            literal = Utils.NULL_VALUE;
            executionContext.addError(new EvaluationException(String.format("provide %s error:%s", name, t), t));
        }
        return CompletableFuture.completedFuture(literal);
    }


    /**
     * Builds a JSON array by hand: messages go through ProtoUtils.toPreservingJson, enum values
     * become quoted names, nulls become null and other elements go through Gson, e.g. repeated
     * strings a and b give ["a","b"]. A null list returns null.
     */
    private String listToString(List list) throws InvalidProtocolBufferException {
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < list.size(); i++) {
            Object obj = list.get(i);
            if (i != 0) {
                sb.append(",");
            }
            if (obj == null) {
                sb.append("null");
            } else if (obj instanceof MessageOrBuilder) {
                sb.append(ProtoUtils.toPreservingJson((MessageOrBuilder) obj));
            } else if (obj instanceof Descriptors.EnumValueDescriptor) {
                sb.append(GsonHolder.defaultGson.toJson(((Descriptors.EnumValueDescriptor) obj).getName()));
            } else {
                sb.append(GsonHolder.defaultGson.toJson(obj));
            }
        }
        sb.append("]");
        return sb.toString();
    }

}

/*
 * Read-only protobuf view of a suggestion event: four text identifiers, each readable as a String
 * or as raw bytes, two enums, each with a raw wire-number form, and an optional flag. The flag is
 * wrapped in BoolValue so hasValid can tell an unset value from false. The remaining methods
 * re-declare MessageOrBuilder's reflection and validation calls.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;

import java.util.List;
import java.util.Map;

public interface SuggestionEventOrBuilder extends
        MessageOrBuilder {
    
    
    String getCellId();

    
    
    /**
     * UTF-8 bytes of the cell id; the other Bytes methods follow the same pattern for their own
     * fields.
     */
    ByteString getCellIdBytes();

    
    
    String getTopicName();

    
    
    ByteString getTopicNameBytes();

    
    
    String getPoiName();

    
    
    ByteString getPoiNameBytes();

    
    
    String getPoiId();

    
    
    ByteString getPoiIdBytes();

    
    /**
     * Keeps wire numbers the ActionType enum has no constant for; getBusinessTypeValue does the
     * same for BusinessType.
     */
    int getActionTypeValue();

    
    
    SuggestionEvent.ActionType getActionType();

    
    int getBusinessTypeValue();

    
    
    SuggestionEvent.BusinessType getBusinessType();

    
    /**
     * <pre>
     * 预留的时间段，用于snapshot触发行为
     * </pre>
     *
     * @return Whether the valid field is set.
     */
    boolean hasValid();

    
    /**
     * <pre>
     * 预留的时间段，用于snapshot触发行为
     * </pre>
     *
     * @return The valid.
     */
    BoolValue getValid();
    
    
    /**
     * <pre>
     * 预留的时间段，用于snapshot触发行为
     * </pre>
     */
    BoolValueOrBuilder getValidOrBuilder();

    /**
     * Same inherited contract as on any MessageOrBuilder; errors listed here make isInitialized
     * return false.
     */
    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    Message getDefaultInstanceForType();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor field);

    String getInitializationErrorString();

    /**
     * Null when no field of the given oneof is set.
     */
    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(Descriptors.FieldDescriptor field);

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    @Override
    boolean isInitialized();
}

/*
 * Read-only view shared by the LocationChangeEvent message and its builder. Location, source and
 * action type each come in two forms: the raw wire number and the typed enum. Location id and name
 * each come as a String and as a raw ByteString. The remaining methods restate the reflective
 * MessageOrBuilder API for this type.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface LocationChangeEventOrBuilder extends MessageOrBuilder {

   /**
    * The numeric form keeps the value as received, even a number the Location enum has no constant
    * for.
    */
   int getLocationValue();

   com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent.Location getLocation();

   int getSourceValue();

   com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent.Source getSource();

   String getLocationId();

   /**
    * Returns the UTF-8 bytes of the same field as getLocationId, without decoding them.
    */
   ByteString getLocationIdBytes();

   String getLocationName();

   ByteString getLocationNameBytes();

   int getActionTypeValue();

   com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent.ActionType getActionType();

   /**
    * An empty list corresponds to isInitialized returning true.
    */
   List<String> findInitializationErrors();

   @Override
   Map<Descriptors.FieldDescriptor, Object> getAllFields();

   @Override
   Message getDefaultInstanceForType();

   @Override
   Descriptors.Descriptor getDescriptorForType();

   @Override
   Object getField(Descriptors.FieldDescriptor field);

   String getInitializationErrorString();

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

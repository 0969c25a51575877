/*
 * Declares read accessors for an abstract event record in the protobuf MessageOrBuilder style:
 * tag, name and time as strings with byte forms, two device-state flags, and an ext
 * string-to-string map.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public abstract interface EventAbstractOrBuilder extends MessageOrBuilder {

    String getTag();

    ByteString getTagBytes();

    String getName();

    ByteString getNameBytes();

    String getTime();

    ByteString getTimeBytes();

    boolean getWifiDisabled();

    boolean getScreenOff();

    int getExtCount();

    /**
     * For a key that may be absent, check with containsExt or read through getExtOrDefault, which
     * takes the fallback value.
     */
    boolean containsExt(String key);

    /** Use {@link #getExtMap()} instead. */
    @Deprecated Map<String,String> getExt();

    Map<String, String> getExtMap();

    String getExtOrDefault(String key, String defaultValue);

    String getExtOrThrow(String key);
}

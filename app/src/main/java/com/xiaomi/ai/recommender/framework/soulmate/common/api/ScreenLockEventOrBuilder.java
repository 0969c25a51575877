/*
 * Declares the read side of a screen-lock event, shared by the message and its builder: recent
 * steps, lock type, and whether music was playing or a download was running. Steps and the two
 * booleans use the Int32Value and BoolValue wrapper messages. Each of these therefore has a has
 * method that tells an unset field apart from one explicitly set to 0 or false. The lock type can
 * be read either as its int value or as the ScreenLockEvent.LockType enum.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;

import java.util.List;
import java.util.Map;

public interface ScreenLockEventOrBuilder extends
        // @@protoc_insertion_point(interface_extends:ScreenLockEvent)
        MessageOrBuilder {

    /**
     * <pre>
     * 近期步数
     * </pre>
     */
    boolean hasRecentSteps();
    /**
     * <pre>
     * 近期步数
     * </pre>
     */
    Int32Value getRecentSteps();
    /**
     * <pre>
     * 近期步数
     * </pre>
     */
    Int32ValueOrBuilder getRecentStepsOrBuilder();

    /**
     * <pre>
     * 锁屏类型
     * </pre>
     */
    int getLockTypeValue();
    /**
     * <pre>
     * 锁屏类型
     * </pre>
     */
    ScreenLockEvent.LockType getLockType();

    /**
     * <pre>
     * 是否播放音乐
     * </pre>
     */
    boolean hasIsPlayingMusic();
    /**
     * <pre>
     * 是否播放音乐
     * </pre>
     */
    BoolValue getIsPlayingMusic();
    /**
     * <pre>
     * 是否播放音乐
     * </pre>
     */
    BoolValueOrBuilder getIsPlayingMusicOrBuilder();

    /**
     * <pre>
     * 是否下载
     * </pre>
     */
    boolean hasIsDownloadTask();
    /**
     * <pre>
     * 是否下载
     * </pre>
     */
    BoolValue getIsDownloadTask();
    /**
     * <pre>
     * 是否下载
     * </pre>
     */
    BoolValueOrBuilder getIsDownloadTaskOrBuilder();

    /**
     * From here on the interface restates MessageOrBuilder accessors, which reach the same fields
     * reflectively through their descriptors.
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
     * Declared for completeness; the fields listed above contain no oneof.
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

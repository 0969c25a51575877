/*
 * Video-recording entity that holds no entity-type field, only an optional mode slot whose values
 * come from the nested VideoMode enum. read ignores entityTypeFieldName and picks up the mode key
 * if present. write emits just that key, and resolveEntityType creates a fresh general on every
 * call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class VideoRecording<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Empty until read finds a mode key or setMode is called; while it is empty, write produces an
   * empty object node.
   */
  private Optional<Slot<VideoMode>> mode = Optional.empty();

  public static VideoRecording read(JsonNode rootNode, Optional<String> entityTypeFieldName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    VideoRecording obj = new VideoRecording();
    if (rootNode.has("mode")) {
      obj.setMode(IntentUtils.readSlot(rootNode.get("mode"), VideoRecording.VideoMode.class));
    }
    return obj;
  }

  public static JsonNode write(VideoRecording value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode rootNode = IntentUtils.objectMapper.createObjectNode();
    if (value.mode.isPresent()) {
      // value is a raw VideoRecording, so get() yields Object and the cast back to Slot is needed
      // here.
      rootNode.set("mode", IntentUtils.writeSlot((Slot) value.mode.get()));
    }
    return rootNode;
  }

  @Override
  protected T resolveEntityType() {
    // The unchecked cast returns a new general as T whatever T the caller declared, so each call
    // gets a distinct object.
    return (T) new general();
  }

  public Optional<Slot<VideoMode>> getMode() {
    return mode;
  }

  public VideoRecording setMode(Slot<VideoMode> v) {
    mode = Optional.of(v);
    return this;
  }

  /**
   * Looked up and written by name, and the ids here start at 1 rather than 0; neither read nor
   * write uses the id.
   */
  public enum VideoMode {
    @JsonEnumDefaultValue
    SlowMotion(1, "SlowMotion"),
    QuickMotion(2, "QuickMotion"),
    FrontRecord(3, "FrontRecord"),
    BackRecord(4, "BackRecord"),
    SmallVideo(5, "SmallVideo"),
    FrontSmallVideo(6, "FrontSmallVideo"),
    BackSmallVideo(7, "BackSmallVideo");

    private int id;
    private String name;

    VideoMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public static VideoMode find(String name) {
      for (VideoRecording.VideoMode type : VideoRecording.VideoMode.values()) {
        if (type.name.equals(name)) {
          return type;
        }
      }
      // Seven constants are declared, so an unmatched name, such as "Front" or a differently cased
      // "slowmotion", yields SlowMotion and never null.
      return values().length > 0 ? values()[0] : null;
    }

    public static VideoMode read(String name) {
      return VideoMode.find(name);
    }

    public static String write(VideoMode value) {
      return value.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }
}

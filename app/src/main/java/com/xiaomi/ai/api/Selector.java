/*
 * Describes the payload of a Select instruction in the Selector namespace: which item to pick by
 * position or point-of-interest id, and what kind of list it belongs to. Callers build it with
 * chained setters and read each field back as an Optional, where an empty value means the field
 * was never set.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class Selector {
  public enum SelectTarget {
    /**
     * When the mapper is configured to use enum defaults, Jackson maps an unrecognised target to
     * UNKNOWN instead of failing.
     */
    @JsonEnumDefaultValue
    UNKNOWN(-1),
    MAP_NAVIGATION_LIST(0),
    PARKING_SPACE(1),
    MUSIC_PLAY_LIST(2),
    TEMPLATE_APPLICATION_LIST(3);

    private int id;

    SelectTarget(int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }
  }

  @NamespaceName(name = "Select", namespace = "Selector")
  public static class Select implements InstructionPayload {
    /**
     * Fields start empty, so an unset field reads as absent rather than null.
     */
    private Optional<Integer> index = Optional.empty();
    @Deprecated
    private Optional<String> name = Optional.empty();
    private Optional<SelectTarget> target = Optional.empty();
    private Optional<String> poi_id = Optional.empty();

    public Optional<Integer> getIndex() {
      return index;
    }

    @Deprecated
    public Optional<String> getName() {
      return name;
    }

    public Optional<String> getPoiId() {
      return poi_id;
    }

    public Optional<SelectTarget> getTarget() {
      return target;
    }

    /**
     * Each setter replaces any earlier value and returns this, so calls chain, e.g. new
     * Select().setIndex(2).setTarget(SelectTarget.MUSIC_PLAY_LIST).
     */
    public Select setIndex(int index) {
      this.index = Optional.of(index);
      return this;
    }

    @Deprecated
    public Select setName(String name) {
      this.name = Optional.of(name);
      return this;
    }

    public Select setPoiId(String poiId) {
      poi_id = Optional.of(poiId);
      return this;
    }

    public Select setTarget(SelectTarget target) {
      this.target = Optional.of(target);
      return this;
    }
  }
}

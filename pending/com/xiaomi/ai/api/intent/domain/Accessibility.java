package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * Entity types declared here are talkBack, selectToSpeak and display; only display carries a slot.
 */
public class Accessibility<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public Accessibility() {
  }

  public Accessibility(T entity_type) {
    this.entity_type = entity_type;
  }

  public static Accessibility read(m_2 val, Optional<String> lang) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return new Accessibility(IntentUtils.readEntityType(val, "Accessibility", lang));
  }

  public static m_2 write(Accessibility val) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return (r_2) IntentUtils.writeEntityType(val.entity_type);
  }

  @Override
  protected T __1() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public Accessibility setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }


  /**
   * Has no fields, so read ignores val and write ignores its argument.
   */
  public static class talkBack implements EntityType {

    public static talkBack read(m_2 val) {
      return new talkBack();
    }

    public static r_2 write(talkBack val) {
      return IntentUtils.objectMapper.t();
    }
  }

  /**
   * Same shape as talkBack: no fields, and the input is unused both ways.
   */
  public static class selectToSpeak implements EntityType {

    public static selectToSpeak read(m_2 val) {
      return new selectToSpeak();
    }

    public static r_2 write(selectToSpeak val) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class display implements EntityType {

    /**
     * Starts empty; no method here sets it back to empty once a slot is stored.
     */
    private Optional<Slot<Boolean>> color_inversion = Optional.empty();

    public static display read(m_2 val) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      display auto = new display();
      // color_inversion is read only when the v check on its key passes; otherwise it stays empty.
      if (val.v("color_inversion")) {
        auto.setColorInversion(IntentUtils.readSlot(val.t("color_inversion"), Boolean.class));
      }
      return auto;
    }

    public static r_2 write(display val) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      r_2 res = IntentUtils.objectMapper.t();
      // The key is left out entirely when the slot was never set.
      if (val.color_inversion.isPresent()) {
        res.Q("color_inversion", IntentUtils.writeSlot(val.color_inversion.get()));
      }
      return res;
    }

    public Optional<Slot<Boolean>> getColorInversion() {
      return color_inversion;
    }

    /**
     * Returns this so calls can be chained.
     */
    public display setColorInversion(Slot<Boolean> val) {
      color_inversion = Optional.of(val);
      return this;
    }


  }
}

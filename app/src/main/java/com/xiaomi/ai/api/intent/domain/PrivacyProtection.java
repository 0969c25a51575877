/*
 * Holds one optional page slot whose value is a PrivacyProtectionSubPage, and converts it to and
 * from a Jackson object node. read sets the slot only when the "page" key is present, write adds
 * "page" only when the slot is set, and the entity type is always a fresh general. The nested enum
 * maps stored names to constants and falls back to its first constant.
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

public class PrivacyProtection<T extends EntityType> extends IntentionEntity<T, general> {
  private Optional<Slot<PrivacyProtectionSubPage>> page = Optional.empty();

  public static PrivacyProtection read(JsonNode jn, Optional<String> entityTypeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    PrivacyProtection entity = new PrivacyProtection();
    if (jn.has("page")) {
      entity.setPage(IntentUtils.readSlot(jn.get("page"), PrivacyProtectionSubPage.class));
    }
    return entity;
  }

  public static JsonNode write(PrivacyProtection entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode jn = IntentUtils.objectMapper.createObjectNode();
    if (entity.page.isPresent()) {
      jn.set("page", IntentUtils.writeSlot((Slot)entity.page.get()));
    }
    return jn;
  }

  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }

  public Optional<Slot<PrivacyProtectionSubPage>> getPage() {
    return this.page;
  }

  public PrivacyProtection setPage(Slot<PrivacyProtectionSubPage> scope) {
    this.page = Optional.of(scope);
    return this;
  }

  /**
   * Two constants, with ids 1 and 2, each holding a name string equal to its identifier;
   * UsageReminder is also Jackson's default for unknown values when that deserialization feature
   * is enabled.
   */
  public enum PrivacyProtectionSubPage {
    @JsonEnumDefaultValue UsageReminder(1, "UsageReminder"),
    HighRisk(2, "HighRisk");
    
    private int id;
    private String name;

    private PrivacyProtectionSubPage(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Case-sensitive match on the stored name: find("HighRisk") returns HighRisk, while
     * "highrisk", null or any other string falls back to pages[0], UsageReminder.
     */
    public static PrivacyProtectionSubPage find(String name) {
      PrivacyProtectionSubPage[] pages;
      for (PrivacyProtectionSubPage v : pages = PrivacyProtectionSubPage.values()) {
        if (v.name.equals(name)) {
          return v;
        }
      }
      return pages.length > 0 ? pages[0] : null;
    }

    public static PrivacyProtectionSubPage read(String name) {
      return find(name);
    }

    public static String write(PrivacyProtectionSubPage v) {
      return v.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }
}

/*
 * Reads and writes this domain's single optional field, a delay slot of Miai.Duration, under the
 * JSON key "delay". Unlike the other domains it stores no entity type: read looks at nothing but
 * that key, and resolveEntityType returns a fresh general on every call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class AccountsSync<T extends EntityType> extends IntentionEntity<T, general> {

  private Optional<Slot<Miai.Duration>> delay = Optional.empty();

  public static AccountsSync read(JsonNode val, Optional<String> lang) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    AccountsSync auto = new AccountsSync();
    if (val.has("delay")) {
      auto.setDelay(IntentUtils.readSlot(val.get("delay"), Miai.Duration.class));
    }
    return auto;
  }

  public static JsonNode write(AccountsSync val) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode res = IntentUtils.objectMapper.createObjectNode();
    if (val.delay.isPresent()) {
      // The raw Slot cast drops the Duration type argument before the slot is handed to writeSlot.
      res.set("delay", IntentUtils.writeSlot((Slot) val.delay.get()));
    }
    return res;
  }

  @Override
  protected T resolveEntityType() {
    // The cast to T is unchecked, so it cannot fail here; a caller that expects some T other than
    // general gets a ClassCastException only where the value is used.
    return (T) new general();
  }

  public Optional<Slot<Miai.Duration>> getDelay() {
    return delay;
  }

  public AccountsSync setDelay(Slot<Miai.Duration> val) {
    delay = Optional.of(val);
    return this;
  }


}

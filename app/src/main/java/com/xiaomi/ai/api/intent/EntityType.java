package com.xiaomi.ai.api.intent;

/**
 * An entity's type: the slots that one kind of an IntentionEntity carries (general, or a nested
 * type of a domain class such as AirConditioner.temperature). Each implementation reads and
 * writes itself through its static read(JsonNode) and write(itself).
 */
public interface EntityType {
}

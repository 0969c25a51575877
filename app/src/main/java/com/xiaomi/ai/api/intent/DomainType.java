package com.xiaomi.ai.api.intent;

/**
 * A slot value that is a domain data class; IntentUtils.readSlot binds each value of such a slot
 * to its class with the object mapper.
 */
public interface DomainType {
}

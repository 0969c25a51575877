package com.xiaomi.ai.api.intent;

/**
 * A general slot value type (the nested types of slots.Miai). Each is written as its toString()
 * text and read back by its own static read(String).
 */
public interface GeneralType<T> {
}

package com.xiaomi.ai.api.common;

import com.xiaomi.ai.api.intent.IntentUtils;

/**
 * An instruction the voice server sends: its header carries its id, its string form is its JSON.
 */
public class Instruction<T> extends Message<InstructionHeader, T> {
  public Instruction() {
  }

  public Instruction(InstructionHeader header, T payload) {
    super(header, payload);
  }

  public String getId() {
    return getHeader().getId();
  }

  @Override
  public String toString() {
    return IntentUtils.toJsonString(this, false);
  }
}

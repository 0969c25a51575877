/*
 * Jackson serializer whose serialize and serializeWithType both ignore the value and throw a
 * JsonGenerationException naming where in the output the missing required value sits. The path is
 * built from the generator's output contexts, innermost to root.
 */
package com.xiaomi.ai.api.common;

import com.fasterxml.jackson.databind.SerializerProvider;

import lombok.SneakyThrows;

import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

class RequiredValidator extends StdSerializer<Object> {

  /**
   * 拼出缺失值所在的路径并连同值一起抛出异常
   */
  @SneakyThrows
  private void throwMissingRequired(JsonGenerator prop) {
    StringBuilder sb = new StringBuilder();
    // Starts at the innermost output context, the spot where the missing value would be written.
    JsonStreamContext element = prop.getOutputContext();
    Object target = element.getCurrentValue();
    // Walks up through getParent() to the root, inserting each segment at the front so the path reads root
    // first, e.g. "[a.Foo]/items/[2]".
    while (element != null) {
      String pre;
      if (element.inRoot()) {
        // At the root the class name comes from target, i.e. the nearest non-null current value
        // found before reaching the root.
        pre = "[" + target.getClass().getName() + "]";
      } else {
        if (element.inArray()) {
          pre = "/[" + element.getCurrentIndex() + "]";
        } else {
          pre = "/" + element.getCurrentName();
        }
      }
      sb.insert(0, pre);

      // Keeps the last non-null getCurrentValue() seen; that value goes to Utils.dumpValue with the path.
      if (element.getCurrentValue() != null) {
        target = element.getCurrentValue();
      }
      element = element.getParent();
    }
    Utils.dumpValue(target, sb);
    String error = String.format("Missing required value: %s", sb.toString());
    // @SneakyThrows lets this checked exception leave serialize without a throws clause.
    throw new JsonGenerationException(error);
  }

  protected RequiredValidator() {
    super(Object.class);
  }

  @Override
  public void serialize(Object data, JsonGenerator prop, SerializerProvider context) {
    // Never writes anything; reaching this serializer is itself the error.
    throwMissingRequired(prop);
  }

  @Override
  public void serializeWithType(Object data, JsonGenerator prop, SerializerProvider context,
      TypeSerializer msg) {
    throwMissingRequired(prop);
  }
}

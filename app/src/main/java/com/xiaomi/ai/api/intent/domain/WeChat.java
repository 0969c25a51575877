package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * A WeChat intent entity. The nested classes are its entity types, and entity_type records which
 * one applies. JSON conversion goes through static read/write pairs, not instance methods.
 */
public class WeChat<T extends EntityType> extends // no lint
        IntentionEntity<T, general> { // no lint
  /**
   * conversationHistory entity type, with one optional String slot under the key "with".
   */
  public static class conversationHistory implements EntityType { // no lint
    private Optional<Slot<String>> with = Optional.empty(); // no lint

    /**
     * A missing "with" key leaves the field empty instead of holding a slot.
     */
    public static conversationHistory read(final JsonNode $root) // no lint
        throws IllegalAccessException, NoSuchMethodException, // no lint
            InvocationTargetException {
      final conversationHistory $this = new conversationHistory(); // no lint
      // Checking has() first keeps an absent key distinct from a present slot. write mirrors this,
      // so a read-then-write round trip leaves out the same keys.
      if ($root.has("with")) { // no lint
        $this.setWith(IntentUtils.readSlot($root.get("with"), String.class)); // no lint
      }
      return $this; // no lint
    }

    public static ObjectNode write(final conversationHistory $this) // no lint
        throws IllegalAccessException, NoSuchMethodException, // no lint
            InvocationTargetException {
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      // Empty fields are left out of the output entirely. No null entry is written for them.
      if ($this.with.isPresent()) { // no lint
        $root.put("with", IntentUtils.writeSlot($this.with.get())); // no lint
      }
      return $root; // no lint
    }

    public Optional<Slot<String>> getWith() { // no lint
      return with; // no lint
    }

    /**
     * Returns this for chaining. Once a slot is set, no method here can make the field empty
     * again.
     */
    public conversationHistory setWith(final Slot<String> with) { // no lint
      this.with = Optional.of(with); // no lint
      return this; // no lint
    }
  }

  /**
   * scan has no slots, so the type alone carries the meaning.
   */
  public static class scan implements EntityType { // no lint
    /**
     * The JSON is not inspected. Any input, including one with extra keys, gives the same empty
     * instance.
     */
    public static scan read(final JsonNode $root) { // no lint
      final scan $this = new scan(); // no lint
      return $this; // no lint
    }

    /**
     * Always returns an empty JSON object.
     */
    public static ObjectNode write(final scan $this) { // no lint
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      return $root; // no lint
    }
  }

  /**
   * moments entity type with four optional slots. The JSON keys are the snake_case field names,
   * while the accessors use camelCase names.
   */
  public static class moments implements EntityType { // no lint
    private Optional<Slot<String>> whose = Optional.empty(); // no lint

    private Optional<Slot<String>> text = Optional.empty(); // no lint

    private Optional<Slot<Boolean>> contains_image = Optional.empty(); // no lint

    private Optional<Slot<Integer>> number_image = Optional.empty(); // no lint

    /**
     * Each key is read independently, so any subset may be present. Absent keys stay empty.
     */
    public static moments read(final JsonNode $root) throws // no lint
        IllegalAccessException, NoSuchMethodException, // no lint
            InvocationTargetException {
      final moments $this = new moments(); // no lint
      if ($root.has("whose")) { // no lint
        $this.setWhose(IntentUtils.readSlot($root.get("whose"), String.class)); // no lint
      }
      if ($root.has("text")) { // no lint
        $this.setText(IntentUtils.readSlot($root.get("text"), String.class)); // no lint
      }
      // The class passed to readSlot must match the field's type parameter: Boolean for
      // contains_image and Integer for number_image.
      if ($root.has("contains_image")) { // no lint
        $this.setContainsImage(IntentUtils.readSlot($root.get("contains_image"), // no lint
            Boolean.class)); // no lint
      }
      if ($root.has("number_image")) { // no lint
        $this.setNumberImage(IntentUtils.readSlot($root.get("number_image"), // no lint
            Integer.class)); // no lint
      }
      return $this; // no lint
    }

    /**
     * Writes only the keys that are present, in the fixed order whose, text, contains_image,
     * number_image.
     */
    public static ObjectNode write(final moments $this) throws // no lint
        IllegalAccessException, NoSuchMethodException, // no lint
            InvocationTargetException {
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      if ($this.whose.isPresent()) { // no lint
        $root.put("whose", IntentUtils.writeSlot($this.whose.get())); // no lint
      }
      if ($this.text.isPresent()) { // no lint
        $root.put("text", IntentUtils.writeSlot($this.text.get())); // no lint
      }
      if ($this.contains_image.isPresent()) { // no lint
        $root.put("contains_image", IntentUtils.writeSlot( // no lint
            $this.contains_image.get())); // no lint
      }
      if ($this.number_image.isPresent()) { // no lint
        $root.put("number_image", IntentUtils.writeSlot( // no lint
            $this.number_image.get())); // no lint
      }
      return $root; // no lint
    }

    public Optional<Slot<Boolean>> getContainsImage() { // no lint
      return contains_image; // no lint
    }

    public Optional<Slot<Integer>> getNumberImage() { // no lint
      return number_image; // no lint
    }

    public Optional<Slot<String>> getText() { // no lint
      return text; // no lint
    }

    public Optional<Slot<String>> getWhose() { // no lint
      return whose; // no lint
    }

    public moments setContainsImage(final Slot<Boolean> containsImage) { // no lint
      this.contains_image = Optional.of(containsImage); // no lint
      return this; // no lint
    }

    public moments setNumberImage(final Slot<Integer> numberImage) { // no lint
      this.number_image = Optional.of(numberImage); // no lint
      return this; // no lint
    }

    public moments setText(final Slot<String> text) { // no lint
      this.text = Optional.of(text); // no lint
      return this; // no lint
    }

    public moments setWhose(final Slot<String> whose) { // no lint
      this.whose = Optional.of(whose); // no lint
      return this; // no lint
    }
  }

  /**
   * message entity type, with one optional String slot under "text".
   */
  public static class message implements EntityType { // no lint
    private Optional<Slot<String>> text = Optional.empty(); // no lint

    public static message read(final JsonNode $root) throws // no lint
        IllegalAccessException, NoSuchMethodException, // no lint
            InvocationTargetException {
      final message $this = new message(); // no lint
      if ($root.has("text")) { // no lint
        $this.setText(IntentUtils.readSlot($root.get("text"), String.class)); // no lint
      }
      return $this; // no lint
    }

    public static ObjectNode write(final message $this) throws // no lint
        IllegalAccessException, NoSuchMethodException, // no lint
            InvocationTargetException {
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      if ($this.text.isPresent()) { // no lint
        $root.put("text", IntentUtils.writeSlot($this.text.get())); // no lint
      }
      return $root; // no lint
    }

    public Optional<Slot<String>> getText() { // no lint
      return text; // no lint
    }

    public message setText(final Slot<String> text) { // no lint
      this.text = Optional.of(text); // no lint
      return this; // no lint
    }
  }

  /**
   * image entity type, with one optional Integer slot under "number".
   */
  public static class image implements EntityType { // no lint
    private Optional<Slot<Integer>> number = Optional.empty(); // no lint

    public static image read(final JsonNode $root) throws // no lint
        IllegalAccessException, NoSuchMethodException, // no lint
            InvocationTargetException {
      final image $this = new image(); // no lint
      if ($root.has("number")) { // no lint
        $this.setNumber(IntentUtils.readSlot($root.get("number"), // no lint
            Integer.class)); // no lint
      }
      return $this; // no lint
    }

    public static ObjectNode write(final image $this) throws // no lint
        IllegalAccessException, NoSuchMethodException, // no lint
            InvocationTargetException {
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      if ($this.number.isPresent()) { // no lint
        $root.put("number", IntentUtils.writeSlot($this.number.get())); // no lint
      }
      return $root; // no lint
    }

    public Optional<Slot<Integer>> getNumber() { // no lint
      return number; // no lint
    }

    public image setNumber(final Slot<Integer> number) { // no lint
      this.number = Optional.of(number); // no lint
      return this; // no lint
    }
  }

  /**
   * broadcast has no slots. Like scan, read ignores its input and write always gives an empty
   * object.
   */
  public static class broadcast implements EntityType { // no lint
    public static broadcast read(final JsonNode $root) { // no lint
      final broadcast $this = new broadcast(); // no lint
      return $this; // no lint
    }

    public static ObjectNode write(final broadcast $this) { // no lint
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      return $root; // no lint
    }
  }

  /**
   * receiptCode has no slots. read ignores its input and write always gives an empty object.
   */
  public static class receiptCode implements EntityType { // no lint
    public static receiptCode read(final JsonNode $root) { // no lint
      final receiptCode $this = new receiptCode(); // no lint
      return $this; // no lint
    }

    public static ObjectNode write(final receiptCode $this) { // no lint
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      return $root; // no lint
    }
  }

  /**
   * videoChat has no slots. read ignores its input and write always gives an empty object.
   */
  public static class videoChat implements EntityType { // no lint
    public static videoChat read(final JsonNode $root) { // no lint
      final videoChat $this = new videoChat(); // no lint
      return $this; // no lint
    }

    public static ObjectNode write(final videoChat $this) { // no lint
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      return $root; // no lint
    }
  }

  /**
   * applet entity type, with one optional String slot under "name".
   */
  public static class applet implements EntityType { // no lint
    private Optional<Slot<String>> name = Optional.empty(); // no lint

    public static applet read(final JsonNode $root) throws // no lint
        IllegalAccessException, NoSuchMethodException, // no lint
            InvocationTargetException {
      final applet $this = new applet(); // no lint
      if ($root.has("name")) { // no lint
        $this.setName(IntentUtils.readSlot($root.get("name"), String.class)); // no lint
      }
      return $this; // no lint
    }

    public static ObjectNode write(final applet $this) throws // no lint
        IllegalAccessException, NoSuchMethodException, // no lint
            InvocationTargetException {
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      if ($this.name.isPresent()) { // no lint
        $root.put("name", IntentUtils.writeSlot($this.name.get())); // no lint
      }
      return $root; // no lint
    }

    public Optional<Slot<String>> getName() { // no lint
      return name; // no lint
    }

    public applet setName(final Slot<String> name) { // no lint
      this.name = Optional.of(name); // no lint
      return this; // no lint
    }
  }

  /**
   * qrCode has no slots. read ignores its input and write always gives an empty object.
   */
  public static class qrCode implements EntityType { // no lint
    public static qrCode read(final JsonNode $root) { // no lint
      final qrCode $this = new qrCode(); // no lint
      return $this; // no lint
    }

    public static ObjectNode write(final qrCode $this) { // no lint
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      return $root; // no lint
    }
  }

  /**
   * paymentCode has no slots. read ignores its input and write always gives an empty object.
   */
  public static class paymentCode implements EntityType { // no lint
    public static paymentCode read(final JsonNode $root) { // no lint
      final paymentCode $this = new paymentCode(); // no lint
      return $this; // no lint
    }

    public static ObjectNode write(final paymentCode $this) { // no lint
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      return $root; // no lint
    }
  }

  /**
   * voiceChat has no slots. read ignores its input and write always gives an empty object.
   */
  public static class voiceChat implements EntityType { // no lint
    public static voiceChat read(final JsonNode $root) { // no lint
      final voiceChat $this = new voiceChat(); // no lint
      return $this; // no lint
    }

    public static ObjectNode write(final voiceChat $this) { // no lint
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      return $root; // no lint
    }
  }

  /**
   * redPacket entity type with three independent optional slots: amount as Double, number as
   * Integer and message as String.
   */
  public static class redPacket implements EntityType { // no lint
    private Optional<Slot<Double>> amount = Optional.empty(); // no lint

    private Optional<Slot<Integer>> number = Optional.empty(); // no lint

    private Optional<Slot<String>> message = Optional.empty(); // no lint

    /**
     * Keys are handled independently. For example, an object holding only "number" yields a
     * redPacket with amount and message still empty.
     */
    public static redPacket read(final JsonNode $root) throws // no lint
        IllegalAccessException, NoSuchMethodException, // no lint
            InvocationTargetException {
      final redPacket $this = new redPacket(); // no lint
      if ($root.has("amount")) { // no lint
        $this.setAmount(IntentUtils.readSlot($root.get("amount"), // no lint
            Double.class)); // no lint
      }
      if ($root.has("number")) { // no lint
        $this.setNumber(IntentUtils.readSlot($root.get("number"), // no lint
            Integer.class)); // no lint
      }
      if ($root.has("message")) { // no lint
        $this.setMessage(IntentUtils.readSlot($root.get("message"), // no lint
            String.class)); // no lint
      }
      return $this; // no lint
    }

    /**
     * Writes amount, number and message in that order, and only those that are present.
     */
    public static ObjectNode write(final redPacket $this) throws // no lint
        IllegalAccessException, NoSuchMethodException, // no lint
            InvocationTargetException {
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      if ($this.amount.isPresent()) { // no lint
        $root.put("amount", IntentUtils.writeSlot($this.amount.get())); // no lint
      }
      if ($this.number.isPresent()) { // no lint
        $root.put("number", IntentUtils.writeSlot($this.number.get())); // no lint
      }
      if ($this.message.isPresent()) { // no lint
        $root.put("message", IntentUtils.writeSlot($this.message.get())); // no lint
      }
      return $root; // no lint
    }

    public Optional<Slot<Double>> getAmount() { // no lint
      return amount; // no lint
    }

    public Optional<Slot<String>> getMessage() { // no lint
      return message; // no lint
    }

    public Optional<Slot<Integer>> getNumber() { // no lint
      return number; // no lint
    }

    public redPacket setAmount(final Slot<Double> amount) { // no lint
      this.amount = Optional.of(amount); // no lint
      return this; // no lint
    }

    public redPacket setMessage(final Slot<String> message) { // no lint
      this.message = Optional.of(message); // no lint
      return this; // no lint
    }

    public redPacket setNumber(final Slot<Integer> number) { // no lint
      this.number = Optional.of(number); // no lint
      return this; // no lint
    }
  }

  /**
   * collection has no slots. read ignores its input and write always gives an empty object.
   */
  public static class collection implements EntityType { // no lint
    public static collection read(final JsonNode $root) { // no lint
      final collection $this = new collection(); // no lint
      return $this; // no lint
    }

    public static ObjectNode write(final collection $this) { // no lint
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      return $root; // no lint
    }
  }

  /**
   * transfer entity type, with one optional Double slot under "amount". It is read and written the
   * same way as in redPacket.
   */
  public static class transfer implements EntityType { // no lint
    private Optional<Slot<Double>> amount = Optional.empty(); // no lint

    public static transfer read(final JsonNode $root) throws // no lint
        IllegalAccessException, NoSuchMethodException, // no lint
            InvocationTargetException {
      final transfer $this = new transfer(); // no lint
      if ($root.has("amount")) { // no lint
        $this.setAmount(IntentUtils.readSlot($root.get("amount"), // no lint
            Double.class)); // no lint
      }
      return $this; // no lint
    }

    public static ObjectNode write(final transfer $this) throws // no lint
        IllegalAccessException, NoSuchMethodException, // no lint
            InvocationTargetException {
      final ObjectNode $root = // no lint
          IntentUtils.objectMapper.createObjectNode(); // no lint
      if ($this.amount.isPresent()) { // no lint
        $root.put("amount", IntentUtils.writeSlot($this.amount.get())); // no lint
      }
      return $root; // no lint
    }

    public Optional<Slot<Double>> getAmount() { // no lint
      return amount; // no lint
    }

    public transfer setAmount(final Slot<Double> amount) { // no lint
      this.amount = Optional.of(amount); // no lint
      return this; // no lint
    }
  }

  /**
   * Returns the stored type. It stays null until the constructor, read or setEntityType supplies
   * one.
   */
  @Override // no lint
  protected T resolveEntityType() { // no lint
    return this.entity_type; // no lint
  }

  /**
   * IntentUtils.readEntityType decides which nested entity type is built, using the JSON, the
   * domain name "WeChat" and $set.
   */
  public static WeChat read(final JsonNode $root, final Optional<String> $set)
      throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    return new WeChat<>(IntentUtils.readEntityType($root, "WeChat", $set));
  }

  /**
   * Only entity_type is serialized. The wrapper adds no fields of its own.
   */
  public static JsonNode write(final WeChat $this) throws // no lint
      IllegalAccessException, // no lint
      NoSuchMethodException, // no lint
      InvocationTargetException { // no lint
    // The cast requires writeEntityType to return an ObjectNode. Any other node kind throws
    // ClassCastException here.
    return (ObjectNode) IntentUtils.writeEntityType($this.entity_type);
  }

  /**
   * Leaves entity_type null until setEntityType is called.
   */
  public WeChat() { // no lint
  } // no lint

  @Required
  public T getEntityType() { // no lint
    return this.entity_type; // no lint
  } // no lint

  @Required
  public WeChat setEntityType(final T entityType) { // no lint
    this.entity_type = entityType; // no lint
    return this; // no lint
  } // no lint

  public WeChat(final T entityType) { // no lint
    this.entity_type = entityType; // no lint
  } // no lint

  @Required
  private T entity_type; // no lint
}

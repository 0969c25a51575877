/*
 * Models one dialog step: a name, a DialogAction, slot data of type T, an optional ErrorType and a
 * list of focus slot names. Both nested enums pair fixed upper-case names with ids, and their read
 * and write methods convert through find and getName. The select class is an entity type with
 * optional ordinal and keyword slots, moved to and from JSON objects through IntentUtils. slotAs
 * lets slots hold a raw JsonNode that is parsed only when asked, and that parse depends on action.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.JsonNode;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.node.ObjectNode;

@SuppressWarnings("all")
public class DialogTask<T> {
  private String name;
  private DialogAction action;
  /**
   * The default slots object is a general instance cast to T. This cast is unchecked, so a
   * mismatch only shows up where the value is used as T.
   */
  private T slots = (T)new general();
  private Optional<ErrorType> error_type = Optional.empty();
  /**
   * Starts as an empty mutable list, and the getter hands back this same list, so callers can add
   * focus slots to it directly.
   */
  private List<String> focus_slots = new ArrayList<>();
  public enum DialogAction {
    INVOKE(1, "INVOKE"),
    INFORM(2, "INFORM"),
    SELECT(3, "SELECT"),
    AFFIRM(4, "AFFIRM"),
    DENY(5, "DENY"),
    NEGATE(6,"NEGATE"),
    CANCEL(7,"CANCEL"),
    CLOSE(8,"CLOSE"),
    EXIT(9,"EXIT"),
    BACK(10, "BACK");

    private int id;
    private String name;

    DialogAction(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Any name that does not match, null included, falls back to INVOKE instead of failing.
     */
    public static DialogAction find(String name) {
      for (DialogAction actionName : values()) {
        // The match is case-sensitive against each constant's stored name, so "inform" yields
        // INVOKE rather than INFORM. Because equals is called on the constant's name, a null
        // argument compares as false and does not throw.
        if (actionName.name.equals(name)) {
          return actionName;
        }
      }
      return INVOKE;
    }

    public static DialogAction read(String name) {
      return find(name);
    }

    /**
     * A null val throws NullPointerException from getName.
     */
    public static String write(DialogAction val) {
      return val.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  public enum ErrorType {
    OUT_OF_DOMAIN(1, "OUT_OF_DOMAIN"),
    IRRELEVANT(2, "IRRELEVANT"),
    EMPTY(3, "EMPTY");

    private int id;
    private String name;

    ErrorType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Unlike DialogAction.find, an unknown name gives empty here.
     */
    public static Optional<ErrorType> find(String name) {
      for (ErrorType actionName : values()) {
        if (actionName.name.equals(name)) {
          // The loop only reaches this line with a non-null constant, so the result is always
          // present.
          return Optional.ofNullable(actionName);
        }
      }
      return Optional.empty();
    }

    public static Optional<ErrorType> read(String name) {
      return find(name);
    }

    public static String write(ErrorType val) {
      return val.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  public static class select implements EntityType {
    private Optional<Slot<Integer>> ordinal = Optional.empty();
    private Optional<Slot<String>> keyword = Optional.empty();

    public select() {}

    public Optional<Slot<String>> getKeyword() {
      return keyword;
    }

    public Optional<Slot<Integer>> getOrdinal() {
      return ordinal;
    }

    public void setKeyword(Optional<Slot<String>> keyword) {
      this.keyword = keyword;
    }

    public void setOrdinal(Optional<Slot<Integer>> ordinal) {
      this.ordinal = ordinal;
    }

    /**
     * A missing key leaves that field empty.
     */
    public static select read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      select res = new select();
      if (data.has("ordinal")) {
        // Each slot is parsed with its value class. If readSlot returns null, ofNullable leaves
        // the field empty instead of holding null.
        res.setOrdinal(Optional.ofNullable(IntentUtils.readSlot(data.get("ordinal"), Integer.class)));
      }
      if (data.has("keyword")) {
        res.setKeyword(Optional.ofNullable(IntentUtils.readSlot(data.get("keyword"), String.class)));
      }
      return res;
    }

    /**
     * Empty fields produce no key at all, rather than a null value.
     */
    public static ObjectNode write(select t)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (t.getOrdinal().isPresent()) {
        // The field is read directly after the getter's check, and both refer to the same value.
        node.set("ordinal", IntentUtils.writeSlot(t.ordinal.get()));
      }

      if (t.getKeyword().isPresent()) {
        node.set("keyword", IntentUtils.writeSlot(t.keyword.get()));
      }
      return node;
    }
  }

  public DialogTask() {}

  /**
   * Raw JSON slots are parsed using the lower-cased action name as the entity type, for example
   * INFORM becomes "inform". Any other slots value is returned unchanged. action must be set
   * before a JSON parse.
   */
  public <A> A slotAs() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    if (slots instanceof JsonNode) {
      // The casts to A are unchecked, so if the caller's chosen type does not match, the
      // ClassCastException appears where the result is assigned.
      return (A) IntentUtils.readEntityType((JsonNode) slots, "DialogTask", Optional.ofNullable(action.toString().toLowerCase()));
    } else {
      return (A) slots;
    }
  }

  /**
   * This constructor keeps the default general slots and an empty error_type.
   */
  public DialogTask(String name, DialogAction action) {
    this.name = name;
    this.action = action;
  }

  public DialogTask(String name, DialogAction action, T slots) {
    this.name = name;
    this.action = action;
    this.slots = slots;
  }

  /**
   * Slots keep the general default here, so a JSON parse through slotAs is never triggered for
   * these tasks.
   */
  public DialogTask(String name, DialogAction action, Optional<ErrorType> error_type) {
    this.name = name;
    this.action = action;
    this.error_type = error_type;
  }

  public DialogAction getAction() {
    return action;
  }

  public Optional<ErrorType> getError_type() {
    return error_type;
  }

  public List<String> getFocus_slots() {
    return focus_slots;
  }

  public String getName() {
    return name;
  }

  public T getSlots() {
    return slots;
  }

  public void setAction(DialogAction action) {
    this.action = action;
  }

  public void setError_type(Optional<ErrorType> error_type) {
    this.error_type = error_type;
  }

  public void setFocus_slots(List<String> focus_slots) {
    this.focus_slots = focus_slots;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSlots(T slots) {
    this.slots = slots;
  }
}

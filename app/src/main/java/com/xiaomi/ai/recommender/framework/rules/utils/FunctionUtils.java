/*
 * Static helpers that a rule evaluator calls to implement its built-in functions over Literal
 * values, which are tagged unions of string, number, boolean, null or list. The string functions
 * flatten Literals through toJavaObject, which turns whole numbers into Long and lists into Java
 * lists, so 3.0 prints as "3". The JSON functions parse text with Gson, edit it through
 * JsonExtract paths in addJson and deleteJson, and return the result as text again. The reflective
 * eval family resolves a "Class.method" name with splitClassAndMethod, picks an overload with
 * matchMethod, converts the Literals to that overload's parameter types and invokes it statically.
 */
package com.xiaomi.ai.recommender.framework.rules.utils;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationRuntimeException;
import com.xiaomi.ai.recommender.framework.rules.semantic.ExprBody;
import com.xiaomi.ai.recommender.framework.rules.semantic.ListLiteral;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.tuple.Pair;

public class FunctionUtils {
  /**
   * Shared parser and Gson instances are reused by every call; Gson instances keep no per-call
   * state, so sharing them across threads is fine.
   */
  private static final JsonParser jsonParser = new JsonParser();
  private static Gson prettyGson =
          new GsonBuilder().setPrettyPrinting().create();
  private static Gson normalGson =
          new GsonBuilder().create();


  /**
   * Parameter types that a NUMBER_VALUE literal may bind to in matchMethod; char and Character are
   * included, so a number can fill a char parameter as a code point.
   */
  public static Set<Class> numberClassSet = Sets.newHashSet(
          int.class,
          float.class,
          double.class,
          long.class,

          Integer.class,
          Float.class,
          Double.class,
          Long.class,

          char.class,
          Character.class
  );

  public static Set<Class> stringClassSet = Sets.newHashSet(
          CharSequence.class,
          String.class
  );

  public static Set<Class> boolClassSet = Sets.newHashSet(
          boolean.class,
          Boolean.class
  );

  /**
   * With find(), this matches any string that contains '=', '&' or '?', and format uses it to
   * decide which arguments get URL-encoded.
   */
  public static Pattern patten = Pattern.compile(".*?[=&\\?].*?");;

  /**
   * Concatenates the rendered values with no separator, so null literals show up as "null" and
   * whole numbers as "3".
   */
  public static String buildDebugString(List<Literal.Builder> valueList) {
      StringBuilder sb = new StringBuilder();
      for (Literal.Builder value : valueList) {
          sb.append(toString(value));
      }
      return sb.toString();
  }

  /**
   * Returns the first argument that is neither null nor an empty string, rendered through
   * toString; for example [null, "", 2.0] gives "2". Returns Java null if every argument is
   * skipped.
   */
  public static String coalesce(List<Literal.Builder> args) {
      for (Literal.Builder arg:args) {
          if (arg.getBodyCase() != Literal.BodyCase.NULL_VALUE) {
              if (arg.getBodyCase() == Literal.BodyCase.STRING_VALUE
                      && arg.getStringValue().isEmpty()) continue;
              else return toString(arg);
          }
      }
      return null;
  }

  /**
   * Only number literals count: null and non-number entries are skipped, so [null, "x", 2.5] gives
   * 2.5 and an empty or number-free list gives 0.
   */
  public static double coalesceNumber(List<Literal.Builder> args) {
    for (Literal.Builder arg:args) {
      if (arg.getBodyCase() != Literal.BodyCase.NULL_VALUE) {
        if (arg.getBodyCase() == Literal.BodyCase.NUMBER_VALUE) {
          // Round-trips the number through its string form; because whole numbers come back as
          // Long, "3" parses back to 3.0 with no loss.
          return Double.parseDouble(toString(arg));
        } else continue;
      }
    }
    return 0;
  }

  /**
   * Joins the string elements of the list held in the first argument; for ["a", null, "b"],
   * skipSeperator=true yields "ab" while false stops at the null and returns a null literal.
   */
  public static Literal.Builder concatList(List<Literal.Builder> argBuilder, boolean skipSeperator) {
      int cnt = argBuilder.get(0).getListValue().getElementsCount() ;
      boolean hasNull = false;
      StringBuffer sb = new StringBuffer();
      for (int i=0; i<cnt; i++) {
          Literal l = argBuilder.get(0).getListValue().getElements(i);
          if (l.getNullValue()) {
              hasNull = true;
              if (skipSeperator) {
                  continue;
              } else {
                  break;
              }
          }
          sb.append(l.getStringValue());
      }
      // The null result is only possible when a null was met and the loop broke early; with
      // skipping on, nulls simply disappear from the output.
      if (hasNull && !skipSeperator) {
        return Literal.newBuilder().setNullValue(true);
      } else {
        return Literal.newBuilder().setStringValue(sb.toString());
      }
  }

  /**
   * Concatenates the string values of every argument, skipping those flagged null.
   */
  public static Literal.Builder safeConcat(List<Literal.Builder> args) {
      List<String> nullSafeArr = new ArrayList<>();
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i<args.size(); i++) {
          Literal.Builder arg = args.get(i);
          if (arg.getNullValue()) {
              continue;
          }
          sb.append(arg.getStringValue());
      }
      return Literal.newBuilder().setStringValue(sb.toString());
  }

  /**
   * The first value is the separator and the rest are joined by it with null entries dropped, so
   * ["-", "a", null, "b"] gives "a-b".
   */
  public static Literal.Builder safeConcatWs(List<Literal.Builder> values) {
      List<String> strings = new ArrayList<>();
      for (int i=1;i<values.size();i++) {
          Literal.Builder value = values.get(i);
          if (value.getNullValue()) continue;
          strings.add(value.getStringValue());
      }
      String join = StringUtils.join(strings, values.get(0).getStringValue());
      return Literal.newBuilder().setStringValue(join);
  }

  /**
   * Like safeConcatWs but the items come from the list literal in slot 1; with noNull false, any
   * null element turns the whole result into a null literal instead of a string.
   */
  public static Literal.Builder concatWsList(List<Literal.Builder> values, boolean noNull) {
      List<String> strings = new ArrayList<>();
      int cnt = values.get(1).getListValue().getElementsCount() ;
      boolean hasNull = false;
      for (int i=0; i<cnt; i++) {
          Literal l = values.get(1).getListValue().getElements(i);
          if (l.getNullValue()) {
              hasNull = true;
              if (noNull) {
                  continue;
              } else {
                  break;
              }
          }
          strings.add(l.getStringValue());
      }
      if (hasNull && !noNull) {
          return Literal.newBuilder().setNullValue(true);
      }

      String join = StringUtils.join(strings, values.get(0).getStringValue());
      return Literal.newBuilder().setStringValue(join);
  }

  /**
   * Slots 0, 1 and 2 are prefix, separator and suffix, and items start at slot 3; ["[", ",", "]",
   * "a", null, "b"] gives "[a,b]". Fewer than three values throws from get.
   */
  public static Literal.Builder safeJoin(List<Literal.Builder> values) {
    List<String> strings = new ArrayList<>();
    for (int i=3;i<values.size();i++) {
      Literal.Builder value = values.get(i);
      if (value.getNullValue()) continue;
      strings.add(value.getStringValue());
    }
    StringBuffer stringBuffer = new StringBuffer()
            .append(values.get(0).getStringValue())
            .append(StringUtils.join(strings, values.get(1).getStringValue()))
            .append(values.get(2).getStringValue());
    return Literal.newBuilder().setStringValue(stringBuffer.toString());
  }

  /**
   * List form of safeJoin: the items are the elements of the list literal in slot 3, with the same
   * null handling as concatWsList.
   */
  public static Literal.Builder joinList(List<Literal.Builder> values, boolean noNull) {
    List<String> strings = new ArrayList<>();
    int cnt = values.get(3).getListValue().getElementsCount() ;
    boolean hasNull = false;
    for (int i=0; i<cnt; i++) {
      Literal l = values.get(3).getListValue().getElements(i);
      if (l.getNullValue()) {
        hasNull = true;
        if (noNull) {
          continue;
        } else {
          break;
        }
      }
      strings.add(l.getStringValue());
    }
    if (hasNull && !noNull) {
      return Literal.newBuilder().setNullValue(true);
    }
    StringBuffer stringBuffer = new StringBuffer()
            .append(values.get(0).getStringValue())
            .append(StringUtils.join(strings, values.get(1).getStringValue()))
            .append(values.get(2).getStringValue());
    return Literal.newBuilder().setStringValue(stringBuffer.toString());
  }


  /**
   * args: ([Literal.Builder] -> [String])
   */
  public static List<String> toNullableString(List<Literal.Builder> value) {
      // Null literals stay Java null here, unlike toString, which renders them as "null".
      return value.stream().map(v -> toNullableString(v)).collect(Collectors.toList());
  }

  /**
   * Converts each element recursively, so nested list literals become nested Java lists.
   */
  public static List toJavaObject(ListLiteral listLiteral) {
    if (listLiteral.getElementsCount() == 0) return Collections.emptyList();
    return listLiteral.getElementsList().stream().map(
              v -> toJavaObject(v.toBuilder())
      ).collect(Collectors.toList());
  }

  /**
   * Null elements are dropped instead of kept, and numbers follow toJavaObject, so [1.0, null,
   * 2.5] gives ["1", "2.5"].
   */
  public static List<String> toStringList(ListLiteral listLiteral) {
    if (listLiteral.getElementsCount() == 0) return Collections.emptyList();
    return listLiteral.getElementsList().stream().map(
            v -> toJavaObject(v.toBuilder())
    ).filter(v -> v!=null).map(v -> v.toString()).collect(Collectors.toList());
  }

  public static String toJson(ListLiteral listLiteral) {
    // Whole numbers serialize as integers because toJavaObject turns them into Long, so [1.0, 2.5]
    // gives "[1,2.5]".
    return normalGson.toJson(toJavaObject(listLiteral));
  }

  /**
   * Returns null when the text cannot be parsed or is not a JSON array. With makeDouble each
   * element must be a JSON number or a RuntimeException is thrown; otherwise strings are kept
   * unquoted and any other element is stored as its JSON text, so [1,"x",{"k":2}] becomes "1", "x"
   * and "{\"k\":2}".
   */
  public static ListLiteral toListLiteral(String jsonArrStr, boolean makeDouble) {
    JsonArray jsonArray = null;
    try {
      JsonElement parse = jsonParser.parse(jsonArrStr);
      jsonArray = parse.getAsJsonArray();
    } catch (Throwable e) {
      return null;
    }
    ListLiteral.Builder listBuilder = ListLiteral.newBuilder();
    for (int i = 0; i < jsonArray.size(); i++) {
      JsonElement element = jsonArray.get(i);
      if (element == null) {
        continue;
      }
      if (makeDouble) {
        if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) {
          throw new RuntimeException("not a number:" + element.toString());
        }
        double val = element.getAsJsonPrimitive().getAsDouble();
        listBuilder.addElements(Utils.d(val));
      } else {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
          listBuilder.addElements(Utils.s(element.getAsJsonPrimitive().getAsString()));
        } else {
          listBuilder.addElements(Utils.s(element.toString()));
        }
      }
    }
    return listBuilder.build();
  }

  /**
   * Maps a literal to a plain Java value: String, Long or Double, Boolean, null, or a List for
   * lists; any other body case falls back to the builder's own toString.
   */
  public static Object toJavaObject(Literal.Builder value) {
      Object ret = null;
      switch (value.getBodyCase()) {
          case STRING_VALUE:
              ret = value.getStringValue();
              break;
          case NUMBER_VALUE:
              Double dv = value.getNumberValue();
              // whole numbers are returned as Long
              if (Math.abs(value.getNumberValue() - ((long)value.getNumberValue())) < 1e-8) {
                ret = Long.valueOf((long)value.getNumberValue());
              } else {
                ret = dv;
              }
              break;
          case BOOLEAN_VALUE:
              ret = value.getBooleanValue();
              break;
          case NULL_VALUE:
              ret = null;
              break;
          case LIST_VALUE:
              ret = toJavaObject(value.getListValue());
              break;
          default:
              ret = value.toString();
              break;
      }
    return ret;
  }

  public static String toString(Literal.Builder value) {
      Object obj = toJavaObject(value);
      // Null literals render as the four-character text "null", which is what buildDebugString and
      // coalesce rely on.
      return obj != null?obj.toString():"null";
  }

  public static String toNullableString(Literal.Builder value) {
    Object obj = toJavaObject(value);
    return obj != null?obj.toString():null;
  }

  public static String addToString(Literal.Builder value1, Literal.Builder value2)  {
    return toString(value1) + toString(value2);
  }

  /**
   * Arguments are taken as key/value pairs and keys keep their argument order; pairs whose value
   * is null are left out, and an odd trailing argument is ignored because the loop runs size/2
   * times. For ["a", 1.0, "b", null, "c"] the result is {"a":1}.
   */
  public static String createJsonObject(List<Literal.Builder> values)  {
    Map<String, Object> map = new LinkedHashMap<>();
    for (int i=0; i<values.size()/2; i++) {
      String key = values.get(i*2).getStringValue();
      Object val = toJavaObject(values.get(i * 2 + 1));
      if (val != null) {
        map.put(key, val);
      }
    }
    return normalGson.toJson(map);
  }

  public static String createJsonArray(List<Literal.Builder> value)  {
    // Null literals are filtered out before serialization, so the array can be shorter than the
    // argument list.
    return normalGson.toJson(value.stream().filter(v -> v.getBodyCase() != Literal.BodyCase.NULL_VALUE)
            .map(v -> toJavaObject(v)).collect(Collectors.toList()));
  }

  /**
   * Single-index convenience that wraps the index in a list and delegates to the list form.
   */
  public static String jsonRemoveAt(String jsonArrStr, int removeIdx)  {
      return jsonRemoveAt(jsonArrStr, Lists.newArrayList(removeIdx));
  }

  /**
   * Builds a new array holding only the elements whose positions are not in removeIdx, so
   * "[1,2,3]" with [0,2] gives "[2]". Indexes out of range have no effect, and any parse or type
   * failure returns null instead of throwing.
   */
  public static String jsonRemoveAt(String jsonArrStr, List<Integer> removeIdx)  {
    try {
      JsonElement parse = jsonParser.parse(jsonArrStr);
      JsonArray jsonArray = parse.getAsJsonArray();
      JsonArray ret = new JsonArray();
      int cnt = jsonArray.size();
      Iterator<JsonElement> it = jsonArray.iterator();
      for (int i = 0; i < cnt; i++) {
        JsonElement element = it.next();
        if (removeIdx.contains(i)) {
          it.remove();
        } else {
          ret.add(element);
        }
      }
      return ret.toString();
    } catch (Throwable e) {
      return null;
    }
  }


  /**
   * The first value is the JSON document and the rest are alternating path and value entries,
   * converted to Java objects before the string-based overload runs.
   */
  public static String jsonAdd(List<Literal.Builder> value)  {
    return jsonAdd(value.get(0).getStringValue(),
            value.subList(1,value.size())
                    .stream().map(v -> toJavaObject(v)).collect(Collectors.toList())
    );
  }
  /**
   * Same slot layout as jsonAdd, but each value is JSON text that is parsed before insertion.
   */
  public static String jsonAddObj(List<Literal.Builder> value)  {
    return jsonAddObj(value.get(0).getStringValue(),
    value.subList(1,value.size())
            .stream().map(v -> toJavaObject(v)).collect(Collectors.toList())
    );
  }
  /**
   * Same slot layout as jsonAdd, but each value is JSON array text parsed as a list.
   */
  public static String jsonAddArray(List<Literal.Builder> value)  {
    return jsonAddArray(value.get(0).getStringValue(),
                    value.subList(1,value.size())
                            .stream().map(v -> toJavaObject(v)).collect(Collectors.toList())
    );
  }
  /**
   * The first value is the document and the rest form an operation script interpreted by the
   * string-based jsonModify.
   */
  public static String jsonModify(List<Literal.Builder> value)  {
    return jsonModify(value.get(0).getStringValue(),
            value.subList(1,value.size())
                    .stream().map(v -> toJavaObject(v)).collect(Collectors.toList())
    );
  }

  /**
   * Values are consumed in path/value pairs applied in order, so later paths can rely on nodes
   * added by earlier ones; an odd count throws from get when the last path has no value.
   */
  public static String jsonAdd(String json, List<Object> value)  {
    JsonElement element = normalGson.fromJson(json, JsonElement.class);
    for (int i=0; i<value.size(); i+=2) {
      addJson(element, value.get(i+0).toString(), value.get(i+1));
    }
    return element.toString();
  }

  /**
   * A value whose text starts with '[' is parsed as a list and anything else as an object, then
   * inserted as a nested structure instead of as a quoted string.
   */
  public static String jsonAddObj(String json, List<Object> value) {
    JsonElement element = normalGson.fromJson(json, JsonElement.class);
    for (int i=0; i<value.size(); i+=2) {
      if (value.get(i+1).toString().startsWith("[")) {
        addJson(element, value.get(i+0).toString(), normalGson.fromJson(value.get(i+1).toString(), List.class));
      } else {
        addJson(element, value.get(i+0).toString(), normalGson.fromJson(value.get(i+1).toString(), Map.class));
      }
    }
    return element.toString();
  }

  public static String jsonAddArray(String json, List<Object> value) {
    JsonElement element = normalGson.fromJson(json, JsonElement.class);
    for (int i=0; i<value.size(); i+=2) {
      addJson(element, value.get(i+0).toString(), normalGson.fromJson(value.get(i+1).toString(), List.class));
    }
    return element.toString();
  }

  /**
   * Reads a flat script of operations: ADD, ADD_OBJ and ADD_ARRAY and their REPLACE twins take a
   * path and a value (three slots), while DEL takes only a path (two slots). For example ["DEL",
   * p1, "ADD", p2, 1] deletes p1 and then sets p2 to 1. Op names match case-insensitively, and an
   * unknown name throws.
   */
  public static String jsonModify(String json, List<Object> value) {
    JsonElement element = normalGson.fromJson(json, JsonElement.class);
    for (int i=0; i<value.size();) {
        Object op = value.get(i);
        // ADD and REPLACE share one branch because adding to an object key overwrites any value
        // already there.
        if ("ADD".equalsIgnoreCase(op.toString()) || "REPLACE".equalsIgnoreCase(op.toString())) {
            addJson(element, value.get(i+1).toString(), value.get(i+2));
            i+=3;
        }
        else if ("ADD_OBJ".equalsIgnoreCase(op.toString()) || "REPLACE_OBJ".equalsIgnoreCase(op.toString())) {
            if (value.get(i+2).toString().startsWith("[")) {
                addJson(element, value.get(i+1).toString(), normalGson.fromJson(value.get(i+2).toString(), List.class));
            } else {
                addJson(element, value.get(i+1).toString(), normalGson.fromJson(value.get(i+2).toString(), Map.class));
            }
            i+=3;
        }
        else if ("ADD_ARRAY".equalsIgnoreCase(op.toString()) || "REPLACE_ARRAY".equalsIgnoreCase(op.toString())) {
            addJson(element, value.get(i+1).toString(), normalGson.fromJson(value.get(i+2).toString(), List.class));
            i+=3;
        }
        else if ("DEL".equalsIgnoreCase(op.toString())) {
            deleteJson(element, value.get(i+1).toString());
            i+=2;
        } else {
            throw new RuntimeException("not support json op:" + op);
        }
    }
    return element.toString();
  }

  /**
   * Walks to the parent of the last path token and sets the value there. A single-token path uses
   * the root as parent; a missing parent throws. On an object the last token's value becomes the
   * key, while on an array only an INDEX token of -1 is accepted, and it appends.
   */
  public static void addJson(JsonElement element, String jsonPath,Object obj) {
    List<JsonExtract.PathToken> paths = JsonExtract.parsePath(jsonPath);
    JsonElement parent = element;
    if (paths.size() > 1) {
        parent = JsonExtract.getJsonObject(element, paths.subList(0, paths.size() - 1));
        if (parent == null) {
            throw new RuntimeException("parent json path not exist for:" + jsonPath);
        }
    }
    if (parent.isJsonObject()) {
      parent.getAsJsonObject().add(paths.get(paths.size() - 1).value.toString(), toJson(obj));
    } else if (parent.isJsonArray() && paths.get(paths.size() - 1).tokenType == JsonExtract.PathToken.TokenType.INDEX && (Integer)paths.get(paths.size() - 1).value == -1) {
      parent.getAsJsonArray().add(toJson(obj));
    } else {
      throw new RuntimeException("invalid json path:" + jsonPath);
    }
  }

  /**
   * Mirror of addJson with softer failure: a missing parent is ignored. On an array, an INDEX of
   * -1 removes the last element and an in-range index removes that element; an out-of-range index
   * or an empty array is silently ignored, and only a non-array, non-object parent throws.
   */
  public static void deleteJson(JsonElement element, String jsonPath) {
    List<JsonExtract.PathToken> paths = JsonExtract.parsePath(jsonPath);
    JsonElement parent = element;
    if (paths.size() > 1) {
      parent = JsonExtract.getJsonObject(element, paths.subList(0, paths.size() - 1));
      if (parent == null) {
        return;
      }
    }
    if (parent.isJsonObject()) {
      parent.getAsJsonObject().remove(paths.get(paths.size() - 1).value.toString());
    } else if (parent.isJsonArray() && paths.get(paths.size() - 1).tokenType == JsonExtract.PathToken.TokenType.INDEX && (Integer)paths.get(paths.size() - 1).value == -1 && parent.getAsJsonArray().size() > 0) {
      parent.getAsJsonArray().remove(parent.getAsJsonArray().size()-1);
    } else if (parent.isJsonArray() && paths.get(paths.size() - 1).tokenType == JsonExtract.PathToken.TokenType.INDEX && (Integer)paths.get(paths.size() - 1).value != -1 && (Integer)paths.get(paths.size() - 1).value < parent.getAsJsonArray().size()) {
      parent.getAsJsonArray().remove((int)(Integer)paths.get(paths.size() - 1).value);
    } else if (!parent.isJsonArray()) {
      throw new RuntimeException("invalid json path:" + jsonPath);
    }
  }

  /**
   * Numbers, booleans and strings become primitives directly; anything else, such as a Map or
   * List, is serialized and reparsed so nested structure is kept.
   */
  public static JsonElement toJson(Object obj) {
    if (obj instanceof Number) {
        return new JsonPrimitive((Number) obj);
    } else if (obj instanceof Boolean) {
        return new JsonPrimitive((Boolean) obj);
    } else if (obj instanceof String) {
        return new JsonPrimitive((String) obj);
    } else {
        return normalGson.fromJson(normalGson.toJson(obj), JsonElement.class);
    }
  }

  /**
   * Gson's string output is the quoted, escaped literal, so a"b becomes "a\"b"; with quote false
   * the outer quotes are cut off. Gson's default HTML escaping applies too, so characters such as
   * < come out as unicode escapes.
   */
  public static String jsonEscape(String v, boolean quote)  {
    String jsonValue = normalGson.toJson(v);
    if (quote) return jsonValue;
    return jsonValue.substring(1, jsonValue.length()-1);
  }

  /**
   * Round-trips through a Map, so existing numbers come back as Double and {"n":1} is rewritten as
   * {"n":1.0}; a null value leaves the text untouched.
   */
  public static String addJson(String ret, String key, Object value)  {
    if (value != null) {
        Map<String, Object> map = normalGson.fromJson(ret, Map.class);
        map.put(key, value);
        ret = normalGson.toJson(map);
    }
    return ret;
  }

  /**
   * The value is JSON object text that is parsed and nested under the key; it has the same Double
   * round-trip as addJson.
   */
  public static String addJsonObject(String ret, String key, String value)  {
    if (value == null) {
        return ret;
    }
    Map<String, Object> map = normalGson.fromJson(ret, Map.class);
    Map<String, Object> vMap = normalGson.fromJson(value, Map.class);
    map.put(key, vMap);
    ret = normalGson.toJson(map);
    return ret;
  }

  public static String addJsonArray(String ret, String key, String value)  {
    if (value == null) {
      return ret;
    }
    Map<String, Object> map = normalGson.fromJson(ret, Map.class);
    List<Object> vList = normalGson.fromJson(value, List.class);
    map.put(key, vList);
    ret = normalGson.toJson(map);
    return ret;
  }

  /**
   * Splices the raw value text in as the first key by string editing, with no parsing. Given
   * {"a":1}, key k and value [1], it yields {"k":[1],"a":1}; given {}, the missing ':' means no
   * comma is added and the result is {"k":[1]}. Any colon anywhere in the input, including one
   * inside a string, counts as an existing element.
   */
  public static String addJsonNoquote(String ret, String key, String value)  {
    if (value == null) return ret;
    String s = ret.trim();
    int leftIdx = s.indexOf("{");
    boolean hasElement = s.contains(":");
    String kv = String.format("{\"%s\":%s%s%s", key, value, hasElement?",":"", s.substring(leftIdx+1));
    return kv;
  }

  /**
   * values[0] is the format pattern and values[1..n] are its arguments, where n is one less than
   * expr's child count, so values must hold at least that many entries. Numbers are passed as
   * Double, so "%s" prints 2 as "2.0". With shouldEncode, ["id=%s&n=%s", "a&b", 2.0] gives
   * "id=a%26b&n=2.0".
   */
  public static String format(ExprBody.Builder expr, List<Literal.Builder> values, boolean shouldEncode) throws UnsupportedEncodingException {
      int childrenCnt = expr.getChildrenBuilderList().size() - 1;
      Object[] args = new Object[childrenCnt];
      for (int i=1; i<childrenCnt+1; i++) {
          Object o;
          Literal.Builder literal = values.get(i);
          switch (literal.getBodyCase()) {
              case STRING_VALUE:
                  o = literal.getStringValue();
                  // Only strings containing '=', '&' or '?' are URL-encoded; a string such as "a
                  // b" passes through as is.
                  if (shouldEncode && patten.matcher((String) o).find()) {
                      o = URLEncoder.encode((String)(o), "UTF-8");
                  }
                  break;
              case NUMBER_VALUE:
                  o = literal.getNumberValue();
                  break;
              case BOOLEAN_VALUE:
                  o = literal.getBooleanValue();
                  break;
              case NULL_VALUE:
                  // When encoding, a null becomes an empty string instead of being printed as
                  // "null" by String.format.
                  o = shouldEncode ? "" : null;
                  break;
              default:
                  o = literal.toString();
          }
          args[i-1] = o;
      }
      return String.format(values.get(0).getStringValue(), args);
  }

  /**
   * Unlike toNullableString, numbers keep their Double form, so 3 gives "3.0", and null literals
   * become empty strings instead of null.
   */
  public static List<String> toStringList(List<Literal.Builder> values) {
    List<String> ret = new ArrayList<>();
    for (int i=0; i<values.size(); i++) {
      Literal.Builder value = values.get(i);
      Object o;
      switch (value.getBodyCase()) {
        case STRING_VALUE:
          o = value.getStringValue();
          break;
        case NUMBER_VALUE:
          o = value.getNumberValue();
          break;
        case BOOLEAN_VALUE:
          o = value.getBooleanValue();
          break;
        case NULL_VALUE:
          o = "";
          break;
        default:
          o = value.toString();
      }
      ret.add(o.toString());
    }
    return ret;
  }

  /**
   * values holds search/replacement pairs, and an odd count throws. The replacement repeats until
   * the text stops changing, so "ab" with [a→b, b→c] goes "ab" → "bc" → "cc".
   */
  public static String replaceEach(String target, List<String> values) {
    if (values.size()%2 != 0) throw new EvaluationRuntimeException("replace_pairs args size error:" + values.size());
    int cnt =  values.size() / 2;
    String[] searchs = new String[cnt];
    String[] replacers = new String[cnt];
    for (int i=0; i<values.size()/2; i++) {
      searchs[i] = values.get(i*2);
      replacers[i] = values.get(i*2 + 1);
    }
    return StringUtils.replaceEachRepeatedly(target, searchs, replacers);
  }

  /**
   * Splits "Class.method" at the first dot; only the Math, StringUtils and NumberUtils prefixes
   * resolve, and any other prefix leaves the class null so eval fails. A name with no dot throws
   * from split[1].
   */
  public static Pair<Class, String> splitClassAndMethod(String fullName) {
    String[] split = fullName.split("\\.");
    String className = split[0];
    Class clazz = null;
    switch (className) {
      case "Math":
        clazz = Math.class;
        break;
      case "StringUtils":
        clazz = StringUtils.class;
        break;
      case "NumberUtils":
        clazz = NumberUtils.class;
        break;
    }
    return Pair.of(clazz, split[1]);
  }

  /**
   * Calls the matched method with a null receiver, so only static methods work; failures in the
   * target surface as InvocationTargetException.
   */
  public static Object eval(String fullName, List<Literal.Builder> values) throws InvocationTargetException, IllegalAccessException {
    Pair<Class, String> classAndMethod = splitClassAndMethod(fullName);
    Method[] methods = classAndMethod.getLeft().getMethods();
    String methodName = classAndMethod.getRight();
    MethodMatchResult matchResult = matchMethod(methods, methodName, values);
    Object ret = matchResult.method.invoke(null, matchResult.args);
    return ret;
  }

  public static String evalString(String fullName, List<Literal.Builder> values) {
    try {
      // Each typed wrapper rethrows any failure, including a result of the wrong type, as a
      // RuntimeException that names the function.
      return eval(fullName, values).toString();
    } catch (Throwable e) {
      throw new RuntimeException("evalString error for:" + fullName, e);
    }
  }

  public static double evalDouble(String fullName, List<Literal.Builder> values) {
    try {
      return ((Number) eval(fullName, values)).doubleValue();
    } catch (Throwable e) {
      throw new RuntimeException("evalDouble error for:" + fullName, e);
    }
  }

  public static long evalLong(String fullName, List<Literal.Builder> values) {
    try {
      return ((Number) eval(fullName, values)).longValue();
    } catch (Throwable e) {
      throw new RuntimeException("evalLong error for:" + fullName, e);
    }
  }

  public static int evalInt(String fullName, List<Literal.Builder> values) {
    try {
      return ((Number) eval(fullName, values)).intValue();
    } catch (Throwable e) {
      throw new RuntimeException("evalInt error for:" + fullName, e);
    }
  }

  public static boolean evalBool(String fullName, List<Literal.Builder> values) {
    try {
      // The cast unboxes the result, so a target that returns a non-Boolean fails here and is
      // rethrown by the catch.
      return (boolean)eval(fullName, values);
    } catch (Throwable e) {
      throw new RuntimeException("evalBool error for:" + fullName, e);
    }
  }

  /**
   * Picks the first method with the same name and parameter count whose every parameter accepts
   * the literal kind in that position, then converts the literals to the chosen parameter types.
   * Methods are scanned in getMethods order, which is unspecified, so with overloads such as
   * Math.max(int,int) and Math.max(double,double), which both accept numbers, the chosen one can
   * vary.
   */
  public static MethodMatchResult matchMethod(Method[] methods, String methodName, List<Literal.Builder> values) {
    int size = values.size();
    boolean found = false;
    Method method = null;
    Object[] args = new Object[size];
    Class[] types = new Class[values.size()];
    for (Method m: methods) {
      if (methodName.equals(m.getName())) {
        if (m.getParameterTypes().length != values.size()) {
          continue;
        }
        found = true;
        for (int i=0; i<size; i++) {
          Literal.Builder value = values.get(i);
          if (value.getBodyCase() == Literal.BodyCase.NUMBER_VALUE && numberClassSet.contains(m.getParameterTypes()[i])) {
            continue;
          } else if (value.getBodyCase() == Literal.BodyCase.STRING_VALUE && stringClassSet.contains(m.getParameterTypes()[i])) {
            continue;
          } else if (value.getBodyCase() == Literal.BodyCase.BOOLEAN_VALUE && boolClassSet.contains(m.getParameterTypes()[i])) {
            continue;
          } else {
            // One unfit parameter rejects this candidate; the search then continues with the next
            // method of the same name.
            found = false;
            break;
          }
        }
        if (found) {
          method = m;
          break;
        }
      }
    }

    // Null and list literals never match any parameter set, so calls with them end here or at the
    // conversion below.
    if (method == null) {
      throw new RuntimeException("no method found:" + methodName);
    }
    for (int i=0; i<size; i++) {
      Literal.Builder value = values.get(i);
      Object v;
      switch (value.getBodyCase()) {
        case NUMBER_VALUE:
          if (method.getParameterTypes()[i].getName().equals("int")) {
            // Integer conversions truncate toward zero, so 2.7 is passed as 2 and -2.7 as -2; char
            // parameters receive the truncated value as a code point.
            v = (int)value.getNumberValue();
            types[i] = int.class;
          } else if (method.getParameterTypes()[i] == Integer.class) {
            v = (int)value.getNumberValue();
            types[i] = Integer.class;
          } else if (method.getParameterTypes()[i].getName().equals("long")) {
            v = (long)value.getNumberValue();
            types[i] = long.class;
          } else if (method.getParameterTypes()[i] == Long.class) {
            v = (long)value.getNumberValue();
            types[i] = Long.class;
          } else if (method.getParameterTypes()[i].getName().equals("char")) {
            v = (char)(int)value.getNumberValue();
            types[i] = char.class;
          } else if (method.getParameterTypes()[i] == Character.class) {
            v = (char)(int)value.getNumberValue();
            types[i] = Character.class;
          } else if (method.getParameterTypes()[i].getName().equals("float")) {
            v = (float)value.getNumberValue();
            types[i] = float.class;
          } else if (method.getParameterTypes()[i] == Float.class) {
            v = (float)value.getNumberValue();
            types[i] = Float.class;
          } else if (method.getParameterTypes()[i] == Double.class) {
            v = value.getNumberValue();
            types[i] = Double.class;
          } else {
            v = value.getNumberValue();
            types[i] = double.class;
          }
          break;
        case STRING_VALUE:
          v = value.getStringValue();
          Class parameterType = method.getParameterTypes()[i];
          // String literals bind to either String or CharSequence; types records which one so the
          // two cases stay distinct.
          if (CharSequence.class == parameterType) {
            types[i] = CharSequence.class;
          } else {
            types[i] = String.class;
          }
          break;
        case BOOLEAN_VALUE:
          if (method.getParameterTypes()[i] == Boolean.class) {
            types[i] = Boolean.class;
          } else {
            types[i] = boolean.class;
          }
          v = value.getBooleanValue();
          break;
        case NULL_VALUE:
          throw new RuntimeException("null not allowed");
        default:
          throw new RuntimeException(value.getBodyCase() + " not allowed");
      }
      args[i] = v;
    }
    return new MethodMatchResult(args, types, method);
  }

  /**
   * Holds the chosen method together with its converted arguments and their matching parameter
   * classes, index for index.
   */
  public static class MethodMatchResult {
    private Object[] args;
    private Class[] types;
    private Method method;
    public MethodMatchResult(Object[] args, Class[] types, Method method) {
      this.args = args;
      this.types = types;
      this.method = method;
    }
  }
}

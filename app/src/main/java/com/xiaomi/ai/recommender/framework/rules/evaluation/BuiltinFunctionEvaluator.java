package com.xiaomi.ai.recommender.framework.rules.evaluation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.Expr;
import com.xiaomi.ai.recommender.framework.rules.semantic.ExprBody;
import com.xiaomi.ai.recommender.framework.rules.semantic.ListLiteral;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.rules.semantics.BuiltinFunction;
import com.xiaomi.ai.recommender.framework.rules.utils.DateTimeUtils;
import com.xiaomi.ai.recommender.framework.rules.utils.FunctionUtils;
import com.xiaomi.ai.recommender.framework.rules.utils.JsonExtract;
import com.xiaomi.ai.recommender.framework.rules.utils.Utils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.NULL_VALUE;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.b;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.d;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.s;

/**
 * Runs the builtin a composition was resolved to (its link name) on its children's evaluated
 * values. A null argument makes the result null, except for the functions in NULL_SAFE, which are
 * written to take nulls. AND and OR stop at the first operand that decides them (a null operand
 * counts as false); CASE_WHEN evaluates only the branch it picks.
 */
public class BuiltinFunctionEvaluator {
  private static final Set<BuiltinFunction> NULL_SAFE = EnumSet.of(
    BuiltinFunction.IS_NULL, BuiltinFunction.NOT_NULL, BuiltinFunction.SAFE_TRUE,
    BuiltinFunction.SAFE_EQUALS_NUMBER, BuiltinFunction.SAFE_EQUALS_STRING, BuiltinFunction.SAFE_EQUALS_BOOLEAN,
    BuiltinFunction.ADD_STRING_NULL, BuiltinFunction.ADD_NULL_STRING,
    BuiltinFunction.COALESCE, BuiltinFunction.COALESCE_NUMBER,
    BuiltinFunction.SAFE_CONCAT2, BuiltinFunction.SAFE_CONCAT3, BuiltinFunction.SAFE_CONCAT4, BuiltinFunction.SAFE_CONCAT5,
    BuiltinFunction.SAFE_CONCAT6, BuiltinFunction.SAFE_CONCAT7, BuiltinFunction.SAFE_CONCAT8,
    BuiltinFunction.SAFE_CONCAT_WS2, BuiltinFunction.SAFE_CONCAT_WS3, BuiltinFunction.SAFE_CONCAT_WS4,
    BuiltinFunction.SAFE_CONCAT_WS5, BuiltinFunction.SAFE_CONCAT_WS6, BuiltinFunction.SAFE_CONCAT_WS7,
    BuiltinFunction.SAFE_CONCAT_WS8,
    BuiltinFunction.SAFE_JOIN2, BuiltinFunction.SAFE_JOIN3, BuiltinFunction.SAFE_JOIN4, BuiltinFunction.SAFE_JOIN5,
    BuiltinFunction.SAFE_JOIN6, BuiltinFunction.SAFE_JOIN7, BuiltinFunction.SAFE_JOIN8,
    BuiltinFunction.JSON_OBJECT, BuiltinFunction.JSON_ARRAY, BuiltinFunction.JSON_ADD, BuiltinFunction.JSON_ADD_NOQUOTE,
    BuiltinFunction.JSON_ADD_OBJECT, BuiltinFunction.JSON_ADD_ARRAY,
    BuiltinFunction.FORMAT, BuiltinFunction.FORMAT_URI, BuiltinFunction.FORMAT_URL, BuiltinFunction.PRINT,
    BuiltinFunction.SYSTEM_OUT, BuiltinFunction.SOUT, BuiltinFunction.DEBUG,
    BuiltinFunction.DEFAULT_IF_EMPTY, BuiltinFunction.DEFAULT_STRING, BuiltinFunction.DEFAULT_NUMBER,
    BuiltinFunction.IS_EMPTY, BuiltinFunction.NOT_EMPTY, BuiltinFunction.WHERE_STRING, BuiltinFunction.WHERE_NUMBER,
    BuiltinFunction.LIST_BOOLEAN, BuiltinFunction.LIST_STRING, BuiltinFunction.LIST_NUMBER,
    BuiltinFunction.SET_STRING, BuiltinFunction.SET_NUMBER);

  private static final Pattern JSON_CONDITION =
    Pattern.compile("\\{(?<keyName>[^}]+)}\\s*(?<op>==|!=|>=|<=|>|<)\\s*'?(?<value>[^']*?)'?\\s*$");

  public static boolean shouldStopNullChild(BuiltinFunction function, Expr.Builder child) {
    return !NULL_SAFE.contains(function) && child.getEvaluatedValue().getNullValue();
  }

  private static void set(Expr.Builder expr, Literal value) {
    expr.setEvaluatedValue(value).setEvaluated(true);
  }

  private static boolean isAnd(Expr.Builder expr) {
    return expr.getCompositionBuilder().getLinkName().equals(BuiltinFunction.AND.name());
  }

  public static void evaluateLogical(Expr.Builder expr, ExecutionContext context, List<Expr.Builder> evaluatedBuilders)
    throws EvaluationException {
    boolean and = isAnd(expr);
    for (Expr.Builder child : expr.getCompositionBuilder().getChildrenBuilderList()) {
      boolean value = Evaluator.evaluateExpr(child, context, evaluatedBuilders).getBooleanValue();
      if (value != and) {
        set(expr, b(value));
        return;
      }
    }
    set(expr, b(and));
  }

  public static CompletableFuture<Literal> evaluateLogicalAsync(Expr.Builder expr, ExecutionContext context,
                                                                List<Expr.Builder> evaluatedBuilders) {
    boolean and = isAnd(expr);
    CompletableFuture<Boolean> result = CompletableFuture.completedFuture(and);
    for (Expr.Builder child : expr.getCompositionBuilder().getChildrenBuilderList()) {
      result = result.thenCompose(decided -> decided != and
        ? CompletableFuture.completedFuture(decided)
        : Evaluator.evaluateExprAsync(child, context, evaluatedBuilders).thenApply(Literal::getBooleanValue));
    }
    return result.thenApply(value -> {
      set(expr, b(value));
      if (evaluatedBuilders != null) {
        evaluatedBuilders.add(expr);
      }
      return expr.getEvaluatedValue();
    });
  }

  // children: the default value, then predicate and value in turns
  public static void evaluateCaseWhen(Expr.Builder expr, ExecutionContext context, List<Expr.Builder> evaluatedBuilders)
    throws EvaluationException {
    List<Expr.Builder> children = expr.getCompositionBuilder().getChildrenBuilderList();
    for (int i = 1; i + 1 < children.size(); i += 2) {
      if (Evaluator.evaluateExpr(children.get(i), context, evaluatedBuilders).getBooleanValue()) {
        set(expr, Evaluator.evaluateExpr(children.get(i + 1), context, evaluatedBuilders));
        return;
      }
    }
    set(expr, Evaluator.evaluateExpr(children.get(0), context, evaluatedBuilders));
  }

  public static CompletableFuture<Literal> evaluateCaseWhenAsync(Expr.Builder expr, ExecutionContext context,
                                                                 List<Expr.Builder> evaluatedBuilders) {
    return caseBranchAsync(expr.getCompositionBuilder().getChildrenBuilderList(), 1, context, evaluatedBuilders)
      .thenApply(value -> {
        set(expr, value);
        if (evaluatedBuilders != null) {
          evaluatedBuilders.add(expr);
        }
        return value;
      });
  }

  private static CompletableFuture<Literal> caseBranchAsync(List<Expr.Builder> children, int i,
                                                            ExecutionContext context, List<Expr.Builder> evaluatedBuilders) {
    if (i + 1 >= children.size()) {
      return Evaluator.evaluateExprAsync(children.get(0), context, evaluatedBuilders);
    }
    return Evaluator.evaluateExprAsync(children.get(i), context, evaluatedBuilders).thenCompose(fired -> fired.getBooleanValue()
      ? Evaluator.evaluateExprAsync(children.get(i + 1), context, evaluatedBuilders)
      : caseBranchAsync(children, i + 2, context, evaluatedBuilders));
  }

  public static void evaluateSingle(Expr.Builder expr, ExecutionContext context) throws EvaluationException {
    ExprBody.Builder body = expr.getCompositionBuilder();
    BuiltinFunction function = BuiltinFunction.valueOf(body.getLinkName());
    List<Literal.Builder> args = new ArrayList<>();
    for (Expr.Builder child : body.getChildrenBuilderList()) {
      if (shouldStopNullChild(function, child)) {
        set(expr, NULL_VALUE);
        return;
      }
      args.add(child.getEvaluatedValue().toBuilder());
    }
    try {
      set(expr, apply(function, body, args, context));
    } catch (EvaluationException e) {
      throw e;
    } catch (Throwable t) {
      throw new EvaluationException("evaluate " + function.getName() + " error:" + t, t);
    }
  }

  private static String str(List<Literal.Builder> args, int i) {
    return args.get(i).getStringValue();
  }

  private static double num(List<Literal.Builder> args, int i) {
    return args.get(i).getNumberValue();
  }

  private static long lng(List<Literal.Builder> args, int i) {
    return (long) args.get(i).getNumberValue();
  }

  private static ListLiteral list(List<Literal.Builder> args, int i) {
    return args.get(i).getListValue();
  }

  private static Literal strOrNull(String value) {
    return value == null ? NULL_VALUE : s(value);
  }

  private static Literal listOf(List<Literal> elements) {
    return Literal.newBuilder().setListValue(ListLiteral.newBuilder().addAllElements(elements)).build();
  }

  private static List<Literal> built(List<Literal.Builder> args) {
    return args.stream().map(Literal.Builder::build).collect(Collectors.toList());
  }

  private static LocalDate parseDate(String date) {
    if (date.contains("-")) {
      return LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    } else if (date.contains("/")) {
      return LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy/MM/dd"));
    }
    return LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyyMMdd"));
  }

  private static String uriEncode(String value) {
    return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
  }

  private static JsonArray jsonArray(String json) {
    return JsonParser.parseString(json).getAsJsonArray();
  }

  private static int compareJson(JsonElement a, JsonElement b) {
    if (a == null || a.isJsonNull()) {
      return b == null || b.isJsonNull() ? 0 : -1;
    }
    if (b == null || b.isJsonNull()) {
      return 1;
    }
    if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
      return Double.compare(a.getAsDouble(), b.getAsDouble());
    }
    return a.getAsString().compareTo(b.getAsString());
  }

  private static JsonElement field(JsonElement element, String path) {
    return element.isJsonObject()
      ? JsonExtract.getJsonObject(element, JsonExtract.parsePath("{" + path.replace(".", "}.{") + "}")) : null;
  }

  // conditions "{key} op value" joined by AND / OR, read from left to right
  private static boolean matchJson(JsonElement element, String condition) {
    String[] parts = condition.split("\\s+(?i:AND|OR)\\s+|\\s*(&&|\\|\\|)\\s*");
    Matcher ops = Pattern.compile("\\s+(?i:AND|OR)\\s+|&&|\\|\\|").matcher(condition);
    boolean result = false;
    for (int i = 0; i < parts.length; i++) {
      Matcher m = JSON_CONDITION.matcher(parts[i].trim());
      if (!m.find()) {
        throw new EvaluationRuntimeException("invalid json filter condition:" + parts[i]);
      }
      JsonElement value = field(element, m.group("keyName"));
      int cmp = compareJson(value, value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()
        ? JsonParser.parseString(m.group("value")) : new com.google.gson.JsonPrimitive(m.group("value")));
      boolean hit;
      switch (m.group("op")) {
        case "==": hit = cmp == 0; break;
        case "!=": hit = cmp != 0; break;
        case ">": hit = cmp > 0; break;
        case "<": hit = cmp < 0; break;
        case ">=": hit = cmp >= 0; break;
        default: hit = cmp <= 0;
      }
      if (i == 0) {
        result = hit;
      } else {
        ops.find();
        result = ops.group().trim().equalsIgnoreCase("AND") || ops.group().trim().equals("&&") ? result && hit : result || hit;
      }
    }
    return result;
  }

  private static Literal apply(BuiltinFunction function, ExprBody.Builder body, List<Literal.Builder> args,
                               ExecutionContext context) throws Exception {
    switch (function) {
      case ADD: return d(num(args, 0) + num(args, 1));
      case SUB: return d(num(args, 0) - num(args, 1));
      case TIMES: return d(num(args, 0) * num(args, 1));
      case DIVIDE: return d(num(args, 0) / num(args, 1));
      case REMAINDER: return d(num(args, 0) % num(args, 1));
      case ADD_STRING: case ADD_STRING_NUMBER: case ADD_STRING_BOOLEAN: case ADD_STRING_NULL: case ADD_STRING_STRING_LIST:
      case ADD_NUMBER_STRING: case ADD_BOOLEAN_STRING: case ADD_NULL_STRING: case ADD_STRING_LIST_STRING:
        return s(FunctionUtils.addToString(args.get(0), args.get(1)));
      case EQUALS_NUMBER: return b(num(args, 0) == num(args, 1));
      case EQUALS_STRING: return b(str(args, 0).equals(str(args, 1)));
      case EQUALS_BOOLEAN: return b(args.get(0).getBooleanValue() == args.get(1).getBooleanValue());
      case SAFE_EQUALS_NUMBER: case SAFE_EQUALS_STRING: case SAFE_EQUALS_BOOLEAN:
        return b(args.get(0).build().equals(args.get(1).build()));
      case SAFE_TRUE: return b(args.get(0).getBooleanValue());
      case GT_NUMBER: return b(num(args, 0) > num(args, 1));
      case GT_STRING: return b(str(args, 0).compareTo(str(args, 1)) > 0);
      case LT_NUMBER: return b(num(args, 0) < num(args, 1));
      case LT_STRING: return b(str(args, 0).compareTo(str(args, 1)) < 0);
      case GE_NUMBER: return b(num(args, 0) >= num(args, 1));
      case GE_STRING: return b(str(args, 0).compareTo(str(args, 1)) >= 0);
      case LE_NUMBER: return b(num(args, 0) <= num(args, 1));
      case LE_STRING: return b(str(args, 0).compareTo(str(args, 1)) <= 0);
      case NOT_EQUAL_NUMBER: return b(num(args, 0) != num(args, 1));
      case NOT_EQUAL_STRING: return b(!str(args, 0).equals(str(args, 1)));
      case NOT: return b(!args.get(0).getBooleanValue());
      case POSITIVE: return d(num(args, 0));
      case NEGATIVE: return d(-num(args, 0));
      case REGEXP_EXTRACT: {
        Matcher m = Pattern.compile(str(args, 1)).matcher(str(args, 0));
        return m.find() ? strOrNull(m.group((int) lng(args, 2))) : NULL_VALUE;
      }
      case REGEXP_MATCH: return b(Pattern.compile(str(args, 1)).matcher(str(args, 0)).find());
      case CONTAINS_LIST: case CONTAINS_NUMBER:
        return b(list(args, 0).getElementsList().contains(args.get(1).build()));
      case CONTAINS_STRING: return b(str(args, 0).contains(str(args, 1)));
      case YEAR: return d(DateTimeUtils.year(lng(args, 0)));
      case MONTH: return d(DateTimeUtils.month(lng(args, 0)));
      case DAY_OF_MONTH: return d(DateTimeUtils.dayOfMonth(lng(args, 0)));
      case DAY_OF_WEEK: return d(DateTimeUtils.dayOfWeek(lng(args, 0)));
      case HOUR: return d(DateTimeUtils.hour(lng(args, 0)));
      case FROM_UNIXTIME: return s(DateTimeUtils.fromTimestamp(lng(args, 0) * 1000, str(args, 1)));
      case FROM_TIMESTAMP: return s(DateTimeUtils.fromTimestamp(lng(args, 0), str(args, 1)));
      case CURRENT_TIMESTAMP: return d(DateTimeUtils.currentTimestamp());
      case TO_TIMESTAMP: return d(DateTimeUtils.toTimestamp(str(args, 0), str(args, 1)));
      case DATE_TO_TIMESTAMP: return d(DateTimeUtils.dateToTimestamp(str(args, 0), str(args, 1)));
      case CUR_DATE: case CURDATE: return s(DateTimeUtils.curDate(args.isEmpty() ? null : str(args, 0)));
      case DATE_ADD: return s(DateTimeUtils.dateAdd(str(args, 0), (int) lng(args, 1)));
      case WITH_HOUR: case WITH_TIME:
        return d(DateTimeUtils.withHour(lng(args, 0), (int) lng(args, 1),
          args.size() > 2 ? (int) lng(args, 2) : 0, args.size() > 3 ? (int) lng(args, 3) : 0));
      case DATE_TO_DATE: return s(DateTimeUtils.dateToDate(str(args, 0), str(args, 1), str(args, 2)));
      case DAYS_BETWEEN: return d(ChronoUnit.DAYS.between(parseDate(str(args, 0)), parseDate(str(args, 1))));
      case EVAL_INT: return d(FunctionUtils.evalInt(str(args, 0), args.subList(1, args.size())));
      case EVAL_LONG: return d(FunctionUtils.evalLong(str(args, 0), args.subList(1, args.size())));
      case EVAL_DOUBLE: return d(FunctionUtils.evalDouble(str(args, 0), args.subList(1, args.size())));
      case EVAL_BOOL: return b(FunctionUtils.evalBool(str(args, 0), args.subList(1, args.size())));
      case EVAL_STRING: return s(FunctionUtils.evalString(str(args, 0), args.subList(1, args.size())));
      case SPLIT: return listOf(Pattern.compile(Pattern.quote(str(args, 1))).splitAsStream(str(args, 0))
        .map(Utils::s).collect(Collectors.toList()));
      case IS_NULL: return b(args.get(0).getNullValue());
      case NOT_NULL: return b(!args.get(0).getNullValue());
      case LENGTH: return d(str(args, 0).length());
      case TO_STRING: return strOrNull(FunctionUtils.toNullableString(args.get(0)));
      case TO_LONG:
        switch (args.get(0).getBodyCase()) {
          case NUMBER_VALUE: return d(lng(args, 0));
          case STRING_VALUE: return d((long) Double.parseDouble(str(args, 0).trim()));
          case BOOLEAN_VALUE: return d(args.get(0).getBooleanValue() ? 1 : 0);
          default: return NULL_VALUE;
        }
      case SIZE:
        return d(args.get(0).hasListValue() ? list(args, 0).getElementsCount() : FunctionUtils.toString(args.get(0)).length());
      case JSON_SIZE: {
        JsonElement json = JsonParser.parseString(str(args, 0));
        return d(json.isJsonArray() ? json.getAsJsonArray().size() : json.getAsJsonObject().size());
      }
      case IS_EMPTY: return b(StringUtils.isEmpty(str(args, 0)));
      case NOT_EMPTY: return b(StringUtils.isNotEmpty(str(args, 0)));
      case INDEX_OF: return d(str(args, 0).indexOf(str(args, 1)));
      case REPLACE: return s(StringUtils.replace(str(args, 0), str(args, 1), str(args, 2)));
      case REPLACE_ALL: return s(str(args, 0).replaceAll(str(args, 1), str(args, 2)));
      case REPLACE_EACH:
        return s(FunctionUtils.replaceEach(str(args, 0), FunctionUtils.toStringList(args.subList(1, args.size()))));
      case JSON_OBJECT: return s(FunctionUtils.createJsonObject(args));
      case JSON_ARRAY: return s(FunctionUtils.createJsonArray(args));
      case JSON_ADD_NOQUOTE: return s(FunctionUtils.addJsonNoquote(str(args, 0), str(args, 1), FunctionUtils.toNullableString(args.get(2))));
      case JSON_ADD: return s(FunctionUtils.addJson(str(args, 0), str(args, 1), FunctionUtils.toJavaObject(args.get(2))));
      case JSON_ADD_OBJECT: return s(FunctionUtils.addJsonObject(str(args, 0), str(args, 1), FunctionUtils.toNullableString(args.get(2))));
      case JSON_ADD_ARRAY: return s(FunctionUtils.addJsonArray(str(args, 0), str(args, 1), FunctionUtils.toNullableString(args.get(2))));
      case JSON_MODIFY: return s(FunctionUtils.jsonModify(args));
      case JSON_ADD_EACH: return s(FunctionUtils.jsonAdd(args));
      case JSON_ADD_OBJ_EACH: return s(FunctionUtils.jsonAddObj(args));
      case JSON_ADD_ARRAY_EACH: return s(FunctionUtils.jsonAddArray(args));
      case JSON_SORT_BY: {
        // json_sort_by(array, key[, ascending])
        List<JsonElement> elements = new ArrayList<>();
        jsonArray(str(args, 0)).forEach(elements::add);
        Comparator<JsonElement> order = (x, y) -> compareJson(field(x, str(args, 1)), field(y, str(args, 1)));
        elements.sort(args.size() > 2 && !args.get(2).getBooleanValue() ? order.reversed() : order);
        JsonArray sorted = new JsonArray();
        elements.forEach(sorted::add);
        return s(sorted.toString());
      }
      case JSON_MAX_BY: {
        JsonElement max = null;
        for (JsonElement element : jsonArray(str(args, 0))) {
          if (max == null || compareJson(field(element, str(args, 1)), field(max, str(args, 1))) > 0) {
            max = element;
          }
        }
        return max == null ? NULL_VALUE : s(max.toString());
      }
      case JSON_ESCAPE: return s(FunctionUtils.jsonEscape(str(args, 0), false));
      case JSON_ESCAPE_CLOSED: return s(FunctionUtils.jsonEscape(str(args, 0), true));
      case JSON_REMOVE: return strOrNull(FunctionUtils.jsonRemoveAt(str(args, 0), (int) lng(args, 1)));
      case JSON_REMOVE_LIST:
        return strOrNull(FunctionUtils.jsonRemoveAt(str(args, 0), list(args, 1).getElementsList().stream()
          .map(e -> (int) e.getNumberValue()).collect(Collectors.toList())));
      case NUMBER_LIST_TO_JSON: case STRING_LIST_TO_JSON: return s(FunctionUtils.toJson(list(args, 0)));
      case TO_STRING_LIST: case TO_NUMBER_LIST: {
        ListLiteral parsed = FunctionUtils.toListLiteral(str(args, 0), function == BuiltinFunction.TO_NUMBER_LIST);
        return parsed == null ? NULL_VALUE : Literal.newBuilder().setListValue(parsed).build();
      }
      case PARSE_NUMBER:
        try {
          return d(Double.parseDouble(str(args, 0).trim()));
        } catch (NumberFormatException e) {
          return NULL_VALUE;
        }
      case URL_ENCODE: case ENCODE_URL: return s(URLEncoder.encode(str(args, 0), StandardCharsets.UTF_8));
      case URI_ENCODE: case ENCODE_URI: return s(uriEncode(str(args, 0)));
      case UPPER: return s(str(args, 0).toUpperCase());
      case LOWER: return s(str(args, 0).toLowerCase());
      case TRIM: return s(str(args, 0).trim());
      case STRIP: return s(StringUtils.strip(str(args, 0)));
      case DEFAULT_IF_EMPTY: return s(StringUtils.defaultIfEmpty(str(args, 0), str(args, 1)));
      case DEFAULT_STRING: case DEFAULT_NUMBER: return (args.get(0).getNullValue() ? args.get(1) : args.get(0)).build();
      case SUBSTRING:
        return s(args.size() > 2 ? StringUtils.substring(str(args, 0), (int) lng(args, 1), (int) lng(args, 2))
          : StringUtils.substring(str(args, 0), (int) lng(args, 1)));
      case UUID: return s(UUID.randomUUID().toString());
      case WHERE_STRING: case WHERE_NUMBER: return (args.get(0).getBooleanValue() ? args.get(1) : args.get(2)).build();
      case COALESCE: return strOrNull(FunctionUtils.coalesce(args));
      case COALESCE_NUMBER: return d(FunctionUtils.coalesceNumber(args));
      case LIST_BOOLEAN: case LIST_STRING: case LIST_NUMBER: return listOf(built(args));
      case SET_STRING: case SET_NUMBER: return listOf(new ArrayList<>(new LinkedHashSet<>(built(args))));
      case SYSTEM_OUT: case SOUT: case DEBUG:
        context.getCustomLogs().add(FunctionUtils.buildDebugString(args));
        return Utils.TRUE;
      case PRINT: {
        String line = FunctionUtils.buildDebugString(args);
        context.getCustomLogs().add(line);
        return s(line);
      }
      case FORMAT: return s(FunctionUtils.format(body, args, false));
      case FORMAT_URI: case FORMAT_URL: return s(FunctionUtils.format(body, args, true));
      case ARRAY_AT: {
        int index = (int) lng(args, 1);
        int size = list(args, 0).getElementsCount();
        return index >= 0 && index < size ? list(args, 0).getElements(index) : NULL_VALUE;
      }
      case RANDOM_ELEMENT: {
        int size = list(args, 0).getElementsCount();
        return size == 0 ? NULL_VALUE : list(args, 0).getElements(ThreadLocalRandom.current().nextInt(size));
      }
      case GATHER: case GATHER_TOSTRING: {
        List<Literal> gathered = new ArrayList<>();
        for (int i = 0; i < list(args, 0).getElementsCount() && i < list(args, 1).getElementsCount(); i++) {
          if (list(args, 1).getElements(i).getBooleanValue()) {
            gathered.add(list(args, 0).getElements(i));
          }
        }
        return function == BuiltinFunction.GATHER ? listOf(gathered)
          : s(gathered.stream().map(Literal::getStringValue).collect(Collectors.joining(",")));
      }
      case JSON_EXTRACT: case JSON_EXTRACT_CN: return strOrNull(JsonExtract.parseAndExtract(str(args, 0), str(args, 1)));
      case JSON_FILTER: {
        JsonArray kept = new JsonArray();
        for (JsonElement element : jsonArray(str(args, 0))) {
          if (matchJson(element, str(args, 1))) {
            kept.add(element);
          }
        }
        return s(kept.toString());
      }
      case JSON_IN_STRING: case JSON_IN_NUMBER: {
        Set<Object> wanted = list(args, 2).getElementsList().stream()
          .map(e -> FunctionUtils.toString(e.toBuilder())).collect(Collectors.toSet());
        JsonArray kept = new JsonArray();
        for (JsonElement element : jsonArray(str(args, 0))) {
          JsonElement value = field(element, str(args, 1));
          if (value != null && value.isJsonPrimitive() && wanted.contains(value.getAsJsonPrimitive().isNumber()
            ? FunctionUtils.toString(Literal.newBuilder().setNumberValue(value.getAsDouble())) : value.getAsString())) {
            kept.add(element);
          }
        }
        return s(kept.toString());
      }
      case JSON_PROJECTION_TO_LIST: {
        List<Literal> values = new ArrayList<>();
        for (JsonElement element : jsonArray(str(args, 0))) {
          JsonElement value = field(element, str(args, 1));
          if (value != null && !value.isJsonNull()) {
            values.add(s(value.isJsonPrimitive() ? value.getAsString() : value.toString()));
          }
        }
        return listOf(values);
      }
      case JSON_LIST_EXTRACT_BY_KV: {
        // json_list_extract_by_kv(array, key, value, target key)
        for (JsonElement element : jsonArray(str(args, 0))) {
          JsonElement value = field(element, str(args, 1));
          if (value != null && value.isJsonPrimitive() && value.getAsString().equals(str(args, 2))) {
            JsonElement target = field(element, str(args, 3));
            return target == null || target.isJsonNull() ? NULL_VALUE
              : s(target.isJsonPrimitive() ? target.getAsString() : target.toString());
          }
        }
        return NULL_VALUE;
      }
      case HASH: return d(Math.abs((long) str(args, 0).hashCode()));
      case HASH_STRING: return s(DigestUtils.md5Hex(str(args, 0)));
      case RANDOM_BETWEEN: return d(ThreadLocalRandom.current().nextLong(lng(args, 0), lng(args, 1) + 1));
      case MAX: return d(Math.max(num(args, 0), num(args, 1)));
      case MIN: return d(Math.min(num(args, 0), num(args, 1)));
      case CONCAT: return FunctionUtils.concatList(args, false).build();
      case SAFE_CONCAT: return FunctionUtils.concatList(args, true).build();
      case SAFE_CONCAT2: case SAFE_CONCAT3: case SAFE_CONCAT4: case SAFE_CONCAT5: case SAFE_CONCAT6: case SAFE_CONCAT7:
      case SAFE_CONCAT8:
        return FunctionUtils.safeConcat(args).build();
      case SAFE_CONCAT_WS: return FunctionUtils.concatWsList(args, true).build();
      case SAFE_CONCAT_WS2: case SAFE_CONCAT_WS3: case SAFE_CONCAT_WS4: case SAFE_CONCAT_WS5: case SAFE_CONCAT_WS6:
      case SAFE_CONCAT_WS7: case SAFE_CONCAT_WS8:
        return FunctionUtils.safeConcatWs(args).build();
      case SAFE_JOIN: return FunctionUtils.joinList(args, true).build();
      case SAFE_JOIN2: case SAFE_JOIN3: case SAFE_JOIN4: case SAFE_JOIN5: case SAFE_JOIN6: case SAFE_JOIN7: case SAFE_JOIN8:
        return FunctionUtils.safeJoin(args).build();
      case FORMAT_NUMBER: return s(new DecimalFormat(str(args, 1)).format(num(args, 0)));
      case FORMAT_INT: return s(Long.toString(lng(args, 0)));
      default:
        throw new EvaluationException("builtin function " + function.name() + " is not evaluated as a single call");
    }
  }
}

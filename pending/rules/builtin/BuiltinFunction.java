/*
 * Defines the built-in functions and operators of the rule language as enum constants. Each
 * constant records three things: the symbol that names it in rule text, the SyntaxType it returns
 * and, when declared, the SyntaxTypes of its parameters in order. Many symbols map to several
 * constants that differ only in parameter count or types, such as the ten '+' forms or the eight
 * 'safe_concat' list-or-strings forms, so the symbol alone does not pick a constant. Constants
 * given only a symbol and return type keep no parameter list and are marked by fixedArity. The
 * enum holds signature data only; it defines no evaluation.
 */
package rules.builtin;

import static app.rules2.RuleConstants.anyType;
import static app.rules2.RuleConstants.booleanListType;
import static app.rules2.RuleConstants.booleanType;
import static app.rules2.RuleConstants.nullType;
import static app.rules2.RuleConstants.numberListType;
import static app.rules2.RuleConstants.numberType;
import static app.rules2.RuleConstants.stringListType;
import static app.rules2.RuleConstants.stringType;

import com.xiaomi.ai.recommender.framework.rules.syntax.SyntaxType;

/**
 * Each constant's three signature fields are final and set once by one of the two constructors at
 * the end of the enum.
 */
public enum BuiltinFunction {
    /**
     * Constructor arguments are always the symbol, then the return type, then the parameter types,
     * so ADD takes (number, number) and returns a number.
     */
    ADD("+", numberType, numberType, numberType),
    ADD_STRING("+", stringType, stringType, stringType),
    /**
     * Every mixed '+' form returns a string, and its parameter order records which side is the
     * string: ADD_STRING_NUMBER takes (string, number) while ADD_NUMBER_STRING takes (number,
     * string).
     */
    ADD_STRING_NUMBER("+", stringType, stringType, numberType),
    ADD_STRING_BOOLEAN("+", stringType, stringType, booleanType),
    ADD_STRING_NULL("+", stringType, stringType, nullType),
    ADD_STRING_STRING_LIST("+", stringType, stringType, stringListType),
    ADD_NUMBER_STRING("+", stringType, numberType, stringType),
    ADD_BOOLEAN_STRING("+", stringType, booleanType, stringType),
    ADD_NULL_STRING("+", stringType, nullType, stringType),
    ADD_STRING_LIST_STRING("+", stringType, stringListType, stringType),

    /**
     * The arithmetic operators are declared only for two numbers returning a number.
     */
    SUB("-", numberType, numberType, numberType),
    TIMES("*", numberType, numberType, numberType),
    DIVIDE("/", numberType, numberType, numberType),
    REMAINDER("%", numberType, numberType, numberType),
    EQUALS_NUMBER("==", booleanType, numberType, numberType),
    EQUALS_STRING("==", booleanType, stringType, stringType),
    EQUALS_BOOLEAN("==", booleanType, booleanType, booleanType),
    /**
     * safe_eq repeats the three '==' signatures under its own symbol, so the two are told apart by
     * symbol, not by types.
     */
    SAFE_EQUALS_NUMBER("safe_eq", booleanType, numberType, numberType),
    SAFE_EQUALS_STRING("safe_eq", booleanType, stringType, stringType),
    SAFE_EQUALS_BOOLEAN("safe_eq", booleanType, booleanType, booleanType),
    /**
     * SAFE_TRUE takes a single boolean, unlike the two-parameter safe_eq forms.
     */
    SAFE_TRUE("safe_true", booleanType, booleanType),
    /**
     * The ordering operators have number and string forms only, and '!=' likewise lacks the
     * boolean form that '==' has.
     */
    GT_NUMBER(">", booleanType, numberType, numberType),
    GT_STRING(">", booleanType, stringType, stringType),
    LT_NUMBER("<", booleanType, numberType, numberType),
    LT_STRING("<", booleanType, stringType, stringType),
    GE_NUMBER(">=", booleanType, numberType, numberType),
    GE_STRING(">=", booleanType, stringType, stringType),
    LE_NUMBER("<=", booleanType, numberType, numberType),
    LE_STRING("<=", booleanType, stringType, stringType),
    NOT_EQUAL_NUMBER("!=", booleanType, numberType, numberType),
    NOT_EQUAL_STRING("!=", booleanType, stringType, stringType),
    NOT("not", booleanType, booleanType),
    /**
     * POSITIVE and NEGATIVE reuse the '+' and '-' symbols with one parameter, so they differ from
     * ADD and SUB only by parameter count.
     */
    POSITIVE("+", numberType, numberType),
    NEGATIVE("-", numberType, numberType),

    AND("and", booleanType, booleanType, booleanType),
    OR("or", booleanType, booleanType, booleanType),

    /**
     * REGEXP_EXTRACT takes (string, string, number) and returns a string, while REGEXP_MATCH takes
     * two strings and returns a boolean.
     */
    REGEXP_EXTRACT("regexp_extract", stringType, stringType, stringType, numberType),
    REGEXP_MATCH("regexp_match", booleanType, stringType, stringType),

    /**
     * The three 'contains' forms pair a string list with a string, a string with a string, and a
     * number list with a number.
     */
    CONTAINS_LIST("contains", booleanType, stringListType, stringType),
    CONTAINS_STRING("contains", booleanType, stringType, stringType),
    CONTAINS_NUMBER("contains", booleanType, numberListType, numberType),
    
    /**
     * The date-part functions each take one number and return a number.
     */
    YEAR("year", numberType, numberType),
    MONTH("month", numberType, numberType),
    DAY_OF_MONTH("day_of_month", numberType, numberType),
    DAY_OF_WEEK("day_of_week", numberType, numberType),
    HOUR("hour", numberType, numberType),
    FROM_UNIXTIME("from_unixtime", stringType, numberType, stringType),
    /**
     * A constant written with only a symbol and return type, like this one, goes through the
     * two-argument constructor, so its paramTypes is null and fixedArity is true.
     */
    CURRENT_TIMESTAMP("current_timestamp", numberType),
    TO_TIMESTAMP("to_timestamp", numberType, stringType, stringType),
    DATE_TO_TIMESTAMP("date_to_timestamp", numberType, stringType, stringType),
    /**
     * CUR_DATE and CURDATE have different symbols but the same signature: no declared parameters,
     * string result.
     */
    CUR_DATE("cur_date", stringType),
    CURDATE("curdate", stringType),
    FROM_TIMESTAMP("from_timestamp", stringType, numberType, stringType),
    DATE_ADD("date_add", stringType, stringType, numberType),
    WITH_HOUR("with_hour", numberType),
    WITH_TIME("with_time", numberType),
    DATE_TO_DATE("date_to_date", stringType, stringType, stringType, stringType),

    /**
     * The eval_* constants declare no parameter types and differ only in symbol and return type.
     */
    EVAL_INT("eval_int", numberType),
    EVAL_LONG("eval_long", numberType),
    EVAL_DOUBLE("eval_double", numberType),
    EVAL_BOOL("eval_bool", booleanType),
    EVAL_STRING("eval_string", stringType),

    /**
     * SPLIT takes two strings and returns a string list.
     */
    SPLIT("split", stringListType, stringType, stringType),

    /**
     * anyType parameters let these constants accept an argument of any type.
     */
    IS_NULL("is_null", booleanType, anyType),
    NOT_NULL("not_null", booleanType, anyType),
    LENGTH("length", numberType, stringType),
    TO_STRING("to_string", stringType, anyType),
    TO_LONG("to_long", numberType, anyType),
    SIZE("size", numberType, anyType),
    JSON_SIZE("json_size", numberType, stringType),
    IS_EMPTY("is_empty", booleanType, stringType),
    NOT_EMPTY("not_empty", booleanType, stringType),
    INDEX_OF("index_of", numberType, stringType, stringType),
    REPLACE("replace", stringType, stringType, stringType, stringType),
    REPLACE_ALL("replace_all", stringType, stringType, stringType, stringType),
    REPLACE_EACH("replace_each", stringType),
    JSON_OBJECT("json_object", stringType),
    JSON_ARRAY("json_array", stringType),
    JSON_ADD_NOQUOTE("json_add_noquote", stringType, stringType, stringType, stringType),
    JSON_ADD("json_add", stringType, stringType, stringType, anyType),
    JSON_ADD_OBJECT("json_add_object", stringType, stringType, stringType, stringType),
    JSON_ADD_ARRAY("json_add_array", stringType, stringType, stringType, stringType),
    JSON_SORT_BY("json_sort_by", stringType),
    JSON_MODIFY("json_modify_each", stringType),
    JSON_ADD_EACH("json_add_each", stringType),
    JSON_ADD_OBJ_EACH("json_add_obj_each", stringType),
    JSON_ADD_ARRAY_EACH("json_add_array_each", stringType),
    JSON_ESCAPE("json_escape", stringType, stringType),
    JSON_ESCAPE_CLOSED("json_escape_closed", stringType, stringType),
    JSON_MAX_BY("json_max_by", stringType),
    /**
     * The two 'json_remove' forms differ only in the third parameter, a number versus a number
     * list.
     */
    JSON_REMOVE("json_remove", stringType, stringType, numberType),
    JSON_REMOVE_LIST("json_remove", stringType, stringType, numberListType),
    /**
     * The two 'to_json' forms differ only in whether the single parameter is a number list or a
     * string list.
     */
    NUMBER_LIST_TO_JSON("to_json", stringType, numberListType),
    STRING_LIST_TO_JSON("to_json", stringType, stringListType),
    TO_STRING_LIST("to_string_list", stringListType, stringType),
    TO_NUMBER_LIST("to_number_list", numberListType, stringType),
    PARSE_NUMBER("parse_number", numberType, stringType),
    URL_ENCODE("url_encode", stringType, stringType),
    UPPER("upper", stringType, stringType),
    LOWER("lower", stringType, stringType),

    ENCODE_URL("encode_url", stringType, stringType),
    URI_ENCODE("uri_encode", stringType, stringType),
    ENCODE_URI("encode_uri", stringType, stringType),
    DEFAULT_IF_EMPTY("default_if_empty", stringType, stringType, stringType),
    DEFAULT_STRING("default_string", stringType, stringType, stringType),
    DEFAULT_NUMBER("default_number", numberType, numberType, numberType),
    DAYS_BETWEEN("days_between", numberType, stringType, stringType),
    SUBSTRING("substring", stringType),
    UUID("uuid", stringType),
    TRIM("trim", stringType, stringType),
    STRIP("strip", stringType, stringType),
    /**
     * Both 'where' forms take a boolean first, then two values of one type, and return that same
     * type.
     */
    WHERE_STRING("where", stringType, booleanType, stringType, stringType),
    WHERE_NUMBER("where", numberType, booleanType, numberType, numberType),
    COALESCE("coalesce", stringType),
    COALESCE_NUMBER("coalesce_number", numberType),
    /**
     * The 'array' and 'set' constants share symbols and declare no parameters, so their parameter
     * data is identical and only the return type differs between them.
     */
    LIST_BOOLEAN("array", booleanListType),
    LIST_STRING("array", stringListType),
    LIST_NUMBER("array", numberListType),
    SET_STRING("set", stringListType),
    SET_NUMBER("set", numberListType),

    SYSTEM_OUT("system_out", booleanType),
    SOUT("sout", booleanType),
    DEBUG("debug", booleanType),
    FORMAT("format", stringType),
    PRINT("print", stringType),
    FORMAT_URI("format_uri", stringType),
    FORMAT_URL("format_url", stringType),
    CASE_WHEN("case_when", anyType),
    ARRAY_AT("array_at", anyType, anyType, numberType),
    RANDOM_ELEMENT("random_element", anyType, anyType),

    /**
     * GATHER takes a string list and a boolean list and returns a string list; GATHER_TOSTRING
     * takes the same pair and returns a string.
     */
    GATHER("gather", stringListType, stringListType, booleanListType),
    GATHER_TOSTRING("gather_tostring", stringType, stringListType, booleanListType),
    JSON_EXTRACT("json_extract", stringType, stringType, stringType),
    JSON_EXTRACT_CN("json_extract_cn", stringType, stringType, stringType),

    JSON_FILTER("json_filter", stringType, stringType, stringType),
    JSON_IN_STRING("json_in", stringType, stringType, stringType, stringListType),
    JSON_IN_NUMBER("json_in", stringType, stringType, stringType, numberListType),
    JSON_PROJECTION_TO_LIST("json_projection", stringListType, stringType, stringType),
    JSON_LIST_EXTRACT_BY_KV("json_list_extract_by_kv", stringType, stringType, stringType, stringType, stringType),

    HASH("hash", numberType, stringType),
    HASH_STRING("hash_string", stringType, stringType),
    RANDOM_BETWEEN("random_between", numberType, numberType, numberType),
    MAX("max", numberType, numberType, numberType),
    MIN("min", numberType, numberType, numberType),

    /**
     * CONCAT takes only a string list.
     */
    CONCAT("concat", stringType, stringListType),

    /**
     * safe_concat has a string-list form plus forms with two to eight strings; SAFE_CONCATn takes
     * exactly n strings, so SAFE_CONCAT8 takes eight.
     */
    SAFE_CONCAT("safe_concat", stringType, stringListType),
    SAFE_CONCAT2("safe_concat", stringType, stringType, stringType),
    SAFE_CONCAT3("safe_concat", stringType, stringType, stringType, stringType),
    SAFE_CONCAT4("safe_concat", stringType, stringType, stringType, stringType, stringType),
    SAFE_CONCAT5("safe_concat", stringType, stringType, stringType, stringType, stringType, stringType),
    SAFE_CONCAT6("safe_concat", stringType, stringType, stringType, stringType, stringType, stringType,
            stringType),
    SAFE_CONCAT7("safe_concat", stringType, stringType, stringType, stringType, stringType, stringType,
            stringType, stringType),
    SAFE_CONCAT8("safe_concat", stringType, stringType, stringType, stringType, stringType, stringType,
            stringType, stringType, stringType),

    /**
     * Each safe_concat_ws form takes a leading string, then a string list or n strings;
     * SAFE_CONCAT_WS8 therefore has nine parameters.
     */
    SAFE_CONCAT_WS("safe_concat_ws", stringType, stringType, stringListType),
    SAFE_CONCAT_WS2("safe_concat_ws", stringType, stringType, stringType, stringType),
    SAFE_CONCAT_WS3("safe_concat_ws", stringType, stringType, stringType, stringType, stringType),
    SAFE_CONCAT_WS4("safe_concat_ws", stringType, stringType, stringType, stringType, stringType,
            stringType),
    SAFE_CONCAT_WS5("safe_concat_ws", stringType, stringType, stringType, stringType, stringType,
            stringType, stringType),
    SAFE_CONCAT_WS6("safe_concat_ws", stringType, stringType, stringType, stringType, stringType,
            stringType, stringType, stringType),
    SAFE_CONCAT_WS7("safe_concat_ws", stringType, stringType, stringType, stringType, stringType,
            stringType, stringType, stringType, stringType),
    SAFE_CONCAT_WS8("safe_concat_ws", stringType, stringType, stringType, stringType, stringType,
            stringType, stringType, stringType, stringType, stringType),

    /**
     * Each safe_join form takes three leading strings, then a string list or n strings; SAFE_JOIN2
     * has five parameters and SAFE_JOIN8 has eleven.
     */
    SAFE_JOIN("safe_join", stringType, stringType, stringType, stringType, stringListType),
    SAFE_JOIN2("safe_join", stringType, stringType, stringType, stringType, stringType,
            stringType),
    SAFE_JOIN3("safe_join", stringType, stringType, stringType, stringType, stringType,
            stringType, stringType),
    SAFE_JOIN4("safe_join", stringType, stringType, stringType, stringType, stringType,
            stringType, stringType, stringType),
    SAFE_JOIN5("safe_join", stringType, stringType, stringType, stringType, stringType,
            stringType, stringType, stringType, stringType),
    SAFE_JOIN6("safe_join", stringType, stringType, stringType, stringType, stringType,
            stringType, stringType, stringType, stringType, stringType),
    SAFE_JOIN7("safe_join", stringType, stringType, stringType, stringType, stringType,
            stringType, stringType, stringType, stringType, stringType, stringType),
    SAFE_JOIN8("safe_join", stringType, stringType, stringType, stringType, stringType,
            stringType, stringType, stringType, stringType, stringType, stringType, stringType),

    /**
     * FORMAT_NUMBER takes (number, string) and returns a string, while FORMAT_INT takes only the
     * number.
     */
    FORMAT_NUMBER("format_number", stringType, numberType, stringType),
    FORMAT_INT("format_int", stringType, numberType);

    /**
     * Not unique across constants; several share one symbol.
     */
    private final String symbol;
    private final SyntaxType returnType;
    /**
     * Null for constants built with the two-argument constructor, otherwise the declared parameter
     * types in call order.
     */
    private final SyntaxType[] paramTypes;
    // true when the function was declared without parameter types
    private final boolean fixedArity;

    /**
     * A constant given exactly a symbol and return type lands here, because Java prefers a
     * constructor that applies without varargs; so no constant ends up with an empty paramTypes
     * array.
     */
    BuiltinFunction(String symbol, SyntaxType returnType) {
        this.symbol = symbol;
        this.returnType = returnType;
        this.paramTypes = null;
        this.fixedArity = true;
    }

    /**
     * Used when at least one parameter type follows the return type; the varargs array is stored
     * as passed, e.g. ADD stores [numberType, numberType].
     */
    BuiltinFunction(String symbol, SyntaxType returnType, SyntaxType... paramTypes) {
        this.symbol = symbol;
        this.paramTypes = paramTypes;
        this.returnType = returnType;
        this.fixedArity = false;
    }

}

/*
 * Declares the built-in functions of the rules language as enum constants, each pairing a function
 * name with a declared return type and either a fixed list of argument types or a variable-length
 * marker. Several constants share a name, so each constant is one overload told apart by argument
 * count and types, as with "+" for numbers, strings and mixes. Constants listed with only a name
 * and return type use the two-argument constructor, which leaves args null and sets varLen; all
 * others store their argument types and clear varLen.
 */
package com.xiaomi.ai.recommender.framework.rules.semantics;

import com.xiaomi.ai.recommender.framework.rules.syntax.DataType;

import lombok.Getter;

import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.*;

/**
 * Lombok generates getName, getArgs, getReturnType and isVarLen for the four fields; no setters
 * are produced.
 */
@Getter
public enum BuiltinFunction {
    /**
     * Each entry reads name, return type, then argument types in call order, so ADD takes two
     * NUMBER arguments and returns NUMBER.
     */
    ADD("+", NUMBER, NUMBER, NUMBER),
    ADD_STRING("+", STRINGS, STRINGS, STRINGS),
    ADD_STRING_NUMBER("+", STRINGS, STRINGS, NUMBER),
    ADD_STRING_BOOLEAN("+", STRINGS, STRINGS, BOOLEANS),
    /**
     * NULL_TYPE as an argument type lets "+" accept a string with a null operand; ADD_NULL_STRING
     * covers the reverse order, so each order has its own constant.
     */
    ADD_STRING_NULL("+", STRINGS, STRINGS, NULL_TYPE),
    ADD_STRING_STRING_LIST("+", STRINGS, STRINGS, STRING_LIST),
    ADD_NUMBER_STRING("+", STRINGS, NUMBER, STRINGS),
    ADD_BOOLEAN_STRING("+", STRINGS, BOOLEANS, STRINGS),
    ADD_NULL_STRING("+", STRINGS, NULL_TYPE, STRINGS),
    ADD_STRING_LIST_STRING("+", STRINGS, STRING_LIST, STRINGS),
    /**
     * Arithmetic other than "+" is declared only for NUMBER operands; there is no string form of
     * "-", "*", "/" or "%".
     */
    SUB("-", NUMBER, NUMBER, NUMBER),
    TIMES("*", NUMBER, NUMBER, NUMBER),
    DIVIDE("/", NUMBER, NUMBER, NUMBER),
    REMAINDER("%", NUMBER, NUMBER, NUMBER),
    /**
     * "==" has number, string and boolean forms, while "!=" below is declared only for numbers and
     * strings.
     */
    EQUALS_NUMBER("==", BOOLEANS, NUMBER, NUMBER),
    EQUALS_STRING("==", BOOLEANS, STRINGS, STRINGS),
    EQUALS_BOOLEAN("==", BOOLEANS, BOOLEANS, BOOLEANS),
    /**
     * These share the safe_eq name and the same operand types as the "==" entries above, differing
     * only in name.
     */
    SAFE_EQUALS_NUMBER("safe_eq", BOOLEANS, NUMBER, NUMBER),
    SAFE_EQUALS_STRING("safe_eq", BOOLEANS, STRINGS, STRINGS),
    SAFE_EQUALS_BOOLEAN("safe_eq", BOOLEANS, BOOLEANS, BOOLEANS),
    SAFE_TRUE("safe_true", BOOLEANS, BOOLEANS),
    GT_NUMBER(">", BOOLEANS, NUMBER, NUMBER),
    GT_STRING(">", BOOLEANS, STRINGS, STRINGS),
    LT_NUMBER("<", BOOLEANS, NUMBER, NUMBER),
    LT_STRING("<", BOOLEANS, STRINGS, STRINGS),
    GE_NUMBER(">=", BOOLEANS, NUMBER, NUMBER),
    GE_STRING(">=", BOOLEANS, STRINGS, STRINGS),
    LE_NUMBER("<=", BOOLEANS, NUMBER, NUMBER),
    LE_STRING("<=", BOOLEANS, STRINGS, STRINGS),
    NOT_EQUAL_NUMBER("!=", BOOLEANS, NUMBER, NUMBER),
    NOT_EQUAL_STRING("!=", BOOLEANS, STRINGS, STRINGS),
    NOT("not", BOOLEANS, BOOLEANS),
    /**
     * POSITIVE and NEGATIVE reuse the "+" and "-" names of ADD and SUB but take one argument, so
     * argument count alone separates the unary and binary forms.
     */
    POSITIVE("+", NUMBER, NUMBER),
    NEGATIVE("-", NUMBER, NUMBER),
    AND("and", BOOLEANS, BOOLEANS, BOOLEANS),
    OR("or", BOOLEANS, BOOLEANS, BOOLEANS),
    REGEXP_EXTRACT("regexp_extract", STRINGS, STRINGS, STRINGS, NUMBER),
    REGEXP_MATCH("regexp_match", BOOLEANS, STRINGS, STRINGS),
    /**
     * contains has three overloads; the first argument is a STRING_LIST, a string or a
     * NUMBER_LIST, and the second is a string or a NUMBER.
     */
    CONTAINS_LIST("contains", BOOLEANS, STRING_LIST, STRINGS),
    CONTAINS_STRING("contains", BOOLEANS, STRINGS, STRINGS),
    CONTAINS_NUMBER("contains", BOOLEANS, NUMBER_LIST, NUMBER),
    YEAR("year", NUMBER, NUMBER),
    MONTH("month", NUMBER, NUMBER),
    DAY_OF_MONTH("day_of_month", NUMBER, NUMBER),
    DAY_OF_WEEK("day_of_week", NUMBER, NUMBER),
    HOUR("hour", NUMBER, NUMBER),
    FROM_UNIXTIME("from_unixtime", STRINGS, NUMBER, STRINGS),
    /**
     * Built with the two-argument constructor, so args is null and varLen is true even though no
     * arguments are listed; the same holds for CUR_DATE, CURDATE, UUID and every other entry given
     * only a name and return type.
     */
    CURRENT_TIMESTAMP("current_timestamp", NUMBER),
    TO_TIMESTAMP("to_timestamp", NUMBER, STRINGS, STRINGS),
    DATE_TO_TIMESTAMP("date_to_timestamp", NUMBER, STRINGS, STRINGS),
    CUR_DATE("cur_date", STRINGS),
    CURDATE("curdate", STRINGS),
    FROM_TIMESTAMP("from_timestamp", STRINGS, NUMBER, STRINGS),
    DATE_ADD("date_add", STRINGS, STRINGS, NUMBER),
    /**
     * With no argument types listed, with_hour and with_time are marked variable length, so
     * nothing in args describes what they accept.
     */
    WITH_HOUR("with_hour", NUMBER),
    WITH_TIME("with_time", NUMBER),
    DATE_TO_DATE("date_to_date", STRINGS, STRINGS, STRINGS, STRINGS),
    /**
     * The eval_ entries are all variable length and differ only in return type.
     */
    EVAL_INT("eval_int", NUMBER),
    EVAL_LONG("eval_long", NUMBER),
    EVAL_DOUBLE("eval_double", NUMBER),
    /**
     * EVAL_BOOL and EVAL_STRING declare BOOLEANS and STRINGS as their return types.
     */
    EVAL_BOOL("eval_bool", BOOLEANS),
    EVAL_STRING("eval_string", STRINGS),
    SPLIT("split", STRING_LIST, STRINGS, STRINGS),
    /**
     * ANY_TYPES is the argument type of is_null, not_null, to_string, to_long and size.
     */
    IS_NULL("is_null", BOOLEANS, ANY_TYPES),
    NOT_NULL("not_null", BOOLEANS, ANY_TYPES),
    LENGTH("length", NUMBER, STRINGS),
    TO_STRING("to_string", STRINGS, ANY_TYPES),
    TO_LONG("to_long", NUMBER, ANY_TYPES),
    SIZE("size", NUMBER, ANY_TYPES),
    JSON_SIZE("json_size", NUMBER, STRINGS),
    IS_EMPTY("is_empty", BOOLEANS, STRINGS),
    NOT_EMPTY("not_empty", BOOLEANS, STRINGS),
    INDEX_OF("index_of", NUMBER, STRINGS, STRINGS),
    REPLACE("replace", STRINGS, STRINGS, STRINGS, STRINGS),
    REPLACE_ALL("replace_all", STRINGS, STRINGS, STRINGS, STRINGS),
    REPLACE_EACH("replace_each", STRINGS),
    JSON_OBJECT("json_object", STRINGS),
    JSON_ARRAY("json_array", STRINGS),
    JSON_ADD_NOQUOTE("json_add_noquote", STRINGS, STRINGS, STRINGS, STRINGS),
    JSON_ADD("json_add", STRINGS, STRINGS, STRINGS, ANY_TYPES),
    JSON_ADD_OBJECT("json_add_object", STRINGS, STRINGS, STRINGS, STRINGS),
    JSON_ADD_ARRAY("json_add_array", STRINGS, STRINGS, STRINGS, STRINGS),
    JSON_SORT_BY("json_sort_by", STRINGS),
    JSON_MODIFY("json_modify_each", STRINGS),
    JSON_ADD_EACH("json_add_each", STRINGS),
    JSON_ADD_OBJ_EACH("json_add_obj_each", STRINGS),
    JSON_ADD_ARRAY_EACH("json_add_array_each", STRINGS),
    JSON_ESCAPE("json_escape", STRINGS, STRINGS),
    JSON_ESCAPE_CLOSED("json_escape_closed", STRINGS, STRINGS),
    JSON_MAX_BY("json_max_by", STRINGS),
    /**
     * json_remove has two overloads that differ only in the last argument, a single NUMBER or a
     * NUMBER_LIST.
     */
    JSON_REMOVE("json_remove", STRINGS, STRINGS, NUMBER),
    JSON_REMOVE_LIST("json_remove", STRINGS, STRINGS, NUMBER_LIST),
    /**
     * Both to_json entries take one list argument; its element type picks the constant.
     */
    NUMBER_LIST_TO_JSON("to_json", STRINGS, NUMBER_LIST),
    STRING_LIST_TO_JSON("to_json", STRINGS, STRING_LIST),
    TO_STRING_LIST("to_string_list", STRING_LIST, STRINGS),
    TO_NUMBER_LIST("to_number_list", NUMBER_LIST, STRINGS),
    PARSE_NUMBER("parse_number", NUMBER, STRINGS),
    URL_ENCODE("url_encode", STRINGS, STRINGS),
    UPPER("upper", STRINGS, STRINGS),
    LOWER("lower", STRINGS, STRINGS),
    ENCODE_URL("encode_url", STRINGS, STRINGS),
    URI_ENCODE("uri_encode", STRINGS, STRINGS),
    ENCODE_URI("encode_uri", STRINGS, STRINGS),
    DEFAULT_IF_EMPTY("default_if_empty", STRINGS, STRINGS, STRINGS),
    DEFAULT_STRING("default_string", STRINGS, STRINGS, STRINGS),
    DEFAULT_NUMBER("default_number", NUMBER, NUMBER, NUMBER),
    DAYS_BETWEEN("days_between", NUMBER, STRINGS, STRINGS),
    SUBSTRING("substring", STRINGS),
    UUID("uuid", STRINGS),
    TRIM("trim", STRINGS, STRINGS),
    STRIP("strip", STRINGS, STRINGS),
    /**
     * Both where overloads take a BOOLEANS first argument and two values of their return type,
     * string or number.
     */
    WHERE_STRING("where", STRINGS, BOOLEANS, STRINGS, STRINGS),
    WHERE_NUMBER("where", NUMBER, BOOLEANS, NUMBER, NUMBER),
    COALESCE("coalesce", STRINGS),
    COALESCE_NUMBER("coalesce_number", NUMBER),
    /**
     * array and set are variable length, so the three array constants differ only in returnType,
     * and the two set constants likewise.
     */
    LIST_BOOLEAN("array", BOOLEAN_LIST),
    LIST_STRING("array", STRING_LIST),
    LIST_NUMBER("array", NUMBER_LIST),
    SET_STRING("set", STRING_LIST),
    SET_NUMBER("set", NUMBER_LIST),
    SYSTEM_OUT("system_out", BOOLEANS),
    SOUT("sout", BOOLEANS),
    DEBUG("debug", BOOLEANS),
    FORMAT("format", STRINGS),
    PRINT("print", STRINGS),
    FORMAT_URI("format_uri", STRINGS),
    FORMAT_URL("format_url", STRINGS),
    /**
     * case_when returns ANY_TYPES and records no argument types.
     */
    CASE_WHEN("case_when", ANY_TYPES),
    ARRAY_AT("array_at", ANY_TYPES, ANY_TYPES, NUMBER),
    RANDOM_ELEMENT("random_element", ANY_TYPES, ANY_TYPES),
    /**
     * gather pairs a STRING_LIST with a BOOLEAN_LIST; gather_tostring takes the same arguments but
     * returns one string.
     */
    GATHER("gather", STRING_LIST, STRING_LIST, BOOLEAN_LIST),
    GATHER_TOSTRING("gather_tostring", STRINGS, STRING_LIST, BOOLEAN_LIST),
    JSON_EXTRACT("json_extract", STRINGS, STRINGS, STRINGS),
    JSON_EXTRACT_CN("json_extract_cn", STRINGS, STRINGS, STRINGS),
    JSON_FILTER("json_filter", STRINGS, STRINGS, STRINGS),
    JSON_IN_STRING("json_in", STRINGS, STRINGS, STRINGS, STRING_LIST),
    JSON_IN_NUMBER("json_in", STRINGS, STRINGS, STRINGS, NUMBER_LIST),
    JSON_PROJECTION_TO_LIST("json_projection", STRING_LIST, STRINGS, STRINGS),
    JSON_LIST_EXTRACT_BY_KV("json_list_extract_by_kv", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    HASH("hash", NUMBER, STRINGS),
    HASH_STRING("hash_string", STRINGS, STRINGS),
    RANDOM_BETWEEN("random_between", NUMBER, NUMBER, NUMBER),
    MAX("max", NUMBER, NUMBER, NUMBER),
    MIN("min", NUMBER, NUMBER, NUMBER),
    /**
     * concat takes one STRING_LIST, while safe_concat below is declared for a STRING_LIST and for
     * two through eight separate strings.
     */
    CONCAT("concat", STRINGS, STRING_LIST),
    SAFE_CONCAT("safe_concat", STRINGS, STRING_LIST),
    /**
     * The suffix is the count of string arguments: SAFE_CONCAT2 takes 2 and SAFE_CONCAT8 takes 8,
     * so nine separate strings match none of these.
     */
    SAFE_CONCAT2("safe_concat", STRINGS, STRINGS, STRINGS),
    SAFE_CONCAT3("safe_concat", STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_CONCAT4("safe_concat", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_CONCAT5("safe_concat", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_CONCAT6("safe_concat", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_CONCAT7("safe_concat", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_CONCAT8("safe_concat", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    /**
     * safe_concat_ws has one more leading STRINGS argument than the safe_concat with the same
     * suffix, so SAFE_CONCAT_WS2 takes three strings and SAFE_CONCAT_WS8 takes nine.
     */
    SAFE_CONCAT_WS("safe_concat_ws", STRINGS, STRINGS, STRING_LIST),
    SAFE_CONCAT_WS2("safe_concat_ws", STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_CONCAT_WS3("safe_concat_ws", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_CONCAT_WS4("safe_concat_ws", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_CONCAT_WS5("safe_concat_ws", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_CONCAT_WS6("safe_concat_ws", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_CONCAT_WS7("safe_concat_ws", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_CONCAT_WS8("safe_concat_ws", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    /**
     * safe_join puts three STRINGS before its values: SAFE_JOIN takes three strings and a
     * STRING_LIST, and SAFE_JOINn takes three strings plus n more, so SAFE_JOIN8 takes eleven.
     */
    SAFE_JOIN("safe_join", STRINGS, STRINGS, STRINGS, STRINGS, STRING_LIST),
    SAFE_JOIN2("safe_join", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_JOIN3("safe_join", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_JOIN4("safe_join", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_JOIN5("safe_join", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_JOIN6("safe_join", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_JOIN7("safe_join", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    SAFE_JOIN8("safe_join", STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS, STRINGS),
    /**
     * format_number takes a NUMBER and a string; format_int takes only the NUMBER.
     */
    FORMAT_NUMBER("format_number", STRINGS, NUMBER, STRINGS),
    FORMAT_INT("format_int", STRINGS, NUMBER),
    /**
     * The semicolon closes the constant list; new constants go above it, each followed by a comma.
     */
    ;

    /**
     * Function name as written in rules; several constants can hold the same name.
     */
    final private String name;
    /**
     * Argument types in call order; null for variable-length entries, so reading its length
     * without first checking varLen throws NullPointerException for those.
     */
    final private DataType[] args;
    final private DataType returnType;
    /**
     * True exactly when the two-argument constructor ran, which is exactly when args is null.
     */
    final private boolean varLen;

    /**
     * Java prefers this fixed-arity constructor over the varargs one when both fit, so
     * CURRENT_TIMESTAMP("current_timestamp", NUMBER) lands here rather than getting an empty args
     * array.
     */
    BuiltinFunction(String name, DataType returnType) {
        this.name = name;
        this.returnType = returnType;
        this.args = null;
        this.varLen = true;
    }

    /**
     * Used when at least one argument type follows the return type; the varargs array becomes
     * args, so SPLIT gets args {STRINGS, STRINGS} of length 2.
     */
    BuiltinFunction(String name, DataType returnType, DataType... args) {
        this.name = name;
        this.args = args;
        this.returnType = returnType;
        this.varLen = false;
    }

}

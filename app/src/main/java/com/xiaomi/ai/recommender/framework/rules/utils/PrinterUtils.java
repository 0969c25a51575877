/*
 * Shared helpers for printing rule structures: three sets that ExprPrinter uses to choose how a
 * BuiltinFunction call is laid out, and two methods that list the rule names in a DAG. Functions
 * in none of the sets print in call form, name(args).
 */
package com.xiaomi.ai.recommender.framework.rules.utils;

import com.google.common.collect.Sets;
import com.xiaomi.ai.recommender.framework.rules.execution.DAG;
import com.xiaomi.ai.recommender.framework.rules.execution.DAGContext;
import com.xiaomi.ai.recommender.framework.rules.semantics.BuiltinFunction;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class PrinterUtils {
    /**
     * Functions printed between their two operands, as (a op b).
     */
    public final static Set<BuiltinFunction> INFIX_FUNCTIONS = Sets.newHashSet(
            BuiltinFunction.ADD,
            BuiltinFunction.SUB,
            BuiltinFunction.TIMES,
            BuiltinFunction.DIVIDE,
            BuiltinFunction.REMAINDER,
            BuiltinFunction.EQUALS_NUMBER,
            BuiltinFunction.EQUALS_BOOLEAN,
            BuiltinFunction.EQUALS_STRING,
            BuiltinFunction.GT_NUMBER,
            BuiltinFunction.GT_STRING,
            BuiltinFunction.GE_NUMBER,
            BuiltinFunction.GE_STRING,
            BuiltinFunction.LT_NUMBER,
            BuiltinFunction.LT_STRING,
            BuiltinFunction.LE_NUMBER,
            BuiltinFunction.LE_STRING,
            BuiltinFunction.NOT_EQUAL_NUMBER,
            BuiltinFunction.NOT_EQUAL_STRING
    );

    public final static Set<BuiltinFunction> BINARY_LOGICALS = Sets.newHashSet(
            BuiltinFunction.AND,
            BuiltinFunction.OR
    );

    /**
     * Functions printed before their single operand, as (op a).
     */
    public final static Set<BuiltinFunction> PREFIX_UNARY = Sets.newHashSet(
            BuiltinFunction.NOT,
            BuiltinFunction.POSITIVE,
            BuiltinFunction.NEGATIVE
    );

    /**
     * Keeps only nodes that carry a rule and returns their names in node-list order, including any
     * duplicates.
     */
    public static List<String> getDagRuleNameList(final DAG dag) {
        List<String> ruleNameList = dag.getNodesList().stream().filter(n -> n.hasRule()).map(n -> n.getRule().getName()).collect(Collectors.toList());
        return ruleNameList;
    }

    /**
     * Same as the DAG overload, applied to the DAG returned by getCurrent.
     */
    public static List<String> getDagRuleNameList(final DAGContext dagContext) {
        List<String> ruleNameList = dagContext.getCurrent().getNodesList().stream().filter(n -> n.hasRule()).map(n -> n.getRule().getName()).collect(Collectors.toList());
        return ruleNameList;
    }

}

/*
 * Builds a readable trace of why rules did or did not pass, from each rule's evaluated expression
 * builders. For every rule it prints the failing expressions with their operands and evaluated
 * values. When nothing is printed, it uses the passedRules set to report either pass or a
 * null-data warning. The boolOps set, built once at class load from BuiltinFunction, decides
 * whether an expression counts as failing.
 */
package com.xiaomi.ai.recommender.framework.rules.utils;

import com.google.protobuf.TextFormat;
import com.xiaomi.ai.recommender.framework.rules.semantic.Expr;
import com.xiaomi.ai.recommender.framework.rules.semantics.BuiltinFunction;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class DebugUtil {
    /**
     * Names of builtin functions whose return type is the very Utils.BOOLEANS object, compared
     * with ==.
     */
    private static Set<String> boolOps =
        Arrays
            .stream(BuiltinFunction.values())
            .filter(value -> value.getReturnType() == Utils.BOOLEANS)
            .map(v -> v.getName()).collect(Collectors.toSet());
    /**
     * Labels an operand by its reference name, or by its literal string value when that name is
     * blank.
     */
    private static String getOpDataName(final Expr op) {
        String opDataName = op.getReference().getName();
        if (!StringUtils.isNotBlank(opDataName)) {
            opDataName = op.getLiteral().getStringValue();
        }
        return opDataName;
    }

    public static String getRuleExprSimpleDebugInfo(final String prefix, final Map<String, List<Expr.Builder>> ruleExpr, final Set<String> passedRules) {
        StringBuffer res = new StringBuffer();
        ruleExpr.forEach((k1, v1) -> {
            res.append("\n");
            res.append(prefix);
            res.append(" rule:" + k1 + ": ");
            // stays true while no failing operand has been printed for this rule
            final AtomicBoolean failed = new AtomicBoolean(true);
            v1.stream().forEach(v2 -> {
                String op = v2.getComposition().getName();
                if (StringUtils.isNotBlank(op)) {
                    // A boolean operator counts as failing when it evaluated to false; any other
                    // operator counts as failing when it evaluated to null.
                    if ((boolOps.contains(op) && !v2.getEvaluatedValue().getBooleanValue())
                        || (!boolOps.contains(op) && v2.getEvaluatedValue().getNullValue())) {
                        int opNum = v2.getComposition().getChildrenCount();
                        final AtomicInteger index = new AtomicInteger(0);
                        v2.getComposition().getChildrenList().stream().forEach(v3 -> {
                            String opData = getOpDataName(v3) + "["
                                + StringUtils.strip(TextFormat.printToUnicodeString(v3.getEvaluatedValue()), "\n") + "]";
                            // Places the operator by operand count: before the first of three or
                            // more, between two (a[va]op b[vb], with no space before op), and
                            // before a single operand; operands follow each other with no
                            // separator.
                            if (opNum > 2) {
                                if (index.intValue() == 0) {
                                    res.append(op + " " + opData);
                                } else {
                                    res.append(opData);
                                }
                            } else if (opNum == 2) {
                                if (index.intValue() == 1) {
                                    res.append(op + " " + opData);
                                } else {
                                    res.append(opData);
                                }
                            } else if (opNum == 1) {
                                res.append(op + " " + opData);
                            }
                            index.incrementAndGet();
                            failed.set(false);
                        });
                        res.append(", ");
                    }
                }
            });
            // Still true means no operand was printed for this rule, either because nothing failed
            // or because a failing expression had no children.
            if (failed.get()) {
                if (passedRules.contains(k1)) {
                    res.append("pass\n");
                } else {
                    res.append("not pass, some dependent data in condition or arguments of uri is null, please check!\n");
                }
            } else {
                res.append("\n");
            }
        });
        return res.toString();
    }
}

/*
 * Turns semantic expression builders back into readable source text. print dispatches on the body
 * case, literals go through printLiteral and printListLiteral, and compositions go through
 * printComposition, which looks up the builtin function and calls print again for each child.
 * Operator layout comes from the PrinterUtils sets.
 */
package com.xiaomi.ai.recommender.framework.rules.utils;

import com.google.common.base.Joiner;
import com.xiaomi.ai.recommender.framework.rules.semantic.Expr;
import com.xiaomi.ai.recommender.framework.rules.semantic.ExprBody;
import com.xiaomi.ai.recommender.framework.rules.semantic.ListLiteral;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.rules.semantics.BuiltinFunction;

import java.util.List;
import java.util.stream.Collectors;

public class ExprPrinter {
    public static String print(Expr.Builder expr) {
        switch (expr.getBodyCase()) {
            case LITERAL:
                return printLiteral(expr.getLiteralBuilder());
            case REFERENCE:
                return expr.getReference().getName();
            case COMPOSITION:
                return printComposition(expr.getCompositionBuilder());
            // An unset or unrecognised body does not throw; its protobuf text is embedded in the
            // output instead.
            default:
                return String.format("(unknown expr: %s)", expr.toString());
        }
    }

    public static String printListLiteral(ListLiteral.Builder listValue) {
        List<String> elements = listValue.getElementsBuilderList().stream().map(ExprPrinter::printLiteral).collect(Collectors.toList());
        // List literals print as set(...) with comma-separated elements, e.g. set('a', 1.0).
        return "set(" + Joiner.on(", ").join(elements) + ")";
    }

    public static String printLiteral(Literal.Builder literal) {
        switch (literal.getBodyCase()) {
            case STRING_VALUE:
                // Strings are wrapped in single quotes without escaping, so a quote inside the
                // value is printed as is.
                return "'" + literal.getStringValue() + "'";
            case NUMBER_VALUE:
                // Numbers are doubles, so an integer such as 3 prints as 3.0.
                return Double.toString(literal.getNumberValue());
            case BOOLEAN_VALUE:
                return Boolean.toString(literal.getBooleanValue());
            case NULL_VALUE:
                return "null";
            case LIST_VALUE:
                return printListLiteral(literal.getListValueBuilder());
            default:
                return literal.toString();
        }
    }

    public static String printComposition(ExprBody.Builder composition) {
        // linkName must be the exact name of a BuiltinFunction constant, otherwise valueOf throws
        // IllegalArgumentException.
        BuiltinFunction function = BuiltinFunction.valueOf(composition.getLinkName());
        if (PrinterUtils.INFIX_FUNCTIONS.contains(function)) {
            // Infix functions read only the first two children and wrap the result in parentheses.
            String operand0 = print(composition.getChildrenBuilder(0));
            String operand1 = print(composition.getChildrenBuilder(1));
            return String.format("(%s %s %s)", operand0, function.getName(), operand1);
        } else if (PrinterUtils.BINARY_LOGICALS.contains(function)) {
            // AND and OR join any number of operands with the function name and add no parentheses
            // of their own.
            List<String> operands = composition.getChildrenBuilderList().stream().map(ExprPrinter::print).collect(Collectors.toList());
            return Joiner.on(" " + function.getName() + " ").join(operands);
        } else if (PrinterUtils.PREFIX_UNARY.contains(function)) {
            String operand = print(composition.getChildrenBuilder(0));
            return String.format("(%s %s)", function.getName(), operand);
        } else {
            List<String> operands = composition.getChildrenBuilderList().stream().map(ExprPrinter::print).collect(Collectors.toList());
            return String.format("%s(%s)", function.getName(), Joiner.on(", ").join(operands));
        }
    }
}

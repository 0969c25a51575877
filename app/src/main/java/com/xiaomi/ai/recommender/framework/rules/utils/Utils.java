/*
 * Shared building blocks for the rule engine: ready-made DataType and Literal values, one-letter
 * helpers that wrap a Java value in a Literal, a walk that gathers the reference names an
 * expression reads, and a ValueProvider that answers every name with the null literal. All members
 * are static, and the constants are built once at class load.
 */
package com.xiaomi.ai.recommender.framework.rules.utils;

import com.google.common.collect.Sets;
import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.evaluation.ValueProvider;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.rules.syntax.DataType;
import com.xiaomi.ai.recommender.framework.rules.syntax.ListType;
import com.xiaomi.ai.recommender.framework.rules.syntax.PrimitiveType;

import com.xiaomi.ai.recommender.framework.rules.semantic.Expr;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

/**
 * 辅助方法组合
 */
public class Utils {
    /**
     * The primitive constants set only a primitive type; the list constants below set only a
     * ListType naming the element's primitive.
     */
    public static final DataType NUMBER = DataType.newBuilder().setPrimitive(PrimitiveType.NUMBER).build();
    public static final DataType STRINGS = DataType.newBuilder().setPrimitive(PrimitiveType.STRING).build();
    public static final DataType BOOLEANS = DataType.newBuilder().setPrimitive(PrimitiveType.BOOLEAN).build();
    public static final DataType NULL_TYPE = DataType.newBuilder().setPrimitive(PrimitiveType.NULL_TYPE).build();

    public static final DataType STRING_LIST = DataType.newBuilder()
            .setListType(ListType.newBuilder().setElementType(PrimitiveType.STRING).build())
            .build();
    public static final DataType NUMBER_LIST = DataType.newBuilder()
            .setListType(ListType.newBuilder().setElementType(PrimitiveType.NUMBER).build())
            .build();
    public static final DataType BOOLEAN_LIST = DataType.newBuilder()
            .setListType(ListType.newBuilder().setElementType(PrimitiveType.BOOLEAN).build())
            .build();

    /**
     * The shared null literal that DUMMY_VALUE_PROVIDER hands back for every name.
     */
    public static final Literal NULL_VALUE = Literal.newBuilder().setNullValue(true).build();
    public static final DataType ANY_TYPES = DataType.newBuilder().setPrimitive(PrimitiveType.ANY_TYPE).build();

    public static final Literal TRUE = Literal.newBuilder().setBooleanValue(true).build();
    public static final Literal FALSE = Literal.newBuilder().setBooleanValue(false).build();
    public static final Set<String> LOGICAL = Sets.newHashSet("AND", "OR");

    /**
     * s, d and b each build a new Literal with only the string, number or boolean field set; d
     * takes a double, so an int argument widens.
     */
    public static Literal s(String value) {
        return Literal.newBuilder()
                .setStringValue(value)
                .build();
    }

    public static Literal d(double number) {
        return Literal.newBuilder().setNumberValue(number).build();
    }

    public static Literal b(boolean bool) {
        return Literal.newBuilder().setBooleanValue(bool).build();
    }

    /**
     * Names of all references under the expression, the inputs a rule node reads.
     */
    public static Set<String> findAllReferences(Expr.Builder expr) {
        Set<String> names = new HashSet<>();
        // Recursion goes only through COMPOSITION children; a reference adds its name and any
        // other body case adds nothing, so a composition over reference x and a composition of x
        // and y gives {x, y}, the duplicate collapsing in the set.
        if (expr.getBodyCase() == Expr.BodyCase.REFERENCE) {
            names.add(expr.getReferenceBuilder().getName());
        } else if (expr.getBodyCase() == Expr.BodyCase.COMPOSITION) {
            for (Expr.Builder child : expr.getCompositionBuilder().getChildrenBuilderList()) {
                names.addAll(findAllReferences(child));
            }
        }
        return names;
    }

    /**
     * Answers every name with NULL_VALUE, both directly and as an already completed future, and
     * reports that it can provide any name, so no name is unavailable and every reference reads as
     * null.
     */
    public static final ValueProvider DUMMY_VALUE_PROVIDER = new ValueProvider() {
        @Override
        public Literal provide(String name, ExecutionContext context)
                throws EvaluationException {
            // 返回null值
            return NULL_VALUE;
        }

        @Override
        public CompletableFuture<Literal> provideAsync(String name, ExecutionContext context) {
            return CompletableFuture.completedFuture(NULL_VALUE);
        }

        @Override
        public boolean canProvide(String name) {
            // 所有name都可以得到返回值
            return true;
        }

        @Override
        public String getName() {
            return "dummy";
        }
    };
}

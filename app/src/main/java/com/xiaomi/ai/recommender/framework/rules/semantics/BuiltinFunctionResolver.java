/*
 * Gives each composition node of the root expressions a data type and a linked built-in name by
 * checking its children's types against BuiltinFunction signatures. The tree is walked
 * children-first, so every child's type is set before its parent is checked. Each composition is
 * routed by name: first the case-when form, then list and set constructors, then ordinary overload
 * matching. Any failure stops resolution with a SemanticException.
 */
package com.xiaomi.ai.recommender.framework.rules.semantics;

import com.google.common.collect.Lists;
import com.xiaomi.ai.recommender.framework.rules.semantic.Expr;
import com.xiaomi.ai.recommender.framework.rules.semantic.ExprBody;
import com.xiaomi.ai.recommender.framework.rules.syntax.DataType;
import com.xiaomi.ai.recommender.framework.rules.syntax.PrimitiveType;
import com.xiaomi.ai.recommender.framework.rules.utils.ASTPrinter;
import com.xiaomi.ai.recommender.framework.rules.utils.ExprPrinter;
import com.xiaomi.ai.recommender.framework.rules.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * resolve all built-in function
 */
public class BuiltinFunctionResolver {
  /**
   * Names in this list go to resolveListConstructors instead of overload matching, and are matched
   * by name and by the element type of their return list.
   */
  private final static List<BuiltinFunction> LIST_CONSTRUCTORS =
    Lists.newArrayList(
      BuiltinFunction.SET_STRING,
      BuiltinFunction.LIST_BOOLEAN,
      BuiltinFunction.LIST_STRING,
      BuiltinFunction.SET_NUMBER,
      BuiltinFunction.LIST_NUMBER,
      BuiltinFunction.SET_NUMBER
    );

  /**
   * A NULL_TYPE actual matches any expected type, an ANY_TYPE expected accepts any actual, and
   * otherwise the two types must be equal.
   */
  private static boolean checkArgType(DataType expected, DataType actual) {
    if (actual.getTypeCase() == DataType.TypeCase.PRIMITIVE &&
      actual.getPrimitive() == PrimitiveType.NULL_TYPE) {
      return true;
    } else if (expected.getTypeCase() == DataType.TypeCase.PRIMITIVE &&
      expected.getPrimitive() == PrimitiveType.ANY_TYPE) {
      return true;
    } else if (actual.equals(expected)) {
      return true;
    }
    return false;
  }

  private static boolean isNullType(DataType type) {
    return type.getTypeCase() == DataType.TypeCase.PRIMITIVE &&
      type.getPrimitive() == PrimitiveType.NULL_TYPE;
  }

  // child 0 is the default value, then predicate and value branches alternate
  private static void resolveCaseWhen(Expr.Builder caseWhen, AnalysisContext ctx) throws SemanticException {
    ExprBody.Builder exprBody = caseWhen.getCompositionBuilder();
    DataType defaultType = exprBody.getChildrenBuilder(0).getDataType();
    List<Expr.Builder> boolList = new ArrayList<>();
    List<Expr.Builder> valueList = new ArrayList<>();
    // For children [d, p1, v1, p2, v2], the odd indices 1 and 3 go to predicates and the even
    // indices 2 and 4 go to values.
    for (int i = 1; i < exprBody.getChildrenBuilderList().size(); i++) {
      if (i % 2 == 1) {
        boolList.add(exprBody.getChildrenBuilder(i));
      } else {
        valueList.add(exprBody.getChildrenBuilder(i));
      }
    }
    // An even child count such as [d, p1, v1, p2] leaves a predicate without a value, giving sizes
    // 2 and 1.
    if (boolList.size() != valueList.size()) {
      throw new SemanticException("weird thing that case branch predicates and values length does not equal.");
    }
    // Values must equal the default's type exactly; unlike checkArgType, this check makes no
    // exception for a null-typed value.
    Optional<Expr.Builder> valueNotMatch = valueList.stream()
      .filter(e -> !e.getDataType().equals(defaultType)).findFirst();
    if (valueNotMatch.isPresent()) {
      throw new SemanticException(String.format(
        "value branch %s has different return type than default value %s",
        valueNotMatch.get().toString(),
        defaultType
      ));
    }
    Optional<Expr.Builder> hasNonPredicate = boolList.stream()
      .filter(e -> !e.getDataType().equals(Utils.BOOLEANS)).findFirst();
    if (hasNonPredicate.isPresent()) {
      throw new SemanticException(String.format(
        "condition branch %s is not a predicate",
        hasNonPredicate.get().toString()
      ));
    }
    // The whole case expression takes the default value's type.
    caseWhen.setDataType(defaultType);
    caseWhen.setResolved(true);
    exprBody.setLinkName(BuiltinFunction.CASE_WHEN.name());
  }

  private static void resolveSingleFunction(Expr.Builder expr, AnalysisContext ctx) throws SemanticException {
    ExprBody.Builder body = expr.getCompositionBuilder();
    String functionName = body.getName();
    BuiltinFunction resolvedFunc = null;
    // A multimap get returns an empty set for an unknown name, which the isEmpty test catches.
    Set<BuiltinFunction> builtinFunctions = ctx.FUNCTIONS.get(functionName);
    if (builtinFunctions == null || builtinFunctions.isEmpty()) {
      throw new SemanticException("unresolved function name: " + functionName);
    }

    // check if any of them are varArg
    // there shall be only zero or one of them
    if (builtinFunctions.stream().anyMatch(BuiltinFunction::isVarLen)) {
      if (builtinFunctions.size() > 1) {
        throw new SemanticException("no overloads for variable arg-length functions: " + functionName);
      }
      // A variable-length function skips the arity and argument type checks entirely.
      resolvedFunc = builtinFunctions.stream().findFirst().get();
    } else {
      for (BuiltinFunction f : builtinFunctions) {
        // Overloads whose parameter count differs are skipped before any type is compared.
        if (f.getArgs().length != body.getChildrenCount()) {
          continue;
        }
        boolean matched = true;
        for (int i = 0; i < body.getChildrenCount(); i++) {
          DataType dt = body.getChildrenBuilder(i).getDataType();
          if (!checkArgType(f.getArgs()[i], dt)) {
            matched = false;
            break;
          }
        }
        if (matched) {
          // a null operand of "+" always resolves to the string-null overload
          if (functionName.equals("+")) {
            if (isNullType(body.getChildrenBuilder(0).getDataType()) ||
              isNullType(body.getChildrenBuilder(1).getDataType())) {
              resolvedFunc = BuiltinFunction.ADD_STRING_NULL;
              break;
            }
          }
          // check duplicated matching overloads
          if (resolvedFunc != null) {
            // Because a null argument matches any expected type, a null child can make several
            // overloads match and end up here.
            throw new SemanticException("multiple overloads matched for name: " + functionName);
          }
          resolvedFunc = f;
        }
      }
    }
    if (resolvedFunc == null) {
      // The message lists the children's types, joined by commas inside parentheses, with line
      // breaks removed from each type's text.
      throw new SemanticException(
        "no overloads of " + functionName +
          body.getChildrenList().stream().map(
            e -> e.getDataType().toString().replaceAll("\n", "")
          ).collect(Collectors.joining(",", "(", ")"))
      );
    }
    expr.setDataType(resolvedFunc.getReturnType());
    expr.setResolved(true);
    body.setLinkName(resolvedFunc.name());
  }

  private static void resolveListConstructors(Expr.Builder expr, AnalysisContext ctx) throws SemanticException {
    ExprBody.Builder body = expr.getCompositionBuilder();
    if (body.getChildrenBuilderList().isEmpty()) {
      throw new SemanticException("empty list constructor is not allowed for now: " +
        ExprPrinter.print(expr));
    }

    // Each element must equal the first element's type exactly, so null-typed elements get no
    // special treatment here.
    DataType firstType = body.getChildrenBuilder(0).getDataType();
    for (int i = 1; i < body.getChildrenBuilderList().size(); i++) {
      if (!firstType.equals(body.getChildrenBuilder(i).getDataType())) {
        throw new SemanticException(
          String.format("element %s is not of the type %s",
            ExprPrinter.print(body.getChildrenBuilder(i)),
            ASTPrinter.print(firstType))
        );
      }
    }
    // The element type comes from the first element, and a constructor must match both this
    // element type and the call name.
    PrimitiveType primitiveType = firstType.getPrimitive();

    BuiltinFunction resolvedFunc = null;
    for (BuiltinFunction f : LIST_CONSTRUCTORS) {
      String funcName = f.getName();
      if (f.getReturnType().getListType().getElementType().equals(primitiveType) &&
        funcName.equals(body.getName())) {
        resolvedFunc = f;
        break;
      }
    }
    if (resolvedFunc == null) {
      throw new SemanticException("unresolved list constructor: " + ExprPrinter.print(expr));
    }
    body.setLinkName(resolvedFunc.name());
    expr.setDataType(resolvedFunc.getReturnType());
  }

  // this is expected to be depth-first search
  private static void resolve(Expr.Builder expr, AnalysisContext ctx) throws SemanticException {
    switch (expr.getBodyCase()) {
      case COMPOSITION:
        // Children are resolved first so their data types are set before this node's checks read
        // them.
        for (Expr.Builder child : expr.getCompositionBuilder().getChildrenBuilderList()) {
          resolve(child, ctx);
        }
        // The case-when name is tested before constructor and overload lookup, so it never reaches
        // resolveSingleFunction.
        if (expr.getCompositionBuilder().getName().equals(BuiltinFunction.CASE_WHEN.getName())) {
          resolveCaseWhen(expr, ctx);
          return;
        }

        // check if it's a list constructor
        if (LIST_CONSTRUCTORS.stream()
          .anyMatch(f -> f.getName().equals(expr.getCompositionBuilder().getName()))) {
          resolveListConstructors(expr, ctx);
          return;
        }

        resolveSingleFunction(expr, ctx);

        break;
      // Non-composition nodes are left unchanged.
      default:
    }
  }

  /**
   * Resolves each root in getRootExpressions order; the first SemanticException stops the
   * remaining roots.
   */
  public static void resolve(AnalysisContext ctx) throws SemanticException {
    for (Expr.Builder root : ctx.getRootExpressions()) {
      resolve(root, ctx);
    }
  }
}

package com.xiaomi.ai.recommender.framework.rules.evaluation;

import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.Expr;
import com.xiaomi.ai.recommender.framework.rules.semantic.ExprBody;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.rules.semantics.BuiltinFunction;
import com.xiaomi.ai.recommender.framework.rules.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * Evaluates expression builders in place, storing each result on the builder via setEvaluatedValue
 * and setEvaluated.
 */
public class Evaluator {
  /**
   * 执行整个表达式级别的求值
   */
  public static Literal evaluateExpr(Expr.Builder expr, ExecutionContext context, List<Expr.Builder> evaluatedBuilders) throws EvaluationException {
    // Body cases other than REFERENCE, LITERAL and COMPOSITION fall through untouched, so the
    // builder's current evaluated value is returned.
    switch (expr.getBodyCase()) {
      case REFERENCE: {
        try {
          // Blocks on the external value's future; any failure, including interruption, is wrapped
          // as an EvaluationException naming the reference.
          expr.setEvaluatedValue(context.getValue(expr.getReference().getName()).get()).setEvaluated(true);
          if (evaluatedBuilders != null) {
            evaluatedBuilders.add(expr);
          }
          break;
        } catch (Exception e) {
          throw new EvaluationException("failed getting external value:" + expr.getReference().getName(), e);
        }
      }
      case LITERAL: {
        expr.setEvaluatedValue(expr.getLiteral()).setEvaluated(true);
        break;
      }
      case COMPOSITION: {
        ExprBody.Builder body = expr.getCompositionBuilder();
        // Logical and CASE_WHEN operators evaluate their own children, so they can skip children
        // that are not needed.
        if (Utils.LOGICAL.contains(body.getLinkName())) {
          BuiltinFunctionEvaluator.evaluateLogical(expr, context, evaluatedBuilders);
        } else if (body.getLinkName().equals(BuiltinFunction.CASE_WHEN.name())) {
          BuiltinFunctionEvaluator.evaluateCaseWhen(expr, context, evaluatedBuilders);
        } else {
          // Children are evaluated before the parent, so evaluatedBuilders lists nodes in
          // post-order with the parent last.
          for (Expr.Builder child : body.getChildrenBuilderList()) {
            evaluateExpr(child, context, evaluatedBuilders);
          }
          BuiltinFunctionEvaluator.evaluateSingle(expr, context);
        }
        if (evaluatedBuilders != null) {
          evaluatedBuilders.add(expr);
        }
        break;
      }
      default:
    }
    return expr.getEvaluatedValue();
  }

  /**
   * 执行整个表达式级别的异步求值
   */
  public static CompletableFuture<Literal> evaluateExprAsync(Expr.Builder expr, ExecutionContext context, List<Expr.Builder> evaluatedBuilders) {
    switch (expr.getBodyCase()) {
      case REFERENCE: {
        // Records the reference only once its future completes, so evaluatedBuilders fills in
        // completion order, not tree order.
        return context.getValue(expr.getReferenceBuilder().getName()).thenApply(value -> {
          expr.setEvaluatedValue(value);
          expr.setEvaluated(true);
          if (evaluatedBuilders != null) {
            evaluatedBuilders.add(expr);
          }
          return value;
        });
      }
      case LITERAL: {
        expr.setEvaluatedValue(expr.getLiteral()).setEvaluated(true);
        return CompletableFuture.completedFuture(expr.getLiteral());
      }
      case COMPOSITION: {
        ExprBody.Builder body = expr.getCompositionBuilder();
        if (Utils.LOGICAL.contains(body.getLinkName())) {
          return BuiltinFunctionEvaluator.evaluateLogicalAsync(expr, context, evaluatedBuilders);
        } else if (body.getLinkName().equals(BuiltinFunction.CASE_WHEN.name())) {
          return BuiltinFunctionEvaluator.evaluateCaseWhenAsync(expr, context, evaluatedBuilders);
        } else {
          // Throws IllegalArgumentException if the link name is not a BuiltinFunction constant.
          BuiltinFunction function = BuiltinFunction.valueOf(body.getLinkName());
          List<CompletableFuture<Literal>> futures = new ArrayList<>();
          for (Expr.Builder child : body.getChildrenBuilderList()) {
            CompletableFuture<Literal> childPromise = evaluateExprAsync(child, context, evaluatedBuilders);
            // Short-circuits to the null literal only when the child has already finished; a
            // pending child is never checked, and remaining children are not started.
            if (childPromise.isDone() && BuiltinFunctionEvaluator.shouldStopNullChild(function, child)) {
              Literal value = Utils.NULL_VALUE;
              expr.setEvaluatedValue(value);
              expr.setEvaluated(true);
              return CompletableFuture.completedFuture(value);
            }
            futures.add(childPromise);
          }

          // Evaluation errors are recorded on the context and the node becomes the null literal,
          // so one failing node does not fail the whole future.
          return CompletableFuture.allOf(futures.toArray(new CompletableFuture[futures.size()])).thenApply(v -> {
            try {
              BuiltinFunctionEvaluator.evaluateSingle(expr, context);
            } catch (EvaluationException e) {
              context.addError(e);
              expr.setEvaluatedValue(Utils.NULL_VALUE);
              expr.setEvaluated(true);
            } catch (Throwable e) {
              context.addError(new EvaluationException("evaluateSingle error:" + expr, e));
              expr.setEvaluatedValue(Utils.NULL_VALUE);
              expr.setEvaluated(true);
            }

            if (evaluatedBuilders != null) {
              evaluatedBuilders.add(expr);
            }
            return expr.getEvaluatedValue();
          });
        }
      }
    }
    // Unmatched body cases yield a future completed with Java null, not the null literal.
    return CompletableFuture.completedFuture(null);
  }
}

/*
 * Collects what semantic analysis discovers: external references, named expressions, user-defined
 * functions with their parameter lists, and fire statements, each held in a map or list that
 * starts empty per instance. The name-adding methods throw SemanticException when the name is
 * already an external reference, so external references must be registered first for that check to
 * see them. Fire statements supply the root expressions, which the traversal methods walk
 * children-first.
 */
package com.xiaomi.ai.recommender.framework.rules.semantics;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.SetMultimap;
import com.xiaomi.ai.recommender.framework.rules.semantic.Expr;
import com.xiaomi.ai.recommender.framework.rules.semantic.Fire;
import com.xiaomi.ai.recommender.framework.rules.semantic.Reference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import org.antlr.v4.runtime.misc.Pair;

/**
 * This contains all module discovered from analysis,
 * Especially, external reference names, function names, etc,
 */
public class AnalysisContext {
  /**
   * Built per instance from every BuiltinFunction value, keyed by getName(), so overloads sharing
   * a name sit together under one key.
   */
  public final SetMultimap<String, BuiltinFunction> FUNCTIONS = buildBuiltinFunctionMap();
  private final Map<String, Reference> externalReferences;
  private final Map<String, Expr.Builder> internalReferences;
  private final Map<String, Pair<List<String>, Expr.Builder>> functionMap;
  private final List<Fire.Builder> fireStatements;

  private static SetMultimap<String, BuiltinFunction> buildBuiltinFunctionMap() {
    HashMultimap<String, BuiltinFunction> FUNCTIONS = HashMultimap.create();
    for (BuiltinFunction f : BuiltinFunction.values()) {
      FUNCTIONS.put(f.getName(), f);
    }
    return FUNCTIONS;
  }

  public AnalysisContext() {
    externalReferences = new HashMap<>();
    internalReferences = new HashMap<>();
    functionMap = new HashMap<>();
    fireStatements = new ArrayList<>();
  }

  // external reference names have to be unique
  public void addToExternalReference(String exRName, Reference exR) throws SemanticException {
    if (externalReferences.containsKey(exRName)) {
      throw new SemanticException("Duplicated external reference name: " + exRName);
    }
    externalReferences.put(exRName, exR);
  }

  // named expression cannot have overlaps with external reference
  // they have to be unique
  public void addToNamedExpr(String exprName, Expr.Builder expr) throws SemanticException {
    // Only the external reference map is consulted here; put replaces any expression already
    // stored under the same name.
    if (externalReferences.containsKey(exprName)) {
      throw new SemanticException("Duplicated named expression name: " + exprName);
    }
    internalReferences.put(exprName, expr);
  }

  public Expr.Builder getNamedExpr(String name) {
    return internalReferences.get(name);
  }

  public void addToFunctionMap(String funcName, Expr.Builder def, List<String> args) throws SemanticException {
    // Same external-name check as for named expressions; a second definition under the same name
    // replaces the earlier pair of argument list and body.
    if (externalReferences.containsKey(funcName)) {
      throw new SemanticException("Duplicated function name: " + funcName);
    }
    functionMap.put(funcName, new Pair<>(args, def));
  }

  public boolean hasFunctionByName(String name) {
    return functionMap.containsKey(name);
  }

  /**
   * Precondition: the name must be defined (see hasFunctionByName), since get on a missing key
   * returns null and reading .a then throws NullPointerException.
   */
  public List<String> getFunctionArgListByName(String name) {
    return functionMap.get(name).a;
  }

  public Expr.Builder getFunctionExprByName(String name) {
    return functionMap.get(name).b;
  }

  public Reference getExternalReference(String name) {
    return externalReferences.get(name);
  }

  /**
   * Returns the live map rather than a copy, so changes made by callers alter this context.
   */
  public Map<String, Reference> getExternalReferences() {
    return externalReferences;
  }

  public void addToFireStatements(Fire.Builder fire) {
    fireStatements.add(fire);
  }

  public List<Fire.Builder> getFireStatements() {
    return fireStatements;
  }

  /**
   * Each fire yields two roots in order: its assign action's expression, then its predicate; for
   * example, two fires give four roots.
   */
  public List<Expr.Builder> getRootExpressions() {
    List<Expr.Builder> roots = new ArrayList<>();
    for (Fire.Builder fire : getFireStatements()) {
      roots.add(fire.getActionBuilder().getAssignBuilder().getExprBuilder());
      roots.add(fire.getPredicateBuilder());
    }
    return roots;
  }

  /**
   * Returns true when there are no fire statements, because the loop never runs.
   */
  public boolean rootExpressionResolved() {
    for (Expr.Builder root : getRootExpressions()) {
      if (!root.getResolved()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Post-order walk in which a composition's children are visited before the node itself. The
   * lambda reports failure by returning an exception, which is thrown at once and ends the walk;
   * returning null means continue. With onComposite true only composition nodes reach the lambda,
   * with false every node does.
   */
  public <E extends Exception> void traverseExpressionLast(
    BiFunction<Expr.Builder, AnalysisContext, E> lambda,
    Expr.Builder root,
    boolean onComposite
  ) throws E {
    if (root.getBodyCase() == Expr.BodyCase.COMPOSITION) {
      for (Expr.Builder child : root.getCompositionBuilder().getChildrenBuilderList()) {
        traverseExpressionLast(lambda, child, onComposite);
      }
    }
    if (!onComposite || root.getBodyCase() == Expr.BodyCase.COMPOSITION) {
      E ex = lambda.apply(root, this);
      if (ex != null) {
        throw ex;
      }
    }
  }

  /**
   * Walks each root in getRootExpressions order and stops at the first exception the lambda
   * returns.
   */
  public <E extends Exception> void traverseRootExpressionsLast(
    BiFunction<Expr.Builder, AnalysisContext, E> lambda,
    boolean onComposite
  ) throws E {
    for (Expr.Builder root : getRootExpressions()) {
      traverseExpressionLast(lambda, root, onComposite);
    }
  }
}

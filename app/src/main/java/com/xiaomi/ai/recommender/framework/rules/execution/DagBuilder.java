package com.xiaomi.ai.recommender.framework.rules.execution;

import com.xiaomi.ai.recommender.framework.rules.semantic.Fire;
import com.xiaomi.ai.recommender.framework.rules.semantic.Program;
import com.xiaomi.ai.recommender.framework.rules.semantics.SemanticException;
import com.xiaomi.ai.recommender.framework.rules.utils.Utils;

import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class DagBuilder {
  /**
   * Adds one rule node per fire statement, then links its output value and every referenced input
   * value by name.
   */
  public static DAG.Builder merge(DAG.Builder dag, Program program, boolean uniqueOutput) throws SemanticException {
    DAGContext context = new DAGContext(dag);

    for (Fire fire : program.getFireStatementsList()) {
      RuleNode.Builder ruleNodeBuilder = RuleNode.newBuilder();
      ruleNodeBuilder.setPredicate(fire.getPredicate());
      ruleNodeBuilder.setOutputExpr(fire.getAction().getAssign().getExpr());
      if (StringUtils.isBlank(fire.getName())) {
        // Unnamed rules take the output variable's name, suffixed with the existing writer count
        // when that variable already exists.
        ruleNodeBuilder.setName(context.resolveRuleName(fire.getAction().getAssign().getReference().getName()));
      } else {
        ruleNodeBuilder.setName(fire.getName());
      }

      DAGNode.Builder ruleNode = context.addRuleNode(ruleNodeBuilder);

      //记录该Rule标记的变量
      String name = fire.getAction().getAssign().getReference().getName();
      // Checked after the rule node is added, so a duplicate throws with the rule node already in
      // the builder.
      if (uniqueOutput && context.getNamedValues().containsKey(name)) {
        throw new SemanticException("duplicated output variable name: " + name);
      }
      context.putOutputNode(ValueNode.newBuilder().setResolved(false).setName(name), ruleNode);

      //从全局的变量列表中选取该DAG中用到的那些变量作为入边
      Set<String> inputs = Utils.findAllReferences(ruleNodeBuilder.getPredicateBuilder());
      // A name used in both predicate and output expression is linked once, because the set
      // removes the duplicate.
      inputs.addAll(Utils.findAllReferences(ruleNodeBuilder.getOutputExprBuilder()));

      for (String input : inputs) {
        context.putInputNode(ValueNode.newBuilder().setResolved(false).setName(input), ruleNode);
      }
    }

    return context.toBuilder();
  }
}

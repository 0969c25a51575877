/*
 * Abstract source of rule values looked up by rule name. canProvide reports whether a name is
 * handled, provide and provideAsync return the Value directly or as a CompletableFuture for a
 * given RuleContext, and getName labels the provider.
 */
package app.rules;

import java.util.concurrent.CompletableFuture;

import com.xiaomi.ai.recommender.framework.rules.semantic.Value;
import context.RuleContext;

public abstract class SemanticRuleProvider {

    public abstract boolean canProvide(String ruleName);

    public abstract Value provide(String ruleName,
                                  RuleContext context);

    public abstract CompletableFuture<Value> provideAsync(String ruleName,
                                                          RuleContext context);

    public abstract String getName();
}

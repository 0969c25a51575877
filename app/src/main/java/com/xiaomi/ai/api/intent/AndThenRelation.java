/*
 * Combines several relations into one sequential relation. Its executors, intents and flattened
 * relations are the concatenation of its children's, in list order. An AndThenRelation placed
 * directly inside another is rejected at construction, but deeper nesting is not checked.
 */
package com.xiaomi.ai.api.intent;

import java.util.ArrayList;
import java.util.List;

public class AndThenRelation extends IntentsWithRelation {
  private List<IntentsWithRelation> relations;

  public AndThenRelation(List<IntentsWithRelation> relations) {
    this.relations = relations;
    // The list is stored before the check, so the constructor throws after assignment when a child
    // is itself an AndThenRelation.
    for (IntentsWithRelation relatation : relations) {
      if (relatation instanceof AndThenRelation) {
        throw new IllegalArgumentException(
            "andthen shouldn't not be nested in andthen relation!");
      }
    }
  }

  @Override
  public List<IntentExecutor> executors() {
    List<IntentExecutor> executors = new ArrayList<>();
    for (IntentsWithRelation re : relations) {
      // Each child's executors() is called twice, once for this test and once to collect the
      // result.
      if (!re.executors().isEmpty()) {
        executors.addAll(re.executors());
      }
    }
    return executors;
  }

  @Override
  public List<Intention> intents() {
    List<Intention> intents = new ArrayList<>();
    for (IntentsWithRelation re : relations) {
      intents.addAll(re.intents());
    }
    return intents;
  }

  @Override
  public List<SelfRelation> relationFlatten() {
    List<SelfRelation> flatten = new ArrayList<>();
    for (IntentsWithRelation re : relations) {
      flatten.addAll(re.relationFlatten());
    }
    return flatten;
  }

  public List<IntentsWithRelation> getRelations() {
    return relations;
  }
}

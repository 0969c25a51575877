/*
 * Pairs a DAG execution context with a pattern route. Lombok generates a builder and getters, and
 * the class has no setters.
 */
package com.xiaomi.ai.soulmate.common.model;

import com.xiaomi.ai.recommender.framework.rules.execution.DAGContext;
import com.xiaomi.ai.recommender.framework.rules.execution.PatternRoute;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class DagPattern {

    private DAGContext dagContext;

    private PatternRoute patternRoute;


}

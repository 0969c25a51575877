/*
 * Compiles the rule source attached to each topic into one merged rule DAG, builds a pattern route
 * over its FILTER rules, and runs that route asynchronously to find which filter rules pass.
 * doGetDagPatternAndErrorFromTopics picks the source field matching the RuleType, rewrites rule
 * names and placeholders through renameRuleName, then parses, analyzes and merges each topic's
 * rules, collecting failures instead of throwing. getDagPatternAndErrorFromServerPreBuiltDag skips
 * parsing and routes an already built DAG. getRuleExecutionPass then executes a DagPattern,
 * returning passing rules with the FILTER. prefix stripped, plus a DebugInfo holding failed rules'
 * dependent values and execution errors.
 */
package com.xiaomi.ai.soulmate.common.util;

import com.google.common.collect.Lists;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.TextFormat;
import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.execution.DAG;
import com.xiaomi.ai.recommender.framework.rules.semantic.Program;
import com.xiaomi.ai.recommender.framework.rules.execution.DAGContext;
import com.xiaomi.ai.recommender.framework.rules.execution.DagBuilder;
import com.xiaomi.ai.recommender.framework.rules.execution.EvaluatedValue;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutorAsync;
import com.xiaomi.ai.recommender.framework.rules.execution.PatternRoute;
import com.xiaomi.ai.recommender.framework.rules.parser.MatchParser;
import com.xiaomi.ai.recommender.framework.rules.semantics.Analysis;
import com.xiaomi.ai.recommender.framework.rules.utils.DebugUtil;
import com.xiaomi.ai.recommender.framework.rules.utils.PrinterUtils;
import com.xiaomi.ai.soulmate.common.model.ClientTopicInfo;
import com.xiaomi.ai.soulmate.common.model.DagPattern;
import com.xiaomi.ai.soulmate.common.model.DebugInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuleUtils {

    private static final Logger log = LoggerFactory.getLogger(RuleUtils.class);

    /**
     * Result of a build: dag is null when the route could not be built, topics holds the rule
     * names found in the merged DAG, and errors collects every failure met along the way.
     */
    public static class DagPatternAndErrors implements Serializable {

        public DagPattern dag;
        public List<String> topics;
        public List<Throwable> errors = new ArrayList<>();
    }

    /**
     * Wraps the builder in a DAGContext and asks ExecutorAsync for a route over FILTER rules; an
     * EvaluationException leaves dag null and is recorded, and topics is left for the caller to
     * fill.
     */
    private static DagPatternAndErrors getDagPatternAndErrors(String reqId,
        DAG.Builder builder, RuleType ruleType) {
        DAGContext dagContext = new DAGContext(builder);
        DagPatternAndErrors ret = new DagPatternAndErrors();
        ret.dag = null;
        try {
            PatternRoute patternRoute = ExecutorAsync.getRoute(dagContext, Lists.newArrayList("FILTER\\.*"));
            ret.dag = DagPattern.builder().patternRoute(patternRoute).dagContext(dagContext).build();
        } catch (EvaluationException e) {
            ret.errors.add(e);
            log.error("{}-{} build patternRoute error", reqId, ruleType, e);
        }
        return ret;
    }

    /**
     * Gives each topic's rules a unique name: if the body does not already mention
     * FILTER.<ruleName>, every FILTER becomes FILTER.<ruleName>, e.g. ruleName "a" turns "FILTER =
     * x" into "FILTER.a = x".
     */
    public static String renameRuleName(String ruleName, String body, RuleType ruleType) {
        if (!body.contains("FILTER." + ruleName)) {
            body = StringUtils.replace(body, "FILTER", "FILTER." + ruleName);
        }
        // TOPIC placeholders are rewritten only for post-filter rules, while WIDGET and PRE_BUILT
        // placeholders are rewritten for every rule type.
        if(ruleType == RuleType.POST_FILTER) {
            if (body.indexOf("$TOPIC") > 0 || body.indexOf("${TOPIC}") > 0) {
                // Both $TOPIC and ${TOPIC} become `TOPIC.<ruleName>`, at most 100 occurrences
                // each; the two forms never overlap as substrings, so the order of the
                // replacements does not matter.
                body = StringUtils.replace(StringUtils.replace(body, "$TOPIC", "`TOPIC." + ruleName + "`", 100),
                    "${TOPIC}", "`TOPIC." + ruleName + "`", 100);
                // Prepends an external string declaration for the rewritten name whenever the
                // whole-string regex finds no existing declaration of it.
                if (!body.matches(String.format(".*?external[ ]+`?TOPIC.%s`?.*", ruleName))) {
                    body = String.format("external `TOPIC.%s`: string; \n%s", ruleName, body);
                }
            }
        }
        if (body.indexOf("$WIDGET") > 0 || body.indexOf("${WIDGET}") > 0) {
            body = StringUtils.replace(StringUtils.replace(body, "$WIDGET", "`WIDGET." + ruleName + "`", 100),
                "${WIDGET}", "`WIDGET." + ruleName + "`", 100);
            if (!body.matches(String.format(".*?external[ ]+`?WIDGET.%s`?.*", ruleName))) {
                body = String.format("external `WIDGET.%s`: string; \n%s", ruleName, body);
            }
        }
        if (body.indexOf("$PRE_BUILT") > 0 || body.indexOf("${PRE_BUILT}") > 0) {
            // PRE_BUILT references get a _prebuilt suffix, and the declaration added below uses
            // the same suffixed name so the two agree.
            body = StringUtils.replace(StringUtils.replace(body, "$PRE_BUILT", "`PRE_BUILT." + ruleName + "_prebuilt`", 100),
                "${PRE_BUILT}", "`PRE_BUILT." + ruleName + "_prebuilt`", 100);
            if (!body.matches(String.format(".*?external[ ]+`?PRE_BUILT.%s`?.*", ruleName))) {
                body = String.format("external `PRE_BUILT.%s_prebuilt`: string; \n%s", ruleName, body);
            }
        }
        return body;
    }

    public static DagPatternAndErrors getDagPatternAndErrorFromTopics(String reqId, List<ClientTopicInfo> topics,
        RuleType ruleType) {
        return doGetDagPatternAndErrorFromTopics(reqId, topics, ruleType);
    }

    /**
     * Takes a DAG that is already compiled and copies it into a builder; topics is filled with the
     * DAG's rule names, not topic names.
     */
    public static DagPatternAndErrors getDagPatternAndErrorFromServerPreBuiltDag(String reqId, DAG preBuiltDag,
        RuleType ruleType) {
        DAG.Builder mergeTopicDag = preBuiltDag.toBuilder();
        List<String> rules = PrinterUtils.getDagRuleNameList(mergeTopicDag.build());
        log.info("{} ruleType:{} merged rule size:{} rule names:{}", reqId, ruleType, rules.size(), rules);
        DagPatternAndErrors ret = getDagPatternAndErrors(reqId, mergeTopicDag, ruleType);
        ret.topics = rules;
        return ret;
    }

    /**
     * Merges every topic's rules into one builder, one topic at a time; a topic whose code fails
     * to parse, analyze or merge is skipped, and the rest still build.
     */
    public static DagPatternAndErrors doGetDagPatternAndErrorFromTopics(String reqId, List<ClientTopicInfo> topics,
        RuleType ruleType) {
        DAG.Builder mergeTopicDag = DAG.newBuilder();
        List<Throwable> errors = new ArrayList<>();
        DagPatternAndErrors dagPatternAndErrors = new DagPatternAndErrors();
        dagPatternAndErrors.errors = errors;

        for (ClientTopicInfo topic : topics) {
            // The source stays empty for a rule type with no branch here, so the topic is skipped
            // below without an error.
            String filter = "";
            if (ruleType == RuleType.PRE_FILER) {
                filter = topic.conditionCode;
            } else if (ruleType == RuleType.MSG_GENERATOR) {
                filter = topic.resultRule;
            } else if (ruleType == RuleType.POST_FILTER) {
                filter = topic.postConditionCode;
            } else if (ruleType == RuleType.PRE_TOPIC_FILTER) {
                filter = topic.beforeTopicConditionCode;
            }
            if (StringUtils.isNotBlank(filter)) {
                String body = renameRuleName(topic.completeName, filter, ruleType);
                log.info("{}-{} merge rule code of topic:{}", reqId, ruleType, topic.completeName);

                try {
                    // The merge result is assigned only after parse, analysis and merge all
                    // succeed, so a failing topic leaves the rules merged from earlier topics
                    // untouched.
                    Program ruleDag = Analysis.analyze(MatchParser.parse(body));
                    mergeTopicDag = DagBuilder.merge(mergeTopicDag, ruleDag, false);
                } catch (Exception error) {
                    errors.add(error);
                    log.error("{}-{} merge rule:{} error, skip! detail:", reqId, ruleType, body, error);
                    continue;
                }
            }
        }
        // Rule names are read from the merged DAG and stored as topics on both the success and the
        // failure path.
        List<String> rules = PrinterUtils.getDagRuleNameList(mergeTopicDag.build());
        log.info("{}-{} merged rule size:{} rule names:{}", reqId, ruleType, rules.size(), rules);
        DAGContext dagContext = new DAGContext(mergeTopicDag);
        PatternRoute patternRoute;
        try {
            patternRoute = ExecutorAsync.getRoute(dagContext, Lists.newArrayList("FILTER\\.*"));
            dagPatternAndErrors.dag = DagPattern.builder().patternRoute(patternRoute).dagContext(dagContext).build();
            dagPatternAndErrors.topics = rules;
        } catch (EvaluationException e) {
            errors.add(e);
            log.error("{}-{} build patternRoute error", reqId, ruleType, e);
            dagPatternAndErrors.dag = null;
            dagPatternAndErrors.topics = rules;
        }
        return dagPatternAndErrors;
    }

    /**
     * Runs every FILTER rule of the pattern, blocks until their callbacks finish, and returns rule
     * name (prefix stripped) to result string, with failure details gathered in DebugInfo.
     */
    public static Pair<Map<String, String>, DebugInfo> getRuleExecutionPass(String reqId,
        DagPattern dagPattern, ExecutionContext context) {
        long startTime = System.currentTimeMillis();
        Map<String, String> ruleToResult = new HashMap<>();

        DebugInfo debugInfo = new DebugInfo();

        // Yields one future per rule name; only the FILTER.-prefixed ones are inspected below.
        Map<String, CompletableFuture<EvaluatedValue>> jobs =
            ExecutorAsync
                .executeWithDependents(dagPattern.getDagContext(), context, dagPattern.getPatternRoute(), 50);

        List<String> rules = PrinterUtils.getDagRuleNameList(dagPattern.getDagContext());
        log.info("{} begin to execute rule, size:{} rule:{}", reqId, rules.size(), rules);

        // Each FILTER future gets a callback that records pass or fail; if two entries share a
        // rule name, toMap keeps the first future.
        Map<String, CompletableFuture<Void>> futureResults = jobs.entrySet().stream()
            .filter(x -> StringUtils.startsWith(x.getKey(), "FILTER."))
            .map(x -> {
                String ruleName = x.getKey();
                // These callbacks may run on executor threads, so their writes to the plain HashMap
                // and DebugInfo maps are synchronized on ruleToResult.
                return Pair.of(ruleName, x.getValue().thenAccept(evaluatedValue -> {
                    // A boolean value passes when true and stores "true"; a string passes when not
                    // blank and stores the string itself; any other value case stays false and is
                    // recorded as a failure.
                    boolean result = false;
                    String filterStr = "";
                    switch (evaluatedValue.value.getBodyCase()) {
                        case BOOLEAN_VALUE:
                            result = evaluatedValue.value.getBooleanValue();
                            filterStr = "true";
                            break;
                        case STRING_VALUE:
                            result = StringUtils.isNotBlank(evaluatedValue.value.getStringValue());
                            filterStr = evaluatedValue.value.getStringValue();
                            break;
                    }
                    String dependentsStr = getStringFromMessageMap(evaluatedValue.dependents);
                    if (result) {
                        synchronized (ruleToResult) {
                            ruleToResult.put(ruleName, filterStr);
                        }
                        log.info("{} rule check pass, rule: {}", reqId, ruleName);
                        log.debug("{} rule check pass, rule: {}, uri: {} dependents:{}", reqId,
                            ruleName, evaluatedValue, dependentsStr);
                    } else {
                        log.info("{} rule check not pass, rule: {}, uri: {} dependents:{}", reqId,
                            ruleName, evaluatedValue, dependentsStr);
                        // The per-rule dependent map leaves out FILTER.-keyed dependents, while
                        // the string form above keeps them all.
                        Map<String, String> dependentMap = getStringMapFromMessageMap(evaluatedValue.dependents);
                        synchronized (ruleToResult) {
                            debugInfo.getFailedRuleToDependentValues().put(ruleName, dependentsStr);
                            debugInfo.getFailedRuleToDependentMaps().put(ruleName, dependentMap);
                        }
                    }
                }));
            })
            .filter(x -> x.getRight() != null)
            .collect(Collectors.toMap(Pair::getKey, Pair::getValue, (first, second) -> first));

        // allOf completes once every callback has finished, and completes exceptionally if any of
        // them failed.
        CompletableFuture<Void> parseFuture = CompletableFuture.allOf(futureResults.values().toArray(new CompletableFuture[0]));
        // Sorts the context's errors: "no value provider" errors are only warned about, while all
        // others are logged as errors; the full list is stored in DebugInfo either way.
        parseFuture.whenComplete((res, err) -> {
            if (CollectionUtils.isNotEmpty(context.getErrors())) {
                List<String> executeErrors = new ArrayList<>();
                List<String> executeErrorsNoValue = new ArrayList<>();
                context.getErrors().stream()
                    .forEach(e -> {
                        String errStr = "";
                        // Branch order sets the detail kept: message plus cause, otherwise the
                        // full stack trace when only a message exists, otherwise the cause,
                        // otherwise the exception's own text.
                        if (e.getMessage() != null && e.getMessage().contains("no value provider")) {
                            executeErrorsNoValue.add(e.toString());
                            return;
                        } else if (e.getMessage() != null && e.getCause() != null) {
                            errStr = e.getMessage() + ", cause:" + e.getCause().toString();
                        } else if (e.getMessage() != null) {
                            errStr = ExceptionUtils.getFullStackTrace(e);
                        } else if (e.getCause() != null) {
                            errStr = e.getCause().toString();
                        } else {
                            errStr = e.toString();
                        }
                        executeErrors.add(errStr);
                    });
                if (!executeErrors.isEmpty()) {
                    log.error("{} execute errors:{}", reqId, executeErrors);
                }
                if (!executeErrorsNoValue.isEmpty()) {
                    log.warn("{} execute no value provider:{}", reqId, executeErrorsNoValue);
                }
                debugInfo.setExecuteException(context.getErrors());
            }
        });
        try {
            // Blocks the caller; a failed rule future is logged and swallowed here, so the
            // returned map holds only rules whose callbacks stored a pass.
            parseFuture.get();
        } catch (Exception e) {
            log.error("{} get parseFuture error, detail:{}", reqId, e);
        }

        log.info("{} all rule execute cost:{} rule size:{}", reqId, System.currentTimeMillis() - startTime,
            futureResults.size());
        debugInfo.setCustomLogs(context.getCustomLogs());

        if (context.getCustomLogs() != null) {
            context.getCustomLogs().forEach(hitBankPrintLog -> {
                log.info("{} watch log:{}", reqId, hitBankPrintLog);
            });
        }

        // In debug mode, builds a summary of rule expressions for the passed rules and makes sure
        // customLogs is not null.
        if (context.isDebugOn()) {
            String body = DebugUtil.getRuleExprSimpleDebugInfo(reqId, context.getDebugInfo(),
                ruleToResult.keySet());
            if (debugInfo.getCustomLogs() == null) {
                debugInfo.setCustomLogs(new ArrayList<>());
            }
            debugInfo.setAllRuleCondition(body);
        }

        log.info("{} ruleToResult size:{} topics:{}", reqId, ruleToResult.size(), ruleToResult.keySet());
        // Strips FILTER. from each key, e.g. "FILTER.a" becomes "a"; replace removes every
        // occurrence, and on a key collision the first value is kept.
        return Pair.of(ruleToResult.entrySet().stream().map(it -> Pair.of(it.getKey().replace("FILTER.", ""), it.getValue()))
            .collect(Collectors.toMap(Pair::getKey, Pair::getValue, (a, b) -> a)), debugInfo);
    }

    /**
     * Renders each entry as "key:<name> value:<text-format message>", joined by newlines.
     */
    private static String getStringFromMessageMap(Map<String, ? extends GeneratedMessageV3> map) {
        return getStringFromMessageMap(map, "key", "value");
    }

    /**
     * Builds name to text-format message, skipping keys that start with FILTER. so only non-filter
     * dependents remain.
     */
    private static Map<String, String> getStringMapFromMessageMap(
        Map<String, ? extends GeneratedMessageV3> map) {
        Map<String, String> ret = new HashMap<>();
        map.forEach((k, v) -> {
            if (!k.startsWith("FILTER.")) {
                ret.put(k, TextFormat.printToUnicodeString(v));
            }
        });
        return ret;
    }

    private static String getStringFromMessageMap(Map<String, ? extends GeneratedMessageV3> map, String keyTag,
        String valueTag) {
        return map.entrySet().stream()
            .map(entry -> {
                return keyTag + ":" + entry.getKey() + " " + valueTag + ":" + TextFormat
                    .printToUnicodeString(entry.getValue());
            })
            .collect(Collectors.joining("\n"));
    }

    /**
     * Chooses which topic field is compiled: conditionCode, beforeTopicConditionCode, resultRule
     * or postConditionCode; only POST_FILTER also rewrites TOPIC placeholders.
     */
    public enum RuleType {
        PRE_FILER, // topic rule
        PRE_TOPIC_FILTER, // topic before rule
        MSG_GENERATOR, // topic result rule
        POST_FILTER // topic post rule
    }
}

/*
 * Compiles topic rules into two rule DAGs, one for message generation and one for post filtering,
 * keeps them between calls, and runs one of them on request. updateDag fills each slot from a
 * server-built DAG sent as Base64 in the topic result or, when that string is absent, by compiling
 * the rule code on the pulled topics. It reports compile errors to tracking and into the caller's
 * map. getRuleExecuteResult picks the stored DAG for the rule type, builds an execution context
 * from the given value providers on the shared executor, runs it, and writes summaries and
 * filtered errors into the caller's debug map. Until a DAG has been stored, execution takes the
 * empty-result path.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.rule;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.TextFormat;
import com.xiaomi.ai.recommender.framework.rules.evaluation.ValueProvider;
import com.xiaomi.ai.recommender.framework.rules.execution.DAG;
import com.xiaomi.ai.recommender.framework.rules.execution.DAGContext;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.utils.PrinterUtils;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogSimplifyUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.soulmate.common.SoulmateTopicDAO;
import com.xiaomi.ai.soulmate.common.model.ClientTopicInfo;
import com.xiaomi.ai.soulmate.common.model.ClientTopicResult;
import com.xiaomi.ai.soulmate.common.model.DagPattern;
import com.xiaomi.ai.soulmate.common.model.DebugInfo;
import com.xiaomi.ai.soulmate.common.util.RuleUtils;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Holds the compiled message-generator and post-filter DAGs and runs them against supplied value
 * providers; the DAG fields are replaced without synchronization.
 */
public class SoulmateRuleExecutor {
    /**
     * Passed as the debug flag to every execution context built by getExecutionContext.
     */
    private boolean isDebug;
    /**
     * One executor is shared by every execution context this instance creates.
     */
    private ExecutorService exeService;

    /**
     * Empty until updateDag stores a msg-gen DAG, and empty again whenever compilation or server
     * parsing yields a null DAG.
     */
    public Optional<DagPattern> getMsgGeneratorDagOpt() {
        return msgGeneratorDagOpt;
    }

    /**
     * Both slots start empty, so execution before any updateDag goes through the no-DAG branch of
     * getRuleExecuteResult.
     */
    private Optional<DagPattern> msgGeneratorDagOpt = Optional.empty();
    private Optional<DagPattern> postFilterDagOpt = Optional.empty();

    public SoulmateRuleExecutor(ExecutorService executorService, Boolean isDebug) {
        this.exeService = executorService;
        this.isDebug = isDebug;
    }

    /**
     * Compiles topic rule code into the DAG for ruleType; a null DAG from compilation leaves that
     * slot empty. Other rule types compile but are not stored.
     */
    private List<Throwable> updateDagFromRuleCode(String logId, List<ClientTopicInfo> topics, RuleUtils.RuleType ruleType) {
        long startTime = System.currentTimeMillis();
        // Compilation hands back the DAG and its per-rule errors together, so rule errors reach
        // the caller as a list rather than as an exception.
        RuleUtils.DagPatternAndErrors dpe = RuleUtils.getDagPatternAndErrorFromTopics(logId, topics, ruleType);
        if (ruleType == RuleUtils.RuleType.MSG_GENERATOR) {
            msgGeneratorDagOpt = Optional.ofNullable(dpe.dag);
        } else if (ruleType == RuleUtils.RuleType.POST_FILTER) {
            postFilterDagOpt = Optional.ofNullable(dpe.dag);
        }
        List<Throwable> errors = dpe.errors;
        LogUtil.info("{} update:{} dag from topic rule code, cost:{}",
                logId, ruleType, System.currentTimeMillis() - startTime);
        return errors;
    }

    /** root dag 保存 **/
    public void updateDag(String logId, List<ClientTopicInfo> pullClientTopicList, Map<String, String> pullTopicJsonStr, Optional<ClientTopicResult> clientTopicResultOpt) {
        LogUtil.info("{} begin to update dag", logId);
        long start = System.currentTimeMillis();

        List<Throwable> msgGenErrors = new ArrayList<>();
        // The server-built DAG takes precedence whenever its Base64 string is non-null; only
        // otherwise are the pulled topics' rules compiled locally.
        if (clientTopicResultOpt.isPresent() && clientTopicResultOpt.get().getMsgGenDagBase64Str() != null) {
            LogUtil.info("{} parse msg-gen from server pre-build dag base64", logId);
            // A decode or parse failure is only logged: the previous msg-gen DAG remains in place
            // and no compile error is recorded.
            try {
                String msgGenDagBase64Str = clientTopicResultOpt.get().getMsgGenDagBase64Str();
                // Decodes the Base64 text to bytes, parses them as a DAG protobuf, and lets
                // RuleUtils turn it into a msg-gen pattern along with any errors and the topics it
                // covers.
                RuleUtils.DagPatternAndErrors dagPatternAndErrorFromServerPreBuiltDag = RuleUtils.getDagPatternAndErrorFromServerPreBuiltDag(
                        logId, DAG.parseFrom(Base64.getDecoder().decode(msgGenDagBase64Str)), RuleUtils.RuleType.MSG_GENERATOR);
                // Unlike a thrown failure, a null DAG returned here clears the slot.
                msgGeneratorDagOpt = Optional.ofNullable(dagPatternAndErrorFromServerPreBuiltDag.dag);
                msgGenErrors.addAll(dagPatternAndErrorFromServerPreBuiltDag.errors);
                LogUtil.info("{} msg-gen dag topic:{}", logId, dagPatternAndErrorFromServerPreBuiltDag.topics);
            } catch (Throwable throwable) {
                LogUtil.error("{} parse msg-gen dag from server error, no rules", logId);
            }
        } else {
            LogUtil.info("{} use topic rule to build msg-gen dag", logId);
            /** 无 供给method 去掉多算规则**/
            pullClientTopicList.stream().forEach(t -> {
                // Topics not classified as the local-suggest widget get an empty resultRule, so
                // only that classification keeps result rules in the msg-gen DAG; the change is
                // made on the caller's topic objects.
                if (!StringUtils.equals(t.classify, SoulmateTopicDAO.WidgetClassify.SOULMATE_SUGGEST_LOCAL.name())) {
                    t.resultRule = "";
                }
            });
            msgGenErrors.addAll(updateDagFromRuleCode(logId, pullClientTopicList, RuleUtils.RuleType.MSG_GENERATOR));
        }

        // Errors are joined with ";" into one entry of the caller's map; tracking uses code "2"
        // for msg-gen and "3" for post-filter, matching the codes used for execution errors.
        if (!msgGenErrors.isEmpty()) {
            // Each error becomes its message plus cause, or its toString, shortened to 1000
            // characters.
            List<String> errors = getShortErrorMsg(msgGenErrors);
            OneTrackUtils.logRuleCompileError(logId + "_result", "2", errors);
            pullTopicJsonStr.put("msg_gen_compile_error", String.join(";", errors));
        }

        List<Throwable> postFilterErrors = new ArrayList<>();
        // Same precedence as for msg-gen: a present server string means the topics' post-filter
        // code is not compiled at all.
        if (clientTopicResultOpt.isPresent() && clientTopicResultOpt.get().getPostFilterDagBase64Str() != null) {
            LogUtil.info("{} parse post-filter from server pre-build dag base64", logId);
            try {
                String postFilterDagBase64Str = clientTopicResultOpt.get().getPostFilterDagBase64Str();
                RuleUtils.DagPatternAndErrors dagPatternAndErrorFromServerPreBuiltDag = RuleUtils.getDagPatternAndErrorFromServerPreBuiltDag(
                        logId, DAG.parseFrom(Base64.getDecoder().decode(postFilterDagBase64Str)), RuleUtils.RuleType.POST_FILTER);
                postFilterDagOpt = Optional.ofNullable(dagPatternAndErrorFromServerPreBuiltDag.dag);
                postFilterErrors.addAll(dagPatternAndErrorFromServerPreBuiltDag.errors);
                LogUtil.info("{} post-filter dag topic:{}", logId, dagPatternAndErrorFromServerPreBuiltDag.topics);
            } catch (Throwable throwable) {
                // Like msg-gen, a failure keeps the old post-filter DAG and adds no error.
                LogUtil.info("{} parse dag from server error, no rules", logId);
            }
        } else {
            LogUtil.info("{} use topic rule to build post-filter dag", logId);
            // Topics without a post condition get a rule that always fires FILTER, so each still
            // compiles into the post-filter DAG.
            pullClientTopicList.stream().forEach(t -> {
                // StringUtils.isEmpty is true for both null and "", so either gets the default
                // rule; the change is written back onto the caller's topic objects.
                if (StringUtils.isEmpty(t.postConditionCode)) {
                    t.postConditionCode = "fire FILTER <- true;";
                }
            });
            // Compiles the same topic list that the msg-gen branch may already have altered.
            postFilterErrors.addAll(updateDagFromRuleCode(logId, pullClientTopicList, RuleUtils.RuleType.POST_FILTER));
        }

        if (!postFilterErrors.isEmpty()) {
            List<String> errors = getShortErrorMsg(postFilterErrors);
            OneTrackUtils.logRuleCompileError(logId + "_result", "3", errors);
            pullTopicJsonStr.put("post_filter_compile_error", String.join(";", errors));
        }
        LogUtil.info("{} compile dag success, cost:{}", logId, System.currentTimeMillis() - start);
    }

    /**
     * Runs the DAG for ruleType and fills debugInfo with summaries; with no DAG, returns an empty
     * result map with fresh DebugInfo so callers never get null.
     */
    public Pair<Map<String, String>, DebugInfo> getRuleExecuteResult(String logId, List<ValueProvider> vp, RuleUtils.RuleType ruleType, Map<String, Object> debugInfo) {
        Pair<Map<String, String>, DebugInfo> pass = null;
        Optional<DagPattern> dagOpt = Optional.empty();
        if (ruleType == RuleUtils.RuleType.MSG_GENERATOR) {
            dagOpt = msgGeneratorDagOpt;
        } else if (ruleType == RuleUtils.RuleType.POST_FILTER) {
            dagOpt = postFilterDagOpt;
        } else {
            // Any other rule type leaves dagOpt empty and takes the no-DAG path below.
            LogUtil.error("{} invalid ruleType:{}, no rule to execute", logId, ruleType);
        }

        if (dagOpt.isPresent()) {
            // A fresh context is built on every call, so providers registered for one execution do
            // not carry over to the next.
            ExecutionContext executionContext = getExecutionContext(dagOpt.get().getDagContext(), vp);
            // The left side is the map whose keys are logged as the passed topics; the right side
            // is the DebugInfo read below for failed rules, custom logs and exceptions.
            pass = RuleUtils.getRuleExecutionPass(logId, dagOpt.get(), executionContext);
            LogUtil.info("{} ruleType:{} ruleToResult size:{} topics:{}",
                    logId, ruleType, pass.getLeft().size(), pass.getLeft().keySet());
            LogUtil.info("{} ruleType:{} failed rule size:{}", logId, ruleType, pass.getValue().getFailedRuleToDependentValues().size());
            // The third log argument, the dependent values, goes through the encrypting logger.
            pass.getValue().getFailedRuleToDependentValues().forEach((rule, value) ->
                    LogUtil.infoEncryptStr(new int[]{3}, "{} ruleType:{} failed rule:{} dependentStr:{}",
                            logId, ruleType, rule, value));

            // Names come from the DAG context, so the total counts every compiled rule whether it
            // passed or not.
            List<String> ruleList = PrinterUtils.getDagRuleNameList(dagOpt.get().getDagContext());
            // Messages are stored as debugInfo keys with empty values, so repeated calls for the
            // same ruleType overwrite each other only when their text matches.
            debugInfo.put(ruleType + " exists dag! total rule size:" + ruleList.size() + ", passed rule size:" + pass.getLeft().size(), "");

            debugInfo.put(ruleType + " total dag topics:" + GsonHolder.defaultGson.toJson(ruleList), "");
        } else {
            /** pt 不存在规则 **/
            LogUtil.warn("{} ruleType:{} no dag is found, not execute", logId, ruleType);
            debugInfo.put(ruleType + " no dag is found, please check pull topic by pull_topic_trace_id!", "");
            pass = Pair.of(new HashMap<>(), new DebugInfo());
        }

        if (pass != null && pass.getRight() != null) {
            // Custom logs go through LogSimplifyUtil.simplifyList with a limit of 500 and are then
            // serialized to JSON under the "_explain" key.
            debugInfo.put(ruleType + "_explain", GsonHolder.defaultGson.toJson(
                    LogSimplifyUtil.simplifyList(pass.getRight().getCustomLogs(), 500)));

            if (pass.getRight().getExecuteException() != null) {
                // Exceptions whose message contains "no value provider" are dropped, while those
                // with a null message are kept; each remaining one becomes message plus cause when
                // both exist, otherwise its toString, cut to 1000 characters.
                List<String> errorMsgList = pass.getRight().getExecuteException().stream()
                        .filter(throwable -> throwable.getMessage() == null || !throwable.getMessage().contains("no value provider"))
                        .map(t -> {
                            if (t.getMessage() != null && t.getCause() != null) {
                                return t.getMessage() + ", cause:" + t.getCause().toString();
                            } else {
                                return t.toString();
                            }
                        }).map(each -> max(each, 1000)).collect(Collectors.toList());

                // An error key is written and tracked only when something survives the filter, so
                // a run whose only errors are missing providers reports none.
                if (!errorMsgList.isEmpty()) {
                    debugInfo.put(ruleType + "_rule_execute_error", errorMsgList.toString());
                    // Any rule type other than MSG_GENERATOR is tracked under code "3".
                    OneTrackUtils.logRuleExecuteError(logId,
                            ruleType == RuleUtils.RuleType.MSG_GENERATOR ? "2" : "3", errorMsgList);
                }
            }
        }
        return pass;
    }

    private static String getStringFromMessageMap(Map<String, ? extends GeneratedMessageV3> map) {
        return getStringFromMessageMap(map, "key", "value");
    }

    private static String getStringFromMessageMap(Map<String, ? extends GeneratedMessageV3> map, String keyName, String valueName) {
        // Produces one line per entry, "key:<k> value:<message in text format>" by default, joined
        // with newlines; an empty map gives "".
        return map.entrySet()
                .stream()
                .map(entry -> keyName + ":" + entry.getKey() + " " + valueName + ":" + TextFormat.printToUnicodeString(entry.getValue()))
                .collect(Collectors.joining("\n"));
    }

    private ExecutionContext getExecutionContext(DAGContext dagContext, List<ValueProvider> vp) {
        // The same executor serves both executor roles of the context.
        ExecutionContext executionContext = new ExecutionContext(exeService, exeService, isDebug);
        // Init must run before providers are registered, since registration targets the context
        // prepared for this DAG.
        executionContext.init(dagContext, false);
        // Providers are registered in list order.
        vp.forEach(executionContext::registerValueProvider);

        return executionContext;
    }

    private List<String> getShortErrorMsg(List<Throwable> errors) {
        // Same rendering as for execution errors but with no filtering, so every compile error is
        // kept.
        return errors.stream()
                .map(e -> {
                    if (e.getMessage() != null && e.getCause() != null) {
                        return e.getMessage() + ", cause:" + e.getCause().toString();
                    } else {
                        return e.toString();
                    }
                })
                .map(each -> max(each, 1000)).collect(Collectors.toList());
    }

    /**
     * Strips the rules-framework package prefix before cutting to max characters, e.g. a 1200-char
     * message becomes its first 1000.
     */
    private String max(String origin, int max) {
        origin = origin.replace("com.xiaomi.ai.recommender.framework.rules.", "");
        // The cut keeps characters 0 to max-1; a string of exactly max characters is returned
        // whole, e.g. 1000 characters with max 1000 stays unchanged.
        return origin.length() > max ? origin.substring(0, max) : origin;
    }



}

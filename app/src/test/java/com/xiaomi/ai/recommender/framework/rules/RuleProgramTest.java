package com.xiaomi.ai.recommender.framework.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.collect.Lists;
import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.evaluation.ValueProvider;
import com.xiaomi.ai.recommender.framework.rules.execution.DAG;
import com.xiaomi.ai.recommender.framework.rules.execution.DAGContext;
import com.xiaomi.ai.recommender.framework.rules.execution.DagBuilder;
import com.xiaomi.ai.recommender.framework.rules.execution.EvaluatedValue;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutorAsync;
import com.xiaomi.ai.recommender.framework.rules.execution.PatternRoute;
import com.xiaomi.ai.recommender.framework.rules.parser.MatchParser;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.rules.semantics.Analysis;
import com.xiaomi.ai.recommender.framework.rules.semantics.SemanticException;
import com.xiaomi.ai.recommender.framework.rules.utils.SimpleMapValueProvider;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LabelProvider;

import org.junit.After;
import org.junit.Test;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Rule texts go the way the engine takes them (RuleUtils / SoulmateRuleExecutor): parsed, analysed,
 * merged into a DAG, routed on the FILTER values, run with value providers.
 */
public class RuleProgramTest {
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private ExecutionContext context;

    @After
    public void tearDown() {
        executor.shutdownNow();
    }

    private Map<String, Literal> run(String text, ValueProvider... providers) throws Exception {
        DAG.Builder dag = DagBuilder.merge(DAG.newBuilder(), Analysis.analyze(MatchParser.parse(text)), false);
        DAGContext dagContext = new DAGContext(dag);
        PatternRoute route = ExecutorAsync.getRoute(dagContext, Lists.newArrayList("FILTER\\.*"));
        context = new ExecutionContext(executor, executor, false);
        context.init(dagContext, false);
        for (ValueProvider provider : providers) {
            context.registerValueProvider(provider);
        }
        Map<String, Literal> values = new HashMap<>();
        for (Map.Entry<String, CompletableFuture<EvaluatedValue>> output :
                ExecutorAsync.executeWithDependents(dagContext, context, route, 50).entrySet()) {
            values.put(output.getKey(), output.getValue().get().value);
        }
        return values;
    }

    private static SimpleMapValueProvider labels(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return new SimpleMapValueProvider(map);
    }

    @Test
    public void ruleTextFiresOnLabelValues() throws Exception {
        String text = "external temperature: number;\n"
                + "external `TOPIC.weather`: string;\n"
                + "bind hot = temperature >= 30;\n"
                + "def greet(name) = 'hot in ' + name;\n"
                + "fire FILTER.weather <- greet(`TOPIC.weather`) when hot and `TOPIC.weather` != '';\n"
                + "fire FILTER.cold <- true when temperature < 0;\n";
        Map<String, Literal> out = run(text, labels("temperature", 31, "TOPIC.weather", "Wuhan"));
        assertEquals("hot in Wuhan", out.get("FILTER.weather").getStringValue());
        assertTrue(out.get("FILTER.cold").getNullValue());

        out = run(text, labels("temperature", -2, "TOPIC.weather", "Wuhan"));
        assertTrue(out.get("FILTER.weather").getNullValue());
        assertTrue(out.get("FILTER.cold").getBooleanValue());
    }

    @Test
    public void operatorsBuiltinsAndNullsEvaluateByTheirRules() throws Exception {
        Map<String, Literal> out = run("external n: number; external missing: string;\n"
                + "fire FILTER.precedence <- 1 + 2 * 3 == 7 and not 10 % 4 > 2 or false;\n"
                + "fire FILTER.unary <- -n + 1;\n"
                + "fire FILTER.concat <- 'n=' + n + ';' + null;\n"
                + "fire FILTER.case <- case_when('low', n > 5, 'high', n > 2, 'mid');\n"
                + "fire FILTER.list <- contains(array('a', 'b'), 'b');\n"
                + "fire FILTER.nullArg <- upper(missing);\n"
                + "fire FILTER.nullSafe <- coalesce(missing, 'fallback') + to_string(is_null(missing));\n",
                labels("n", 3, "missing", null));
        assertTrue(out.get("FILTER.precedence").getBooleanValue());
        assertEquals(-2.0, out.get("FILTER.unary").getNumberValue(), 0);
        assertEquals("n=3;null", out.get("FILTER.concat").getStringValue());
        assertEquals("mid", out.get("FILTER.case").getStringValue());
        assertTrue(out.get("FILTER.list").getBooleanValue());
        assertTrue(out.get("FILTER.nullArg").getNullValue());
        assertEquals("fallbacktrue", out.get("FILTER.nullSafe").getStringValue());
    }

    @Test
    public void evalBoolAndEvalStringTypeAsBooleanAndString() throws Exception {
        Map<String, Literal> out = run("external s: string;\n"
                + "fire FILTER.upper <- eval_string('StringUtils.upperCase', s) + '!'"
                + " when eval_bool('StringUtils.isNotEmpty', s);\n", labels("s", "tea"));
        assertEquals("TEA!", out.get("FILTER.upper").getStringValue());
    }

    @Test
    public void jsonExtractFollowsADollarDotBracePath() throws Exception {
        Map<String, Literal> out = run("external doc: string;\n"
                + "fire FILTER.name <- json_extract(doc, '$.{data}.{items}[0].{name}');\n",
                labels("doc", "{\"data\":{\"items\":[{\"name\":\"tea\"}]}}"));
        assertEquals("tea", out.get("FILTER.name").getStringValue());
    }

    @Test
    public void rulesWritingOneValueTakeTheFirstThatFiresAndFeedLaterRules() throws Exception {
        String text = "external n: number;\n"
                + "fire level <- 'big' when n > 5;\n"
                + "fire level <- 'small' when n > 1;\n"
                + "external level: string;\n"
                + "fire FILTER.report <- 'level ' + level;\n";
        assertEquals("level big", run(text, labels("n", 9)).get("FILTER.report").getStringValue());
        assertEquals("level small", run(text, labels("n", 3)).get("FILTER.report").getStringValue());
        assertTrue(run(text, labels("n", 0)).get("FILTER.report").getNullValue());
    }

    private static void assertRejected(String text, String message) {
        try {
            Analysis.analyze(MatchParser.parse(text));
            fail("accepted: " + text);
        } catch (ParseException | SemanticException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    @Test
    public void badProgramsAndFailingValuesAreReported() throws Exception {
        assertRejected("fire FILTER.a <- 1 +;", "line 1:21 expected an expression");
        assertRejected("external n: number;\nfire FILTER.a <- n > 1\n", "line 3:1 expected ';'");
        assertRejected("fire FILTER.a <- unknown > 1;", "unresolved named reference for: unknown");
        assertRejected("fire FILTER.a <- nosuch(1);", "unresolved function name: nosuch");
        assertRejected("fire FILTER.a <- 1 + true;", "no overloads of +");
        assertRejected("fire FILTER.a <- true when 1 + 1;", "Predicate in fire statement has to be bool type");

        LabelProvider failing = new LabelProvider() {
            @Override
            public Literal provide(String name, ExecutionContext context) {
                throw new IllegalStateException("store closed");
            }

            @Override
            public boolean canProvide(String name) {
                return name.equals("broken");
            }

            @Override
            public String getName() {
                return "failing";
            }
        };
        Map<String, Literal> out = run("external broken: string; external absent: string; external doc: string;\n"
                + "fire FILTER.broken <- broken;\n"
                + "fire FILTER.absent <- absent;\n"
                + "fire FILTER.json <- json_size(doc) > 1;\n", failing, labels("doc", "not json"));
        assertTrue(out.get("FILTER.broken").getNullValue());
        assertTrue(out.get("FILTER.absent").getNullValue());
        assertTrue(out.get("FILTER.json").getNullValue());
        List<String> errors = Lists.transform(context.getErrors(), e -> e.getMessage() + " / " + e.getCause());
        assertEquals(errors.toString(), 3, errors.size());
        assertTrue(context.getErrors().stream().allMatch(e -> e instanceof EvaluationException));
        assertTrue(errors.toString(), errors.stream().anyMatch(e -> e.contains("store closed")));
        assertTrue(errors.toString(), errors.stream().anyMatch(e -> e.contains("no value provider for: absent")));
        assertTrue(errors.toString(), errors.stream().anyMatch(e -> e.contains("evaluate json_size error")));
    }
}

/*
 * Prebuilt rule-language constants: syntax type descriptors for primitive and list types, fixed
 * null and boolean values, a helper that wraps a string, and a fallback provider. Each static
 * field is built once, when the class is first loaded, and every reader gets that same instance.
 */
package app.rules2;

import com.xiaomi.ai.recommender.framework.rules.semantic.Value;
import com.xiaomi.ai.recommender.framework.rules.syntax.ElementTypeMessage;
import com.xiaomi.ai.recommender.framework.rules.syntax.SyntaxType;
import com.xiaomi.ai.recommender.framework.rules.syntax.ValueType;

import context.RuleContext;

import app.rules.SemanticRuleProvider;

import util.IterableUtils;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class RuleConstants {

    /**
     * Only the word forms AND and OR are listed here, not symbolic operators.
     */
    public static final Set<String> keywords = IterableUtils.setOf(new String[]{"AND", "OR"});

    public static final SyntaxType numberType = SyntaxType.newBuilder().setPrimitive(ValueType.NUMBER).build();
    public static final SyntaxType stringType = SyntaxType.newBuilder().setPrimitive(ValueType.STRING).build();
    public static final SyntaxType booleanType = SyntaxType.newBuilder().setPrimitive(ValueType.BOOLEAN).build();
    public static final SyntaxType nullType = SyntaxType.newBuilder().setPrimitive(ValueType.NULL_TYPE).build();
    /**
     * List types carry only an element type, so these three cover lists of strings, numbers and
     * booleans.
     */
    public static final SyntaxType stringListType = SyntaxType.newBuilder().setListType(ElementTypeMessage.newBuilder().setElementType(ValueType.STRING).build()).build();
    public static final SyntaxType numberListType = SyntaxType.newBuilder().setListType(ElementTypeMessage.newBuilder().setElementType(ValueType.NUMBER).build()).build();
    public static final SyntaxType booleanListType = SyntaxType.newBuilder().setListType(ElementTypeMessage.newBuilder().setElementType(ValueType.BOOLEAN).build()).build();
    /**
     * Marks the value as null through its null flag rather than leaving every field unset;
     * dummyProvider returns this same instance.
     */
    public static final Value nullValue = Value.newBuilder().setNullValue(true).build();
    public static final SyntaxType anyType = SyntaxType.newBuilder().setPrimitive(ValueType.ANY_TYPE).build();
    public static final Value trueValue = Value.newBuilder().setBooleanValue(true).build();
    public static final Value falseValue = Value.newBuilder().setBooleanValue(false).build();

    /**
     * Builds a new value on each call, with no caching.
     */
    public static Value stringValue(String value) {
        return Value.newBuilder().setStringValue(value).build();
    }

    /**
     * Accepts every name and answers each with nullValue, either directly or through an
     * already-completed future, so a lookup through it never waits.
     */
    public static final SemanticRuleProvider dummyProvider = new SemanticRuleProvider() {

        @Override
        public boolean canProvide(String name) {
            return true;
        }

        @Override
        public Value provide(String name, RuleContext context) {
            return nullValue;
        }

        @Override
        public CompletableFuture<Value> provideAsync(String name, RuleContext context) {
            return CompletableFuture.completedFuture(nullValue);
        }

        @Override
        public String getName() {
            return "dummy";
        }
    };
}

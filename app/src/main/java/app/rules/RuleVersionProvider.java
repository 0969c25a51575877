/*
 * Reads the rule version string from a properties file on the classpath and keeps it in a static
 * field, so later calls skip the load. The class also holds a static set of the built-in rule
 * functions it counts as supported.
 */
package app.rules;

import java.util.Properties;
import java.util.Set;

import com.google.common.collect.Sets;
import org.apache.commons.lang.exception.ExceptionUtils;
import com.xiaomi.ai.recommender.framework.rules.semantics.BuiltinFunction;

//通过版本号来控制规则版本
public class RuleVersionProvider {

    /**
     * Built as a hash set, so ADD_STRING_NULL, which appears twice in the argument list, is stored
     * once.
     */
    static private Set<BuiltinFunction> supportedFunctions = Sets.newHashSet(BuiltinFunction.IS_NULL, BuiltinFunction.NOT_NULL, BuiltinFunction.PRINT,
            BuiltinFunction.DEFAULT_NUMBER, BuiltinFunction.JSON_OBJECT, BuiltinFunction.JSON_ARRAY, BuiltinFunction.JSON_ADD, BuiltinFunction.JSON_ADD_NOQUOTE, BuiltinFunction.JSON_ADD_OBJECT,
            BuiltinFunction.JSON_ADD_ARRAY, BuiltinFunction.ADD_STRING_NULL, BuiltinFunction.DEFAULT_STRING, BuiltinFunction.FORMAT_URI,
            BuiltinFunction.FORMAT_URL,
            BuiltinFunction.SYSTEM_OUT, BuiltinFunction.SOUT, BuiltinFunction.DEBUG,

            BuiltinFunction.IS_EMPTY, BuiltinFunction.NOT_EMPTY, BuiltinFunction.DEFAULT_IF_EMPTY,
            BuiltinFunction.LIST_STRING, BuiltinFunction.LIST_BOOLEAN,

            BuiltinFunction.COALESCE, BuiltinFunction.COALESCE_NUMBER,

            BuiltinFunction.SAFE_CONCAT, BuiltinFunction.SAFE_CONCAT2, BuiltinFunction.SAFE_CONCAT3, BuiltinFunction.SAFE_CONCAT4,
            BuiltinFunction.SAFE_CONCAT5, BuiltinFunction.SAFE_CONCAT6, BuiltinFunction.SAFE_CONCAT7, BuiltinFunction.SAFE_CONCAT8,

            BuiltinFunction.SAFE_CONCAT_WS, BuiltinFunction.SAFE_CONCAT_WS2, BuiltinFunction.SAFE_CONCAT_WS3, BuiltinFunction.SAFE_CONCAT_WS4,
            BuiltinFunction.SAFE_CONCAT_WS5, BuiltinFunction.SAFE_CONCAT_WS6, BuiltinFunction.SAFE_CONCAT_WS7, BuiltinFunction.SAFE_CONCAT_WS8,

            BuiltinFunction.SAFE_JOIN, BuiltinFunction.SAFE_JOIN2, BuiltinFunction.SAFE_JOIN3, BuiltinFunction.SAFE_JOIN4,
            BuiltinFunction.SAFE_JOIN5, BuiltinFunction.SAFE_JOIN6, BuiltinFunction.SAFE_JOIN7, BuiltinFunction.SAFE_JOIN8,

            BuiltinFunction.SAFE_EQUALS_BOOLEAN, BuiltinFunction.SAFE_EQUALS_NUMBER, BuiltinFunction.SAFE_EQUALS_STRING,
            BuiltinFunction.SAFE_TRUE, BuiltinFunction.ADD_STRING, BuiltinFunction.ADD_STRING_BOOLEAN,
            BuiltinFunction.ADD_STRING_NUMBER, BuiltinFunction.ADD_STRING_NULL, BuiltinFunction.ADD_STRING_LIST_STRING, BuiltinFunction.ADD_NULL_STRING,
            BuiltinFunction.ADD_NUMBER_STRING, BuiltinFunction.ADD_BOOLEAN_STRING, BuiltinFunction.ADD_STRING_STRING_LIST);

    // 缓存规则版本号
    private static String cachedVersion = null;

    public static String getRuleVersion() {
        // Only a non-null version is kept, so when the file or the key is missing, every call
        // tries the load again.
        if (cachedVersion != null) {
            return cachedVersion;
        }
        try {
            Properties properties = new Properties();
            // When the resource is absent, getResourceAsStream yields null and Properties.load
            // throws NullPointerException, which the catch below turns into a null return.
            properties.load(RuleVersionProvider.class.getClassLoader().getResourceAsStream("soulmate_antlr_rule_version.properties"));
            // The assignment stores and returns the value in one step; getProperty gives null when
            // the key is absent.
            return cachedVersion = properties.getProperty("antlr.rule.version");
        } catch (Exception e) {

            // Any failure is printed to standard output with its full stack trace, and null is
            // returned instead of the exception being thrown.
            System.out.println("load properties error:" + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }
}

/*
 * Maps the property names Jackson derives for fields, getters, setters and constructor parameters
 * to the names actually used. The base class hands every default name back unchanged.
 * TranslatingStrategy sends all four hooks through a single translate method, which the nested
 * classes implement as snake, lower, Pascal and kebab case. Callers pick a ready-made instance
 * from the static constants, and the deprecated LEGACY constants point at the very same objects as
 * SNAKE_CASE and PASCAL_CASE.
 */
package app.config3;

import java.io.Serializable;

import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedField;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

public class NamingStrategy implements Serializable
{
    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    public NamingStrategy() { }

    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    public String nameForField(MapperConfig<?> config, AnnotatedField field,
                               String defaultName)
    {
        // Each base hook ignores the config and member and returns the default name, so NO_CHANGE
        // gives the names Jackson would use with no strategy.
        return defaultName;
    }

    public String nameForGetter(MapperConfig<?> config, AnnotatedMethod method,
                                String defaultName)
    {
        return defaultName;
    }

    public String nameForConstructorParameter(MapperConfig<?> config, AnnotatedMember ctorParam,
                                              String defaultName)
    {
        return defaultName;
    }

    public String nameForSetter(MapperConfig<?> config, AnnotatedMember setter,
                                String defaultName)
    {
        return defaultName;
    }
    /**
     * LEGACY_PASCAL_CASE and LEGACY_SNAKE_CASE near the end of the class read these two fields,
     * which works because static fields initialize in textual order and these come first.
     */
    public static final NamingStrategy SNAKE_CASE = new SnakeCaseStrategy();

    public static final NamingStrategy PASCAL_CASE = new PascalCaseStrategy();

    /*
    /**********************************************************************
    /* Standard implementations
    /**********************************************************************
     */

    /**
     * Naming strategy that will provide "regular" naming: the same
     * as would be used if no custom strategy was used.
     */
    public static final NamingStrategy NO_CHANGE = new NamingStrategy();

    /**
     * Naming strategy that converts names to all-lower-case.
     */
    public static final NamingStrategy LOWER_CASE = new LowerCaseStrategy();

    /**
     * Naming strategy that uses lower-case words separated by dashes.
     * For example, "userName" would be converted to "user-name" and "globalClient.requestCount"
     * to "global-client.request-count".
     */
    public static final NamingStrategy KEBAB_CASE = new KebabCaseStrategy();

    /*
    /**********************************************************************
    /* Helper classes
    /**********************************************************************
     */

    /**
     * Base class for strategies that pass every name through
     * <code>translate</code>.
     */
    public abstract static class TranslatingStrategy
            extends NamingStrategy
    {
        /**
         * All four overrides drop the config and member arguments, so a translating strategy
         * renames fields, getters, setters and constructor parameters identically.
         */
        @Override
        public String nameForField(MapperConfig<?> config, AnnotatedField field, String defaultName) {
            return translate(defaultName);
        }

        @Override
        public String nameForGetter(MapperConfig<?> config, AnnotatedMethod method, String defaultName) {
            return translate(defaultName);
        }

        @Override
        public String nameForConstructorParameter(MapperConfig<?> config, AnnotatedMember ctorParam, String defaultName) {
            return translate(defaultName);
        }

        @Override
        public String nameForSetter(MapperConfig<?> config, AnnotatedMember setter, String defaultName) {
            return translate(defaultName);
        }

        public abstract String translate(String input);
    }

    /**
     * Strategy that converts camel case names to lower-case words separated by
     * underscores; a leading underscore is dropped.
     * For example, name "userName" would be converted to "user_name".
     */
    public static class SnakeCaseStrategy
            extends NamingStrategy.TranslatingStrategy {

        public SnakeCaseStrategy() {
        }

        @Override
        public String translate(String input) {
            if (input == null) {
                return input; // garbage in, garbage out
            }

            final int length = input.length();
            // Twice the input length covers the worst case of an underscore before every
            // character.
            StringBuilder result = new StringBuilder(length * 2);
            int resultLength = 0;
            boolean wasPrevTranslated = false;
            for (int i = 0; i < length; i++) {
                char c = input.charAt(i);
                // Only an underscore at index 0 is dropped; later underscores are copied, so
                // "_userName" becomes "user_name" and "__a" becomes "_a".
                if (i > 0 || c != '_') // skip first starting underscore
                {
                    if (Character.isUpperCase(c)) {
                        // A separator goes only before an upper-case letter that starts a run, and
                        // never at the start or right after an underscore: "myURL" gives "my_url"
                        // and "URLValue" gives "urlvalue", with no break inside the capitals.
                        if (!wasPrevTranslated && resultLength > 0 && result.charAt(resultLength - 1) != '_') {
                            result.append('_');
                            resultLength++;
                        }
                        c = Character.toLowerCase(c);
                        wasPrevTranslated = true;
                    } else {
                        wasPrevTranslated = false;
                    }
                    result.append(c);
                    resultLength++;
                }
            }

            // When nothing was appended, as for "" or "_", the original string is returned rather
            // than an empty result.
            return resultLength > 0 ? result.toString() : input;
        }
    }
    /**
     * Strategy that will convert input String to all-lower-case version, using
     * default locale for rules.
     */
    public static class LowerCaseStrategy
            extends NamingStrategy.TranslatingStrategy {
        @Override
        public String translate(String input) {
            return input.toLowerCase();
        }
    }
    /**
     * Upper-cases only the first character and leaves the rest as they are, so "userName" becomes
     * "UserName".
     */
    public static class PascalCaseStrategy
            extends NamingStrategy.TranslatingStrategy {
        @Override
        public String translate(String input) {
            if (input == null || input.length() == 0) {
                return input; // garbage in, garbage out
            }
            char c = input.charAt(0);
            char uc = Character.toUpperCase(c);
            // When the first character is already upper case or has no case, the same string is
            // returned without copying.
            if (c == uc) {
                return input;
            }
            StringBuilder sb = new StringBuilder(input);
            sb.setCharAt(0, uc);
            return sb.toString();
        }
    }
    /**
     * Deprecated aliases that hold the same instances, so comparing them with == against
     * PASCAL_CASE or SNAKE_CASE is true.
     */
    @Deprecated
    public static final NamingStrategy LEGACY_PASCAL_CASE = PASCAL_CASE;

    @Deprecated
    public static final NamingStrategy LEGACY_SNAKE_CASE = SNAKE_CASE;

    public static class KebabCaseStrategy
            extends NamingStrategy.TranslatingStrategy
    {
        @Override
        public String translate(String input)
        {
            if (input == null) {
                return input; // garbage in, garbage out
            }
            int length = input.length();
            if (length == 0) {
                return input;
            }
            // The initial capacity leaves room for about one dash per two characters; the builder
            // grows beyond that if needed.
            StringBuilder result = new StringBuilder(length + (length >> 1));

            // Counts the consecutive upper-case characters in the current run; it is reset by any
            // character that has no lower-case form.
            int upperCount = 0;
            for (int i = 0; i < length; ++i) {
                char ch = input.charAt(i);
                char lc = Character.toLowerCase(ch);

                // This branch covers any character that is unchanged by lower-casing (lower-case
                // letters, digits, dots, dashes), not only lower-case letters.
                if (lc == ch) { // lower-case letter means we can get new word

                    // After a run of two or more capitals, the last capital begins the next word,
                    // so a dash is put in front of it: "URLValue" builds "urlv", then "a" makes it
                    // "url-va", ending as "url-value".
                    if (upperCount > 1) {
                        result.insert(result.length() - 1, '-');
                    }
                    upperCount = 0;

                } else { // upper case, add a separator

                    // A dash goes before the first capital of a run unless it is the first
                    // character: "userName" gives "user-name" and "UserName" also gives
                    // "user-name".
                    if ((upperCount == 0) && (i > 0)) {
                        result.append('-');
                    }
                    ++upperCount;
                }

                result.append(lc);
            }
            return result.toString();
        }
    }

}

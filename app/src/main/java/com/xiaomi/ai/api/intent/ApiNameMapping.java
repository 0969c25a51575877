package com.xiaomi.ai.api.intent;

/**
 * Finds the data-model class for a name used in intent JSON. IntentUtils loads its implementation,
 * AIApiNameMapping, by name.
 */
public interface ApiNameMapping {
    /**
     * Returns null when no class stands under the name.
     */
    Class<?> findClass(String name);
}

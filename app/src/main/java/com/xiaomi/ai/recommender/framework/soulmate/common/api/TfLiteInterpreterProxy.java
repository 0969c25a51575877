/*
 * Runs one named model signature; it returns nothing, so results come back through the outputs
 * map.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import java.util.Map;

public interface TfLiteInterpreterProxy {
    
    void runSignature(Map<String, Object> inputs,
                      Map<String, Object> outputs,
                      String methodName);
}

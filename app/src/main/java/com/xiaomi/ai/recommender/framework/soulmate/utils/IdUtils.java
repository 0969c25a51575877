/*
 * Returns a random UUID as 32 hex digits, with its four hyphens removed.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import java.util.UUID;

public class IdUtils {

    public static String randId() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

}

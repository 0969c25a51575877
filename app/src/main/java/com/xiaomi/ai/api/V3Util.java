/*
 * Declares an empty public class with no fields or methods.
 */
package com.xiaomi.ai.api;

public class V3Util {
}

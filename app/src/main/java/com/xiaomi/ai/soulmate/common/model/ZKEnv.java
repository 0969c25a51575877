/*
 * Lists four environments: STAG, PREV, PREV_4_TEST and PROD.
 */
package com.xiaomi.ai.soulmate.common.model;

public enum ZKEnv {
    STAG, PREV, PREV_4_TEST, PROD
}

/*
 * Stand-in for the xtrace tracing client (com.xiaomi.xtrace), which no registry serves: a span's
 * outcome.
 */
package com.xiaomi.xtrace.common;

public enum ResultType {
    SUCC, FAIL
}

package com.xiaomi.ai.api.common;

/**
 * Event附带的一条context。
 */
public class Context {
}

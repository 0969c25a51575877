/*
 * Stand-in for the xtrace tracing client (com.xiaomi.xtrace), which no registry serves: tracing is
 * off, as there is no trace collector here.
 */
package com.xiaomi.xtrace.client.configuration;

public class XtraceConfiguration {
    private static final XtraceConfiguration INSTANCE = new XtraceConfiguration();

    public static XtraceConfiguration getInstance() {
        return INSTANCE;
    }

    public boolean isOn() {
        return false;
    }

    public String getServiceName() {
        return "";
    }
}

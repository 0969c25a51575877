/*
 * Stand-in for the xtrace tracing client (com.xiaomi.xtrace), which no registry serves: the
 * synchronous client; with no trace collector here it records nothing.
 */
package com.xiaomi.xtrace.client;

import com.xiaomi.xtrace.common.ResultType;

public class ZanderSync implements Zander.Iface {
    public void clientSend(String serviceName, String annotation) {
    }

    public void clientRecv(ResultType resultType) {
    }

    public void addException(Throwable throwable) {
    }

    public void addKVLog(String key, String value) {
    }

    public Object getRpcContext() {
        return null;
    }
}

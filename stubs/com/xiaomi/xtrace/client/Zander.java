/*
 * Stand-in for the xtrace tracing client (com.xiaomi.xtrace), which no registry serves: the span
 * calls a traced client makes.
 */
package com.xiaomi.xtrace.client;

import com.xiaomi.xtrace.common.ResultType;

public interface Zander {
    interface Iface {
        void clientSend(String serviceName, String annotation);

        void clientRecv(ResultType resultType);

        void addException(Throwable throwable);

        void addKVLog(String key, String value);

        Object getRpcContext();
    }
}

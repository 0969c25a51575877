// Stand-in for the navigation app's data-service SDK (not served): a message the navigation app sends on its own.
package com.autonavi.data.service.api;

public interface IProtocolMessageCallback {
    void onMessage(String json);
}

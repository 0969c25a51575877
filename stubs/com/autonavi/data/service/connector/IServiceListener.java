// Stand-in for the navigation app's data-service SDK (not served): the binding's state.
package com.autonavi.data.service.connector;

public interface IServiceListener {
    void onServiceConnected();

    void onServiceDisconnected();
}

// Stand-in for the navigation app's data-service SDK (not served): the answer to one request, as JSON.
package com.autonavi.data.service.api;

public interface IProtocolCallBack {
    void onJSONResult(int index, String json);
}

/*
 * Holds the inputs of one soulmate event and derives from them the SoulmateRecommendDataRequest
 * that is passed on. Those inputs are the client request, event message, native parameters, client
 * status map and request id. The full constructor stores the fields first and then calls
 * buildRequest, which reads requestId and clientSoulmateRequest, so those fields must be set
 * before it runs. The no-argument constructor leaves dataRequest null until buildRequest is called
 * after the fields are filled through the generated setters.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.xiaomi.aiservice.airecommendapi.thrift.BusinessChannel;
import com.xiaomi.aiservice.airecommendapi.thrift.SoulmateBusinessParameter;
import com.xiaomi.aiservice.airecommendapi.thrift.SoulmateRecommendDataRequest;
import com.xiaomi.aiservice.airecommendapi.thrift.SoulmateSuggestParameter;
import com.xiaomi.data.aiservice.xiaoai.UserDeviceInfo;
import lombok.Data;

import java.util.Map;

@Data
public class EventContext {
    private ClientSoulmateRequest clientSoulmateRequest;

    private EventMessage event;

    private NativeRequestParam nativeRequestParam;

    private Map<String, Object> clientStatusMap;

    private String requestId;

    private SoulmateRecommendDataRequest dataRequest;

    public EventContext(String requestId, ClientSoulmateRequest clientSoulmateRequest, EventMessage event, NativeRequestParam nativeRequestParam, Map<String, Object> clientStatusMap, ClientProxy clientProxy) {
        this.clientSoulmateRequest = clientSoulmateRequest;
        this.event = event;
        this.nativeRequestParam = nativeRequestParam;
        this.clientStatusMap = clientStatusMap;
        this.requestId = requestId;

        this.buildRequest(clientProxy);
    }

    public EventContext() {
    }

    /**
     * Builds a fresh request on each call and replaces any earlier one. The same requestId fills
     * both the request id and the origin request id, and the timestamp is the time of this call.
     * clientProxy and clientSoulmateRequest are dereferenced without null checks, so both must be
     * non-null.
     */
    public void buildRequest(ClientProxy clientProxy) {
        this.dataRequest = new SoulmateRecommendDataRequest()
                .setRequestId(requestId)
                .setOriginRequestId(requestId)
                .setChannel(BusinessChannel.SOULMATE_WIDGET)
                .setTimestamp(System.currentTimeMillis());

        // Device identity fields are copied only when the proxy has device info.
        if (clientProxy.getDeviceInfo() != null) {
            this.dataRequest.setUserDeviceInfo(new UserDeviceInfo()
                    .setUser_id(clientProxy.getDeviceInfo().getUserId())
                    .setDevice_id(clientProxy.getDeviceInfo().getDeviceId())
                    .setApp_id(clientProxy.getDeviceInfo().getAppId())
                    .setUser_agent(clientProxy.getDeviceInfo().getUserAgent())
            );
        }

        this.dataRequest
                .setBusinessParam(new SoulmateBusinessParameter()
                        .setSuggestParam(new SoulmateSuggestParameter()
                                .setKvParams(clientSoulmateRequest.getBusinessKvParams())
                                .setSwitchStatusMap(clientSoulmateRequest.getSwitchStatusMap())
                                .setRecommendAntlrRuleVersion(clientSoulmateRequest.getRecommendAntlrRuleVersion())
                                .setSoulmateSdkVersion(clientSoulmateRequest.getSoulmateSdkVersion())
                        ))
                .setPersonalizationDisabled(clientSoulmateRequest.isPersonalizationDisabled());

        // When the proxy gave no device info, an empty UserDeviceInfo is created here so the
        // coordinates below have an object to be written into.
        if (dataRequest.userDeviceInfo == null) dataRequest.setUserDeviceInfo(new UserDeviceInfo());
        // Only nonzero values are copied, so zero, meaning unset, is never sent. Negative
        // coordinates, such as western longitudes or southern latitudes, are kept.
        if (clientSoulmateRequest.getLongitude() != 0) {
            dataRequest.userDeviceInfo.setLongitude(clientSoulmateRequest.getLongitude());
        }
        if (clientSoulmateRequest.getLatitude() != 0) {
            dataRequest.userDeviceInfo.setLatitude(clientSoulmateRequest.getLatitude());
        }
    }
}

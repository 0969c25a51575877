/*
 * Builds link-message records of requests and responses and uploads them as gzip-compressed debug
 * logs through the server proxy. init must run first, because newBuilder, sendEventToDebugLog and
 * both checkThenUpload methods read the static proxies it sets. A caller gets a builder from
 * newBuilder, can set tag3 and cost, then calls checkThenUpload. That call stamps device, channel
 * and service, wraps the message in a one-element list and passes it to the static upload step,
 * which sends only in debug mode. sendEventToDebugLog and talosDebugLog are one-call shortcuts
 * along the same path.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.DeviceInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.soulmate.common.util.ThriftSerde;
import com.xiaomi.ai.soulmate.common.util.ZipUtils;
import com.xiaomi.data.aiservice.thrift.soulmate.SoulmateEdgeComputeLinkMessageListV2;
import com.xiaomi.data.aiservice.thrift.soulmate.SoulmateEdgeComputeLinkMessageV2;

import java.util.stream.Collectors;

public class TalosLogBuilder {

    /**
     * Set only by init and shared by every builder.
     */
    private static ClientProxy clientProxy;

    private static SoulmateServerProxy soulmateServerProxy;

    private SoulmateEdgeComputeLinkMessageV2 linkMessage;

    public TalosLogBuilder() {
        // newBuilder replaces this empty message with a filled one.
        linkMessage = new SoulmateEdgeComputeLinkMessageV2();
    }

    public static void init(ClientProxy clientProxy1) {
        clientProxy = clientProxy1;
        soulmateServerProxy  = new SoulmateServerProxy(clientProxy);
    }

    public static TalosLogBuilder newBuilder(String rid, String request, String response, String tag1, String tag2,
        String method) {
        TalosLogBuilder talosLogBuilder = new TalosLogBuilder();
        SoulmateEdgeComputeLinkMessageV2 linkMessageV2 = new SoulmateEdgeComputeLinkMessageV2();
        // Fails if init has not run. The device id set here is set again by device() before
        // upload.
        linkMessageV2.device_id = clientProxy.getDeviceInfo().getDeviceId();
        linkMessageV2.request_id = rid;
        linkMessageV2.method = method;
        linkMessageV2.request = request;
        linkMessageV2.response = response;
        linkMessageV2.tag1 = tag1;
        linkMessageV2.tag2 = tag2;
        // build overwrites this timestamp, so the logged time is when build was called.
        linkMessageV2.setTimestamp(System.currentTimeMillis());
        talosLogBuilder.linkMessage = linkMessageV2;
        return talosLogBuilder;
    }

    public static TalosLogBuilder newBuilder(String rid, String request, String response, String tag1, String tag2) {
        // The method field is left null.
        return newBuilder(rid, request, response, tag1, tag2, null);
    }

    public TalosLogBuilder tag3(String tag3) {
        linkMessage.tag3 = tag3;
        return this;
    }

    public TalosLogBuilder cost(int cost) {
        linkMessage.setCost(cost);
        return this;
    }

    public TalosLogBuilder device(DeviceInfo deviceInfo) {
        linkMessage.device_id = deviceInfo.getDeviceId();
        linkMessage.app_id = deviceInfo.getAppId();
        return this;
    }

    public TalosLogBuilder channel_name(String channel_name) {
        linkMessage.channel_name = channel_name;
        return this;
    }

    public TalosLogBuilder service_name(String service_name) {
        linkMessage.service_name = service_name;
        return this;
    }

    /**
     * Catches every Throwable, so upload failures are only logged and never reach the caller.
     */
    public void checkThenUpload() {

        String rid = linkMessage.request_id;

        try {

            SoulmateEdgeComputeLinkMessageListV2 soulmateEdgeComputeLinkMessageList = new SoulmateEdgeComputeLinkMessageListV2();

            // These calls come after any channel_name or service_name the caller set, so they
            // always overwrite them with WIDGET and local_engine_learn.
            SoulmateEdgeComputeLinkMessageV2 linkMessageV2 = this.device(clientProxy.getDeviceInfo())
                .channel_name("WIDGET")
                .service_name("local_engine_learn").build();

            soulmateEdgeComputeLinkMessageList.addToMsgs(linkMessageV2);

            checkThenUpload(rid, soulmateEdgeComputeLinkMessageList);

        } catch (Throwable throwable) {

            LogUtil.info("{} send log error", rid, throwable);

        }

    }

    public SoulmateEdgeComputeLinkMessageV2 build() {

        linkMessage.timestamp = System.currentTimeMillis();
        return linkMessage;
    }

    public static void sendEventToDebugLog(String rid, EventMessage eventMessage, String response, String status, long cost) {

        try {

            String responseStr = response;

            EventMessage.EventCase eventCase = eventMessage.getEventCase();
            // For geofence-complete events, the list of currently online fences is prepended to
            // the response, with no separator before the original text.
            if (eventCase == EventMessage.EventCase.GEOFENCE_OPERATION_COMPLETE_EVENT) {

                responseStr = "existed_fences: " + PrintUtils.shortStringOfGeoFences(clientProxy.getOnlineGeoFences()) + responseStr;
            }

            String requestStr = ProtoUtils.toNormalJson(eventMessage);

            String tag1 = "event";
            String tag2 = eventMessage.getEventCase() + "";
            String tag3 = status;

            String api = "trigger";
            // Calendar events are logged under the api name pullMessage, and every other event
            // under trigger.
            if (eventMessage.getEventCase() == EventMessage.EventCase.CALENDAR_EVENT) {
                api = "pullMessage";
            }

            TalosLogBuilder builder = newBuilder(rid, requestStr, responseStr,
                tag1, tag2, api);
            builder.tag3(tag3);
            // The long cost is narrowed to int.
            builder.cost((int) cost);

            SoulmateEdgeComputeLinkMessageListV2 soulmateEdgeComputeLinkMessageList = new SoulmateEdgeComputeLinkMessageListV2();

            // Uses service local_engine, while the instance checkThenUpload uses
            // local_engine_learn.
            SoulmateEdgeComputeLinkMessageV2 linkMessage = builder.device(clientProxy.getDeviceInfo())
                .channel_name("WIDGET")
                .service_name("local_engine").build();

            soulmateEdgeComputeLinkMessageList.addToMsgs(linkMessage);

            checkThenUpload(rid, soulmateEdgeComputeLinkMessageList);

        } catch (Throwable th) {

            LogUtil.info("{} send log error", rid, th);

        }

    }



    private static void checkThenUpload(String rid, SoulmateEdgeComputeLinkMessageListV2 list) throws Exception {

        // The log key is the rid plus the tag1 values of all messages joined by commas. For
        // example, rid "r1" with one message tagged "event" gives "r1_event".
        String tag1 = list.msgs.stream().map(m -> m.tag1).collect(Collectors.joining(","));
        String logKey = rid + "_" + tag1;

        // Outside debug mode it returns before serializing, so nothing is compressed or sent.
        if (clientProxy.isDebugMode()) {
            LogUtil.info("{} isDebugMode:{} prepare to checkThenUpload", logKey, clientProxy.isDebugMode());
        } else {
            LogUtil.info("{} isDebugMode:{} non-debug mode will not upload debug log", logKey, clientProxy.isDebugMode());
            return;
        }

        // 256 * 1024 = 262144 bytes.
        final int maxPacketSize = 256 * 1024;

        // The list is first Thrift-serialized and then gzipped. A null result stops the upload.
        byte[] body = ZipUtils.gzip(ThriftSerde.serialize(list));
        if (body == null) {
            LogUtil.error("{} compress bytes error", rid);
            return;
        }

        // An oversized body is only logged as an error, and the upload still goes ahead.
        if (body.length >= maxPacketSize) {

            LogUtil.error("{} body size:{} is bigger than 256k, please reduce the data size", logKey, body.length, maxPacketSize);

        }

        long start = System.currentTimeMillis();
        soulmateServerProxy.uploadClientDebug(logKey, body, "gzip");

        LogUtil.info("{} checkThenUpload cost:{} bytes size:{}", logKey, System.currentTimeMillis() - start, body.length);


    }

    public static void talosDebugLog(String rid, String biz, String tag2, String message) {
        // Uses an empty request string.
        talosDebugLog(rid, biz, tag2, message, "");
    }

    public static void talosDebugLog(String rid, String biz, String tag2, String message, String request) {
        // biz becomes tag1, and the method is left null.
        TalosLogBuilder builder = TalosLogBuilder.newBuilder(rid, request, message, biz, tag2);
        builder.checkThenUpload();
    }
}

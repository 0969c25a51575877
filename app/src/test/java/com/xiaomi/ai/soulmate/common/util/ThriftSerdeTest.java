package com.xiaomi.ai.soulmate.common.util;

import static org.junit.Assert.assertEquals;

import com.xiaomi.ai.recommender.framework.soulmate.TestClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.utils.TalosLogBuilder;
import com.xiaomi.data.aiservice.thrift.soulmate.SoulmateEdgeComputeLinkMessageListV2;
import com.xiaomi.data.aiservice.thrift.soulmate.SoulmateEdgeComputeLinkMessageV2;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.protocol.TCompactProtocol;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

import zalneza.app.HttpResponse;

/**
 * The debug log batch of an event as TalosLogBuilder builds it and uploads it through the
 * ClientProxy: ThriftSerde's compact bytes, gzipped, read back with TCompactProtocol.
 */
@RunWith(RobolectricTestRunner.class)
public class ThriftSerdeTest {
    @Test
    public void eventDebugLogIsUploadedAsGzippedCompactThrift() throws Exception {
        TestClientProxy proxy = new TestClientProxy(true, (headers, body) -> new HttpResponse(new byte[0], 200, null));
        TalosLogBuilder.init(proxy);
        EventMessage event = EventMessage.newBuilder().setEventId("e1").setTimestamp(1700000000123L).build();

        TalosLogBuilder.sendEventToDebugLog("r1", event, "ok", "success", 42L);

        assertEquals(1, proxy.requestBodies.size());
        assertEquals("uploadClientDebug", proxy.requestHeaders.get(0).get("task"));
        assertEquals("gzip", proxy.requestHeaders.get(0).get("parameter"));
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(proxy.requestBodies.get(0)))) {
            in.transferTo(plain);
        }
        SoulmateEdgeComputeLinkMessageListV2 read = new SoulmateEdgeComputeLinkMessageListV2();
        new TDeserializer(new TCompactProtocol.Factory()).deserialize(read, plain.toByteArray());

        assertEquals(1, read.msgs.size());
        SoulmateEdgeComputeLinkMessageV2 message = read.msgs.get(0);
        assertEquals("r1", message.request_id);
        assertEquals("dev", message.device_id);
        assertEquals("app", message.app_id);
        assertEquals("WIDGET", message.channel_name);
        assertEquals("local_engine", message.service_name);
        assertEquals("event", message.tag1);
        assertEquals("success", message.tag3);
        assertEquals("trigger", message.method);
        assertEquals(42, message.cost);
        assertEquals("ok", message.response);
    }
}

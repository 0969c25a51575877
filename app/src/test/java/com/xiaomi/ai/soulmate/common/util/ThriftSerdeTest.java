package com.xiaomi.ai.soulmate.common.util;

import static org.junit.Assert.assertEquals;

import com.xiaomi.data.aiservice.thrift.soulmate.SoulmateEdgeComputeLinkMessageListV2;
import com.xiaomi.data.aiservice.thrift.soulmate.SoulmateEdgeComputeLinkMessageV2;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.protocol.TCompactProtocol;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The debug log batch as TalosLogBuilder builds and uploads it: ThriftSerde's compact bytes,
 * gzipped, read back with TCompactProtocol.
 */
public class ThriftSerdeTest {
    @Test
    public void debugLogBatchSurvivesCompactSerialisationAndGzip() throws Exception {
        SoulmateEdgeComputeLinkMessageV2 message = new SoulmateEdgeComputeLinkMessageV2();
        message.request_id = "r1";
        message.device_id = "dev";
        message.app_id = "app";
        message.channel_name = "WIDGET";
        message.service_name = "local_engine";
        message.request = "{\"event\":1}";
        message.response = "ok";
        message.tag1 = "event";
        message.tag2 = "CALENDAR_EVENT";
        message.tag3 = "success";
        message.setCost(42);
        message.setTimestamp(1700000000123L);
        SoulmateEdgeComputeLinkMessageListV2 batch = new SoulmateEdgeComputeLinkMessageListV2();
        batch.addToMsgs(message);

        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(ThriftSerde.serialize(batch));
        }
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped.toByteArray()))) {
            in.transferTo(plain);
        }
        SoulmateEdgeComputeLinkMessageListV2 read = new SoulmateEdgeComputeLinkMessageListV2();
        new TDeserializer(new TCompactProtocol.Factory()).deserialize(read, plain.toByteArray());

        assertEquals(batch, read);
    }
}

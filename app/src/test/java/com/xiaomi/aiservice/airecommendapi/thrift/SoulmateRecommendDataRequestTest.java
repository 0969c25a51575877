package com.xiaomi.aiservice.airecommendapi.thrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import com.xiaomi.data.aiservice.xiaoai.HomepageParam;
import com.xiaomi.data.aiservice.xiaoai.UserDeviceInfo;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.junit.Test;

/** The request the engine's EventContext builds, on the wire. */
public class SoulmateRecommendDataRequestTest {
    private static SoulmateRecommendDataRequest request() {
        // Built as EventContext.buildRequest builds it; requestIP and isTestUser stay unset.
        return new SoulmateRecommendDataRequest()
                .setRequestId("r-1")
                .setOriginRequestId("r-1")
                .setChannel(BusinessChannel.SOULMATE_WIDGET)
                .setTimestamp(1700000000000L)
                .setUserDeviceInfo(new UserDeviceInfo().setUser_id("u").setDevice_id("d").setLatitude(39.9))
                .setBusinessParam(new SoulmateBusinessParameter()
                        .setSuggestParam(new SoulmateSuggestParameter()
                                .setKvParams(Collections.singletonMap("client_version", "1.0"))
                                .setSwitchStatusMap(Collections.singletonMap("weather", true))
                                .setSoulmateSdkVersion("3")))
                .setPersonalizationDisabled(false);
    }

    @Test
    public void compactRoundTripKeepsNestedStructsAndUnsetFields() throws Exception {
        SoulmateRecommendDataRequest sent = request();
        byte[] bytes = new TSerializer(new TCompactProtocol.Factory()).serialize(sent);

        SoulmateRecommendDataRequest got = new SoulmateRecommendDataRequest();
        new TDeserializer(new TCompactProtocol.Factory()).deserialize(got, bytes);

        assertEquals(sent, got);
        assertEquals(BusinessChannel.SOULMATE_WIDGET, got.getChannel());
        assertEquals(Collections.singletonMap("weather", true), got.getBusinessParam().getSuggestParam().getSwitchStatusMap());
        assertTrue(got.isSetPersonalizationDisabled());
        assertFalse(got.isSetRequestIP());
        assertFalse(got.isSetIsTestUser());
        assertFalse(got.getUserDeviceInfo().isSetLongitude());
    }

    @Test(expected = TProtocolException.class)
    public void nestedStructMissingRequiredFieldIsNotWritten() throws Exception {
        SoulmateRecommendDataRequest sent = request();
        sent.getBusinessParam().setHomepageParam(new SoulmateHomepageParameter().setHomepageParam(new HomepageParam()));
        new TSerializer(new TCompactProtocol.Factory()).serialize(sent);
    }
}

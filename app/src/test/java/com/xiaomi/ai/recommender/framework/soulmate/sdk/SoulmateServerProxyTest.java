package com.xiaomi.ai.recommender.framework.soulmate.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ai.recommender.framework.soulmate.TestClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.soulmate.common.model.ClientLabelResult;
import com.xiaomi.ai.soulmate.common.model.LabelWithValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import zalneza.app.HttpResponse;

/**
 * A server pull through SoulmateServerProxy: the request leaves through the ClientProxy with the
 * task and device headers, and the server's answer comes back as label values.
 */
@RunWith(RobolectricTestRunner.class)
public class SoulmateServerProxyTest {
    @Test
    public void serverLabelValuesArePulledThroughTheClientProxy() throws Exception {
        String answer = "[{\"completeLabel\":\"personalInfo.home\",\"name\":\"home\",\"value\":\"in\"}]";
        TestClientProxy proxy = new TestClientProxy(false,
                (headers, body) -> new HttpResponse(answer.getBytes(StandardCharsets.UTF_8), 200, null));
        OneTrackUtils.init(proxy); // as the engine's init does

        Optional<ClientLabelResult> result = new SoulmateServerProxy(proxy).getServerLabelValues("r1",
                NativeRequestParam.getDefaultInstance(), new HashMap<>(),
                EventMessage.newBuilder().setEventId("e1").build(), null).get();

        assertEquals("getServerLabelValues", proxy.requestHeaders.get(0).get("task"));
        assertEquals("dev", proxy.requestHeaders.get(0).get("device-id"));
        assertTrue(result.isPresent());
        List<LabelWithValue> labels = result.get().getLabels();
        assertEquals(1, labels.size());
        assertEquals("personalInfo.home", labels.get(0).completeLabel);
        assertEquals("in", labels.get(0).getValue());
    }

    @Test
    public void aServerErrorGivesNoLabels() throws Exception {
        TestClientProxy proxy = new TestClientProxy(false, (headers, body) -> new HttpResponse(null, 503, "busy"));
        OneTrackUtils.init(proxy);

        Optional<ClientLabelResult> result = new SoulmateServerProxy(proxy).getServerLabelValues("r2",
                NativeRequestParam.getDefaultInstance(), new HashMap<>(),
                EventMessage.newBuilder().setEventId("e2").build(), null).get();

        assertFalse(result.isPresent());
    }
}

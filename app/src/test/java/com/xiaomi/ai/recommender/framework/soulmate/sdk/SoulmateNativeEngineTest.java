package com.xiaomi.ai.recommender.framework.soulmate.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.xiaomi.ai.recommender.framework.soulmate.TestClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.soulmate.common.model.ClientTopicInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import zalneza.app.HttpResponse;

/**
 * The engine on a ClientProxy and LocalKvStore: a server message pull answered by the test fills its
 * topic cache (through the proxy's files), and a calendar event given to trigger returns that topic's message.
 */
@RunWith(RobolectricTestRunner.class)
public class SoulmateNativeEngineTest {
    @Test
    public void aCalendarEventReturnsTheMessageOfThePulledTopic() throws Exception {
        long endTime = System.currentTimeMillis() + 3600_000L;
        String record = "{\"messageId\":\"m1\",\"feature\":\"weather\",\"endTime\":\"" + endTime + "\"}";
        String topics = "{\"filteredTopics\":[{\"completeName\":\"life_service.weather.rain\","
                + "\"classify\":\"SOULMATE_SUGGEST_CLOUD\",\"messageResult\":" + new Gson().toJson(record) + "}]}";
        TestClientProxy proxy = new TestClientProxy(false, (headers, body) -> "getSuggestMsgPull".equals(headers.get("task"))
                ? new HttpResponse(topics.getBytes(StandardCharsets.UTF_8), 200, null)
                : new HttpResponse(null, 404, null));
        // off the main thread the engine's init runs before the constructor returns
        SoulmateNativeEngine engine = CompletableFuture.supplyAsync(
                () -> new SoulmateNativeEngine(proxy, new TestClientProxy.MemoryKvStore())).get();

        engine.pullMessage("pull1", new HashMap<>(), NativeRequestParam.getDefaultInstance()).get();
        MessageResult result = engine.trigger(EventMessage.newBuilder().setTraceId("ev1")
                        .setCalendarEvent(CalendarEvent.newBuilder()).build(),
                new HashMap<>(), NativeRequestParam.getDefaultInstance()).getValue().get();

        assertEquals(0, result.getStatus());
        List<MessageRecord> messages = result.getMessageList().getMessageList();
        assertEquals(1, messages.size());
        assertEquals("m1", messages.get(0).getMessageId());
        assertEquals("life_service.weather.rain", messages.get(0).getTopicName());
        assertEquals(MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_CLOUD, messages.get(0).getType());
    }

    @Test
    public void aSinglePulledMessageIsAddedToTheTopicCache() throws Exception {
        long endTime = System.currentTimeMillis() + 3600_000L;
        String record = "{\"messageId\":\"m1\",\"feature\":\"weather\",\"endTime\":\"" + endTime + "\"}";
        String topics = "{\"filteredTopics\":[{\"completeName\":\"life_service.weather.rain\","
                + "\"classify\":\"SOULMATE_SUGGEST_CLOUD\",\"messageResult\":" + new Gson().toJson(record) + "}]}";
        TestClientProxy proxy = new TestClientProxy(false, (headers, body) -> "getSuggestMsgPull".equals(headers.get("task"))
                ? new HttpResponse(topics.getBytes(StandardCharsets.UTF_8), 200, null)
                : new HttpResponse(null, 404, null));
        SoulmateNativeEngine engine = CompletableFuture.supplyAsync(
                () -> new SoulmateNativeEngine(proxy, new TestClientProxy.MemoryKvStore())).get();
        engine.pullMessage("pull1", new HashMap<>(), NativeRequestParam.getDefaultInstance()).get();

        ClientTopicInfo single = new ClientTopicInfo();
        single.completeName = "life_service.weather.sunny";
        single.messageResult = record.replace("m1", "m2");
        engine.afterSingleServerMsgPulled("single1", single);

        String cache = proxy.files.get("soulmate_server_topics.txt");
        assertTrue(cache, cache.contains("life_service.weather.rain"));
        assertTrue(cache, cache.contains("life_service.weather.sunny"));
    }
}

package com.xiaomi.zalneza.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.entity.LocalMessageRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/**
 * A card's image is downloaded through Glide's generated API, and afterwards the loader's image check
 * finds it in the cache; an image never downloaded is not found.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageUtilTest {
    private static <T> T offMain(Callable<T> call) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get(20, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void aDownloadedImageIsFoundInTheCacheAndAnotherIsNot() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[]{1, 2, 3, 4})));
            server.start();
            String url = server.url("/card.png").toString();
            String other = server.url("/other.png").toString();
            LocalMessageRecord record = new LocalMessageRecord(MessageRecord.newBuilder().setMessageId("m1")
                    .setTopicName("weather.topic").build());

            assertFalse(offMain(() -> ImageUtil.isCached(ContextUtil.getContext(), url)));
            assertTrue(offMain(() -> ImageUtil.downloadImageBlock(url, record)));
            assertTrue(offMain(() -> ImageUtil.isCached(ContextUtil.getContext(), url)));
            assertFalse(offMain(() -> ImageUtil.isCached(ContextUtil.getContext(), other)));
        }
    }
}

package suggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOption;

import org.junit.Test;

/** The built-in features the app falls back on when the server's list cannot be pulled. */
public class ShortcutFeatureTest {

    @Test
    public void theRecordCountdownOptionOpensTheCountdownPage() {
        FeatureDetailOption record = ShortcutFeature.COUNTDOWN.getDetail().getOptionGroups(0).getOptions(0);
        assertEquals("记录倒数日", record.getTitle());
        assertEquals("countdown", record.getKey());
        assertTrue(record.getIntent(), record.getIntent().startsWith("/h5/ai-user-info-fe/#/countdown#Intent;"));
    }

    @Test
    public void theRecordParkingSpotOptionOpensTheParkingPage() {
        FeatureDetailOption record = ShortcutFeature.PARK_ASST.getDetail().getOptionGroups(0).getOptions(0);
        assertEquals("记录停车位", record.getTitle());
        assertTrue(record.getIntent(), record.getIntent().startsWith("/h5/ai-user-info-fe/#/parkingAssistant?modal=edit&value=#Intent;"));
    }
}

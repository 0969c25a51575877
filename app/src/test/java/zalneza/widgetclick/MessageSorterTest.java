package zalneza.widgetclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.zalneza.entity.LocalMessageRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.recommend3.HighScoreType;
import app.recommend3.WidgetTempHighScoreUtil;
import zalneza.card.CardMessage;

/**
 * Ranking of several cards: scores from each card's period, then the order the widget pages through.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSorterTest {
    private static final long HOUR = 3600_000L;

    /** A stored record whose one period covers now; highBegin/highEnd are offsets from now in hours. */
    static CardMessage card(String id, String feature, int defaultScore, int highScore, long highBegin, long highEnd,
                            int highExposeCount) {
        long now = System.currentTimeMillis();
        MessageRecordPeriod.Builder period = MessageRecordPeriod.newBuilder().setBeginTime(now - HOUR)
                .setEndTime(now + HOUR).setDefaultScore(defaultScore).setHighScore(highScore)
                .setHighExposeCount(highExposeCount);
        if (highScore > 0) {
            period.setHighBeginTime(now + highBegin * HOUR).setHighEndTime(now + highEnd * HOUR);
        }
        return CardMessage.ofRecord(record(id, feature, period.build()));
    }

    static LocalMessageRecord record(String id, String feature, MessageRecordPeriod period) {
        LocalMessageRecord r = new LocalMessageRecord(MessageRecord.newBuilder().setMessageId(id).setFeature(feature)
                .setTopicName(feature + ".topic").addMessageRecordPeriods(period).build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        return r;
    }

    private static List<String> rank(List<CardMessage> cards, Map<String, Integer> exposures) {
        MessageSorter sorter = new MessageSorter();
        sorter.updateMessageScores(cards, new HashMap<>(exposures));
        List<String> ids = new ArrayList<>();
        for (CardMessage c : sorter.selectMessages(cards, exposures)) {
            ids.add(c.getId());
        }
        return ids;
    }

    @Test
    public void cardsInTheirHighWindowRankFirstThenTheRestByDefaultScore() {
        List<CardMessage> cards = Arrays.asList(
                card("default30", "weather", 30, 0, 0, 0, 0),
                card("high50", "metro", 5, 50, -1, 1, 0),
                card("windowOver", "parking", 10, 90, -2, -1, 0),
                card("high80", "travel", 5, 80, -1, 1, 0));
        assertEquals(Arrays.asList("high80", "high50", "default30", "windowOver"),
                rank(cards, Collections.emptyMap()));
    }

    @Test
    public void aTemporaryHighScoreOnAFeatureOutranksEveryOtherCard() {
        WidgetTempHighScoreUtil.setTempHighScoreWithDefaultTime(HighScoreType.feature, "parking", 1);
        List<CardMessage> cards = Arrays.asList(
                card("high80", "travel", 5, 80, -1, 1, 0),
                card("park", "parking", 5, 0, 0, 0, 0),
                card("default30", "weather", 30, 0, 0, 0, 0));
        assertEquals(Arrays.asList("park", "high80", "default30"), rank(cards, Collections.emptyMap()));
    }

    @Test
    public void aCardRescoredAfterItsTemporaryHighScoreIsClearedLosesTheTopPlace() {
        WidgetTempHighScoreUtil.setTempHighScoreWithDefaultTime(HighScoreType.feature, "parking", 1);
        List<CardMessage> cards = Arrays.asList(
                card("high80", "travel", 5, 80, -1, 1, 0),
                card("park", "parking", 5, 0, 0, 0, 0));
        assertEquals(Arrays.asList("park", "high80"), rank(cards, Collections.emptyMap()));
        WidgetTempHighScoreUtil.clearTempHighScore();
        assertEquals(Arrays.asList("high80", "park"), rank(cards, Collections.emptyMap()));
    }

    @Test
    public void aCardAtItsExposureLimitLosesItsHighScoreAndAnExpiredRecordScoresNothing() {
        long now = System.currentTimeMillis();
        CardMessage expired = CardMessage.ofRecord(record("expired", "food",
                MessageRecordPeriod.newBuilder().setBeginTime(now - 2 * HOUR).setEndTime(now - HOUR)
                        .setDefaultScore(99).setHighScore(99).build()));
        List<CardMessage> cards = Arrays.asList(
                expired,
                card("seen3of3", "travel", 20, 80, -1, 1, 3),
                card("seen2of3", "metro", 10, 70, -1, 1, 3));
        Map<String, Integer> exposures = new HashMap<>();
        exposures.put("seen3of3", 3);
        exposures.put("seen2of3", 2);
        assertEquals(Arrays.asList("seen2of3", "seen3of3", "expired"), rank(cards, exposures));
        assertEquals(0.0, expired.order, 0);
    }

    @Test
    public void withoutHighScoresOneCardIsDrawnByWeightAndTheRestFollowByScore() {
        CardMessage a = card("a", "weather", 30, 0, 0, 0, 0);
        CardMessage b = card("b", "metro", 10, 0, 0, 0, 0);
        CardMessage zero = card("zero", "food", 0, 0, 0, 0, 0);
        List<String> ids = rank(Arrays.asList(zero, b, a), Collections.emptyMap());

        // each drawable card's share of the total weight, 30 and 10 of 40; a zero score is not drawn
        assertEquals(0.75, a.weight, 1e-9);
        assertEquals(0.25, b.weight, 1e-9);
        assertTrue(ids.get(0).equals("a") || ids.get(0).equals("b"));
        List<String> expected = new ArrayList<>(Arrays.asList("a", "b", "zero"));
        expected.remove(ids.get(0));
        assertEquals(expected, ids.subList(1, 3));
    }
}

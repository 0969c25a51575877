package com.xiaomi.zalneza.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;

import app.messagerecord.db.GeofenceDao;

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.schedule.ToOffWorkModelProvider;
import com.xiaomi.ai.soulmate.common.model.WidgetUserAction;
import com.xiaomi.zalneza.entity.LocalCellInfo;
import com.xiaomi.zalneza.entity.LocalGeofence;
import com.xiaomi.zalneza.entity.MessageUserAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The database's DAOs over a fresh in-memory AppDatabase (its schema is checked as it opens).
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseDaoTest {
    private AppDatabase db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void messageUserActionsAreCountedAndCleared() {
        MessageUserActionDao dao = db.getMessageUserActionDao();
        dao.insert(new MessageUserAction("m1", 100, "effectExpose", "e1"),
                new MessageUserAction("m1", 200, "effectExpose", "e2"),
                new MessageUserAction("m2", 200, "click", "e3"));

        // Only actions after the given time count.
        assertEquals(2, dao.queryWithMessageIdAndTypeWithTime("m1", "effectExpose", 99));
        assertEquals(1, dao.queryWithMessageIdAndTypeWithTime("m1", "effectExpose", 100));
        assertEquals(Collections.singletonList(new MessageEffectExposeCount("m1", 2)),
                dao.queryAllEffectExposeCountFrom(0));

        assertEquals(2, dao.deleteUserActionId("m1"));
        assertEquals(0, dao.queryWithMessageIdAndTypeWithTime("m1", "effectExpose", 0));
        assertEquals(1, dao.queryWithMessageIdAndTypeWithTime("m2", "click", 0));
    }

    @Test
    public void widgetUserActionsAreReadByTimeAndCleared() {
        WidgetUserActionDao dao = db.getWidgetUserActionDao();
        dao.insert(widgetAction(WidgetUserAction.Type.EXPOSE, 10));
        dao.insert(widgetAction(WidgetUserAction.Type.CLICK, 20));

        assertEquals(2, dao.queryAll(10, 20).size());
        dao.deleteBefore(20);
        List<WidgetUserAction> left = dao.queryAll(0, 100);
        assertEquals(1, left.size());
        assertEquals(WidgetUserAction.Type.CLICK, left.get(0).getType());
        assertEquals(WidgetUserAction.WidgetType.WIDGET_4x2, left.get(0).getWidgetType());
    }

    @Test
    public void geofenceCellAndIntentionRowsAreWrittenAndRead() {
        GeofenceDao fences = db.getGeofenceDao();
        fences.replaceAll(new ArrayList<>(Arrays.asList(fence("home"), fence("work"))));
        fences.markFenceCreated("home", 50);
        fences.updateStatus("work", LocalGeofence.STATUS_ENTER);
        // Fences left out of the new list go; kept ones keep their stored flags.
        fences.replaceAll(new ArrayList<>(Arrays.asList(fence("home"), fence("gym"))));
        assertEquals(2, fences.getAll().size());
        assertNull(fences.getById("work"));
        LocalGeofence home = fences.getById("home");
        assertTrue(home.getNewFence());
        assertEquals(50, home.getCreateFenceTime());
        assertEquals(LocalGeofence.STATUS_UNKONW, home.getStatus());

        CellInfoDao cells = db.getCellInfoDao();
        cells.insert(new LocalCellInfo(0, 1, "CellInfoLte", 1, true, "460", "01", 7, 9, 2, -1));
        // Same cell (mcc, mnc, cid, lac) again: the row is replaced.
        cells.insert(new LocalCellInfo(0, 2, "CellInfoLte", 1, true, "460", "01", 7, 9, 4, -1));
        List<LocalCellInfo> stored = cells.queryAll();
        assertEquals(1, stored.size());
        assertEquals(4, stored.get(0).getSignalStrength());

        IntentionInfoDao intentions = db.getIntentionInfoDao();
        intentions.insert(intention("i1", "travel", false), intention("i2", "metro", false));
        List<IntentionInfo> travel = intentions.queryByTopicName("travel");
        assertEquals(1, travel.size());
        assertEquals("v", travel.get(0).getSlots().get("k"));

        intentions.replaceNetIntentionInfos(Collections.singletonList(intention("i3", "metro", true)));
        List<IntentionInfo> all = intentions.queryAll();
        assertEquals(1, all.size());
        assertTrue(all.get(0).isFromNet());
        intentions.deleteIntentionByTopic("metro");
        assertTrue(intentions.queryAll().isEmpty());
    }

    @Test
    public void aReplaceWhoseInsertFailsKeepsTheStoredIntentions() {
        IntentionInfoDao intentions = db.getIntentionInfoDao();
        intentions.insert(intention("i1", "travel", true));
        // The same key twice: the insert aborts.
        assertThrows(SQLiteConstraintException.class, () -> intentions.replaceNetIntentionInfos(
                Arrays.asList(intention("i2", "metro", true), intention("i2", "metro", true))));
        List<IntentionInfo> all = intentions.queryAll();
        assertEquals(1, all.size());
        assertEquals("i1", all.get(0).getIntentionId());
    }

    @Test
    public void toWorkAndOffWorkIntentionsAreStoredSideBySide() {
        IntentionInfoDao intentions = db.getIntentionInfoDao();
        intentions.insert(ToOffWorkModelProvider.getInstance().getIntentionInfo(true, 0, 0));
        intentions.insert(ToOffWorkModelProvider.getInstance().getIntentionInfo(false, 0, 0));
        assertEquals(2, intentions.queryAll().size());
    }

    private static LocalGeofence fence(String id) {
        return new LocalGeofence(id, 39.9, 116.4, 100, id, 0, LocalGeofence.STATUS_UNREGISTERED, false, 0);
    }

    private static WidgetUserAction widgetAction(WidgetUserAction.Type type, long time) {
        WidgetUserAction action = new WidgetUserAction();
        action.setType(type);
        action.setTime(time);
        action.setMessageId("m1");
        action.setWidgetType(WidgetUserAction.WidgetType.WIDGET_4x2);
        return action;
    }

    private static IntentionInfo intention(String intentionId, String topic, boolean fromNet) {
        IntentionInfo info = new IntentionInfo();
        info.setIntentionId(intentionId);
        info.setTopicName(topic);
        info.setSlots(Collections.singletonMap("k", "v"));
        info.setFromNet(fromNet);
        return info;
    }
}

package app.messagerecord.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.xiaomi.zalneza.storage.WifiInfoData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The collect records the location, Wi-Fi and base-station collectors write and the engine reads
 * back by time window, through the DAO impls the database hands out.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectRecordDaoTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** The database type CollectRecordDaoTest_Db_Impl implements (Room finds the _Impl by name). */
    public abstract static class Db extends RoomDatabase {
    }

    private Db db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Db.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    private static LocationCollectRecord location(long timestamp, String address) {
        LocationCollectRecord record = new LocationCollectRecord();
        record.setLocatingTimestamp(timestamp);
        record.setLatitude(39.9);
        record.setLongitude(116.3);
        record.setAccuracy(15.0);
        record.setAddress(address);
        record.setFromGps(true);
        record.setFromNetwork(false);
        return record;
    }

    @Test
    public void locationRecordsComeBackByTimeWindowOrderAndPage() {
        LocationCollectRecordDao dao = new LocationRecordDaoImpl(db);
        dao.insert(location(300, "c"), location(100, "a"), location(200, "b"), location(400, "d"));

        // The engine passes (end, begin, limit, offset); both ends are exclusive, oldest first.
        List<LocationCollectRecord> window = dao.queryRange(400, 100, 10, 0);
        assertEquals(2, window.size());
        LocationCollectRecord first = window.get(0);
        assertEquals(200, first.getLocatingTimestamp());
        assertEquals("b", first.getAddress());
        assertEquals(39.9, first.getLatitude(), 0);
        assertEquals(116.3, first.getLongitude(), 0);
        assertEquals(15.0, first.getAccuracy(), 0);
        assertTrue(first.isFromGps());
        assertEquals(false, first.isFromNetwork());

        List<LocationCollectRecord> page = dao.queryRange(1000, 0, 2, 1);
        assertEquals(Arrays.asList(200L, 300L), Arrays.asList(page.get(0).getLocatingTimestamp(), page.get(1).getLocatingTimestamp()));
    }

    @Test
    public void aFixWithTheSameTimestampReplacesTheStoredOne() {
        LocationCollectRecordDao dao = new LocationRecordDaoImpl(db);
        dao.insert(location(100, "first"));
        dao.insert(location(100, "second"));

        List<LocationCollectRecord> all = dao.queryRange(1000, 0, 10, 0);
        assertEquals(1, all.size());
        assertEquals("second", all.get(0).getAddress());
    }

    @Test
    public void cleanupDropsRecordsOlderThan30DaysAndKeepsTheNewest10000() {
        long now = System.currentTimeMillis();
        LocationCollectRecordDao dao = new LocationRecordDaoImpl(db);
        dao.insert(location(now - 31 * DAY, "old"), location(now - 29 * DAY, "recent"));
        dao.deleteExpired();
        List<LocationCollectRecord> left = dao.queryRange(now, 0, 10, 0);
        assertEquals(1, left.size());
        assertEquals("recent", left.get(0).getAddress());

        WifiScanCollectRecordDao wifiDao = new WifiScanRecordDaoImpl(db);
        WifiScanCollectRecord[] scans = new WifiScanCollectRecord[10002];
        for (int i = 0; i < scans.length; i++) {
            scans[i] = new WifiScanCollectRecord();
            scans[i].setTimestamp(i + 1);
        }
        wifiDao.insert(scans);
        assertEquals(2, wifiDao.deleteOld());
        List<WifiScanCollectRecord> oldest = wifiDao.queryRange(Long.MAX_VALUE, 0, 1, 0);
        assertEquals(3, oldest.get(0).getTimestamp());
        // Under the cap nothing goes.
        assertEquals(0, wifiDao.deleteOld());
    }

    @Test
    public void wifiScanRecordKeepsItsAccessPoints() {
        WifiScanCollectRecordDao dao = new WifiScanRecordDaoImpl(db);
        WifiScanCollectRecord scan = new WifiScanCollectRecord();
        scan.setTimestamp(500);
        scan.setScanned(true);
        scan.setWifiInfoList(new ArrayList<>(Arrays.asList(new WifiInfoData("aa:bb", "home"), new WifiInfoData("cc:dd", "office"))));
        dao.insert(scan);

        WifiScanCollectRecord read = dao.queryRange(1000, 0, 10, 0).get(0);
        assertTrue(read.isScanned());
        assertEquals(scan.getWifiInfoList(), read.getWifiInfoList());
    }

    @Test
    public void baseStationRecordKeepsCellAndWifiState() {
        long now = System.currentTimeMillis();
        BaseStationCollectRecordDao dao = new BaseStationRecordDaoImpl(db);
        BaseStationCollectRecord record = new BaseStationCollectRecord();
        record.setTimestamp(now);
        record.setData("11");
        record.setStation("4097");
        record.setNeighbors("aa:bb");
        record.setExtra("home");
        record.setUploaded(true);
        record.setValid(false);
        BaseStationCollectRecord old = new BaseStationCollectRecord();
        old.setTimestamp(now - 31 * DAY);
        dao.insert(record, old);
        dao.deleteExpired();

        List<BaseStationCollectRecord> read = dao.queryBetween(now + 1, 0, 10, 0);
        assertEquals(1, read.size());
        BaseStationCollectRecord got = read.get(0);
        assertEquals(Arrays.asList("11", "4097", "aa:bb", "home"),
                Arrays.asList(got.getData(), got.getStation(), got.getNeighbors(), got.getExtra()));
        assertTrue(got.isUploaded());
        assertEquals(false, got.isValid());
    }
}

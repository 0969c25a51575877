package com.xiaomi.zalneza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.os.Looper;

import app.recommend3.WidgetTempHighScoreUtil;
import app.util.KvUtils;
import app.util.TimedCache;
import app.zalneza.util.AccountUtil;
import app.zalneza.util.CtaUtil;

import com.xiaomi.zalneza.access.CoreService;
import com.xiaomi.zalneza.entity.MessageUserAction;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.MessageUserActionDao;
import com.xiaomi.zalneza.util.ThreadUtil;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccountManager;

import testsupport.EngineBinder;

/**
 * The account listener the core service registers after consent: an account change after the
 * core process's first five seconds has the engine service pull.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountListerUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> pulls = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private ShadowAccountManager accounts;

    @Before
    public void setUp() throws Exception {
        // registered once per process: drop an earlier test class's registration
        AccountListerUtil.INSTANCE.removeOnAccountsUpdatedListener(app);
        // AccountUtil keeps the account it read for 10 s: drop one an earlier test class read
        Field cache = AccountUtil.class.getDeclaredField("accountCache");
        cache.setAccessible(true);
        Field value = TimedCache.class.getDeclaredField("cachedValue");
        value.setAccessible(true);
        value.set(cache.get(null), null);
        EngineBinder.bind(app, events, pulls);
        accounts = shadowOf(AccountManager.get(app));
        CtaUtil.agreeCta();
        Robolectric.buildService(CoreService.class).create().startCommand(0, 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ThreadUtil.getWorkHandler().getLooper()).idle();
    }

    /** Waits until a pull arrives, at most the given time. */
    private void awaitPull(long ms) throws InterruptedException {
        for (long waited = 0; waited < ms && pulls.isEmpty(); waited += 50) {
            Thread.sleep(50);
            idle();
        }
        idle();
    }

    private static void coreProcessStartedSecondsAgo(int seconds) {
        KvUtils.putLong(RuntimeEnvironment.getApplication(), "start_core_process_time",
                System.currentTimeMillis() - seconds * 1000L);
    }

    @Test
    public void anAccountChangeAfterTheStartWindowReachesTheEnginesPull() throws Exception {
        Thread.sleep(5100);
        accounts.addAccount(new Account("user", "com.xiaomi"));
        awaitPull(10000);
        assertEquals(Collections.singletonList("Force"), pulls);
    }

    @Test
    public void startWindowSameAccountAndLoginButton() throws Exception {
        // within five seconds of the core service's start: a new account is ignored
        accounts.addAccount(new Account("user", "com.xiaomi"));
        awaitPull(500);
        assertTrue(pulls.toString(), pulls.isEmpty());

        // the login button's path: the login message's user actions go, its widget score is raised
        coreProcessStartedSecondsAgo(6);
        MessageUserActionDao dao = AppDatabase.getInstance().getMessageUserActionDao();
        dao.insert(new MessageUserAction("user_login_guide", 1, "click", "e1"),
                new MessageUserAction("other", 1, "click", "e2"));
        KvUtils.putBoolean(app, "account_login", true);
        accounts.addAccount(new Account("another", "com.example"));
        awaitPull(10000);
        assertEquals(Collections.singletonList("Force"), pulls);
        assertEquals(0, dao.queryWithMessageIdAndTypeWithTime("user_login_guide", "click", 0));
        assertEquals(1, dao.queryWithMessageIdAndTypeWithTime("other", "click", 0));
        assertEquals("user_login_guide", WidgetTempHighScoreUtil.INSTANCE.getTempHighScore().getValue());
        assertFalse(KvUtils.getBoolean3(app, "account_login", true));
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.contains("LOGIN")));

        // the same account first again: no pull
        pulls.clear();
        accounts.addAccount(new Account("third", "com.example"));
        awaitPull(500);
        assertTrue(pulls.toString(), pulls.isEmpty());
    }
}

package com.xiaomi.zalneza.access.jobschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.xiaomi.aireco.utils.ManualAnnotationUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.zalneza.util.CtaUtil;

/**
 * The manual-annotation work: scheduled only with consent and the mode on; each run keeps the
 * schedule while both hold and cancels it once the mode is off.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualAnnotationCollectWorkerTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    private List<WorkInfo> work() throws Exception {
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork("ManualAnnotationCollectWorker").get();
    }

    private ListenableWorker.Result run() throws Exception {
        return TestListenableWorkerBuilder.from(context, ManualAnnotationCollectWorker.class).build()
                .startWork().get();
    }

    @Test
    public void runKeepsTheScheduleWhileEnabledAndCancelsItOnceDisabled() throws Exception {
        CtaUtil.agreeCta();
        ManualAnnotationUtil.INSTANCE.setEnable(true);
        ManualAnnotationCollectWorker.Companion.scheduleWork(context);
        assertEquals(1, work().size());

        assertEquals(ListenableWorker.Result.success(), run());
        assertNotEquals(WorkInfo.State.CANCELLED, work().get(0).getState());

        ManualAnnotationUtil.INSTANCE.setEnable(false);
        assertEquals(ListenableWorker.Result.success(), run());
        assertEquals(WorkInfo.State.CANCELLED, work().get(0).getState());
    }

    @Test
    public void nothingIsScheduledWithoutConsent() throws Exception {
        ManualAnnotationUtil.INSTANCE.setEnable(true);
        ManualAnnotationCollectWorker.Companion.scheduleWork(context);
        assertTrue(work().isEmpty());
    }
}

package com.xiaomi.zalneza.core.pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.xiaomi.aireco.utils.ContextUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The step service is declared, starts and stops as Android runs it; it hands binders nothing. */
@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {

    @Test
    public void theDeclaredServiceStartsAndStops() {
        Intent intent = new Intent(ContextUtil.getContext(), StepService.class);
        ResolveInfo info = ContextUtil.getContext().getPackageManager().resolveService(intent, 0);
        assertEquals(StepService.class.getName(), info.serviceInfo.name);

        ServiceController<StepService> controller = Robolectric.buildService(StepService.class, intent);
        StepService service = controller.create().startCommand(0, 1).get();
        assertNull(service.onBind(intent));
        controller.destroy();
    }
}

package app.zalneza.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindServiceConnectionTest {
    @Test
    public void aReconnectAfterTheServiceRestartedIsIgnored() throws Exception {
        ComponentName name = new ComponentName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.WidgetService");
        IBinder binder = new Binder();
        // the system connects at once, as for a service that is already running
        ContextWrapper context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean bindService(Intent service, ServiceConnection conn, int flags) {
                conn.onServiceConnected(name, binder);
                return true;
            }
        };
        Pair<ServiceConnection, IBinder> bound = (Pair<ServiceConnection, IBinder>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> CoroutinesUtilsKtKt.bindServiceWithTimeOut(context, new Intent().setComponent(name), cont));
        assertNotNull(bound);
        assertSame(binder, bound.getSecond());

        // the service's process died and came back while still bound: the system connects again
        bound.getFirst().onServiceConnected(name, binder);
    }
}

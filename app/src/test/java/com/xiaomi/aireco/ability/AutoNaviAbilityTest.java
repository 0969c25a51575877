package com.xiaomi.aireco.ability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.autonavi.data.service.manager.DataProtocolManager;
import com.autonavi.data.service.model.PoiModel;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.zalneza.ui.activity.UnVisibleActivityTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A route request goes to the navigation app's data service once its status answer says it is ready.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoNaviAbilityTest {

    /** The navigation app's data service: records each request; status answers come from a queue. */
    static class NavigationService {
        final List<String> methods = new CopyOnWriteArrayList<>();
        final List<String> bodies = new CopyOnWriteArrayList<>();
        final Deque<Integer> statusCodes = new ArrayDeque<>();
        final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::handle));

        private boolean handle(Message request) {
            String method = request.getData().getString("method");
            methods.add(method);
            bodies.add(request.getData().getString("json"));
            String answer;
            try {
                answer = "getAmapStatus".equals(method)
                        ? new JSONObject().put("code", statusCodes.isEmpty() ? 10000 : statusCodes.poll()).toString()
                        : new JSONObject().put("code", 10000).put("method", method).toString();
                Message reply = Message.obtain(null, request.what, request.arg1, 0);
                Bundle data = new Bundle();
                data.putString("json", answer);
                reply.setData(data);
                request.replyTo.send(reply);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
    }

    // the ability and the SDK keep their binding for the process, so every test hands them the same service
    private static NavigationService service;

    @Before
    public void setUp() {
        if (service == null) {
            service = new NavigationService();
        }
        service.methods.clear();
        service.bodies.clear();
        service.statusCodes.clear();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.autonavi.minimap", "com.autonavi.data.service.DataService"),
                service.messenger.getBinder());
        // the ability binds the navigation app when it is first made (a later test finds it bound)
        AutoNaviAbility.getInstance();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DataProtocolManager.getInstance().isServiceConnected());
    }

    /** Answers arrive on the main looper; the route request runs on the work thread 200 ms later. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void routeIsRequestedWhenTheNavigationAppIsReady() throws Exception {
        PoiModel home = AutoNaviAbility.getPoiModel(116.30, 39.98, 1, "Home");
        PoiModel school = AutoNaviAbility.getPoiModel(116.35, 40.01, 2, "School");
        AutoNaviAbility.getInstance().possPoiPerformAutoNavi(home, school, 3, 2);

        await(() -> service.methods.contains("requestRoute"));
        assertEquals(List.of("getAmapStatus", "cancel", "requestRoute"), service.methods);
        JSONObject route = new JSONObject(service.bodies.get(2));
        assertEquals("School", route.getJSONObject("endPoi").getString("poiName"));
        assertEquals(40.01, route.getJSONObject("endPoi").getDouble("lat"), 1e-9);
        assertEquals("Home", route.getJSONObject("startPoi").getString("poiName"));
        assertEquals(3, route.getInt("requestMode"));
    }

    @Test
    public void statusNotReadyIsAskedAgainUntilTheRetriesRunOut() throws Exception {
        service.statusCodes.add(10021);
        service.statusCodes.add(10021);
        PoiModel home = AutoNaviAbility.getPoiModel(116.30, 39.98, 1, "Home");
        PoiModel office = AutoNaviAbility.getPoiModel(116.40, 39.90, 2, "Office");
        AutoNaviAbility.getInstance().requestRoutePlan(home, office, 1);

        // one retry: the second "not ready" answer is taken as it is and the plan is requested
        await(() -> service.methods.contains("requestRoutePlan"));
        assertEquals(List.of("getAmapStatus", "getAmapStatus", "cancel", "requestRoutePlan"), service.methods);
        assertEquals(1, new JSONObject(service.bodies.get(3)).getInt("t"));
    }

    @Test
    public void aCardsNavigationButtonRequestsTheRouteItNames() throws Exception {
        UnVisibleActivityTest.carryOut(JumpType.COMMON, "{\"action\":\"navigation\",\"recommendSelectKey\":\"packageName\","
                + "\"recommendSelectValue\":\"com.autonavi.minimap\",\"alternativeValue\":\"[{\\\"packageName\\\":"
                + "\\\"com.autonavi.minimap\\\",\\\"startLon\\\":116.30,\\\"startLat\\\":39.98,\\\"endLon\\\":116.35,\\\"endLat\\\":40.01,"
                + "\\\"endPoiName\\\":\\\"School\\\",\\\"requestMode\\\":3}]\"}");

        await(() -> service.methods.contains("requestRoute"));
        JSONObject route = new JSONObject(service.bodies.get(service.methods.indexOf("requestRoute")));
        assertEquals("School", route.getJSONObject("endPoi").getString("poiName"));
        assertEquals(116.35, route.getJSONObject("endPoi").getDouble("lon"), 1e-9);
        assertEquals(3, route.getInt("requestMode"));
    }
}

package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.xiaomi.zalneza.access.ZalneZaEngineInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Test fixture: binds a stub engine service that records what the app hands it. */
public final class EngineBinder {
    private static final ComponentName ENGINE =
            new ComponentName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.ZalneZaEngineService");

    private EngineBinder() {
    }

    /** Binds a stub engine for every bind; returns the events dispatched to it. */
    public static List<String> bind(Application app) {
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        bind(app, events, null);
        return events;
    }

    /** Binds a stub engine for every bind; events and pulls (dismiss ids) go to the lists given (null: not kept). */
    public static void bind(Application app, List<String> events, List<String> pulls) {
        shadowOf(app).setComponentNameAndServiceForBindService(ENGINE, stub(events, pulls));
    }

    /** The same, bound only for the intent naming the engine's component. */
    public static void bindForIntent(Application app, List<String> events, List<String> pulls) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(ENGINE), ENGINE, stub(events, pulls));
    }

    private static ZalneZaEngineInterface.EngineStub stub(List<String> events, List<String> pulls) {
        return new ZalneZaEngineInterface.EngineStub() {
            @Override public void dispatchEvent(String event, int triggerMode) { if (events != null) events.add(event); }
            @Override public String process(String scene) { return ""; }
            @Override public void refresh() { }
            @Override public void dismiss(String uniqueID) { if (pulls != null) pulls.add(uniqueID); }
            @Override public void reset() { }
            @Override public void release() { }
        };
    }
}

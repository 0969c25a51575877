/*
 * Stand-in for the device vendor's geofence service (IZat), which no registry serves. Only the
 * members the app calls. It keeps the fences it is given and listens to the platform's GPS location
 * updates while it holds any: each fix is measured against every fence, and a fence whose side
 * changes (entered: within its radius) is reported to the callback and through the pending intent
 * (extras "context-data", "transition-event" 1 entered / 2 exited, "transition-location"). A fence's
 * first fix reports only an entry; trigger types filter what is reported.
 */
package izat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class GeofenceRequest {
    public static final int TRANSITION_ENTERED = 1;
    public static final int TRANSITION_EXITED = 2;
    private static final int REQUEST_ADD = 1;
    private static final int ERROR_INVALID_TRANSITION = -103;
    private static final int ERROR_GENERIC = -149;

    public enum Priority { LOW, MEDIUM, HIGH }

    public enum TriggerType { ENTERED_ONLY, EXITED_ONLY, ENTERED_AND_EXITED, UNKNOWN }

    public interface Callback {
        void onTransitionEvent(SessionType handle, int status, Location location);

        void onRequestFailed(SessionType handle, int requestType, int errCode);

        void onEngineReportStatus(int status, Location location);
    }

    public static class Options {
        final int responsivenessSeconds;
        final int confidence;

        public Options(int responsivenessSeconds, int confidence) {
            this.responsivenessSeconds = responsivenessSeconds;
            this.confidence = confidence;
        }
    }

    public static class Geofence {
        final double latitude;
        final double longitude;
        final double radius;
        TriggerType triggerType = TriggerType.ENTERED_AND_EXITED;
        Priority priority = Priority.LOW;
        long expirationDuration;
        Options options;

        public Geofence(double latitude, double longitude, double radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
        }

        public TriggerType getTriggerType() {
            return triggerType;
        }

        public void setTriggerType(TriggerType triggerType) {
            this.triggerType = triggerType;
        }

        public Priority getPriority() {
            return priority;
        }

        public void setPriority(Priority priority) {
            this.priority = priority;
        }

        public void setExpirationDuration(long expirationDuration) {
            this.expirationDuration = expirationDuration;
        }

        public Options getOptions() {
            return options;
        }

        public void setOptions(Options options) {
            this.options = options;
        }
    }

    /** A registered fence, known by the context object it was added with. */
    public static class SessionType {
        private final Object context;
        /** null until the first fix, then whether the last fix was inside. */
        Boolean inside;

        SessionType(Object context) {
            this.context = context;
        }

        public Object getContext() {
            return context;
        }
    }

    private final Context appContext;
    private final Map<SessionType, Geofence> fences = new LinkedHashMap<>();
    private PendingIntent pendingIntent;
    private Callback callback;
    private boolean listening;
    private final LocationListener locationListener = this::onLocation;

    GeofenceRequest(Context appContext) {
        this.appContext = appContext;
    }

    public synchronized void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public synchronized void registerCallback(Callback callback) {
        this.callback = callback;
    }

    public synchronized Map<SessionType, Geofence> getRegisteredFences() {
        return new LinkedHashMap<>(fences);
    }

    public synchronized SessionType addFence(Object context, Geofence geofence, int count) {
        SessionType session = new SessionType(context);
        if (geofence.triggerType == TriggerType.UNKNOWN || geofence.radius <= 0) {
            if (callback != null) {
                callback.onRequestFailed(session, REQUEST_ADD,
                        geofence.radius <= 0 ? ERROR_GENERIC : ERROR_INVALID_TRANSITION);
            }
            return null;
        }
        fences.put(session, geofence);
        updateListening();
        return session;
    }

    public synchronized void removeSession(SessionType session) {
        fences.remove(session);
        updateListening();
    }

    private LocationManager locationManager() {
        return (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }

    private void updateListening() {
        if (!fences.isEmpty() && !listening) {
            locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f,
                    locationListener, Looper.getMainLooper());
            listening = true;
        } else if (fences.isEmpty() && listening) {
            locationManager().removeUpdates(locationListener);
            listening = false;
        }
    }

    private synchronized void onLocation(Location location) {
        float[] distance = new float[1];
        for (Map.Entry<SessionType, Geofence> entry : fences.entrySet()) {
            SessionType session = entry.getKey();
            Geofence fence = entry.getValue();
            Location.distanceBetween(fence.latitude, fence.longitude,
                    location.getLatitude(), location.getLongitude(), distance);
            boolean inside = distance[0] <= fence.radius;
            Boolean before = session.inside;
            session.inside = inside;
            if ((before == null && !inside) || (before != null && before == inside)) {
                continue;
            }
            int transition = inside ? TRANSITION_ENTERED : TRANSITION_EXITED;
            if (fence.triggerType == (inside ? TriggerType.EXITED_ONLY : TriggerType.ENTERED_ONLY)) {
                continue;
            }
            if (callback != null) {
                callback.onTransitionEvent(session, transition, location);
            }
            if (pendingIntent != null) {
                Intent extras = new Intent()
                        .putExtra("context-data", String.valueOf(session.getContext()))
                        .putExtra("transition-event", transition)
                        .putExtra("transition-location", location);
                try {
                    pendingIntent.send(appContext, 0, extras);
                } catch (PendingIntent.CanceledException ignored) {
                    // the app cancelled its intent: the callback has the transition
                }
            }
        }
    }
}

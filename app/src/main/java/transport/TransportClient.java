/*
 * Binds to a remote transport service in a given package and bridges its AIDL interface to a
 * caller-supplied ResultCallback. start() creates a fresh random tag and binds; once connected, a
 * worker thread links a death recipient, registers aidlCallback under that tag, then asks for the
 * server version. Incoming requests and one-way events are dispatched by task id to the callback,
 * and sendMessage and sendBinary push one-way bundles under the same tag. The tag, proxy and
 * callback fields are shared by binder threads, the worker thread and callers.
 */
package transport;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.UUID;

import app.transport.RpcCallback;
import app.transport.TransportAidl;
import calvora.CalvoRa;

public class TransportClient {
    private Context context;
    private final String packageName;
    private TransportAidl transportAidl;
    private String tag;
    private ResultCallback resultCallback;
    private ServiceConnection connection;
    private Bundle extras;

    /**
     * Keeps the application context rather than the one given, and throws IllegalArgumentException
     * when packageName is null.
     */
    public TransportClient(Context context, String packageName) {
        this.context = context.getApplicationContext();
        this.packageName = packageName;
        if (packageName == null) {
            throw new IllegalArgumentException("context or package is null");
        }
    }

    /**
     * The stub handed to the service: synchronous sendRequest maps 100 to onConnected, 101 to
     * onError, 104 to onQuery and 105 to onRequest, returning the callback's bundle only for the
     * last two; any other id, or no callback, yields null.
     */
    RpcCallback aidlCallback = new RpcCallback.RpcCallbackStub() {
        @Override
        public Bundle sendRequest(int taskId, Bundle params) {
            switch (taskId) {
                // connected
                case 100:
                    CalvoRa.info("TransportClient", "onConnected:" + tag + ", mResultCallback=" + resultCallback);
                    if (resultCallback != null) {
                        resultCallback.onConnected();
                    }
                    break;
                // error
                case 101:
                    CalvoRa.info("TransportClient", "onError:" + tag + ", mResultCallback=" + resultCallback);
                    if (resultCallback != null) {
                        resultCallback.onError(params);
                    }
                    break;
                // query
                case 104:
                    if (resultCallback != null) {
                        return resultCallback.onQuery(params);
                    }
                    break;
                // request
                case 105:
                    if (resultCallback != null) {
                        return resultCallback.onRequest(params);
                    }
                    break;
            }
            return null;
        }

        // One-way events carry no reply: 102 goes to onMessageReceived, 103 to onBinaryReceived,
        // and other ids are ignored.
        @Override
        public void onEvent(int taskId, Bundle params) {
            switch (taskId) {
                // message received
                case 102:
                    if (resultCallback != null) {
                        resultCallback.onMessageReceived(params);
                    }
                    break;
                // binary received
                case 103:
                    if (resultCallback != null) {
                        resultCallback.onBinaryReceived(params);
                    }
                    break;
            }
        }
    };

    /**
     * Concatenates the hex of the UUID's two 64-bit halves; Long.toHexString drops leading zeros,
     * so the tag is at most 32 characters and can be shorter, e.g. a half of 0x0000000000000abc
     * contributes just "abc".
     */
    public static String generateTag() {
        UUID uuid = UUID.randomUUID();
        String nonce = Long.toHexString(uuid.getMostSignificantBits()) + Long.toHexString(uuid.getLeastSignificantBits());
        return nonce;
    }

    /**
     * Runs when the service process dies: it unlinks itself, clears the proxy so later sends
     * return early, and reports code 820 with message "binder death" through onError.
     */
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            CalvoRa.info("TransportClient", "binderDied, " + tag);
            if (transportAidl == null) {
                return;
            }
            transportAidl.asBinder().unlinkToDeath(deathRecipient, 0);
            transportAidl = null;
            // 服务端进程死亡，通知回调
            if (resultCallback != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("code", 820);
                bundle.putString("msg", "binder death");
                resultCallback.onError(bundle);
            }
        }
    };

    public void sendBinary(Bundle bundle) {
        // Reading the field once keeps a concurrent binderDied from nulling it between the check
        // and the call.
        TransportAidl aidl = transportAidl;
        if (aidl == null) {
            CalvoRa.error("TransportClient", "sendBinary: TransportAIDL is null");
            return;
        }
        if (bundle == null) {
            CalvoRa.error("TransportClient", "sendBinary: bundle is null");
            return;
        }
        try {
            // Type 2 is used for binary sends and type 1 for messages, both under the current tag;
            // a RemoteException is only logged.
            aidl.sendOneWayMessage(tag, 2, bundle);
        } catch (RemoteException e) {
            CalvoRa.error("TransportClient", CalvoRa.getStackTraceString(e));
        }
    }

    public void sendMessage(Bundle bundle) {
        TransportAidl aidl = transportAidl;
        if (aidl == null) {
            CalvoRa.error("TransportClient", "sendMessage: TransportAIDL is null");
            return;
        }
        if (bundle == null) {
            CalvoRa.error("TransportClient", "sendMessage: bundle is null");
            return;
        }
        try {
            aidl.sendOneWayMessage(tag, 1, bundle);
        } catch (RemoteException e) {
            CalvoRa.error("TransportClient", CalvoRa.getStackTraceString(e));
        }
    }

    /**
     * start and connect to the service
     */
    @SuppressLint("MissingPermission")
    public boolean start(boolean isClientOnly) {
        // Each start gets a new tag, which identifies this client in every later register, send
        // and unregister call.
        tag = generateTag();
        long ts = System.currentTimeMillis();
        CalvoRa.info("TransportClient", "start:" + tag + ", timestamp=" + ts);
        Intent intent = new Intent();
        intent.putExtra("timestamp", ts);
        intent.putExtra("tag", tag);
        intent.setAction("xiaomi.intent.action.transport_service");
        String className = "com.xiaomi.ai.android.rpcserver.server.TransportService";
        ComponentName componentName = new ComponentName(packageName, className);
        intent.setComponent(componentName);
        boolean mIsClientOnly = isClientOnly;
        connection = new BindConnection();
        boolean connected = false;
        try {
            // In client-only mode the bind goes through bindServiceAsUser with the user whose
            // serial number is 0; otherwise it binds as the current user.
            if (mIsClientOnly) {
                UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
                UserHandle adminUser = userManager.getUserForSerialNumber(0L);
                CalvoRa.info("TransportClient", "bindServiceAsUser");
                connected = context.bindServiceAsUser(intent, connection, Context.BIND_AUTO_CREATE, adminUser);
            } else {
                CalvoRa.info("TransportClient", "bindService");
                connected = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            // Any exception from the user lookup or the bind is logged and reported as a failed
            // start.
            CalvoRa.error("TransportClient", CalvoRa.getStackTraceString(e));
            connected = false;
        }
        CalvoRa.info("TransportClient", "start connected:" + connected);
        // True only means the bind request was accepted; the proxy arrives later in
        // onServiceConnected, and onConnected fires only when the service sends task 100.
        return connected;
    }

    /**
     * Unregisters and unlinks only when a proxy is present, then unbinds; a RemoteException from
     * unregisterCallback propagates and skips the unlink and unbind.
     */
    public void stop() throws RemoteException {
        CalvoRa.info("TransportClient", "stop:" + tag + ", mTransportAIDL=" + transportAidl);
        TransportAidl aidl = transportAidl;
        if (aidl != null) {
            aidl.unregisterCallback(tag, aidlCallback);
            aidl.asBinder().unlinkToDeath(deathRecipient, 0);
        }
        context.unbindService(connection);
    }

    /**
     * The stub and death recipient read this field at dispatch time, so it can be set before or
     * after start; while it is null, events are dropped.
     */
    public void setResultCallback(ResultCallback callback) {
        this.resultCallback = callback;
    }

    /**
     * Becomes the registration bundle in onServiceConnected, which writes clientVersion and
     * timestamp into this same object.
     */
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Called on whichever thread delivers the binder call or death notice; onQuery and onRequest
     * supply the reply bundle.
     */
    public interface ResultCallback {
        void onConnected();

        void onError(Bundle bundle);

        Bundle onQuery(Bundle bundle);

        Bundle onRequest(Bundle bundle);

        void onMessageReceived(Bundle bundle);

        void onBinaryReceived(Bundle bundle);
    }

    public class BindConnection implements ServiceConnection {

        /**
         * Turns the fixed "1.0.13" into major*1000000 + minor*1000 + patch, giving 1000013; a
         * parse failure leaves 0.
         */
        public int getSdkVersion() {
            int mVersionCode = 0;
            try {
                String versionName = "1.0.13";
                String[] split = versionName.split("\\.");
                int majorMinor = Integer.parseInt(split[0]) * 1000000 + Integer.parseInt(split[1]) * 1000;
                mVersionCode = Integer.parseInt(split[2]) + majorMinor;
                CalvoRa.debug("TransportClient", "onGetSDKVersion : " + mVersionCode);
            } catch (Exception e) {
                CalvoRa.error("TransportClient", CalvoRa.getStackTraceString(e));
            }
            return mVersionCode;
        }

        @Override
        public void onServiceConnected(ComponentName name, final IBinder binder) {
            CalvoRa.info("TransportClient", "onServiceConnected:" + tag);
            // The setup makes blocking binder calls, so it runs on a new thread instead of the
            // thread delivering this callback.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Linking first lets a death during setup reach deathRecipient; if the
                        // binder is already dead this throws and the proxy is never stored.
                        binder.linkToDeath(deathRecipient, 0);
                        TransportAidl aidl = TransportAidl.TransportAidlStub.asInterface(binder);
                        transportAidl = aidl;
                        if (aidl == null) {
                            CalvoRa.error("TransportClient", "onServiceConnected: mTransportAIDL is null");
                            return;
                        }
                        Bundle params = extras != null ? extras : new Bundle();
                        // 版本信息
                        params.putInt("clientVersion", getSdkVersion());
                        // 添加时间戳
                        params.putLong("timestamp", System.currentTimeMillis());
                        aidl.registerCallback(tag, aidlCallback, params);
                        // 获取service端sdk版本号
                        Bundle versionBundle = aidl.sendMessage(tag, 4, null);
                        if (versionBundle != null) {
                            CalvoRa.info("TransportClient", "serverVersion: " + versionBundle.getInt("serverVersion"));
                        }
                    } catch (RemoteException e) {
                        CalvoRa.error("TransportClient", CalvoRa.getStackTraceString(e));
                    }
                }
            }).start();
        }

        /**
         * Only logs; clearing the proxy and reporting the error are left to deathRecipient.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            CalvoRa.info("TransportClient", "onServiceDisconnected");
        }
    }
}

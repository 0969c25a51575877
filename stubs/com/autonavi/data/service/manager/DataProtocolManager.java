// Stand-in for the navigation app's data-service SDK (not served). It binds the navigation app's data
// service (action com.autonavi.data.service.DATA_SERVICE in com.autonavi.minimap) and talks to it with
// Messenger messages: a request is what=1, arg1 its index, data {method, json}, replyTo this side; the
// answer is what=1 with the same index and data {json}; what=2 is a message the app sends on its own.
// Without a connection a request is answered at once with code -1.
package com.autonavi.data.service.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.autonavi.data.service.api.IProtocolCallBack;
import com.autonavi.data.service.api.IProtocolMessageCallback;
import com.autonavi.data.service.api.ServiceAPI;
import com.autonavi.data.service.connector.IServiceListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DataProtocolManager {
    public static final String ACTION_DATA_SERVICE = "com.autonavi.data.service.DATA_SERVICE";
    public static final String NAVIGATION_PACKAGE = "com.autonavi.minimap";
    public static final int MSG_REQUEST = 1;
    public static final int MSG_PUSH = 2;

    private static final DataProtocolManager INSTANCE = new DataProtocolManager();

    private final Handler handler = new Handler(Looper.getMainLooper(), this::onReply);
    private final Messenger replyTo = new Messenger(handler);
    private final Map<Integer, IProtocolCallBack> pending = new ConcurrentHashMap<>();
    private final AtomicInteger nextIndex = new AtomicInteger();
    private final ServiceAPI serviceAPI = new ServiceAPI(this);
    private volatile Messenger service;
    private volatile boolean binding;
    private volatile IServiceListener serviceListener;
    private volatile IProtocolMessageCallback messageCallback;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            binding = false;
            if (binder == null) {
                return;
            }
            service = new Messenger(binder);
            IServiceListener listener = serviceListener;
            if (listener != null) {
                listener.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            IServiceListener listener = serviceListener;
            if (listener != null) {
                listener.onServiceDisconnected();
            }
        }
    };

    public static DataProtocolManager getInstance() {
        return INSTANCE;
    }

    public void setIServiceListener(IServiceListener listener) {
        serviceListener = listener;
    }

    public void setProtocolMessageCallback(IProtocolMessageCallback callback) {
        messageCallback = callback;
    }

    /** Binds the navigation app's data service, unless bound or binding already. */
    public void init(Context context) {
        if (service != null || binding) {
            return;
        }
        Intent intent = new Intent(ACTION_DATA_SERVICE).setPackage(NAVIGATION_PACKAGE);
        binding = context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public boolean isServiceConnected() {
        return service != null;
    }

    public ServiceAPI getServiceAPI() {
        return serviceAPI;
    }

    public int send(String method, String json, IProtocolCallBack callBack) {
        Messenger target = service;
        if (target == null) {
            return fail("service not connected", callBack);
        }
        int index = nextIndex.incrementAndGet();
        pending.put(index, callBack);
        Message message = Message.obtain(null, MSG_REQUEST, index, 0);
        Bundle data = new Bundle();
        data.putString("method", method);
        data.putString("json", json);
        message.setData(data);
        message.replyTo = replyTo;
        try {
            target.send(message);
        } catch (RemoteException e) {
            pending.remove(index);
            service = null;
            answer(index, error("service gone: " + e.getMessage()), callBack);
        }
        return index;
    }

    public int fail(String msg, IProtocolCallBack callBack) {
        int index = nextIndex.incrementAndGet();
        answer(index, error(msg), callBack);
        return index;
    }

    private void answer(int index, String json, IProtocolCallBack callBack) {
        handler.post(() -> callBack.onJSONResult(index, json));
    }

    private static String error(String msg) {
        try {
            return new JSONObject().put("code", -1).put("msg", msg).toString();
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
    }

    private boolean onReply(Message message) {
        String json = message.getData().getString("json");
        if (message.what == MSG_REQUEST) {
            IProtocolCallBack callBack = pending.remove(message.arg1);
            if (callBack != null) {
                callBack.onJSONResult(message.arg1, json);
            }
        } else if (message.what == MSG_PUSH && messageCallback != null) {
            messageCallback.onMessage(json);
        }
        return true;
    }
}

/*
 * Runs the offline dialog channel by binding to a separate service package through a
 * TransportClient and exchanging Bundles with it. Outgoing audio bytes and event markers go out
 * through the post methods, and instructions, binary data, token requests and resource queries
 * come back through the ResultCallback methods. startConnect starts the client and then blocks on
 * this object's monitor until onConnected, handleError or stop calls notify, or until the timeout
 * ends. The connected flag, transportClient and track are shared between startConnect, stop and
 * the callbacks, so connection state only becomes true through onConnected.
 */
package ai.engine;

import android.content.Context;
import android.os.Bundle;

import com.xiaomi.ai.android.utils.NetworkUtils;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.SpeechRecognizer;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionHeader;
import com.xiaomi.ai.api.common.Message;

import config.ChannelOptions;

import logging2.Log2;

import model.Attachment;

import com.fasterxml.jackson.databind.node.ObjectNode;

import app.protocol.AuthConfig;
import app.protocol.BaseChannel;
import app.protocol.DialogHandler;
import app.protocol.EventEnvelope;
import app.protocol.InstructionEnvelope;

import resource.ResourceProvider;

import calvora.LogSink;
import calvora.CalvoRa;

import track.RuntimeConfig;

import transport.TransportClient;

import util.BaseTask;
import org.apache.commons.lang3.StringUtils;
import util.ThreadPool;
import util.ThrottledLogger;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 离线连接通道
 */
public class OfflineChannel extends BaseChannel implements TransportClient.ResultCallback {

    private static final String TAG = "OfflineChannel";

    private Connection2 serviceLocator;
    /**
     * Written by the callbacks and by stop without the monitor held, and read by startConnect
     * after it wakes from wait, so it is volatile.
     */
    private volatile boolean connected;

    /**
     * Package of the service to bind, read in init; init throws when it is empty, so a constructed
     * channel always has one.
     */
    private String servicePackage;
    private TransportClient transportClient;
    private Context context;
    private ThrottledLogger packetLogger;

    /**
     * Reported by getError until handleError replaces it with the code and message from the
     * service.
     */
    private Attachment lastError = new Attachment(40010008, "Network disconnected");

    /**
     * Connect tracking record, non-null only during a startConnect with "track.enable" set;
     * handleError may write its "msg", and it is cleared after saveTrack.
     */
    private ObjectNode track;

    /**
     * Stores serviceLocator before init; onQuery later uses it to look up the ResourceProvider.
     */
    public OfflineChannel(Context context,
                          AuthConfig authConfig,
                          Settings.ClientInfo clientInfo,
                          int type,
                          DialogHandler handler,
                          Connection2 serviceLocator) {
        super(authConfig, clientInfo, type, handler);
        this.serviceLocator = serviceLocator;
        init(context);
    }

    public OfflineChannel(Context context,
                          AuthConfig authConfig,
                          Settings.ClientInfo clientInfo,
                          ChannelOptions options,
                          DialogHandler handler,
                          Connection2 serviceLocator) {
        super(authConfig, clientInfo, options, handler);
        this.serviceLocator = serviceLocator;
        init(context);
    }

    @Override
    public String getChannelName() {
        return "offline";
    }

    @Override
    public Attachment getError() {
        return lastError;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public int getCapacity() {
        return 0;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public boolean isConnected() {
        // Both parts must hold: stop clears the client and the flag, and a failed start leaves the
        // flag false.
        return transportClient != null && connected;
    }

    @Override
    public boolean postData(byte[] data) {
        if (!isConnected()) {
            Log2.info(TAG, "postData: is not connected");
            return false;
        }

        // The client is checked again under the lock, because stop clears the field outside this
        // lock after the unsynchronized isConnected check.
        synchronized (this) {
            try {
                if (transportClient == null) {
                    Log2.error(TAG, "postData1: mTransportClient is null");
                    stop();
                    return false;
                }

                // At log level 3 each packet size is logged; at any other level packets are only
                // counted through packetLogger.
                if (Log2.getLevel() == 3) {
                    Log2.info(TAG, "postData: " + (data != null ? data.length : 0));
                } else {
                    packetLogger.countData(data);
                }

                Bundle bundle = new Bundle();
                bundle.putLong("time", System.currentTimeMillis());
                bundle.putByteArray("binary", data);

                // Data goes out as a Bundle with the send time under "time" and the bytes under
                // "binary".
                transportClient.sendBinary(bundle);
            } catch (Exception e) {
                Log2.error(TAG, Log2.getStackTraceString(e));
                return false;
            }
        }
        return true;
    }

    /**
     * Sends only a slice of the array, for example offset 4 and length 10 sends bytes 4 to 13 as a
     * new 10-byte array.
     */
    @Override
    public boolean postDataRange(byte[] data, int offset, int length) {
        if (!isConnected()) {
            Log2.info(TAG, "postData2: is not connected");
            return false;
        }

        synchronized (this) {
            try {
                if (transportClient == null) {
                    Log2.error(TAG, "postData2: mTransportClient is null");
                    stop();
                    return false;
                }

                if (Log2.getLevel() == 3) {
                    Log2.info(TAG, "postData2: " + (data != null ? data.length : 0));
                } else {
                    packetLogger.countData(data);
                }

                //复制指定范围的数据
                byte[] tmp = new byte[length];
                // An offset or length outside the array throws here, is caught below and makes the
                // method return false.
                System.arraycopy(data, offset, tmp, 0, length);

                Bundle bundle = new Bundle();
                bundle.putLong("time", System.currentTimeMillis());
                bundle.putByteArray("binary", tmp);

                transportClient.sendBinary(bundle);

                return true;
            } catch (Exception e) {
                Log2.error(TAG, Log2.getStackTraceString(e));
                return false;
            }
        }
    }

    @Override
    public boolean postEvent(EventEnvelope eventEnvelope) {
        if (!isConnected()) {
            Log2.info(TAG, "postEvent: is not connected");
            return false;
        }

        // The event itself is only used for logging; the Bundle sent below carries the envelope's
        // dialog id under "event".
        Event event = eventEnvelope.getEvent();
        //如果是线上版本，只打印event的fullname和id
        //内部版本，打印整个json
        if (Log2.getLevel() == 3) {
            Log2.debug(TAG, "postEvent: " + eventEnvelope.getDialogId());
        } else {
            Log2.info(TAG, "postEvent: " + event.getFullName() + "," + event.getId());
            packetLogger.count();
        }

        synchronized (this) {
            try {
                if (transportClient == null) {
                    Log2.error(TAG, "postEvent: mTransportClient is null");
                    stop();
                    return false;
                }

                Bundle bundle = new Bundle();
                bundle.putLong("time", System.currentTimeMillis());
                bundle.putString("event", eventEnvelope.getDialogId());

                transportClient.sendMessage(bundle);
            } catch (Exception e) {
                Log2.error(TAG, Log2.getStackTraceString(e));
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean startConnect(boolean resetSession) {
        Log2.info(TAG, "startConnect");
        if (isConnected()) {
            Log2.warn(TAG, "startConnect: already start");
            return true;
        }

        // With tracking on, a fresh RuntimeConfig is attached to the dispatcher for this attempt,
        // and a "connect" record is started for saveTrack.
        if (configStore.getBoolean("track.enable")) {
            runtimeConfig = new RuntimeConfig(type);
            eventDispatcher.attachTrack(this, runtimeConfig);
            putTrackTime("sdk.connect.start", System.currentTimeMillis());
            //记录开始
            track = APIUtils.getObjectMapper().createObjectNode();
            track.put("type", "connect");
        }

        //请求传递json串作为extras作为参数
        Bundle extras = new Bundle();
        extras.putInt("aivs.env", configStore.getInt("aivs.env"));
        extras.putInt("auth.auth_type", authType);
        // Calls get() on the Optional device id, so it must be present here.
        extras.putString("connection.device_id", (String) clientInfo.getDeviceId().get());
        extras.putString("connection.user_agent", configStore.getString("connection.user_agent"));
        extras.putString("auth.client_id", configStore.getString("auth.client_id"));
        extras.putBoolean("connection.speech_only_offline", configStore.getBoolean("connection.speech_only_offline"));
        extras.putInt("capability.version", configStore.getInt("capability.version"));
        extras.putInt("log.level", Log2.getLevel());
        extras.putBoolean("enable.debug", configStore.getBoolean("enable.debug"));

        // If the message cannot be serialized, the error is logged and the global config extra is
        // left out instead of failing the connect.
        Message message = buildMessage();
        String globalConfig = null;
        try {
            globalConfig = message.toJsonString();
        } catch (Exception e) {
            Log2.error(TAG, Log2.getStackTraceString(e));
        }
        if (globalConfig != null) {
            extras.putString("connection.global_config", globalConfig);
        }

        String engineMode = configStore.getString("connection.engine_mode");
        // The engine mode is passed on only when configured, so an empty value leaves the service
        // default in place.
        if (!StringUtils.isEmpty(engineMode)) {
            extras.putString("connection.engine_mode", engineMode);
        }

        // A new client is made on each attempt; this channel receives its callbacks.
        transportClient = new TransportClient(context, servicePackage);
        transportClient.setResultCallback(this);
        transportClient.setExtras(extras);
        // start returning false means the service could not be bound, and the wait is skipped
        // entirely.
        if (transportClient.start(configStore.getBoolean("connection.bind_service_as_user"))) {
            // The timeout is in seconds and defaults to 3, so the wait lasts at most 3000 ms.
            int timeout = configStore.getInt("connection.offline_connect_timeout", 3);
            synchronized (this) {
                try {
                    // Ends early when onConnected, stop, or handleError before connection calls
                    // notify, so a service error fails the attempt without the full timeout.
                    this.wait(timeout * 1000L);
                } catch (InterruptedException e) {
                    Log2.error(TAG, Log2.getStackTraceString(e));
                }
            }
            // Either a timeout or an early error lands here; stop then closes the client in the
            // background and clears the field.
            if (!connected) {
                Log2.error(TAG, "start failed");
                if (track != null) {
                    track.put("result", -1);
                    track.put("timestamp", System.currentTimeMillis());
                    // handleError may already have written "msg" with the reported code and text,
                    // so this fallback text is guarded by the has check.
                    if (!track.has("msg")) {
                        track.put("msg", "connection time out");
                    }
                    // A message already recorded by handleError is kept, and the timeout text is
                    // only a fallback.
                    if (runtimeConfig != null && !runtimeConfig.getTrack().has("sdk.connect.error.msg")) {
                        putTrackString("sdk.connect.error.msg", "connection time out");
                    }
                    saveTrack(track);
                    putTrackString("sdk.connect.error.step", "connect");
                    putTrackTime("sdk.disconnect", System.currentTimeMillis());
                    track = null;
                }
                stop();
            } else {
                if (track != null) {
                    putTrackTime("sdk.connect.finish", System.currentTimeMillis());
                    track.put("result", 0);
                    track.put("timestamp", System.currentTimeMillis());
                    saveTrack(track);
                    track = null;
                }
            }
        } else {
            // 无法连接到对应service，更新任务状态
            if (track != null) {
                track.put("result", -1);
                track.put("timestamp", System.currentTimeMillis());
                if (!track.has("msg")) {
                    track.put("msg", "bind service error");
                }
                if (runtimeConfig != null && !runtimeConfig.getTrack().has("sdk.connect.error.msg")) {
                    putTrackString("sdk.connect.error.msg", "bind service error");
                }
                saveTrack(track);
                putTrackString("sdk.connect.error.step", "connect");
                putTrackTime("sdk.disconnect", System.currentTimeMillis());
                track = null;
            }
            // The client made above is kept in the field even here; isConnected stays false
            // because of the flag.
            connected = false;
        }

        // Written whether or not tracking is enabled; runtimeConfig is only reported when one was
        // created for this attempt.
        putTrackString("sdk.connect.result", connected ? "success" : "failed");
        if (runtimeConfig != null) {
            runtimeConfig.report();
        }
        return connected;
    }

    /**
     * Closing happens on ThreadPool.EXECUTOR, so this returns at once and the field can be cleared
     * straight away.
     */
    @Override
    public void stop() {
        Log2.info(TAG, "stop");
        if (transportClient == null) {
            Log2.info(TAG, "stop: mTransportClient is null");
            return;
        }

        packetLogger.count();
        // The task keeps its own reference because transportClient is set to null a few lines
        // below.
        ThreadPool.EXECUTOR.execute(new ClientCloseTask(transportClient));
        // When stop is called before connection, this wakes a startConnect that is still waiting
        // so it can fail without waiting out the timeout.
        if (!connected) {
            synchronized (this) {
                notify();
            }
        }
        transportClient = null;
        connected = false;
    }

    private void init(Context context) {
        this.context = context;
        // Read from configStore, so the base constructor must already have set it up before init
        // runs.
        servicePackage = configStore.getString("connection.offline_service_package");
        if (StringUtils.isEmpty(servicePackage)) {
            throw new IllegalArgumentException("servicePackage is null!");
        }

        // CalvoRa output is routed into Log2.
        CalvoRa.setLogger(new LogSink() {

            @Override
            public void debug(String tag, String msg) {
                Log2.debug(tag, msg);
            }

            @Override
            public void info(String tag, String msg) {
                Log2.info(tag, msg);
            }

            @Override
            public void error(String tag, String msg) {
                Log2.error(tag, msg);
            }
        });

        // Shared by the post methods, stop and onError to count traffic at log levels other than
        // 3.
        packetLogger = new ThrottledLogger(TAG);
    }

    /**
     * Records the error for tracking, sets lastError, and then either wakes a waiting startConnect
     * or ends a live connection.
     */
    private void handleError(int code, String msg) {
        if (track != null) {
            track.put("msg", "code=" + code + ", msg=" + msg);
        }
        if (runtimeConfig != null) {
            runtimeConfig.put("sdk.connect.error.msg", "code=" + code + ", msg=" + msg);
        }
        Log2.error(TAG, "onError: code=" + code + ", msg=" + msg);
        // Once connected, codes 801 to 803 become 851 and code 820 becomes 852 when
        // NetworkUtils.e(context) is true, otherwise 850; other codes pass through unchanged.
        if (connected) {
            switch (code) {
                case 801:
                case 802:
                case 803:
                    if(NetworkUtils.e(context)){
                        code = 851;
                    }else{
                        code = 850;
                    }
                    break;
                case 820:
                    if(NetworkUtils.e(context)){
                        code = 852;
                    }else{
                        code = 850;
                    }
                    break;
            }
            lastError = new Attachment(code, msg);
            // The listener is told of the disconnect before stop clears the client.
            getStateListener().onChannelDisconnected(this);
        } else {
            lastError = new Attachment(code, msg);
        }

        // Before connection no listener is called; notifyAll wakes startConnect, which then sees
        // connected false and fails.
        if (!connected) {
            synchronized (this) {
                notifyAll();
            }
        } else {
            stop();
        }
    }

    @Override
    public void onError(Bundle bundle) {
        if (bundle == null) {
            Log2.error(TAG, "onError: bundle is null");
            return;
        }

        packetLogger.count();

        // A bundle without "code" gives 0, which is passed on unchanged.
        int code = bundle.getInt("code");
        String msg = bundle.getString("msg");
        handleError(code, msg);
    }

    @Override
    public void onConnected() {
        // A callback that arrives after stop cleared the client is ignored, so a closed channel
        // never becomes connected again.
        if (transportClient == null) {
            Log2.error(TAG, "onConnected: mTransportClient is null");
            return;
        }

        // The flag is set before notify, so startConnect sees true as soon as it wakes.
        connected = true;
        getStateListener().onChannelConnected(this);
        synchronized (this) {
            notify();
        }
    }

    @Override
    public void onMessageReceived(Bundle bundle) {
        if (bundle == null) {
            Log2.error(TAG, "onMessage: bundle is null");
            return;
        }

        // The instruction JSON comes with its dialog id, transaction id and, for recognition
        // results, the final flag as separate Bundle fields.
        String msg = bundle.getString("instruction");
        String dialogId = bundle.getString("dialogId");
        String transactionId = bundle.getString("transactionId");

        if (StringUtils.isEmpty(msg)) {
            Log2.error(TAG, "onMessage: msg is null");
            return;
        }
        try {
            Instruction instruction = APIUtils.readInstruction(msg);
            // Non-empty outer values override those parsed from the JSON; empty ones leave the
            // parsed values as they are.
            if(!StringUtils.isEmpty(dialogId)) {
                instruction.setDialogId(dialogId);
            }
            if(!StringUtils.isEmpty(transactionId)) {
                ((InstructionHeader) instruction.getHeader()).setTransactionId(transactionId);
            }
            // For recognition results, an outer "isFinal" of "true" sets the payload to final; any
            // other non-empty text sets it to false.
            if("SpeechRecognizer.RecognizeResult".equals(instruction.getFullName())){
                String isFinalString = bundle.getString("isFinal");//SpeechRecognizer.RecognizeResult的isFinal可能需要从外层获取
                if(!StringUtils.isEmpty(isFinalString)) {
                    ((SpeechRecognizer.RecognizeResult)instruction.getPayload()).setIsFinal(Boolean.parseBoolean(isFinalString));
                }
            }
            // Falls back to an empty string so the log line below still works when no dialog id is
            // present.
            String dialogId2 = instruction.getDialogId().isPresent() ? (String) instruction.getDialogId().get() : "";

            Log2.info(TAG, "onInstruction: " + instruction.getFullName() + "," + dialogId2);
            // The raw JSON is dispatched along with the parsed instruction.
            InstructionEnvelope instructionEnvelope = new InstructionEnvelope(instruction, msg);
            eventDispatcher.dispatchInstruction(this, instructionEnvelope);
        } catch (IOException e) {
            Log2.error(TAG, Log2.getStackTraceString(e));
        }
    }

    @Override
    public void onBinaryReceived(Bundle bundle) {
        if (bundle == null) {
            Log2.error(TAG, "onMessage: bundle is null");
            return;
        }
        // 从bundle中读取二进制数据
        byte[] binary = bundle.getByteArray("binary");
        Log2.info(TAG, "onBinary：" + (binary == null ? "null" : binary.length));

        // A missing "binary" entry is still dispatched as null.
        eventDispatcher.dispatchBinary(this, binary);
    }

    /**
     * Answers the service's token request through the same tokenProvider used by the base channel.
     */
    @Override
    public Bundle onRequest(Bundle bundle) {
        if (bundle == null) {
            Log2.error(TAG, "onGetToken: bundle is null");
            return null;
        }

        // 获取请求token类型和是否强制刷新
        int authType = bundle.getInt("type");
        boolean forceRefresh = bundle.getBoolean("forceRefresh");
        Log2.info(TAG, "onGetToken: authType=" + authType + ", forceRefresh=" + forceRefresh);

        String token = tokenProvider.getToken(forceRefresh, false, null);

        // 生成bundle响应
        Bundle res = new Bundle();
        res.putString("token", token);
        // The token goes back under "token", even when the provider returns null.
        return res;
    }

    /**
     * Answers resource queries with JSON text under "resource", or with null when there is no
     * provider, the type is unknown or the provider returns null.
     */
    @Override
    public Bundle onQuery(Bundle bundle) {
        if (bundle == null) {
            Log2.error(TAG, "onGetResource: bundle is null");
            return null;
        }

        int type = bundle.getInt("type");
        // The provider is looked up on each query, so it can be registered after the channel is
        // built.
        ResourceProvider provider = serviceLocator.getService(ResourceProvider.class);
        if (provider == null) {
            return null;
        }
        JSONObject jsonObject = null;
        switch (type) {
            // Types 1 to 5 each map to one provider getter; type 2, for example, returns
            // getTypeTwoResource as its JSON string.
            case 1:
                jsonObject = provider.getTypeOneResource();
                break;
            case 2:
                jsonObject = provider.getTypeTwoResource();
                break;
            case 3:
                jsonObject = provider.getTypeThreeResource();
                break;
            case 4:
                jsonObject = provider.getTypeFourResource();
                break;
            case 5:
                jsonObject = provider.getTypeFiveResource();
                break;
            default:
                Log2.error(TAG, "onGetResource: tye is unkown. type is" + type);
        }

        Bundle res = null;
        if (jsonObject != null) {
            res = new Bundle();
            res.putString("resource", jsonObject.toString());
        }

        return res;
    }

    /**
     * Runs TransportClient.stop on the executor so that stop, which can be called from a callback
     * or after the wait in startConnect, does not block on closing.
     */
    private class ClientCloseTask extends BaseTask {

        private TransportClient client;

        public ClientCloseTask(TransportClient client) {
            super(TAG);
            this.client = client;
        }

        @Override
        protected void runTask() {
            try {
                if (client != null) {
                    client.stop();
                }
            } catch (Exception e) {
                Log2.error(TAG, Log2.getStackTraceString(e));
            }
        }
    }
}

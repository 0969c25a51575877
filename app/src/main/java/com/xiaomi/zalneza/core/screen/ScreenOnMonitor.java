/*
 * Singleton that spreads screen-off and unlock broadcasts to registered callbacks. The first
 * register call creates and registers one broadcast receiver with the application context, and
 * unregister releases it once the last callback is gone. Each broadcast is moved to a worker
 * thread. There a snapshot of the callback list is taken under the monitor lock and each callback
 * is invoked outside it. Callbacks learn that the screen is on only when the user unlocks, since
 * ACTION_SCREEN_ON falls to the default branch.
 */
package com.xiaomi.zalneza.core.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.util.Logger;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.aireco.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class ScreenOnMonitor {

    /**
     * Guarded by this object's lock: register and unregister are synchronized, and delivery copies
     * the list under the same lock.
     */
    private List<ScreenOnCallback> callbackList = new ArrayList<>();
    /**
     * Non-null exactly while the receiver is registered with the application context.
     */
    private ScreenReceiver receiver;

    public static ScreenOnMonitor getInstance() {
        return ScreenOnMonitor.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder{
        private static ScreenOnMonitor INSTANCE = new ScreenOnMonitor();
    }

    private ScreenOnMonitor(){
    }

    public synchronized void register(ScreenOnCallback callback){

        // Only the first registration creates the receiver; later calls reuse it.
        if (receiver == null) {
            receiver = new ScreenReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver; the screen
            // broadcasts come from the system.
            ContextUtil.getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
       }
        // Duplicates are skipped, so a callback registered twice is still notified once per event.
        if(!callbackList.contains(callback)){
            callbackList.add(callback);
        }

    }

    public synchronized void  unregister(ScreenOnCallback callback) {
        callbackList.remove(callback);
        // Removing an unknown callback changes nothing; the receiver is released only when the
        // list becomes empty.
        if (receiver != null && callbackList.size() == 0) {
            ContextUtil.getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    class ScreenReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                // 屏幕关闭
                case Intent.ACTION_SCREEN_OFF:
                    onScreenChange(false);
                    break;
                // 用户解锁
                case Intent.ACTION_USER_PRESENT:
                    onScreenChange(true);
                    break;
                default:
                    break;
            }
        }
    }

    private void onScreenChange(boolean screenOn){
        Logger.info("ZalneZaEngine_ScreenOnMonitor","onScreenChange: " +screenOn);
        // onReceive runs on the main thread by default, so callbacks are run on a worker thread
        // instead.
        ThreadUtil.postOnWorkThread(() -> {
            final ScreenOnCallback[] callbacks;
            synchronized (this) {
                // The snapshot lets callbacks register or unregister during delivery without a
                // ConcurrentModificationException, and no lock is held while they run.
                callbacks = callbackList.toArray(new ScreenOnCallback[0]);
            }
            for(ScreenOnCallback callback: callbacks){
                try{
                    if(screenOn){
                        callback.onScreenOn();
                    }else{
                        callback.onScreenOff();
                    }
                }catch (Exception e){
                    Logger.warn("ZalneZaEngine_ScreenOnMonitor","onScreenChange error " + e);
                }

            }
        });
    }

    public interface ScreenOnCallback{
        void onScreenOff();

        void onScreenOn();
    }
}

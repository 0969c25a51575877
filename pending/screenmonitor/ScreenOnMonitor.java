/*
 * Process-wide singleton that turns screen broadcasts into listener callbacks. addListener
 * registers one BroadcastReceiver on the first listener, and removeListener unregisters it when
 * the last listener leaves; both run under the monitor's lock. The receiver maps USER_PRESENT to
 * onScreenOn and SCREEN_OFF to onScreenOff. Delivery is then posted to a worker thread, where
 * every listener in a snapshot of the list is called in turn.
 */
package screenmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.xiaomi.zalneza.util.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import com.xiaomi.aireco.utils.ContextUtil;

import app.util.Logger;

public class ScreenOnMonitor {
  private List<ScreenStateListener> listeners = new ArrayList<>();
  
  private ScreenStateReceiver receiver;
  
  private void notifyScreenState(boolean paramBoolean) {
    // The array is sized outside the lock. If the list grows before toArray runs, toArray
    // allocates a larger array, so no newly added listener is skipped.
    ScreenStateListener[] arrayOfScreenStateListener = new ScreenStateListener[this.listeners.size()];
    synchronized (this) {
      arrayOfScreenStateListener = this.listeners.toArray(arrayOfScreenStateListener);
    } 
    // Iterate over the snapshot so listeners may register or unregister from their callbacks
    for (ScreenStateListener screenStateListener : arrayOfScreenStateListener) {
      try {
        if (paramBoolean) {
          screenStateListener.onScreenOn();
        } else {
          screenStateListener.onScreenOff();
        } 
      } catch (Exception exception) {
        Logger.error("ZalneZaEngine_ScreenOnMonitor", "onScreenChange error " + exception);
      } 
    } 
  }
  
  private void onScreenChange(boolean paramBoolean) {
    Logger.debug("ZalneZaEngine_ScreenOnMonitor", "onScreenChange: " + paramBoolean);
    // onReceive runs on the main thread by default. Posting through ThreadUtil.postOnWorkThread
    // moves the listener calls onto the work thread instead.
    ThreadUtil.postOnWorkThread(() -> this.notifyScreenState(paramBoolean));
  }
  
  public synchronized void addListener(ScreenStateListener paramScreenStateListener) {
    // The receiver is created and registered only once, on the first listener; later calls reuse
    // it.
    if (this.receiver == null) {
      this.receiver = new ScreenStateReceiver();
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("android.intent.action.SCREEN_ON");
      intentFilter.addAction("android.intent.action.SCREEN_OFF");
      intentFilter.addAction("android.intent.action.USER_PRESENT");
      ContextUtil.getContext().registerReceiver(this.receiver, intentFilter, 4);
    } 
    // Duplicates are ignored, so a listener added twice is called once per change and is removed
    // by a single removeListener.
    if (!this.listeners.contains(paramScreenStateListener))
      this.listeners.add(paramScreenStateListener); 
  }
  
  public synchronized void removeListener(ScreenStateListener paramScreenStateListener) {
    this.listeners.remove(paramScreenStateListener);
    // The receiver is unregistered only when the list becomes empty. Removing an unknown listener
    // leaves the list unchanged and unregisters nothing while other listeners remain.
    if (this.receiver != null && this.listeners.size() == 0) {
      ContextUtil.getContext().unregisterReceiver(this.receiver);
      this.receiver = null;
    } 
  }
  
  class ScreenStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context param1Context, Intent param1Intent) {
      String str = param1Intent.getAction();
      // SCREEN_ON is registered but falls to the default branch, so screen-on is reported only
      // when USER_PRESENT arrives.
      switch (str) {
        case "android.intent.action.USER_PRESENT":
          ScreenOnMonitor.this.onScreenChange(true);
          break;
        case "android.intent.action.SCREEN_OFF":
          ScreenOnMonitor.this.onScreenChange(false);
          break;
        default:
          break;
      } 
    }
  }
  
  /**
   * Holder idiom: the instance is created on the first getInstance call, and the JVM's class
   * initialization makes that creation thread-safe.
   */
  private static class ScreenOnMonitorHolder {
    private static ScreenOnMonitor instance = new ScreenOnMonitor();
  }
  
  public static ScreenOnMonitor getInstance() {
    return ScreenOnMonitorHolder.instance;
  }
  
  private ScreenOnMonitor() {
  }
  
  public static interface ScreenStateListener {
    void onScreenOff();
    
    void onScreenOn();
  }
}

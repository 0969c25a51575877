/*
 * Implements Payload by forwarding each of its five levels, with its tag and message, directly to
 * the matching android.util.Log call, so logging through it lands in the Android system log.
 */
package app.log4;

import android.util.Log;

import logging2.Payload;

public class AndroidLogger implements Payload {
    @Override
    public void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    @Override
    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}

package com.xiaomi.ai.recommender.framework.soulmate.common.utils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

/**
 * The engine's log. Messages use "{}" placeholders; a Throwable left after the placeholders is
 * passed on with warn and error lines. Lines go to the ClientProxy given to init (its logD, logI,
 * logW and logE), only where its isLoggable accepts the level; before init nothing is written.
 * The *EncryptStr forms DES-encrypt the arguments at the given indexes (0-based) with DESUtil before
 * they are put into the message, so values such as locations never reach the log in plain text.
 */
public final class LogUtil {

    private static volatile ClientProxy clientProxy;

    private LogUtil() {
    }

    public static void init(ClientProxy proxy) {
        clientProxy = proxy;
    }

    public static void debug(String format, Object... args) {
        log(ClientProxy.DEBUG, format, args);
    }

    public static String info(String format, Object... args) {
        log(ClientProxy.INFO, format, args);
        return MessageFormatter.arrayFormat(format, args).getMessage();
    }

    public static void warn(String format, Object... args) {
        log(ClientProxy.WARN, format, args);
    }

    public static void error(String format, Object... args) {
        log(ClientProxy.ERROR, format, args);
    }

    public static void debugEncryptStr(int[] indexes, String format, Object... args) {
        log(ClientProxy.DEBUG, format, encrypt(indexes, args));
    }

    public static void infoEncryptStr(int[] indexes, String format, Object... args) {
        log(ClientProxy.INFO, format, encrypt(indexes, args));
    }

    public static void warnEncryptStr(int[] indexes, String format, Object... args) {
        log(ClientProxy.WARN, format, encrypt(indexes, args));
    }

    public static void errorEncryptStr(int[] indexes, String format, Object... args) {
        log(ClientProxy.ERROR, format, encrypt(indexes, args));
    }

    private static Object[] encrypt(int[] indexes, Object[] args) {
        Object[] out = args.clone();
        for (int i : indexes) {
            if (i >= 0 && i < out.length && out[i] != null) {
                out[i] = DESUtil.encryptDes(String.valueOf(out[i]));
            }
        }
        return out;
    }

    private static void log(int level, String format, Object[] args) {
        ClientProxy proxy = clientProxy;
        if (proxy == null || !proxy.isLoggable(level)) {
            return;
        }
        FormattingTuple line = MessageFormatter.arrayFormat(format, args);
        switch (level) {
            case ClientProxy.DEBUG:
                proxy.logD(line.getMessage());
                break;
            case ClientProxy.INFO:
                proxy.logI(line.getMessage());
                break;
            case ClientProxy.WARN:
                proxy.logW(line.getMessage(), line.getThrowable());
                break;
            default:
                proxy.logE(line.getMessage(), line.getThrowable());
                break;
        }
    }
}

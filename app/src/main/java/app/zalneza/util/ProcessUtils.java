/*
 * Identifies which of the app's processes is running from the suffix of its name, checks through
 * ActivityManager whether a named process is alive, and reads asset files into a string. Asset
 * reading goes readAssetFile, then readAll, then closeQuietly, and returns an empty or partial
 * string instead of throwing on I/O errors.
 */
package app.zalneza.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import app.util.Logger;

/**
 * 进程状态工具类
 */
public final class ProcessUtils {

    private static final String TAG = "ZalneZaEngine_" +
            ProcessUtils.class.getSimpleName();

    private ProcessUtils() {
    }

    public static int getPid() {
        return android.os.Process.myPid();
    }

    public static String getProcessName(Context context) {
        // Reads the name from Application.getProcessName, which is available from API level 28.
        return Application.getProcessName();
    }

    /**
     * 是否为Core进程
     */
    public static boolean isCoreProcess(Context context) {
        String processName = getProcessName(context);
        if (processName != null) {
            // A secondary process is named <package>:<suffix>; e.g. com.example:core matches here,
            // while com.example is the main process.
            return processName.endsWith(":core");
        }
        return false;
    }

    /**
     * 是否为Main进程
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // The main process is the one whose name has no colon, so any secondary process returns
        // false.
        return processName != null && !processName.contains(":");
    }

    public static boolean isWidgetProviderProcess(Context context) {
        String processName = getProcessName(context);
        if (processName != null) {
            return processName.endsWith(":widgetProvider");
        }
        return false;
    }

    /**
     * Core进程是否正在运行
     */
    public static boolean isZalneZaCoreProcess(Context context) {
        // Looks up a fixed process name, which has to match exactly; see isProcessRunning.
        return isProcessRunning(context, "com.xiaomi.zalneza:core");
    }

    /**
     * 处理某个进程是否运行
     */
    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // Compares full names with equals, so a prefix or a different suffix does not count as
        // running.
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 读取asset文件内容
     *
     * @param fileName asset的文件名
     */
    public static String readAssetFile(Context context, String fileName) {
        Resources resources = context.getResources();
        // Starts as an empty string, which is what callers get if the asset cannot be opened.
        String strForPing = "";
        try {
            strForPing = readAll(new InputStreamReader(resources.getAssets().open(fileName)));
        } catch (IOException e) {
            Logger.error(TAG, "readFileFromAssets IOException " + e.getMessage());
        }
        return strForPing;
    }

    private static String readAll(Reader reader) {
        StringBuilder builder = new StringBuilder();
        try (final BufferedReader bufferedReader = new BufferedReader(reader)) {
            String line;
            // readLine strips line terminators and none are added back, so lines are joined: a
            // file with lines a and b yields ab.
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
        } catch (final FileNotFoundException e) {
            Logger.error(TAG, "readFileFromReader FileNotFoundException: " + e);
        } catch (final IOException e) {
            Logger.error(TAG, "readFileFromReader IOException: " + e);
        } finally {
            // Closes the wrapped reader after try-with-resources has closed the BufferedReader;
            // closeQuietly absorbs anything this second close throws.
            closeQuietly(reader);
        }
        return builder.toString();
    }

    /**
     * 关闭流文件
     */
    public static void closeQuietly(Closeable closeable) {
        // Null is accepted and ignored; a close failure is logged and never rethrown.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final Exception e) {
                Logger.errorWithThrowable(TAG, "closeQuietly: failed", e);
            }
        }
    }

}

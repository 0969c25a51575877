/*
 * Reads the home launcher's favorites content provider and AppWidgetManager to learn whether this
 * app's 2x2 and 2x4 widgets are placed and whether any sits on screen 1, and asks the launcher to
 * pin the 2x2 widget. isFirstScreenWidget holds one provider client and two cursors, closing each
 * non-null one on every return and catch path before leaving. The three methods share no fields,
 * so they can be called in any order.
 */
package com.xiaomi.zalneza.utils;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.util.Logger;
import app.config2.TrackEvents;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityOpenWidgetPage;

public class QuerywidgetIsInstallUtils {

    /**
     * 判断小部件是否在桌面第一屏中
     */
    public static boolean isFirstScreenWidget(Context context) {
        // Declared before the try so every return and both catch blocks can close them; each stays
        // null until its acquire or query succeeds.
        ContentProviderClient client = null;
        Cursor cursor = null;
        Cursor cursor2 = null;
        try {
            Uri parse = Uri.parse("content://com.miui.home.launcher.settings/favorites");
            // An unstable client, so the launcher process dying does not take this process down
            // with it.
            client = context.getContentResolver().acquireUnstableContentProviderClient(parse);
            if (client == null) {
                if (null != client) {
                    client.close();
                }
                return false;
            }
            // itemType "4" with the component name selects placed instances of each widget size.
            cursor = client.query(parse, new String[] {"screen"}, "appWidgetProvider=? and itemType=?",
                    new String[] {"com.xiaomi.zalneza/com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2", "4"},
                    null);
            // Both queries go through the same client; if either throws, the catch blocks close
            // whatever was already opened.
            cursor2 = client.query(parse, new String[] {"screen"}, "appWidgetProvider=? and itemType=?",
                    new String[] {"com.xiaomi.zalneza/com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4", "4"},
                    null);
            // A null cursor for only one size does not stop here; the scans below skip that size
            // and still check the other.
            if (cursor == null && cursor2 == null) {
                if (null != client) {
                    client.close();
                }
                if (null != cursor) {
                    cursor.close();
                }
                if (null != cursor2) {
                    cursor2.close();
                }
                return false;
            }
            // Only stops when both cursors report a negative count; one valid cursor still goes on
            // to the scan below.
            if ((cursor != null && cursor.getCount() < 0) && (cursor2 != null && cursor2.getCount() < 0)) {
                if (null != client) {
                    client.close();
                }
                if (null != cursor) {
                    cursor.close();
                }
                if (null != cursor2) {
                    cursor2.close();
                }
                return false;
            }
            // Example: 2x2 rows with screen values "0" then "1" give false on the first row and
            // true on the second, returning at once. A missing column gives index -1, which skips
            // the loop.
            if (cursor != null) {
                int i = cursor.getColumnIndex("screen");
                if (i >= 0) {
                    while (cursor.moveToNext()) {
                        String screen2x2 = cursor.getString(i);
                        Logger.info("isFirstScreenWidget", "isFirstScreenWidget 2x2 = " + screen2x2);
                        // A non-numeric screen value throws NumberFormatException, which the catch
                        // below turns into false.
                        if (Integer.parseInt(screen2x2) == 1) {
                            if (null != client) {
                                client.close();
                            }
                            if (null != cursor) {
                                cursor.close();
                            }
                            if (null != cursor2) {
                                cursor2.close();
                            }
                            return true;
                        }
                    }
                }
            }
            // The 2x4 results are checked only when no 2x2 instance was on screen 1.
            if (cursor2 != null) {
                // Same row-by-row check as the 2x2 scan, with the same column handling and the
                // same early return.
                int i = cursor2.getColumnIndex("screen");
                if (i >= 0) {
                    while (cursor2.moveToNext()) {
                        String screen2x4 = cursor2.getString(i);
                        Logger.info("isFirstScreenWidget", "isFirstScreenWidget 2x4 = " + screen2x4);
                        if (Integer.parseInt(screen2x4) == 1) {
                            if (null != client) {
                                client.close();
                            }
                            if (null != cursor) {
                                cursor.close();
                            }
                            if (null != cursor2) {
                                cursor2.close();
                            }
                            return true;
                        }
                    }
                }
            }
            // Reached when no row in either cursor has screen 1, including when both cursors are
            // empty; after closing, control falls through to the final return false.
            Logger.info("isFirstScreenWidget", " Not First SCREEN WIDGET");
            if (null != client) {
                client.close();
            }
            if (null != cursor) {
                cursor.close();
            }
            if (null != cursor2) {
                cursor2.close();
            }
        } catch (Exception e2) {
            // Any Exception, such as a parse failure or a provider error, is logged and ends in
            // the return false below.
            e2.printStackTrace();
            Logger.info("isFirstScreenWidget", " Not First SCREEN WIDGET");
            if (null != client) {
                client.close();
            }
            if (null != cursor) {
                cursor.close();
            }
            if (null != cursor2) {
                cursor2.close();
            }
        } catch (Throwable th) {
            // Throwables that are not Exceptions still close the client and cursors before being
            // rethrown to the caller.
            if (null != client) {
                client.close();
            }
            if (null != cursor) {
                cursor.close();
            }
            if (null != cursor2) {
                cursor2.close();
            }
            throw th;
        }
        return false;
    }

    /**
     * 是否有桌面小部件
     */
    public static boolean isCheckAddWidgets(Context context) {
        // Uses the running package name, whereas startAppWidgetPage builds its component with a
        // fixed package string.
        ComponentName componentName = new ComponentName(context.getPackageName(),
                "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2");
        ComponentName componentName1 = new ComponentName(context.getPackageName(),
                "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4");
        // Asks for the IDs of instances bound to each provider; an empty array for one size still
        // counts the other.
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);
        int[] appWidgetIds1 = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName1);
        // True when at least one instance of either widget size is placed.
        return appWidgetIds.length + appWidgetIds1.length > 0;
    }


    /**
     * 点击用户卡片上的添加后跳转到系统桌面添加组件
     */
    public static void startAppWidgetPage(Context context, String controlId) {
        try {
            AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
            // Only the 2x2 size is offered for pinning.
            ComponentName componentName = new ComponentName("com.xiaomi.zalneza",
                    "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2");
            // Nothing happens and no tracking event is sent when the launcher cannot pin widgets.
            if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                Bundle extra = new Bundle();
                // Passed with the pin request so the launcher receives this "addType" value along
                // with the component.
                extra.putString("addType", "appWidgetDetail");
                // No success callback is passed, so whether the user accepts the pin is never
                // reported.
                mAppWidgetManager.requestPinAppWidget(componentName, extra, null);
                // The tracking event carries the caller's controlId and is sent right after the
                // request, whatever the user later chooses.
                TrackEvents.trackExecuteEvent(new EntityOpenWidgetPage(controlId));
            }
        } catch (Exception e) {
            // Failures are only logged, so callers never see an exception from this method.
            Logger.warnWithThrowable("startAppWidgetPage", "start App Widget Page error", e);
        }
    }
}

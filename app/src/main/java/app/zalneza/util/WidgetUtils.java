/*
 * Queries the home screen about this app's AppCaryardsWidget2x2 and 2x4 widgets: whether any
 * instance exists and whether one sits on the first screen according to the launcher's favorites
 * table. It also asks the launcher to pin the 2x2 widget. The pin request is skipped in elderly
 * mode, as read by DeviceUtils, and a tracking event is sent only after a request is actually
 * made.
 */
package app.zalneza.util;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.util.Logger;

import app.config2.TrackEvents;
import app.onetrack2.OpenWidgetPageEvent;

/**
 * 小部件工具类
 */
public class WidgetUtils {

    /**
     * 是否有AppCaryardsWidget小部件
     */
    public static boolean hasAppCaryardsWidget(Context context) {
        // Class names are resolved under the app's own package, so only this app's widgets are
        // counted.
        ComponentName app2x2Widget = new ComponentName(context.getPackageName(), "com.xiaomi.zalneza.ui.widgets."+"AppCaryardsWidget2x2");
        ComponentName app2x4Widget = new ComponentName(context.getPackageName(), "com.xiaomi.zalneza.ui.widgets."+"AppCaryardsWidget2x4");
        int[] app2x2Ids = AppWidgetManager.getInstance(context).getAppWidgetIds(app2x2Widget);
        int[] app2x4Ids = AppWidgetManager.getInstance(context).getAppWidgetIds(app2x4Widget);
        // True when at least one instance of either size is placed.
        return (app2x2Ids.length + app2x4Ids.length) > 0;
    }

    /**
     * 是否为首屏小部件
     * 通过系统的favorites数据表查询，如果screen = 1,则是首屏
     */
    public static boolean isFirstScreenWidget(Context context) {
        ContentProviderClient resolver = null;
        Cursor cursor2x2 = null;
        Cursor cursor2x4 = null;
        try {
            // The launcher settings provider keeps a row per placed item, and its screen column
            // identifies the page.
            Uri uri = Uri.parse("content://com.miui.home.launcher.settings/favorites");
            // An unstable client keeps this process from being tied to the launcher provider's
            // lifetime; null means the provider is unavailable, and the answer is false.
            resolver = context.getContentResolver().acquireUnstableContentProviderClient(uri);
            if(resolver == null) return false;

            String[] projection = {"screen"};

            // Rows are matched by the flattened package/class name of the widget component and by
            // itemType "4", both passed as selection arguments.
            String[] selectionArgs2x2 = {"com.xiaomi.zalneza/com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2",
                    "4"};
            String[] selectionArgs2x4 = {"com.xiaomi.zalneza/com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4",
                    "4"};
            cursor2x2 = resolver.query(uri, projection, "appWidgetProvider=? and itemType=?", selectionArgs2x2, null);
            cursor2x4 = resolver.query(uri, projection, "appWidgetProvider=? and itemType=?", selectionArgs2x4, null);
            // Both queries failing gives false; otherwise each non-null cursor is scanned.
            if((cursor2x2 == null) && (cursor2x4 == null) )  return false;

            if((cursor2x2 != null && cursor2x2.getCount() < 0) &&  cursor2x4.getCount() < 0)  return false;

            if(cursor2x2 != null){
                int index = cursor2x2.getColumnIndex("screen");
                if(index >= 0) {
                    while (cursor2x2.moveToNext()) {
                        String widgetScreen = cursor2x2.getString(index);
                        Logger.info("isFirstScreenWidget", "isFirstScreenWidget 2x2 = " + widgetScreen);
                        // Integer.parseInt throws on a null or non-numeric screen value, and the
                        // catch below turns that into false.
                        if(Integer.parseInt(widgetScreen) == 1) {
                            // Returns on the first row on screen 1; the finally block still closes
                            // all three resources.
                            return true;
                        }
                    }
                }
            }

            // The 2x4 rows are checked only when no 2x2 row was on screen 1.
            if(cursor2x4 != null) {
                int index = cursor2x4.getColumnIndex("screen");
                if(index >= 0) {
                    while (cursor2x4.moveToNext()) {
                        String widgetScreen = cursor2x4.getString(index);
                        Logger.info("isFirstScreenWidget", "isFirstScreenWidget 2x4 = " + widgetScreen);
                        if (Integer.parseInt(widgetScreen) == 1) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the client and both cursors on every path, early returns
            // included.
            if(resolver != null) resolver.close();
            if(cursor2x2 != null) cursor2x2.close();
            if(cursor2x4 != null) cursor2x4.close();
        }
        Logger.info("isFirstScreenWidget", " Not First SCREEN WIDGET");
        return false;
    }

    /**
     * 请求将2x2小部件固定到桌面
     */
    public static void requestPinWidget(Context context, String from) {
        try {
            if (DeviceUtils.isElderlyMode()) {
                // Shows a short toast and makes no request while elderly_mode is on.
                Toast.makeText(context, "极简模式不支持添加小部件", Toast.LENGTH_SHORT).show();
                return;
            }
            AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName myProvider = new ComponentName("com.xiaomi.zalneza",
                    "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2");
            // isRequestPinAppWidgetSupported is false when the default launcher cannot pin
            // widgets; then nothing is requested and no event is tracked.
            if(mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                Bundle widgetSizeBundle = new Bundle();
                widgetSizeBundle.putString("addType","appWidgetDetail");
                // The extras bundle carries addType=appWidgetDetail to the launcher; no success
                // callback is supplied, so the outcome of the request is not observed here.
                mAppWidgetManager.requestPinAppWidget(myProvider, widgetSizeBundle, null);
                TrackEvents.trackExecuteEvent(new OpenWidgetPageEvent(from));
            }
        }catch (Exception e) {
            // Any exception, including one from the toast or the tracking call, is only logged at
            // warn level.
            Logger.warn("startAppWidgetPage", "start App Widget Page error" + e.getMessage());
        }
    }

}

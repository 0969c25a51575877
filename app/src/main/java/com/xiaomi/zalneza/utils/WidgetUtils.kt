/*
 * Answers whether, and how many, home-screen widget instances of this app's 2x2 and 2x4 widget
 * providers are placed. It asks AppWidgetManager for the ids bound to each ComponentName, built
 * from the app's own package. The boolean checks, the count and the id getters each build those
 * component names separately, so the class name strings must be kept in step across all of them.
 * queryWidgetScreen is separate: it finds which launcher screen holds a given widget id through
 * the launcher's favorites content provider.
 */
package com.xiaomi.zalneza.utils

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.RemoteException
import app.util.Logger

object WidgetUtils{
    private const val TAG="ZalneZaEngine_WidgetUtils"
    //判断是否安装卡牌插件
    fun isCheckAddWidgets(context: Context):Boolean{
       // True if at least one instance of either size is placed; the 2x4 lookup is skipped when a
       // 2x2 instance already exists.
       val isInstall =isInstallWidget2x2(context)||isInstallWidget2x4(context)
        Logger.info(TAG,"isCheckAddWidgets=$isInstall")
         return isInstall
    }
    //判断是否已经安装卡牌2x2
    fun isInstallWidget2x2(context: Context):Boolean{
        //是否添加过2x2服务卡牌
        val provider2x2 = ComponentName(context.packageName,
            "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2")
        val widgetManager = AppWidgetManager.getInstance(context)
        return widgetManager.getAppWidgetIds(provider2x2).isNotEmpty()
    }

    //判断是否已经安装卡牌2x4
    fun isInstallWidget2x4(context: Context):Boolean{
        //是否添加过2x4服务卡牌
        val provider2x4 = ComponentName(context.packageName,
            "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4")
        val widgetManager = AppWidgetManager.getInstance(context)
        return widgetManager.getAppWidgetIds(provider2x4).isNotEmpty()
    }
    fun screenWidgetNumber(context: Context): Int{
        //是否添加过2x2服务卡牌
        val provider2x2 = ComponentName(context.packageName,
            "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2")

        //是否添加过2x4服务卡牌
        val provider2x4 = ComponentName(context.packageName,
            "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4")
        val widgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds2x2 =widgetManager.getAppWidgetIds(provider2x2)
        val appWidgetIds2x4 =widgetManager.getAppWidgetIds(provider2x4)
        // Counts placed instances across both sizes; for example, two 2x2 and one 2x4 widgets give
        // 3.
        return appWidgetIds2x2.size+appWidgetIds2x4.size
    }

    fun getWidgetIds2x2(context: Context):IntArray{
        //是否添加过2x2服务卡牌
        val provider2x2 = ComponentName(context.packageName,
            "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2")
         return  AppWidgetManager.getInstance(context).getAppWidgetIds(provider2x2) ?: getEmptyIntArray()
    }

    fun getWidgetIds2x4(context: Context):IntArray{
        //是否添加过2x4服务卡牌
        val provider2x4 = ComponentName(context.packageName,
            "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4")
        val widgetIds =  AppWidgetManager.getInstance(context).getAppWidgetIds(provider2x4) ?: getEmptyIntArray()
        return widgetIds
    }

    private fun getEmptyIntArray(): IntArray = IntArray(0)

    @Throws(RemoteException::class)
    fun queryWidgetScreen(context: Context, widgetClass: Class<*>, appWidgetId: Int): String? {
        val uri = Uri.parse("content://com.miui.home.launcher.settings/favorites")
        // acquireUnstableContentProviderClient returns null when no provider serves this
        // authority, which falls through to the null return; use closes the client and the cursor
        // afterwards.
        context.contentResolver.acquireUnstableContentProviderClient(uri).use { client ->
            if (client != null) {
                // Matches the row whose provider is stored as package/canonical class name, with
                // the given item type and widget id, and reads only its screen column; a
                // RemoteException from the query goes up to the caller.
                client.query(
                    uri,
                    arrayOf("screen"),
                    "appWidgetProvider=? and itemType=? and  appWidgetId=?",
                    arrayOf(
                        context.packageName + "/" + widgetClass.canonicalName,
                        "4",
                        appWidgetId.toString()
                    ),
                    null
                )!!.use { cur ->
                    if (cur.count < 0) {
                        return null
                    }
                    // Only the first matching row is read; with no match the method returns null.
                    if (cur.moveToNext()) {
                        return cur.getString(cur.getColumnIndex("screen"))
                    }
                }
            }
        }
        return null
    }


}

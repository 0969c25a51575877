/*
 * Offers one system settings-search entry through a ContentProvider whose insert, update, delete
 * and getType do nothing. Each query builds its rows from buildSearchItems, which adds an item
 * pointing at RecommendationActivity only when ServiceDeliveryCapability.shouldShowSearchTerms()
 * is true. formatExtras flattens each item's extra map into the single extras column.
 */
package com.xiaomi.zalneza.search

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.xiaomi.zalneza.ui.activity.RecommendationActivity
import search.provider.RawData
import search.provider.SettingsSearchConstants

/**
 * AiReco模块的系统搜索
 */
class ZalneZaSettingsSearchProvider : ContentProvider() {
    private val tag = "ZalneZaEngine_ZalneZaSettingsSearchProvider"
    /**
     * Does no setup, because every query builds its rows afresh.
     */
    override fun onCreate(): Boolean {
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor {
        // Values are added by column name, so every name used below must be in searchItemKeys. The
        // uri, projection, selection and sort order are ignored, and the cursor is empty when no
        // item is built.
        val cursor = MatrixCursor(SettingsSearchConstants.searchItemKeys)
        for (rawData in buildSearchItems()) {
            cursor.newRow()
                .add("title", rawData.title)
                .add("intentAction", rawData.intentAction)
                .add("intentTargetPackage", rawData.intentTargetPackage)
                .add("intentTargetClass", rawData.intentTargetClass)
                .add("extras", formatExtras(rawData.extraMap))
        }
        return cursor
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Int {
        return 0
    }

    /**
     * Joins the entries as key:value pairs separated by spaces, in HashMap iteration order, so
     * {a=1, b=2} gives "a:1 b:2" or "b:2 a:1".
     */
    fun formatExtras(extraMap: HashMap<String, String>): String {
        if (extraMap.isEmpty()) {
            return ""
        }
        val formatExtras = StringBuilder()
        for ((key, value) in extraMap) {
            // A space goes only before the second and later pairs, so there is no leading space.
            if (formatExtras.isNotEmpty()) {
                formatExtras.append(' ')
            }
            formatExtras.append(key).append(':').append(value)
        }
        return formatExtras.toString()
    }

    /**
     * Returns at most one item, or an empty list when search terms should not be shown.
     */
    private fun buildSearchItems(): MutableList<RawData> {
        val filterSetting = search.provider
            .ServiceDeliveryCapability.shouldShowSearchTerms()
        val rawDataList = mutableListOf<RawData>()

        if (filterSetting) {
            val extraMap: HashMap<String, String> = HashMap()
            extraMap[SettingsSearchConstants.fromExternalKey] =
                SettingsSearchConstants.systemSettingType

            rawDataList.add(
                RawData(
                    SettingsSearchConstants.appName,
                    "",
                    SettingsSearchConstants.packageName,
                    RecommendationActivity::class.java.canonicalName,
                    extraMap
                )
            )
        }
        return rawDataList
    }
}

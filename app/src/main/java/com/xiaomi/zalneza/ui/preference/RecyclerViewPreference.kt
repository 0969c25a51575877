/*
 * Binds a preference row holding a RecyclerView: it logs the feature state and each entry key,
 * then sets a RecommendationAdapter built from entries and adapterListener as the list's adapter.
 * Whether that adapter is stored in the enabled or the disabled field depends on featureEnabled
 * being exactly true.
 */
package com.xiaomi.zalneza.ui.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.zalneza.entity.LocalFeatureDetail
import resources.ViewIds
import com.xiaomi.zalneza.ui.adapter.RecommendationAdapter
import app.util.Logger

class RecyclerViewPreference(context: Context, attrs: AttributeSet?) :
    Preference(context, attrs) {
    private val tag = "RecyclerViewPreference"
    private val entries = ArrayList<LocalFeatureDetail>()
    private var featureEnabled: Boolean? = null
    private var enabledAdapter: RecommendationAdapter? = null
    private var disabledAdapter: RecommendationAdapter? = null
    private var adapterListener: RecommendationAdapter.PrivacyCallback? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        val recyclerView = holder.findViewById(ViewIds.recycler_view) as RecyclerView
        // The list view is disabled on every bind, whatever featureEnabled holds.
        recyclerView.isEnabled = false

        if (enabledAdapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(context)
        }

        // When featureEnabled is true, disabledAdapter stays null, so this check passes on every
        // bind and a new LinearLayoutManager replaces the old one each time.
        if (disabledAdapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(context)
        }

        Logger.info(tag ,"onBindViewHolder featureEnable = $featureEnabled")

        for (entry in entries) {
            Logger.info("RecyclerViewPreference " ,"key = ${entry.key}")
        }
        // When featureEnabled is null, the else branch runs but featureEnabled?.let yields null.
        // No adapter is assigned, and the recycler keeps whatever adapter it had.
        if (featureEnabled == true) {
            enabledAdapter = featureEnabled?.let {
                // A fresh adapter is built on every bind from the current entries and listener.
                RecommendationAdapter(context, it, entries, adapterListener)
            }
            enabledAdapter?.let { recyclerView.adapter = it }
        } else {
            // For featureEnabled false, it is false, so the adapter is built with false and stored
            // as disabledAdapter.
            disabledAdapter = featureEnabled?.let {
                RecommendationAdapter(context, it, entries, adapterListener)
            }
            disabledAdapter?.let { recyclerView.adapter = it }
        }
    }
}

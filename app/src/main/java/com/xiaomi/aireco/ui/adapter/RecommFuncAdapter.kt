package com.xiaomi.aireco.ui.adapter

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config2.TrackKeys
import app.home.RecommendationFeatureGate
import app.util.Logger
import com.xiaomi.aireco.ui.activity.RecommendationFragment
import com.xiaomi.zalneza.R
import com.xiaomi.zalneza.ui.activity.FeatureActivity
import com.xiaomi.zalneza.ui.adapter.FunctionListData

/**
 * The home page's feature list: one block per service group (layout type 1: its title, then a row per
 * feature with its title, description and whether it is on), and the closing space (layout type 2). A tap
 * on a feature passes the consent and the feature's own checks, then opens its feature page.
 */
class RecommFuncAdapter(
    private val activity: FragmentActivity,
    private val fragment: RecommendationFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: List<FunctionListData> = ArrayList()

    fun setData(data: List<FunctionListData>, notify: Boolean) {
        this.data = data
        if (notify) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].layoutType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 2) {
            return object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_recomm_holder, parent, false)
            ) {}
        }
        val group = LinearLayout(parent.context)
        group.orientation = LinearLayout.VERTICAL
        group.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(group) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val groupData = data[position]
        val group = holder.itemView as? LinearLayout ?: return
        group.removeAllViews()
        val title = TextView(activity)
        title.text = groupData.title
        title.textSize = 16f
        group.addView(title)
        for (item in groupData.items) {
            group.addView(createItemView(item))
        }
    }

    private fun createItemView(item: FunctionListData.FunctionItemData): View {
        val row = LinearLayout(activity)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        if (item.imageResId != 0) {
            val icon = ImageView(activity)
            icon.setImageResource(item.imageResId)
            row.addView(icon)
        }
        val texts = LinearLayout(activity)
        texts.orientation = LinearLayout.VERTICAL
        val title = TextView(activity)
        title.text = item.title
        texts.addView(title)
        val subTitle = TextView(activity)
        subTitle.text = item.subTitle
        texts.addView(subTitle)
        row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val state = Switch(activity)
        state.isChecked = item.enabled
        state.isClickable = false
        row.addView(state)
        row.setOnClickListener { onItemClick(item) }
        return row
    }

    private fun onItemClick(item: FunctionListData.FunctionItemData) {
        val featureKey = item.featureKey ?: return
        Logger.info("RecommFuncAdapter", "onItemClick featureKey = $featureKey")
        if (!RecommendationFeatureGate.checkPrivacyConsent(fragment, featureKey)
            || !RecommendationFeatureGate.checkFeatureAccess(fragment, featureKey)
        ) {
            return
        }
        val intent = Intent(activity, FeatureActivity::class.java)
        intent.putExtra("feature_type", featureKey)
        intent.putExtra(TrackKeys.fromKey, TrackKeys.suggestionSettingLabel)
        activity.startActivity(intent)
    }
}

/*
 * Shows a list of MetroAppData rows, each with an icon, a title, an optional description and a
 * radio button, and reports radio taps by adapter position. onCreateViewHolder inflates the row
 * and caches its views in MetroViewHolder, and onBindViewHolder fills them from the list item at
 * the same position. A radio tap goes through notifyItemClick to the single lateinit listener, so
 * setOnItemClickListener must be called before any tap; otherwise the tap throws
 * UninitializedPropertyAccessException. The radio's checked state comes only from item.check, and
 * the adapter never writes it back.
 */
package com.xiaomi.zalneza.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.zalneza.util.PackageCodeMapper
import app.resources.LayoutRes
import resources.Drawables
import resources.ViewIds
import com.xiaomi.zalneza.ui.entity.MetroAppData

class MetroLocalRecyclerAdapter(private val list: List<MetroAppData>) :
    RecyclerView.Adapter<MetroLocalRecyclerAdapter.MetroViewHolder>() {
    private val logTag = "ZalneZaEngine_MetroLocalRecyclerAdapter"
    /**
     * Receives the tapped row's position, not the item, so the caller indexes its own list to find
     * the MetroAppData.
     */
    private lateinit var listener: (Int) -> Unit
    inner class MetroViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(ViewIds.app_icon)
        val title: TextView = view.findViewById(ViewIds.app_title)
        val desc: TextView = view.findViewById(ViewIds.app_desc)
        val radio: RadioButton = view.findViewById(ViewIds.radio)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MetroViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutRes.metro_local_item, parent, false)
        return MetroViewHolder(view)
    }

    override fun onBindViewHolder(holder: MetroViewHolder, position: Int) {
        val item = list[position]
        // The first entry uses a fixed icon instead of the package's icon
        if (position == 0) {
            holder.icon.setImageResource(Drawables.metro_first_item_icon)
        } else {
            // The package name is mapped to a drawable resource id, which is then passed straight
            // to setImageResource.
            holder.icon.setImageResource(PackageCodeMapper.getAppCodeByPackage(item.pkg))
        }
        holder.title.text = item.app
        holder.radio.isChecked = item.check
        // Both branches set visibility because holders are recycled, so a row with a description
        // shown earlier would otherwise keep showing it for an empty item.
        if (item.desc.isNullOrEmpty()) {
            holder.desc.visibility = View.GONE
        } else {
            holder.desc.visibility = View.VISIBLE
            holder.desc.text = item.desc
        }
        // The position is captured at bind time, so the callback reports the position from the
        // last bind of this holder.
        holder.radio.setOnClickListener {
            notifyItemClick(this, position, it)
        }
    }

    override fun getItemCount() = list.size

    private fun notifyItemClick(
        adapter: MetroLocalRecyclerAdapter,
        position: Int,
        it: View,
    ) {
        // The view argument is not used; only the position reaches the listener.
        adapter.listener.invoke(position)
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}

/*
 * Shows a list of MetroAppData rows, each with an icon, a title and an install button, and reports
 * the package of the row whose install button is tapped. Rows are inflated in onCreateViewHolder
 * and filled in onBindViewHolder from the item at that position. A tap goes through
 * notifyItemClick to the lateinit listener, so setOnItemClickListener has to run first or the tap
 * throws UninitializedPropertyAccessException.
 */
package com.xiaomi.zalneza.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.zalneza.util.PackageCodeMapper
import app.resources.LayoutRes
import resources.ViewIds
import com.xiaomi.zalneza.ui.entity.MetroAppData

class MetroStoreRecyclerAdapter(private val list: List<MetroAppData>) :
    RecyclerView.Adapter<MetroStoreRecyclerAdapter.MetroViewHolder>() {
    private val logTag = "ZalneZaEngine_MetroStoreRecyclerAdapter"
    /**
     * Receives a package name, for example item.pkg of the tapped row.
     */
    private lateinit var listener: (String) -> Unit
    inner class MetroViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(ViewIds.app_icon)
        val title: TextView = view.findViewById(ViewIds.app_title)
        val install: TextView = view.findViewById(ViewIds.install)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MetroViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutRes.metro_store_item, parent, false)
        return MetroViewHolder(view)
    }

    override fun onBindViewHolder(holder: MetroViewHolder, position: Int) {
        val item = list[position]
        // Unlike the local list, every row, including the first one, gets its icon from the
        // package mapping.
        holder.icon.setImageResource(PackageCodeMapper.getAppCodeByPackage(item.pkg))
        holder.title.text = item.app
        // The click captures the item itself, not the position, so the listener gets that item's
        // package.
        holder.install.setOnClickListener {
            notifyItemClick(this, item, it)
        }


    }

    override fun getItemCount() = list.size

    private fun notifyItemClick(
        adapter: MetroStoreRecyclerAdapter,
        metroAppData: MetroAppData,
        it: View,
    ) {
        // Only pkg is forwarded; the view argument is ignored.
        adapter.listener.invoke(metroAppData.pkg)
    }

    fun setOnItemClickListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}

package com.xiaomi.aireco.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.aireco.main.R

/** The evaluation screens' confirmed checkpoints, one line each, in the order they were confirmed. */
class RecordListAdapter(val list: List<String>) : RecyclerView.Adapter<RecordListAdapter.RecordViewHolder>() {

    class RecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.record_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.evaluation_record_item, parent, false)
        return RecordViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        holder.text.text = list[position]
    }

    override fun getItemCount() = list.size
}

package com.xiaomi.aireco.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.aireco.main.R
import com.xiaomi.aireco.utils.EvaluationHelper

/**
 * The evaluation screens' choice lists: one check box per option, at most one checked. Checking
 * an option sets its flag and clears the others; the screens read the flags back through list.
 */
open class EvaluationOptionAdapter(val list: List<EvaluationHelper.listData>) :
    RecyclerView.Adapter<EvaluationOptionAdapter.OptionViewHolder>() {

    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val box: CheckBox = view.findViewById(R.id.option_box)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.evaluation_option_item, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = list[position]
        holder.box.setOnCheckedChangeListener(null)
        holder.box.text = item.type
        holder.box.isChecked = item.flag
        holder.box.setOnCheckedChangeListener { _, checked ->
            list.forEach { it.flag = false }
            item.flag = checked
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = list.size
}

/** The metro screen's entry methods. */
class EnterModelAdapter(list: List<EvaluationHelper.listData>) : EvaluationOptionAdapter(list)

/** The metro screen's station types. */
class MetroModelAdapter(list: List<EvaluationHelper.listData>) : EvaluationOptionAdapter(list)

/** The scan screen's scenes. */
class ScanSceneAdapter(list: List<EvaluationHelper.listData>) : EvaluationOptionAdapter(list)

/** The scan screen's location types. */
class ScanLocationTypeAdapter(list: List<EvaluationHelper.listData>) : EvaluationOptionAdapter(list)

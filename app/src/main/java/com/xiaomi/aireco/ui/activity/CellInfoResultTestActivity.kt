/*
 * Test screen that lists every cell-tower record stored in the app database. onCreate runs the
 * query through the ViewModel on the IO dispatcher, then hands the list to the adapter on the main
 * thread. The list is loaded once per onCreate and is never refreshed. Each row shows type, mcc,
 * mnc, cid and lac, and tapping a row opens a dialog with the record's full toString().
 */
package com.xiaomi.aireco.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.zalneza.entity.LocalCellInfo
import com.xiaomi.aireco.main.R
import com.xiaomi.zalneza.storage.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import miuix.appcompat.app.AlertDialog
import miuix.appcompat.app.AppCompatActivity

class CellInfoResultTestActivity : AppCompatActivity() {
    private val viewModel: LearningResultViewModel by viewModels()
    /**
     * The lookup is lazy so findViewById runs only after setContentView; its first use is when the
     * layout manager is set.
     */
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.learn_recycler) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learning_result_test)
        getAppCompatActionBar()?.title = "基站信息列表结果"
        recyclerView.layoutManager = LinearLayoutManager(this)
        // lifecycleScope cancels this coroutine if the activity is destroyed before the query
        // returns, so the adapter is never set on a dead view.
        lifecycleScope.launch {
            // getAll blocks until the DAO returns a plain List, so it has to run off the main
            // thread.
            val data = withContext(Dispatchers.IO) {
                viewModel.getAll()
            }
            // The RecyclerView shows nothing until this line runs, and it stays blank if the table
            // is empty.
            recyclerView.adapter = LearningResultAdapter(data)
        }
    }

    /**
     * Holds no state of its own, so every onCreate queries the database again, even after a
     * configuration change.
     */
    class LearningResultViewModel : ViewModel() {
        fun getAll(): List<LocalCellInfo> {
            return AppDatabase.getInstance().cellInfoDao.queryAll()
        }
    }

    class LearningResultAdapter(val cardInfo: List<LocalCellInfo>) :
        RecyclerView.Adapter<LearningResultAdapter.VH>() {
        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var text: TextView = itemView.findViewById(R.id.text)
            val cardView: CardView = itemView.findViewById(R.id.cardView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_card_item_layout, parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val itemInfo = cardInfo[position]
            holder.text.text = "${itemInfo.type},mcc=${itemInfo.mcc},mnc=${itemInfo.mnc},cid=${itemInfo.cid},lac=${itemInfo.lac}"
            // The listener is replaced on every bind, so a recycled holder opens the dialog for
            // the item it currently shows.
            holder.cardView.setOnClickListener {
                AlertDialog.Builder(it.context).setMessage(itemInfo.toString()).show()
            }
        }

        /**
         * The count comes from the list passed in at construction, which is never replaced or
         * updated.
         */
        override fun getItemCount() = cardInfo.size
    }
}

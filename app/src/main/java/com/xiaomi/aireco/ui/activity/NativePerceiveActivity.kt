/*
 * Shows a debug list of local label cards that the engine returns for the id from
 * CommonUtils.getUuid(). onCreate sets the layout and list manager, then asks the view model for
 * the cards on Dispatchers.IO and attaches an adapter back on the main thread. Each row shows a
 * card's title, and tapping the row opens a dialog with that card's detail.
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

import com.xiaomi.ai.recommender.framework.soulmate.common.api.DebugInfoCard
import com.xiaomi.aireco.main.R
import app.recommend2.SoulmateEngine
import com.xiaomi.zalneza.utils.CommonUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import miuix.appcompat.app.AlertDialog
import miuix.appcompat.app.AppCompatActivity

class NativePerceiveActivity : AppCompatActivity() {

    /**
     * Lazy, so findViewById only runs on first use, which comes after setContentView in onCreate.
     */
    private val recyclerView : RecyclerView by lazy {
        findViewById(R.id.recycle_view)
    }

    private val viewModel : NativePerceiveViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_native_perceive)
        getAppCompatActionBar()?.title = "本地认知标签"

        recyclerView.layoutManager = LinearLayoutManager(this)

        // lifecycleScope cancels this load if the activity is destroyed, and the code after
        // withContext resumes on the main thread, where the adapter may be set.
        lifecycleScope.launch {
            val cards = withContext(Dispatchers.IO) {
                 viewModel.getAllMessages()
            }

            // A null result leaves the adapter null, so the list stays blank; an empty list also
            // shows no rows.
            recyclerView.adapter = cards?.let { NativePerceiveAdapter(it) }
        }
    }

    class NativePerceiveAdapter(
        val cardInfo: List<DebugInfoCard>
    ) : RecyclerView.Adapter<NativePerceiveAdapter.VH>() {
        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val text: TextView = itemView.findViewById(R.id.text)
            val cardView : CardView = itemView.findViewById(R.id.cardView)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): VH {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            return VH(LayoutInflater.from(parent.context).inflate(
                R.layout.list_card_item_layout,
                parent,
                false
            ))
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.text.text = cardInfo[position].title
            holder.cardView.setOnClickListener {
                AlertDialog.Builder(it.context)
                    .setMessage(cardInfo[position].detail)
                    .show()
            }
        }

        override fun getItemCount(): Int {
            return cardInfo.size
        }
    }

    class NativePerceiveViewModel : ViewModel() {
        /**
         * Returns the engine's result unchanged, null included; onCreate calls it off the main
         * thread.
         */
        fun getAllMessages() : List<DebugInfoCard>? {
            return SoulmateEngine
                .getInstance()
                .engine
                .getLocalLabelDebugCards(CommonUtils.getUuid())
        }
    }
}

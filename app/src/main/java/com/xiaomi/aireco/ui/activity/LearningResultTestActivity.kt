/*
 * Shows a list of recent learning-result debug cards from the soulmate engine, where tapping a
 * card opens a dialog with its detail. onCreate sets the layout and a vertical layout manager. It
 * then launches a lifecycle-bound coroutine that runs the view model's query on the IO dispatcher
 * and installs the adapter back on the main thread. The adapter puts each card's title in a row
 * and attaches a click handler that shows the card's detail.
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

class LearningResultTestActivity : AppCompatActivity() {
    internal val viewModel by viewModels<LearningResultViewModel>()

    /**
     * Lazy lookup defers findViewById until after setContentView in onCreate, when the view
     * exists.
     */
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.learn_recycler) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learning_result_test)
        appCompatActionBar?.setTitle("最近学习结果")
        recyclerView.layoutManager = LinearLayoutManager(this)
        lifecycleScope.launch {
            val messageList = withContext(Dispatchers.IO){
                viewModel.getAllMessage()
            }
            // A null result leaves the adapter null, so the list stays empty.
            recyclerView.adapter = messageList?.let { LearningResultAdapter(it) }
        }
    }

    internal class LearningResultViewModel : ViewModel() {
        fun getAllMessage(): List<DebugInfoCard>? {
            // Called only through withContext(Dispatchers.IO) in onCreate, keyed by the id from
            // CommonUtils.getUuid().
            return SoulmateEngine.getInstance().engine.getRecentLearningResultDebugCards(CommonUtils.getUuid())
        }
    }

    internal class LearningResultAdapter constructor(
        val cardInfo: List<DebugInfoCard>
    ) : RecyclerView.Adapter<LearningResultAdapter.VH>() {

        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var text: TextView
            val cardView: CardView

            init {
                text = itemView.findViewById(R.id.text)
                cardView = itemView.findViewById(R.id.cardView)
            }
        }

       override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
           val view = LayoutInflater.from(parent.context)
               .inflate(R.layout.list_card_item_layout, parent, false)
           return VH(view)
       }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.text.setText(cardInfo[position].getTitle())
            // The card list is never modified after construction, so the position captured here
            // still matches the card when clicked.
            holder.cardView.setOnClickListener {
                AlertDialog.Builder(it.context)
                    .setMessage(cardInfo[position].getDetail()).show()
            }
        }

        override fun getItemCount(): Int {
            return cardInfo.size
        }
    }
}

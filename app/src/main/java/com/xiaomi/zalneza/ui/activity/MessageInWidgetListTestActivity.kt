/*
 * Debug screen that lists the messages currently recorded for widget display. On create it reads a
 * parcelled WidgetDisplayManager.State from key-value storage and gives its currentMessageList to
 * the inner adapter. Each bound row stores its MessageCache in the item view's tag. A tap reads
 * that tag back, queries the message repository on the IO dispatcher and shows the result in a
 * dialog. The stored request id is shown above the list.
 */
package com.xiaomi.zalneza.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.KvUtils
import com.xiaomi.zalneza.R
import com.xiaomi.aireco.widgets.comm.WidgetDisplayManager
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.Logger
import miuix.appcompat.app.AppCompatActivity
import miuix.appcompat.app.AlertDialog

class MessageInWidgetListTestActivity : AppCompatActivity() {

    /**
     * Resolved on first access, so it must not be read before setContentView runs in onCreate.
     */
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recycle_view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_list_test)
        supportActionBar?.title = "测试页-消息卡组"
        val tvRid = findViewById<TextView>(R.id.tv_rid)

        tvRid.text = "RequestId : ${
            KvUtils.getString3(this, "request_id", "")
        }"

        // lifecycleScope already runs on the main thread, so the withContext switch below does not
        // move the storage read off the UI thread.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                val widgetState = KvUtils.getParcelable(
                    ContextUtil.getContext(),
                    "widget_display_record",
                    WidgetDisplayManager.State::class.java
                )
                recyclerView.layoutManager = LinearLayoutManager(
                    this@MessageInWidgetListTestActivity
                )
                // A null message list yields an empty adapter, so the screen shows no rows.
                recyclerView.adapter = Adapter(
                    widgetState.currentMessageList ?: emptyList()
                )
            }
        }
    }

    inner class Adapter(
        private val messageRecords: List<WidgetDisplayManager.MessageCache>
    ) : RecyclerView.Adapter<Adapter.VH>() {

        inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.title)
            val stateView: TextView = itemView.findViewById(R.id.state)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_message_list_test_message, parent, false
            )

            // The listener is attached once per created holder and reads the bound record from the
            // view tag at click time, so a recycled row opens whichever message was bound to it
            // last.
            view.setOnClickListener {
                onItemClicked(it)
            }

            return VH(view)
        }

        // Loads the full record in the background and shows it in a dialog
        private fun onItemClicked(itemView: View) {
            lifecycleScope.launch {
                // Relies on onBindViewHolder having set the tag before the row can be tapped.
                val m = itemView.tag as WidgetDisplayManager.MessageCache
                val msg = withContext(Dispatchers.IO) {
                    val mr = MessageRecordRepository.getInstance().queryById(m.messageId)
                    val sb = StringBuilder()
                    // When the repository has no record for this id, the dialog shows only the
                    // message id.
                    if (mr == null) {
                        sb.append("消息ID:${m.messageId}")
                    } else {
                        sb.append(LocalMessageRecord.toReadableDebugStr(mr))
                    }

                    sb.toString()
                }

                withContext(Dispatchers.Main) {
                    val builder = AlertDialog.Builder(itemView.context)
                        .setTitle(m.messageId)
                        .setMessage(msg)
                        .show()

                    // Makes the dialog text selectable so it can be copied; an exception here is
                    // only logged and the dialog stays on screen.
                    try {
                        builder.messageView
                            .setTextIsSelectable(true)
                    } catch (e: Exception) {
                        Logger.errorWithThrowable("MessageListTestActivity", "Exception = ", e)
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val mc = messageRecords[position]
            // This tag is what onItemClicked reads back to find the message.
            holder.itemView.tag = mc

            holder.titleView.text = "\n消息ID:${mc.messageId}" +
                    "\nTOPIC:${mc.topicName}" +
                    "\n开始时间:${dateFormat.format(mc.beginTime)}" +
                    "\n结束时间:${dateFormat.format(mc.endTime)}" +
                    "\n" +
                    (if (mc.useTempHighScore) {
                        "使用临时高优:${mc.useTempHighScore},分数:${mc.score}"
                    } else if (mc.useHighlightRank) {
                        "使用高优分数:${mc.score}"
                    } else {
                        "使用默认分数:${mc.score}"
                    }) +
                    "\n\n高优分数:${mc.highRank}" +
                    "\n默认分数:${mc.defaultRank}" +
                    "\n"
            // The state text is always cleared, so nothing from a recycled row stays visible.
            holder.stateView.text = ""
        }

        override fun getItemCount(): Int {
            return messageRecords.size
        }
    }

    companion object {
        /**
         * Shared by all adapters; the pattern shows month, day and time but no year, in the
         * device's default locale and time zone.
         */
        val dateFormat = SimpleDateFormat("MM-dd HH:mm:ss")
    }
}

/*
 * A debug screen that lists the outcome of one message-loading pass: the messages kept for
 * display, then the ones filtered out along with the reason for each. onCreate shows a stored
 * request id, runs MessageLoader.queryBest on the IO dispatcher, and only then attaches the layout
 * manager and adapter on the main thread. Each bound row stores its CardMessage in the view tag,
 * and the click handler reads that tag to open a detail dialog. The menu's delete item clears
 * every stored record in the background.
 */
package com.xiaomi.zalneza.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalneza.loader.MessageLoader
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.KvUtils
import zalneza.card.CardMessage
import com.xiaomi.zalneza.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.Logger
import java.text.SimpleDateFormat
import miuix.appcompat.app.AppCompatActivity
import miuix.appcompat.app.AlertDialog

class MessageListTestActivity : AppCompatActivity() {
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycle_view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_list_test)
        supportActionBar?.title = "测试页-消息列表"
        val tv: TextView = findViewById(R.id.tv_rid)
        // The last argument is the default returned when nothing is stored under the key.
        tv.text = "RequestId : " + KvUtils.getString3(this, "request_id", "")

        lifecycleScope.launch {
            val records =
                withContext(Dispatchers.IO) { MessageLoader().queryBest(true) }
            withContext(Dispatchers.Main) {
                recyclerView.layoutManager = LinearLayoutManager(this@MessageListTestActivity)
                recyclerView.adapter = Adapter(records)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.delete) {
            lifecycleScope.launch {
                // The delete is launched and true is returned at once to mark the menu event
                // handled. The adapter keeps the result it was built with.
                withContext(Dispatchers.IO) { MessageRecordRepository.getInstance().deleteAll() }
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.test_activity_message_list_menu, menu)
        return true
    }

    /**
     * Wraps a single LoaderResult. Its two lists are read as one sequence by index.
     */
    internal inner class Adapter(private val records: MessageLoader.LoaderResult) :
        RecyclerView.Adapter<Adapter.VH>() {
        inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.title)
            val stateView: TextView = itemView.findViewById(R.id.state)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_message_list_test_message, parent, false)
            // The listener is set once per holder and reads the tag only at click time, so it
            // follows whichever message the recycled view is bound to.
            view.setOnClickListener {
                lifecycleScope.launch {
                    // The tag must already have been set by onBindViewHolder, which stores a
                    // CardMessage for both kinds of row.
                    val tag = it.tag as CardMessage
                    val message =
                        withContext(Dispatchers.IO) {
                            val sb = StringBuilder()
                            // Messages backed by a record get LocalMessageRecord's full debug
                            // text. Other messages show only their ID.
                            if (tag.isRecord) {
                                sb.append(
                                    LocalMessageRecord.toReadableDebugStr(
                                        tag.record
                                    )
                                )
                            } else {
                                sb.append("消息ID:" + tag.defaultName)
                            }
                            sb.toString()
                        }
                    withContext(Dispatchers.Main) {
                        val alertDialog =
                            AlertDialog.Builder(it.context)
                                .setTitle(tag.defaultName)
                                .setMessage(message)
                                .show()
                        // Making the message selectable is attempted after the dialog is shown. If
                        // it fails, the error is logged and the dialog stays open.
                        try {
                            alertDialog.messageView.setTextIsSelectable(true)
                        } catch (e: Exception) {
                            Logger.errorWithThrowable("MessageListTestActivity", "Exception = ", e)
                        }
                    }
                }
            }
            return VH(view)
        }

        override fun getItemCount(): Int {
            // For example, 5 shown messages and 2 filtered ones give 7 rows.
            return records.messageList.size + records.filtered.size
        }

        private val dateFormat = SimpleDateFormat("MM-dd HH:mm")

        // Shown messages come first, followed by the filtered ones with their reason
        override fun onBindViewHolder(holder: VH, position: Int) {
            // With 5 shown messages, positions 0 to 4 land in this branch.
            if (position < records.messageList.size) {
                val msg = records.messageList[position] as CardMessage
                holder.itemView.tag = msg
                holder.titleView.text =
                    "TITLE：" + msg.localizedTitle +
                    "\nID:" + msg.defaultName + "\nTOPIC:" + msg.category + "\nFEATURE:" + msg.scene


                // Shows the ranking fields used to order this message.
                holder.stateView.text = "排序分：finalScore=" + msg.order +
                    "\nuseTempHighScore=" + msg.highlighted +
                    "\nuseHighlightRank=" + msg.enabled
            } else {
                // The index is offset past the shown list, so with 5 shown messages, position 6
                // reads filtered[1].
                val pair = records.filtered[position - records.messageList.size]
                val msg = pair.first as CardMessage
                holder.itemView.tag = msg
                holder.titleView.text =
                    "TITLE：" + msg.localizedTitle +
                    "\nID:" + msg.defaultName + "\nTOPIC:" + msg.category + "\nFEATURE:" + msg.scene

                // The second element of the pair is the filter reason.
                holder.stateView.text = "FILTERED： " + pair.second
            }
        }
    }
}

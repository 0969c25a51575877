/*
 * Shows a list of stored fence-trigger records. On create, a work thread reads the
 * "cognitive_data" value through KvUtils and parses it into CognitiveData items in
 * CognitiveViewModel. The UI thread then attaches a CognitiveTestAdapter built from that list. The
 * adapter turns each record's timestamp into a date string and its status code into a label. If no
 * value is stored, no adapter is ever set and the list stays blank.
 */
package com.xiaomi.aireco.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.aireco.main.R
import app.util.Logger
import com.xiaomi.aireco.ui.entity.CognitiveData
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils
import miuix.appcompat.app.AppCompatActivity
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class CognitiveActivity : AppCompatActivity() {
    private val viewModel: CognitiveViewModel by viewModels()
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.cognitive_recycler) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cognitive);
        appCompatActionBar?.title = "测试-引擎围栏触发";
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Reading and parsing run off the main thread. Only a non-null result is posted back,
        // because the adapter has to be attached on the UI thread.
        ThreadUtil.postOnWorkThread {
            viewModel.getMessage()?.let { it ->
                ThreadUtil.postOnUiThread {
                    recyclerView.adapter = CognitiveTestAdapter(it)
                }

            }
        }
    }


    class CognitiveViewModel : ViewModel() {
        // Each array element is a JSON string holding fenceName, time and status
        fun getMessage(): List<CognitiveData>? {
            // A missing key returns null, which tells onCreate to skip setting the adapter. A
            // stored empty array instead yields an empty list.
            val value = KvUtils.getString3(ContextUtil.getContext(), "cognitive_data", null) ?: return null
            val mList = ArrayList<CognitiveData>()
            val jsonArray = JSONArray(value)
            for (index in 0 until jsonArray.length()) {
                // Each element is itself a JSON string, so it is read as a string and then parsed
                // a second time as an object.
                val element = jsonArray.getString(index)
                val json = JSONObject(element)
                val fenceName = json.optString("fenceName")
                // The opt getters fall back to defaults when a field is absent. A missing time
                // becomes 0 and a missing status becomes 0, which shows as the unknown label.
                val time = json.optLong("time")
                val status = json.optInt("status")
                mList.add(CognitiveData(fenceName, time, status))
            }
            Logger.debug("CognitiveActivity", "LIST = $mList")
            return mList
        }
    }

    class CognitiveTestAdapter(val list: List<CognitiveData>) : RecyclerView.Adapter<CognitiveTestAdapter.VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cognitive_item_layout, parent, false);
            return VH(view)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.fenceName.text = "围栏名称：" + list[position].fenceName;
            holder.fenceTime.text = "触发时间：" + stampToDate(list[position].time);
            holder.fenceStatus.text = "围栏状态：" + getFenceStatus(list[position].status);
        }

        override fun getItemCount() = list.size

        /**
         * The holder looks up the three text views once for each inflated row, and
         * onBindViewHolder reuses them.
         */
        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var fenceName: TextView = itemView.findViewById(R.id.fence_name)
            val fenceStatus: TextView = itemView.findViewById(R.id.fence_status)
            val fenceTime: TextView = itemView.findViewById(R.id.fence_time)
        }

        /**
         * Date takes epoch milliseconds. The pattern is formatted in the device's default time
         * zone, so 0 shows as the epoch start in local time.
         */
        fun stampToDate(time: Long): String {
            val res: String
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = Date(time)
            res = simpleDateFormat.format(date)
            return res
        }


        /**
         * Only 1 maps to the enter label and only 2 to the leave label. Every other value falls
         * through to unknown.
         */
        fun getFenceStatus(status: Int): String {
            return when (status) {
                1 -> "进入"
                2 -> "离开"
                else -> "未知"
            }
        }
    }
}

/*
 * Shows a debug list of the geofences the SoulmateEngine already holds and lets a tester fire
 * simulated enter or leave events for any of them. onCreate asks the view model for the fences on
 * a worker thread, then switches back to the UI thread to install the adapter. The adapter renders
 * one row per GeoFence. Each row's buttons build a FenceEvent, wrap it in an EventMessage tagged
 * SIMULATION_TRIGGER and hand it to the engine.
 */
package com.xiaomi.aireco.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence
import com.xiaomi.aireco.main.R
import app.recommend2.SoulmateEngine
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.CommonUtils

import miuix.appcompat.app.AppCompatActivity

class SimulateFenceTestActivity : AppCompatActivity() {

    private val viewModel by viewModels<SimulateFenceTestModel>()

    /**
     * Lazy, so findViewById runs only on first use after setContentView in onCreate; resolving it
     * earlier would find no view.
     */
    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.fence_recycler)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simulate_fence_test)

        appCompatActionBar?.title = "测试-围栏信息"

        recyclerView.layoutManager = LinearLayoutManager(this)

        // The engine query runs off the main thread, and the adapter is then assigned back on the
        // UI thread because RecyclerView must only be touched there.
        ThreadUtil.postOnWorkThread {
            val allMessages = viewModel.getAllMessages()
            // A null result sets no adapter, so the list stays empty.
            allMessages?.let {
                ThreadUtil.postOnUiThread {
                    recyclerView.adapter = SimulateFenceTestAdapter(allMessages)
                }
            }
        }
    }

    class SimulateFenceTestModel : ViewModel() {

        fun getAllMessages(): List<GeoFence>? {

            // Asks the engine for existing fences with their debug info, passing the value of
            // CommonUtils.getUuid().
            return SoulmateEngine.getInstance().engine.getExistedFencesWithDebugInfo(CommonUtils.getUuid())
        }
    }

    class SimulateFenceTestAdapter(val geoFence:List<GeoFence>) : RecyclerView.Adapter<SimulateFenceTestAdapter.VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.fence_message_text_item_layout, parent, false)
            )
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: VH, position: Int) {
            // The address is read from the debug entries under "ADDRESS" and is an empty string
            // when that entry is absent.
            holder.fenceName.text = "围栏名称：${geoFence[position].poiName} id:${geoFence[position].fenceId} 地址:${geoFence[position].getDebugOrDefault("ADDRESS", "")}"
            holder.fenceType.text = "围栏类型：${geoFence[position].location}"
            // The radius is cut to whole metres by toInt, so 149.9 shows as "149m". Coordinates
            // get six decimals, so 116.3 shows as "116.300000".
            holder.fenceRadius.text =
                "围栏半径：${geoFence[position].radiusInMeters.toInt()}m" +
                        " 经:${String.format("%.6f", geoFence[position].longitude)}" +
                        " 纬:${String.format("%.6f", geoFence[position].latitude)}"
            holder.fenceDistance.text = geoFence[position].debugInfo
            // Listeners are set again on every bind because holders are recycled, and each click
            // uses the position captured at bind time.
            holder.fenceEnter.setOnClickListener {
                fenceEventTrigger(geoFence[position], FenceEvent.ActionType.ENTER)
            }
            holder.fenceLeave.setOnClickListener {
                fenceEventTrigger(geoFence[position], FenceEvent.ActionType.LEAVE)
            }
        }

        override fun getItemCount(): Int = geoFence.size

        /**
         * Copies the fence's id, name, coordinates and location value into the event with a fixed
         * speed of 1.5. The toast is shown at once, without waiting for the engine.
         */
        private fun fenceEventTrigger(fence: GeoFence, action: FenceEvent.ActionType) {
            val fenceEvent = FenceEvent.newBuilder()
                .setActionType(action)
                .setFenceId(fence.fenceId)
                .setLocationName(fence.poiName)
                .setLatitude(fence.latitude)
                .setLongitude(fence.longitude)
                .setLocationValue(fence.locationValue)
                .setSpeed(1.5).build()
            val eventMessage = EventMessage.newBuilder()
                .setFenceEvent(fenceEvent)
                .setEventSource(EventMessage.EventSource.SIMULATION_TRIGGER)
                .setTimestamp(System.currentTimeMillis())
                .setTraceId(CommonUtils.getUuid())
                .build()
            // subscribe() is called with no callbacks, so the outcome of the trigger is not
            // observed here.
            SoulmateEngine.getInstance().triggerEventSimple(eventMessage, 1).subscribe()
            Toast.makeText(ContextUtil.getContext(), if (action == FenceEvent.ActionType.ENTER) "进入围栏" else "退出围栏", Toast.LENGTH_SHORT).show()
        }

        /**
         * Looks up the row's views once per inflated row so that binding only sets text and
         * listeners.
         */
        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val fenceName = itemView.findViewById<TextView>(R.id.fence_name)
            val fenceType = itemView.findViewById<TextView>(R.id.fence_type)
            val fenceEnter = itemView.findViewById<Button>(R.id.fence_enter)
            val fenceLeave = itemView.findViewById<Button>(R.id.fence_leave)
            val fenceDistance = itemView.findViewById<TextView>(R.id.fence_distance)
            val fenceRadius = itemView.findViewById<TextView>(R.id.fence_radius)
        }
    }
}

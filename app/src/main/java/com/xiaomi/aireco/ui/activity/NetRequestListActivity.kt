/*
 * Shows every stored network request for one URL as a scrolling list. onCreate reads the URL from
 * the intent and passes it to loadData, which queries the event DAO on the io scheduler and
 * delivers the result on the main thread. There a new EventAdapter is attached, which binds each
 * NetRequestEvent into a ViewHolder whose four TextViews are looked up once per inflated row.
 */
package com.xiaomi.aireco.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.zalneza.entity.NetRequestEvent
import com.xiaomi.aireco.main.R
import com.xiaomi.zalneza.storage.AppDatabase
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.aireco.utils.StorageUtils
import com.xiaomi.zalneza.utils.TimeUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import miuix.appcompat.app.AppCompatActivity

/**
 * Lists the single requests stored for one URL, which arrives in the "url" extra from
 * NetRequestDetailActivity.
 */
class NetRequestListActivity : AppCompatActivity() {
    companion object {
        const val TAG = "ZalneZaEngine_NetRequestListActivity"
    }
    /**
     * Lazy, so findViewById first runs in the subscribe callback, after setContentView in onCreate
     * has set up the layout that holds this id.
     */
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.event_recycler) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_net_request_list)
        appCompatActionBar?.setTitle("请求列表")
        val url = intent.getStringExtra("url")
        // Without a "url" extra nothing is queried, and the list stays without an adapter.
        url?.let { loadData(url) }
    }
    private fun loadData(url: String) {
        Observable.create<List<NetRequestEvent>> { emitter ->
            emitter.onNext(AppDatabase.getInstance().netRequestEventDao.queryEventByUrl(url)
                ?:listOf())
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { events ->
                    Logger.info(TAG, "getAllEvents result = $events")
                    // The layout manager is set only when data arrives, together with the adapter,
                    // so each load replaces both.
                    recyclerView.layoutManager = LinearLayoutManager(this)
                    recyclerView.adapter = EventAdapter(events)
                },
                { throwable ->
                    Logger.errorWithThrowable(TAG, "getAllEvents error", throwable)
                }
            )
    }
    /**
     * Reuses net_event_item_layout from the detail screen. The view ids keep their names, but here
     * url shows the request, and count shows the start and end times.
     */
    class EventAdapter(val data: List<NetRequestEvent>) :
        RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.net_event_item_layout, parent, false)
            )
        }
        /**
         * Rows are shown in the order queryEventByUrl returns them.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Indexes the list directly, so position must stay below data.size, which getItemCount
            // reports.
            val event = data[position]
            holder.url.text = "Request: ${event.request}"
            // Sizes are formatted with a unit through StorageUtils, using the app context from
            // ContextUtil rather than the row's context.
            holder.requestSize.text =
                "RequestBodySize: ${StorageUtils.getQuantityStringWithUnit(
                    ContextUtil.getContext(), event.requestBodySize)}"
            holder.responseSize.text =
                "ResponseBodySize: ${StorageUtils.getQuantityStringWithUnit(
                    ContextUtil.getContext(), event.responseBodySize)}"
            // Both timestamps go through TimeUtils.timestamp2String and are joined with
            // "/RequestEndTime: ", so one row shows the start and end of a single request.
            holder.count.text =
                "RequestStartTime: ${TimeUtils.timestamp2String(event.requestStartTime)}" +
                        "/RequestEndTime: " +
                        TimeUtils.timestamp2String(event.requestEndTime)
        }
        override fun getItemCount(): Int {
            return data.size
        }
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These lookups run once when a row view is created. RecyclerView then reuses the holder,
         * and onBindViewHolder only sets new text.
         */
        val url: TextView = itemView.findViewById(R.id.url)
        val requestSize: TextView = itemView.findViewById(R.id.request_size)
        val responseSize: TextView = itemView.findViewById(R.id.response_size)
        val count: TextView = itemView.findViewById(R.id.count)
    }
}

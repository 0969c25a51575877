/*
 * Shows one row per URL for the stored network request events, with summed request and response
 * body sizes and success and failure counts. loadData reads every event on an IO thread through
 * getAllEvents, which pages through the DAO and folds the rows into a map keyed by URL. It then
 * hands that map to an EventAdapter on the main thread. The clear button deletes all events on an
 * IO thread and then calls loadData again, so the list is rebuilt from the emptied table. Tapping
 * a row opens NetRequestListActivity for that row's URL.
 */
package com.xiaomi.aireco.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.aireco.main.R
import com.xiaomi.zalneza.storage.AppDatabase
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.aireco.utils.StorageUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import miuix.appcompat.app.AppCompatActivity

class NetRequestDetailActivity : AppCompatActivity() {
    companion object {
        const val TAG = "ZalneZaEngine_NetRequestDetailActivity"
    }
    /**
     * These lazy lookups resolve on first use, so they must not be touched before setContentView
     * in onCreate has inflated the layout.
     */
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.event_recycler) }
    private val clearAll by lazy { findViewById<TextView>(R.id.clear_all) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_net_request_detail)
        appCompatActionBar?.setTitle("今日网络请求流量统计")
        // loadData is asynchronous, so the list stays empty until the background query delivers
        // its map.
        loadData()
        clearAll.setOnClickListener {
            clearRequestEvent()
        }
    }
    /**
     * Each call installs a fresh layout manager and adapter instead of updating the old ones,
     * which is how a reload after clearing takes effect.
     */
    private fun loadData() {
        Observable.create<Map<String, RequestEvent>> { emitter ->
            emitter.onNext(getAllEvents())
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { events ->
                    Logger.info(TAG, "getAllEvents result = $events")
                    recyclerView.layoutManager = LinearLayoutManager(this)
                    recyclerView.adapter = EventAdapter(events)
                },
                { throwable ->
                    Logger.errorWithThrowable(TAG, "getAllEvents error", throwable)
                }
            )
    }
    /**
     * The reload is chained in the success callback so the query runs only after the delete has
     * finished on the IO thread. Calling loadData beside the delete could read rows that are about
     * to vanish. Errors are only logged and leave the list as it was.
     */
    private fun clearRequestEvent() {
        Observable.create<Boolean> { emitter ->
            AppDatabase.getInstance().netRequestEventDao.deleteAllEvent()
            emitter.onNext(true)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isSuccess ->
                    loadData()
                },
                { throwable ->
                    Logger.errorWithThrowable(TAG, "getAllEvents error", throwable)
                }
            )
    }
    // Pages through the stored events and sums them up per URL.
    private fun getAllEvents(): Map<String, RequestEvent> {
        val map = mutableMapOf<String, RequestEvent>()
        // Offset into the table. It advances by the number of rows just returned, so batches of 50
        // and 20 lead to queries at 0, 50 and 70. The loop stops at the first null or empty batch.
        var from = 0
        while (true) {
            val netRequestEvents = AppDatabase.getInstance().netRequestEventDao.queryEvent(from)
            Logger.info(TAG, "getAllEvents from = $from, events = $netRequestEvents")
            if (netRequestEvents == null || netRequestEvents.isEmpty()) {
                break
            }
            from += netRequestEvents.size
            netRequestEvents.forEach { event ->
                val cache = map[event.url]
                if (cache != null) {
                    cache.requestBodySize += event.requestBodySize
                    cache.responseBodySize += event.responseBodySize
                    if (event.requestSuccess) {
                        cache.successCount++
                    } else {
                        cache.failedCount++
                    }
                } else {
                    map[event.url] = RequestEvent(
                        event.url,
                        event.requestBodySize,
                        event.responseBodySize,
                        if (event.requestSuccess) 1 else 0,
                        if (!event.requestSuccess) 1 else 0
                    )
                }
            }
        }
        return map
    }
    /**
     * The fields are mutable so getAllEvents can add totals into the entry it already stored
     * instead of replacing it.
     */
    data class RequestEvent(
        var url: String,
        var requestBodySize: Long,
        var responseBodySize: Long,
        var successCount: Int,
        var failedCount: Int
    )
    /**
     * The map comes from mutableMapOf, which keeps insertion order, so rows appear in the order
     * each URL was first read.
     */
    class EventAdapter(val data: Map<String, RequestEvent>) :
        RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.net_event_item_layout, parent, false)
            )
        }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Copies the values into a list on every bind so it can index by position.
            // getItemCount keeps position below data.size.
            val event = data.values.toList()[position]
            holder.url.text = "URL: ${event.url}"
            holder.requestSize.text =
                "Total RequestBodySize: ${StorageUtils.getQuantityStringWithUnit(
                    ContextUtil.getContext(), event.requestBodySize)}"
            holder.responseSize.text =
                "Total ResponseBodySize: ${StorageUtils.getQuantityStringWithUnit(
                    ContextUtil.getContext(), event.responseBodySize)}"
            // The total is derived rather than stored: it is the success count plus the failed
            // count.
            holder.count.text =
                "Total Request Count: ${event.successCount + event.failedCount}" +
                        "/(Success Count: ${event.successCount} + Failed Count: ${event.failedCount})"
            holder.itemView.setOnClickListener {
                val intent = Intent(holder.itemView.context, NetRequestListActivity::class.java)
                // The URL travels as the "url" extra. The new-task flag lets startActivity run
                // from whatever context the row view holds.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("url", event.url)
                holder.itemView.context.startActivity(intent)
            }
        }
        override fun getItemCount(): Int {
            return data.size
        }
    }
    /**
     * Looks up the four text views once per inflated row, so binding only has to set text.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val url: TextView = itemView.findViewById(R.id.url)
        val requestSize: TextView = itemView.findViewById(R.id.request_size)
        val responseSize: TextView = itemView.findViewById(R.id.response_size)
        val count: TextView = itemView.findViewById(R.id.count)
    }
}

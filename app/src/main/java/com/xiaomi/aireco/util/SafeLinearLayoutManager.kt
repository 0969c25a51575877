package com.xiaomi.aireco.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.Logger

/**
 * A LinearLayoutManager that survives a layout pass running while its adapter's data is being swapped
 * (RecyclerView's "Inconsistency detected" IndexOutOfBoundsException): the pass is dropped and logged, the
 * next one lays the new data out.
 */
class SafeLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger.warn("SafeLinearLayoutManager", "onLayoutChildren error = " + e.message)
        }
    }
}

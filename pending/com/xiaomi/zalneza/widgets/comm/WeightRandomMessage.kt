package com.xiaomi.zalneza.widgets.comm

import com.xiaomi.zalneza.module.DisplayMessageRecord
import app.util.Logger
import java.util.TreeMap

/**
 * Weighted pick by finalScore; e.g. scores 2 and 6 give keys 2 and 8, so the second is picked with
 * probability 6/8.
 */
class WeightRandomMessage (messages: List<DisplayMessageRecord>) {
    companion object {
        private const val TAG = "ZalneZaEngine_WeightRandomMessage"
    }

    private val weightMap = TreeMap<Double, DisplayMessageRecord>()

    init {
        // keys are cumulative weights, so each message owns the range up to its key
        messages.forEach {
            // An empty list leaves the map empty, and random then fails on lastKey.
            val previousWeight = if (weightMap.size==0) 0.0 else weightMap.lastKey()
            // A zero finalScore would repeat the previous key, so that message gets no entry.
            if (it.finalScore == 0) return@forEach
            weightMap[previousWeight + it.finalScore] = it
        }
        messages.forEach {
            // Stores each message's share of the total, e.g. 6/8 = 0.75.
            it.defaultTopPercent = it.finalScore.toDouble() / weightMap.lastKey()
        }
    }

    fun random(): DisplayMessageRecord {
        val randomWeight = weightMap.lastKey() * Math.random()
        // Strictly above randomWeight, so the first key over the drawn point owns it; Math.random
        // stays below 1, so one always exists.
        val afterMap = weightMap.tailMap(randomWeight, false)
        val key = afterMap[afterMap.firstKey()]!!
        Logger.info(TAG, "total score=" + weightMap.lastKey()+",randomWeight="+randomWeight
                +",msg weight = "+ key.finalScore + ",msg="+key.id)
        return key
    }

}

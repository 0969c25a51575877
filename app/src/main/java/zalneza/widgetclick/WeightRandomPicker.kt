/*
 * Picks one message at random with probability proportional to its order. The constructor stores
 * cumulative totals as TreeMap keys, and pickRandom maps a uniform draw onto them. The constructor
 * also writes each message's weight as its share of the total.
 */
package zalneza.widgetclick

import zalneza.card.CardMessage
import java.util.NavigableMap
import java.util.TreeMap
import app.util.Logger

class WeightRandomPicker(msgList: List<CardMessage>){

    /**
     * Keys are running totals of order in list order, each mapped to the message whose order ended
     * that total.
     */
    private val weightMap:TreeMap<Double, CardMessage> = TreeMap<Double, CardMessage>()

    // 初始化权重映射表
    init {
        var weightCounter = 0.0
        msgList.forEach { msg ->
            if (weightMap.size == 0) {
                weightCounter = 0.0
            } else {
                weightCounter = weightMap.lastKey()
            }
            // An order of 0 would repeat the previous key, so that message gets no entry.
            if (msg.order.toDouble() == 0.0) return@forEach
            // Example: orders 2, 0, 3 give keys 2.0 and 5.0, and the 0 message gets no key.
            weightCounter += msg.order
            weightMap[weightCounter] = msg
        }

        // Weights are order over the grand total, so 2, 0, 3 yields 0.4, 0 and 0.6; at least one
        // nonzero order is needed, because lastKey throws NoSuchElementException on an empty
        // TreeMap.
        msgList.forEach { msg ->
            msg.weight = msg.order / weightMap.lastKey()
        }
    }

    // 根据权重随机选取
    fun pickRandom(): CardMessage {
        // Math.random is in [0,1), so the draw stays below the top key, and the exclusive tail
        // takes the first key strictly above it; e.g. a draw of 2.0 with keys 2.0 and 5.0 selects
        // the 5.0 message.
        val randomWeight = weightMap.lastKey() * Math.random()
        val tailMap: NavigableMap<Double, CardMessage> = weightMap.tailMap(randomWeight, false)
        val selected: CardMessage = weightMap.get(tailMap.firstKey())!!
        Logger.info(
            LOG_TAG, "total score=${weightMap.lastKey()},"
                    + "randomWeight=$randomWeight,"
                    + "msg weight = ${selected.order},"
                    + "msg=${selected.id}"
        )
        return selected
    }

    companion object {
        private val LOG_TAG:String  = "ZalneZaEngine_WeightRandomMessage"
    }

}

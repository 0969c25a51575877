/*
 * Ranks display message records in two passes that must run in order. computeScores sets each
 * record's finalScore and its useTempHighScore and useHighlightRank flags. sortMessage then groups
 * records by those flags and orders them: temporary-score records first, then highlighted ones,
 * then the rest. When only default records exist, one record drawn by weighted random choice is
 * moved to the top.
 */
package com.xiaomi.zalneza.widgets.comm

import com.xiaomi.zalneza.module.DisplayMessageRecord
import app.util.Logger
import com.xiaomi.zalneza.widget.TempHighScoreData
import com.xiaomi.zalneza.widget.TempHighScoreTargetType
import com.xiaomi.zalneza.widget.WidgetTempHighScoreUtil

class MessageSorter {

    private val TAG = "ZalneZaEngine_${this.javaClass.simpleName}"

    fun computeScores(messageList: List<DisplayMessageRecord>, effectExposeMap: Map<String, Int>) {
        if (messageList.isEmpty()) {
            return
        }
        // Time and temporary high-score data are read once, so every record is judged against the
        // same instant and target.
        val curTime : Long = System.currentTimeMillis()
        val tempHighScoreData = WidgetTempHighScoreUtil.getTempHighScoreData()
        for (message in messageList) {
            setMessageScore(message, effectExposeMap, curTime, tempHighScoreData)
        }
    }

    fun setMessageScore(message: DisplayMessageRecord, effectExposeMap: Map<String, Int>,
                        curTime: Long, tempHighScoreData: TempHighScoreData?) {
        if (matchTempHighScore(tempHighScoreData, message)) {
            // a matching temporary high score overrides everything else
            message.useTempHighScore = true
            message.useHighlightRank = false
            // The !! holds because matchTempHighScore returns true only for non-null data.
            message.finalScore = tempHighScoreData!!.score
            return
        }
        val period = message.period
        // A record without a period scores 0 and falls into the default group.
        if (period == null) {
            message.useTempHighScore = false
            message.useHighlightRank = false
            message.finalScore = 0
            return
        }

        message.useTempHighScore = false
        //在聚焦高分前，判断该卡或 feature 是否过期或曝光超限，
        if ((period.highScore > 0) && (period.highBeginTime > 0) &&
            (period.highBeginTime > curTime || period.highEndTime < curTime)) {
            // The window check runs only when highBeginTime is set; e.g. with begin 1000, end 2000
            // and curTime 2500 the record falls back to its default score.
            message.useHighlightRank = false
            message.finalScore = period.defaultScore
        } else if ((period.highScore > 0) && period.highExposeCount > 0 &&
            period.highExposeCount <= (effectExposeMap[message.id] ?: 0)) {
            // Exposure cap reached: e.g. highExposeCount 3 with 3 recorded exposures for this id
            // drops to the default score, while 2 keeps the high score; an id absent from the map
            // counts as 0.
            message.useHighlightRank = false
            message.finalScore = period.defaultScore
        } else if (period.highScore > 0   ) {
            // A positive high score with an open window and an unmet cap puts the record in the
            // highlighted group.
            message.useHighlightRank = true
            message.finalScore = period.highScore
        } else {
            message.useHighlightRank = false
            message.finalScore = period.defaultScore
        }

    }

    fun matchTempHighScore(tempHighScoreData: TempHighScoreData?,
                           message: DisplayMessageRecord): Boolean {
        // A null target never matches; otherwise the type decides whether feature or id is
        // compared.
        if (tempHighScoreData == null) {
            return false
        }
        if ((tempHighScoreData.type == TempHighScoreTargetType.feature ) &&
            (message.feature == tempHighScoreData.value)) {
            return true
        } else if ((tempHighScoreData.type == TempHighScoreTargetType.messageId ) &&
            (message.id == tempHighScoreData.value)) {
                return true
            }
        return false
    }

    fun sortMessage(messageList: List<DisplayMessageRecord>,
                    effectExposeMap: Map<String, Int>): List<DisplayMessageRecord> {
        if (messageList.isEmpty()) {
            return messageList
        }
        // The three filters are disjoint and together cover every record.
        val tempScoreMessages = messageList.filter { msg ->
            msg.useTempHighScore
        }
        // Highlighted records are later shuffled and then stably sorted, so ties in finalScore
        // come out in random order.
        val highScoreMessages = messageList.filter { msg ->
            !msg.useTempHighScore && msg.useHighlightRank
        }
        val defaultScoreMessages = messageList.filter { msg ->
            !msg.useTempHighScore && !msg.useHighlightRank
        }

        // sort the messages
        return if (tempScoreMessages.isNotEmpty()) {
            //1、有运营分数的，则优先使用运营的，然后是高分非运营的，最后是普通（非高分非运营非）
            tempScoreMessages.sortedByDescending { msg -> msg.finalScore } +
                    highScoreMessages.sortedByDescending { msg -> msg.finalScore } +
                    defaultScoreMessages.sortedByDescending { msg -> msg.finalScore }
        } else if (highScoreMessages.isNotEmpty()) {
            //有非运营高分卡片，则将聚焦高分的随机打散后优先排序，然后用普通分数的排序
            highScoreMessages.shuffled()
                .sortedByDescending { msg -> msg.finalScore } +
                    defaultScoreMessages
                        .sortedByDescending { msg -> msg.finalScore }

        } else {
            // 所有卡都是普通分数：按 finalScore 权重随机选出一张置顶，其他的按分数降序排序
            Logger.info(TAG, "messageList size = ${messageList.size}")
            Logger.info(TAG, "defaultScoreMessages size = ${defaultScoreMessages.size}")
            // Only records with a positive score take part in the weighted draw.
            val onlyPositiveScoreMessages = defaultScoreMessages.filter { msg -> msg.score > 0 }
            if (onlyPositiveScoreMessages.isEmpty()) {
                // With no positive-score candidates, the whole default group is returned in random
                // order.
                defaultScoreMessages.shuffled()
            } else {
                //only random for messages has positive score
                val weightMessages = WeightRandomMessage(onlyPositiveScoreMessages)
                // Each candidate's chance is its finalScore over the total, e.g. finalScores 1 and
                // 3 give 25% and 75%; WeightRandomMessage also stores that share in
                // defaultTopPercent.
                val champion = weightMessages.random()
                Logger.info(TAG, "champion=" + champion.toShortString())
                // The champion leads; it is removed from the rest by id, and the rest are sorted
                // by finalScore, highest first.
                listOf(champion) +
                        defaultScoreMessages.filter { msg -> msg.id != champion.id }
                            .sortedByDescending { msg -> msg.finalScore }
            }
        }

    }

}

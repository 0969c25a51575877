/*
 * Ranks widget card messages in two passes. updateMessageScores stamps each message's highlighted,
 * enabled and order fields from the temporary high score, the message's period record, the current
 * time and exposure counts. selectMessages then reads only those stamped fields, so it must run
 * after scoring. It splits messages into highlighted, enabled and remaining groups and
 * concatenates them by descending order. When no message is highlighted or enabled,
 * WeightRandomPicker draws the lead message at random, weighted by order.
 */
package zalneza.widgetclick

import zalneza.card.CardMessage
import app.recommend3.HighScoreType
import app.recommend3.TempHighScoreData
import app.recommend3.WidgetTempHighScoreUtil
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import app.util.Logger

class MessageSorter {
    private val logTag :String = "ZalneZaEngine_MessageSorter"

    /**
     * Each of the six comparators puts the larger order first; equal orders compare as 0, so the
     * stable sortedWith keeps their incoming relative order.
     */
    class DescendingScoreComparatorA : Comparator<CardMessage> {
        override fun compare(o1: CardMessage, o2: CardMessage): Int {
            return compareValues(o2.order, o1.order)
        }
    }

    class DescendingScoreComparatorB : Comparator<CardMessage> {
        override fun compare(o1: CardMessage, o2: CardMessage): Int {
            return compareValues(o2.order, o1.order)
        }
    }

    class DescendingScoreComparatorC : Comparator<CardMessage> {
        override fun compare(o1: CardMessage, o2: CardMessage): Int {
            return compareValues(o2.order, o1.order)
        }
    }

    class DescendingScoreComparatorD : Comparator<CardMessage> {
        override fun compare(o1: CardMessage, o2: CardMessage): Int {
            return compareValues(o2.order, o1.order)
        }
    }

    class DescendingScoreComparatorE : Comparator<CardMessage> {
        override fun compare(o1: CardMessage, o2: CardMessage): Int {
            return compareValues(o2.order, o1.order)
        }
    }

    class DescendingScoreComparatorF : Comparator<CardMessage> {
        override fun compare(o1: CardMessage, o2: CardMessage): Int {
            return compareValues(o2.order, o1.order)
        }
    }

    fun updateMessageScores(
        messageList: List<CardMessage>,
        effectExposeMap: Map<String, Int>
    ) {
        if (messageList.isEmpty()) {
            return
        }

        // One timestamp is taken for the whole batch so every message is judged against the same
        // instant.
        val now = System.currentTimeMillis()

        /**
         * 消息范围：messageList
         * 逻辑：设置消息的属性包括：highlighted、enabled、order
         * - highlighted：是否高亮
         *   - tempHighScore 命中该条消息，设为true
         *   - 该条消息无分数记录，设为false
         * - enabled：是否参与选取
         *   - tempHighScore 命中该条消息，不参与
         *   - 不在高分时间段，不参与
         *   - 曝光超过限制，不参与
         *   - 无高分，不参与
         *   - 其他，参与
         * - order： 消息权重排序
         *   - tempHighScore 命中该条消息，取 tempHighScore 的分数
         *   - record 有记录（有可能是默认分数或高分分数），取 record 的分数
         *   - 其他，设为0
         *
         */

        val tempHighScore = WidgetTempHighScoreUtil.getTempHighScore()
        // The temporary high score is read once above and shared by every message in this pass.
        messageList.forEach{ msg ->
            updateMessageScore(msg, effectExposeMap, now, tempHighScore)
        }
    }

    /**
     * True only when a temporary high score exists and matches the message: by scene for the
     * feature type, or by id for the messageId type; any other type never matches.
     */
    fun isTargetMessage(
        tempHighScore: TempHighScoreData?,
        msg: CardMessage
    ):Boolean{
        //未设置当前分数
        if (tempHighScore == null) {
            return false
        }
        //当前分数的消息场景
        if (tempHighScore.type == HighScoreType.feature) {
            if (msg.scene == tempHighScore.value) {
                return true
            }
        }
        //当前分数的messageId
        if (tempHighScore.type == HighScoreType.messageId) {
            if (msg.id == tempHighScore.value) {
                return true
            }
        }
        return false
    }

    /**
     * Checks run in a fixed order and the first that applies returns, so a temporary-score hit
     * overrides everything and an out-of-window message never reaches the exposure check.
     */
    fun updateMessageScore(msg: CardMessage, effectExposeMap: Map<String, Int>, now: Long, tempHighScore: TempHighScoreData?) {
        //命中临时分数的消息：设置temp分数（同时重置关注的其他属性值）
        if (isTargetMessage(tempHighScore, msg)) {
            msg.highlighted = true
            msg.enabled = false
            // The !! holds because isTargetMessage returns true only for a non-null tempHighScore;
            // note enabled is false, so the message is grouped purely by highlighted.
            msg.order =tempHighScore!!.score.toDouble()
            return
        }

        //原始分数
        msg.highlighted = false
        val spmt: MessageRecordPeriod? = msg.period
        // A message with no period record gets order 0 and is left out of selection.
        if (spmt == null) {
            msg.enabled = false
            msg.order =0.0
            return
        }
        //在高分时间段内，但是不在当前时间段：使用默认分数，不参与排序
        if (spmt.highScore > 0 && spmt.highBeginTime > 0 && (spmt.highBeginTime > now || now > spmt.highEndTime)) {
            // Example: highScore 5, window 100 to 200, now 250 is past highEndTime, so the message
            // falls back to defaultScore and is disabled; both window ends are inclusive, and a
            // highBeginTime of 0 skips this check.
            msg.enabled = false
            msg.order =spmt.defaultScore.toDouble()
            return
        }
        //当前时间段命中分数，并且已曝光次数超过限制：使用默认分数，不参与排序
        if (spmt.highScore > 0 && spmt.highExposeCount > 0) {
            // A highExposeCount of 0 means no limit; otherwise the limit counts as reached once
            // exposures equal it, e.g. limit 3 with 3 recorded exposures disables, and an id
            // missing from the map counts as 0.
            if (spmt.highExposeCount <= effectExposeMap.getOrDefault(msg.id, 0)) {
                msg.enabled = false
                msg.order = spmt.defaultScore.toDouble()
                return
            }
        }

        //使用命中分数
        if (spmt.highScore > 0) {
            // Only this path sets enabled to true, so the enabled group in selectMessages holds
            // just high-score messages inside their window and under their exposure limit.
            msg.enabled = true
            msg.order = spmt.highScore.toDouble()
            return
        }

        //无高分：使用默认分数，不参与
        msg.enabled = false
        msg.order = spmt.defaultScore.toDouble()

    }

    /**
     * Every input message lands in exactly one of three groups, since the highlighted and enabled
     * flags split them without overlap.
     */
    fun selectMessages(
        messageList: List<CardMessage>,
        effectExposeMap: Map<String, Int>
    ): List<CardMessage> {
        if (messageList.isEmpty()) {
            // An empty input comes back as the same list object rather than a copy.
            return messageList
        }

        //高亮集合
        val highlightedScoreMessages: MutableList<CardMessage> = mutableListOf()
        messageList.forEach{ msg ->
            if (msg.highlighted) {
                highlightedScoreMessages.add(msg)
            }
        }

        //有效集合
        val effectiveScoreMessages: MutableList<CardMessage> = mutableListOf()
        messageList.forEach{ msg ->
            if (!msg.highlighted && msg.enabled) {
                effectiveScoreMessages.add(msg)
            }
        }

        //默认集合
        val defaultScoreMessages: MutableList<CardMessage> = mutableListOf()
        messageList.forEach{ msg ->
            if (!msg.highlighted && !msg.enabled) {
                defaultScoreMessages.add(msg)
            }
        }


        val sortedMsgList: List<CardMessage>
        // The first non-empty group, highlighted before enabled, decides the layout, with the
        // lower groups appended after it; in the enabled case the list is shuffled before the
        // stable sort, so messages with equal order come out in random relative order.
        if (highlightedScoreMessages.isNotEmpty()) {
            //【高亮有分场景】
            /**
             * highlightedScoreMessages 降序
             * + effectiveScoreMessages 降序
             * + defaultScoreMessages 降序
             */
            sortedMsgList = highlightedScoreMessages
                .sortedWith(DescendingScoreComparatorA())
                .plus(effectiveScoreMessages.sortedWith(DescendingScoreComparatorB()))
                .plus(defaultScoreMessages.sortedWith(DescendingScoreComparatorC()))
        } else if (effectiveScoreMessages.isNotEmpty()) {
            //【有效有分场景】
            //effectiveScoreMessages 打乱后降序 + defaultScoreMessages 降序
            sortedMsgList = effectiveScoreMessages.shuffled()
                .sortedWith(DescendingScoreComparatorD())
                .plus(defaultScoreMessages.sortedWith(DescendingScoreComparatorE()))

        } else {
            //【默认有分场景】
            //defaultScoreMessages 按照分数加权随机，其中选取一项排在首位，其余排序
            Logger.info(logTag, "messageList size = ${messageList.size}")
            Logger.info(logTag, "defaultScoreMessages size = ${defaultScoreMessages.size}")


            // Only messages whose score is above 0 enter the weighted draw; if none qualify, all
            // default messages are just shuffled with no sort.
            val defaultScoreMessages1: MutableList<CardMessage> = mutableListOf()
            defaultScoreMessages.forEach{ msg ->
                if (msg.score > 0) {
                    defaultScoreMessages1.add(msg)
                }
            }
            if (defaultScoreMessages1.isEmpty()) {
                sortedMsgList = defaultScoreMessages.shuffled()
            } else {
                // Example: orders 2 and 3 give the picker cumulative keys 2 and 5, so the second
                // message leads with probability 3/5.
                val weightRandom: WeightRandomPicker= WeightRandomPicker(defaultScoreMessages1)
                val champion: CardMessage = weightRandom.pickRandom()

                Logger.info(logTag, "champion=${champion.displayName}")

                val leastMsgList: MutableList<CardMessage> = mutableListOf()
                // Every other message from the full default group is kept, including those with
                // score 0, but any message sharing the champion's id is dropped too.
                defaultScoreMessages.forEach { spm ->
                    if (spm.id != champion.id) {
                        leastMsgList.add(spm)
                    }
                }

                // The champion always leads, and the rest follow by descending order.
                sortedMsgList = listOf(champion)
                    .plus(leastMsgList.sortedWith(DescendingScoreComparatorF()))

            }


        }

        return sortedMsgList
    }
}

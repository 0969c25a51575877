/*
 * Holds the countdown widget's title, its raw timestamp text, its optional bottom text buttons and
 * its whole-widget background button, all read out of a card message.
 */
package com.xiaomi.zalneza.widgets.countdown

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import zalneza.card.CardMessage

data class CountDownWidgetData(
    val title: String?,
    val third_title: String?,
    /**
     * 组件内容区域的左边底部可点击的文字按钮(可以有可以没有)
     */
    val button: MutableList<Button>?,

    /**
     * 整个组件的背景可点击
     */
    val backgroundButton: Button?,


    private val displayMessageRecord: CardMessage
)

/*
 * Turns a pair into the message's defaultName, a colon, then the pair's string.
 */
package com.xiaomi.zalneza.widgets.comm

import zalneza.card.CardMessage

internal object ComponentPairFormatter : (Pair<CardMessage, String>) -> CharSequence {
        override fun invoke(it: Pair<CardMessage, String>): CharSequence = it.first.defaultName + ":" + it.second
    }

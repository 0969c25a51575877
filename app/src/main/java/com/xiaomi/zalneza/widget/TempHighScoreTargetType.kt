/*
 * Kinds of target a temporary high score can apply to.
 */
package com.xiaomi.zalneza.widget

enum class TempHighScoreTargetType { feature, messageId }

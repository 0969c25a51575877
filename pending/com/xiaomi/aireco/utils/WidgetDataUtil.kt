/*
 * Picks light or dark variants of widget assets and button styles by asking DarkUtils for the
 * current mode on every call, so results follow a mode change without any cached state. The
 * background methods return the names of fields to look up in widget data, not image addresses.
 */
package com.xiaomi.aireco.utils

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button

object WidgetDataUtil {

    /**
     * 返回当前模式下2x2小卡片背景图片地址字段
     */
    fun getWidget2x2BackgroundImageField(): String {
        return if (DarkUtils.isEnableDarkMode(ContextUtil.getContext())) {
            "bg_img_2x2_dark"
        } else {
            "bg_img_2x2"
        }
    }

    /**
     * 返回当前模式下2x4小卡片背景图片地址字段
     */
    fun getWidget2x4BackgroundImageField(): String {
        return if (DarkUtils.isEnableDarkMode(ContextUtil.getContext())) {
            "bg_img_2x4_dark"
        } else {
            "bg_img_2x4"
        }
    }

    /**
     * 根据当前模式选择对应的按钮图标
     * @param button 按钮数据对象
     * @return 对应模式下的按钮图标地址
     */
    fun getButtonIcon(button: Button): String {
        // Returns whichever field the Button holds for the current mode, with no fallback to the
        // other icon when that field is empty.
        return if (DarkUtils.isEnableDarkMode(ContextUtil.getContext())) {
            button.iconDark
        } else {
            button.icon
        }
    }

    /**
     * 获取下一步按钮样式类型
     * @return 0:普通样式, 1:黑夜模式样式
     */
    fun getNextButtonStyleType(): Int {
        return if (DarkUtils.isEnableDarkMode(ContextUtil.getContext())) 1 else 0
    }
}

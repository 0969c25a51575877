/*
 * Chooses light or dark variants of a button's icon, an integer theme flag and background image
 * names. Each call asks DarkModeUtils about the application context at that moment, so the result
 * follows the current theme and nothing is cached.
 */
package app.zalneza.util

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.aireco.utils.ContextUtil

object ButtonIconResolver {

    /**
     * 获取按钮图标：深色模式返回 iconDark，否则返回 icon
     */
    fun getButtonIcon(button: Button): String {
        return if (DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())) {
            button.iconDark
        } else {
            button.icon
        }
    }

    /**
     * 获取深色模式标志：1=深色，0=浅色
     */
    fun getDarkModeFlag(): Int {
        return if (DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())) 1 else 0
    }

    /**
     * 获取 2x2 背景图片名称
     */
    fun getBackgroundImage2x2(): String {
        // The function returns a plain name string with a "_dark" suffix in dark mode, not a
        // resource id.
        return if (DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())) {
            "bg_img_2x2_dark"
        } else {
            "bg_img_2x2"
        }
    }

    /**
     * 获取 2x4 背景图片名称
     */
    fun getBackgroundImage2x4(): String {
        return if (DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())) {
            "bg_img_2x4_dark"
        } else {
            "bg_img_2x4"
        }
    }
}

package com.xiaomi.zalneza.widgets.food

/**
 * title：主标题
 * title_2x2 : 2x2卡片使用的标题
 * sub_title： 副标题
 * third_title： 第三行内容
 * fourth_title ： 第四行内容，仅2x4卡片使用
 * add_food_intent : “添加食物”按钮跳转的intent链接
 * see_more_intent：“了解一下”按钮跳转的intent链接
 * food_background_intent: 点击卡片跳转的intent链接
 */
data class FoodEducationData(
    val title: String?,
    val title_2x2: String?,
    val sub_title: String?,
    val third_title: String?,
    val fourth_title: String?,
    val add_food_intent: String?,
    val see_more_intent: String?,
    val food_background_intent: String?
)

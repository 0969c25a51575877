/*
 * Holds the template fields of one food-expiration message as FoodWidgetBuilder reads them: a
 * title for each widget size, a type code, the food list as JSON, two intent strings and a status.
 * Equality and hashing cover all seven fields and treat null as a value, so two instances built
 * from identical template maps are equal.
 */
package com.xiaomi.zalneza.widgets.food

class FoodWidgetData
/**
 * message_status默认为""
 * "1"为已删除食物
 * */
constructor(
    val title: String? = "",// 标题
    val title_2x2: String? = "",// 标题
    val type: String? = "",
    val food_data: String? = "",// 食物列表的JSON
    val food_detail_intent: String? = "",// 食物详情的intent
    val add_food_intent: String? = "",// 添加食物的intent
    val message_status: String = ""
) {
    // A nullable field matches when both sides are null or both hold equal strings; message_status
    // is non-null, so it is compared directly.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FoodWidgetData) return false
        val that = other
        if (if (title != null) title != that.title else that.title != null) return false
        if (if (title_2x2 != null) title_2x2 != that.title_2x2 else that.title_2x2 != null) return false
        if (if (type != null) type != that.type else that.type != null) return false
        if (if (food_data != null) food_data != that.food_data else that.food_data != null) return false
        if (if (food_detail_intent != null) food_detail_intent != that.food_detail_intent else that.food_detail_intent != null) return false
        if (if (add_food_intent != null) add_food_intent != that.add_food_intent else that.add_food_intent != null) return false
        return message_status == that.message_status
    }

    // Fields are combined in the same order as equals with the usual 31 multiplier, and a null
    // field adds 0, so equal instances always give equal hashes.
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (title_2x2?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (food_data?.hashCode() ?: 0)
        result = 31 * result + (food_detail_intent?.hashCode() ?: 0)
        result = 31 * result + (add_food_intent?.hashCode() ?: 0)
        result = 31 * result + message_status.hashCode()
        return result
    }

    override fun toString(): String {
        return "FoodWidgetData(" +
                "title=" + title +
                ", title_2x2=" + title_2x2 +
                ", type=" + type +
                ", food_data=" + food_data +
                ", food_detail_intent=" + food_detail_intent +
                ", add_food_intent=" + add_food_intent +
                ", message_status=" + message_status +
                ")"
    }
}

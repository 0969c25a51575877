/*
 * Holds an immutable snapshot of the food card's template fields. The snapshot is compared, hashed
 * and printed by value over all seven fields.
 */
package food.widget

/**
 * Every field but messageStatus may be null when built from a message lacking that key. The empty
 * defaults apply only when a caller omits the argument.
 */
class FoodWidgetData(
    val title: String? = "",
    val title2x2: String? = "",
    val type: String? = "",
    val foodData: String? = "",
    val foodDetailIntent: String? = "",
    val addFoodIntent: String? = "",
    val messageStatus: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FoodWidgetData) return false

        if (title != other.title) return false
        if (title2x2 != other.title2x2) return false
        if (type != other.type) return false
        if (foodData != other.foodData) return false
        if (foodDetailIntent != other.foodDetailIntent) return false
        if (addFoodIntent != other.addFoodIntent) return false
        if (messageStatus != other.messageStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with multiplier 31, and a null field counts as 0. The hash
        // covers the same fields as equals, so equal snapshots hash alike.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (title2x2?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (foodData?.hashCode() ?: 0)
        result = 31 * result + (foodDetailIntent?.hashCode() ?: 0)
        result = 31 * result + (addFoodIntent?.hashCode() ?: 0)
        result = 31 * result + messageStatus.hashCode()
        return result
    }

    override fun toString(): String {
        // The labels use the template map keys rather than the property names, for example
        // title_2x2 for title2x2.
        return "FoodWidgetData(" +
                "title=$title, " +
                "title_2x2=$title2x2, " +
                "type=$type, " +
                "food_data=$foodData, " +
                "food_detail_intent=$foodDetailIntent, " +
                "add_food_intent=$addFoodIntent, " +
                "message_status=$messageStatus)"
    }
}

/*
 * Holds the nullable text and intent strings that the food education widget reads from a card's
 * template map.
 */
package food.widget

data class FoodEducationData(
  val title: String?,
  val title_2x2: String?,
  val sub_title: String?,
  val sub_title_2x2: String?,
  val third_title: String?,
  val fourth_title: String?,
  val add_food_intent: String?,
  val see_more_intent: String?,
  val food_background_intent: String?
)

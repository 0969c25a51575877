/*
 * Binds clicks and text for a FoodEducationRemoteView. Each text setter writes exactly one view,
 * so the setters can be called in any order.
 */
package zalneza.widget

import com.xiaomi.zalneza.template.FoodEducationRemoteView
import app.recommend3.ViewIds

/**
 * Large views bind foodContentLayout and the root. Other views also bind foodActionArea with its
 * own code. The literal flags equal isLarge() in each branch.
 */
fun FoodEducationRemoteView.bindFoodEducationLayout() {
    if (isLarge()) {
        bindClickIntent(ViewIds.foodContentLayout, 4000, true)
    } else {
        bindClickIntent(ViewIds.foodContentLayout, 4000, false)
        bindClickIntent(ViewIds.foodActionArea, 4001, false)
    }
    bindClickIntent(ViewIds.rootLayout, 4002, isLarge())
}

fun FoodEducationRemoteView.setFoodTitle(title: String?) {
    setTextViewText(ViewIds.titleText, title)
}

fun FoodEducationRemoteView.setFoodSubtitle(content: String?) {
    setTextViewText(ViewIds.subtitleText, content)
}

fun FoodEducationRemoteView.setFoodDescription(description: String?) {
    setTextViewText(ViewIds.descriptionText, description)
}

fun FoodEducationRemoteView.setFoodTip(tip: String?) {
    setTextViewText(ViewIds.tipText, tip)
}

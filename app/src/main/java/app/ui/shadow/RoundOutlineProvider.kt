package app.ui.shadow

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline of the view's bounds with rounded corners of the given radius (px).
 */
class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

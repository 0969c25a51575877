package app.ui.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.resources.ResourceIds

/**
 * Helper class to manage a shadow/stroke layer drawn on top of layout content.
 */
class ShadowLayoutHelper {

    // Fallback for dimension attributes that are not set
    private val translationZValue: Float = -1f

    // Corner radius in px
    var radius: Float = 0f
        private set

    // Stroke width in px
    var strokeWidth: Float = 0f
        private set

    // Stroke color
    var color: Int = 0
        private set

    // Translation Z of the render view, captured on initialization
    var translationZ: Float = 0f
        private set

    // Internal paint used for drawing the stroke
    private var paint: Paint? = null

    // Apply rounded outline and enable clipping
    private fun applyOutline(view: View?) {
        // A zero or negative radius leaves the view's existing outline and clipping unchanged.
        if (radius > 0f) {
            view?.outlineProvider = RoundOutlineProvider(radius)
            view?.clipToOutline = true
        }
    }

    // Create stroke paint if configuration is valid
    private fun createPaint() {
        // paint stays null here, which turns draw into a no-op.
        if (strokeWidth <= 0f || color == Color.TRANSPARENT) {
            return
        }
        paint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = this@ShadowLayoutHelper.strokeWidth
            color = this@ShadowLayoutHelper.color
        }
    }

    // Read XML attributes
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, ResourceIds.ShadowLayout)
        radius = ta.getDimension(ResourceIds.shadowRadius, translationZValue)
        strokeWidth = ta.getDimension(ResourceIds.shadowStrokeWidth, translationZValue)
        color = ta.getColor(ResourceIds.shadowColor, Color.TRANSPARENT)
        ta.recycle()
    }

    // Draw stroke over the view content
    // Uses rounded rect only when radius is positive
    fun draw(canvas: Canvas) {
        // With no stroke configured, nothing is drawn.
        val p = paint ?: return
        if (radius <= 0f) {
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), p)
        } else {
            canvas.drawRoundRect(
                0f, 0f,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                radius,
                radius,
                p
            )
        }
    }

    // Public entry point to initialize helper from AttributeSet
    fun initialize(context: Context, attrs: AttributeSet, renderView: View) {
        // Attributes must be read first, because applyOutline and createPaint both depend on
        // radius, strokeWidth and color.
        readAttributes(context, attrs)
        applyOutline(renderView)
        createPaint()
        // This is captured once, after the outline setup. Later changes to the view's translationZ
        // are not reflected here.
        translationZ = renderView.translationZ
    }
}

/*
 * Paints soft drop shadows for a rounded rectangle from corner arcs and straight edges, fading a
 * dimmed shadow color in three steps to fully transparent. setShadowColor derives the inner,
 * middle and outer colors that both draw methods read. The gradient color and stop arrays are
 * static, so every instance refills them on each call. Both draw methods save the canvas, apply
 * the given matrix, draw and restore, and both change the RectF passed in.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowDrawer {
    /**
     * Static and shared by all instances, so each draw call overwrites every entry before building
     * its shader.
     */
    private static final int[] linearColors = new int[3];
    private static final int[] radialColors = new int[4];
    private static final float[] linearStops = {0.f, 0.5f, 1f};
    /**
     * Entries 1 and 2 are placeholders that drawCornerShadow rewrites from the shadow size on
     * every call.
     */
    private static final float[] radialStops = {0.f, 0.f, 0.5f, 1f};
    private final Path clipPath = new Path();
    private Paint clipPaint = new Paint();
    @NonNull
    private final Paint shadowPaint = new Paint();
    @NonNull
    private final Paint cornerPaint;
    @NonNull
    private final Paint edgePaint;
    private int middleColor;
    private int innerColor;
    private int outerColor;

    public ShadowDrawer() {
        this(Color.BLACK);
    }

    public ShadowDrawer(int shadowColor) {
        // Runs before cornerPaint exists, which works because it only touches shadowPaint, already
        // created by its field initializer.
        setShadowColor(shadowColor);
        clipPaint.setColor(Color.TRANSPARENT);
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        // Copies the dither flag and fill style just set on cornerPaint.
        edgePaint = new Paint(cornerPaint);
    }

    @NonNull
    public Paint getShadowPaint() {
        return shadowPaint;
    }

    public void drawCornerShadow(@NonNull Canvas canvas, @Nullable Matrix matrix, @NonNull RectF shadowBounds, int cornerShadowSize, float startAngle, float sweepAngle) {
        // A negative sweep takes the other branch: no clip path, bounds left as given, and
        // reversed colors, so the rim gets innerColor and the fill fades toward the center.
        boolean drawVerticalCornerShadow = (sweepAngle < 0);
        Path path = clipPath;
        if (drawVerticalCornerShadow) {
            radialColors[0] = 0;
            radialColors[1] = outerColor;
            radialColors[2] = middleColor;
            radialColors[3] = innerColor;
        } else {
            path.rewind();
            path.moveTo(shadowBounds.centerX(), shadowBounds.centerY());
            path.arcTo(shadowBounds, startAngle, sweepAngle);
            path.close();
            // Grows the caller's bounds outward by the shadow size on every side, so the arc
            // reaches past the wedge built above.
            shadowBounds.inset(-cornerShadowSize, -cornerShadowSize);
            radialColors[0] = 0;
            radialColors[1] = innerColor;
            radialColors[2] = middleColor;
            radialColors[3] = outerColor;
        }
        float radius = shadowBounds.width() / 2f;
        if (radius <= 0) {
            return;
        }
        // Fraction of the radius where the shadow band starts. With width 40 the radius is 20, and
        // size 8 gives 1 - 8/20 = 0.6, with the middle stop at 0.6 + 0.4/2 = 0.8.
        float cornerRatio = 1 - cornerShadowSize / radius;
        radialStops[1] = cornerRatio;
        radialStops[2] = cornerRatio + ((1 - cornerRatio) / 2f);
        cornerPaint.setShader(new RadialGradient(shadowBounds.centerX(), shadowBounds.centerY(), radius, radialColors, radialStops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // Scales the y axis by height/width, so the circular gradient and arc fill an oval when
        // the bounds are not square.
        canvas.scale(1, shadowBounds.height() / shadowBounds.width());
        if (!drawVerticalCornerShadow) {
            // Excludes the wedge of the original corner, so the shadow is only painted outside it.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, clipPaint);
        }
        canvas.drawArc(shadowBounds, startAngle, sweepAngle, true, cornerPaint);
        canvas.restore();
    }

    public void drawEdgeShadow(@NonNull Canvas canvas, @Nullable Matrix matrix, @NonNull RectF bounds, int cornerShadowSize) {
        // Together with the offset, the top moves up by the shadow size and the bottom stays put:
        // top 10, bottom 20, size 5 becomes top 5, bottom 20.
        bounds.bottom += cornerShadowSize;
        bounds.offset(0, -cornerShadowSize);
        linearColors[0] = outerColor;
        linearColors[1] = middleColor;
        linearColors[2] = innerColor;
        // Vertical gradient that is transparent at the top, middleColor halfway down and
        // innerColor at the bottom.
        edgePaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, linearColors, linearStops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, edgePaint);
        canvas.restore();
    }

    public void setShadowColor(int shadowColor) {
        // Alpha 68 of 255 for the darkest band, 20 for the middle and 0 for the transparent edge,
        // keeping the RGB of shadowColor.
        innerColor = ColorUtils.setAlphaComponent(shadowColor, 68);
        middleColor = ColorUtils.setAlphaComponent(shadowColor, 20);
        outerColor = ColorUtils.setAlphaComponent(shadowColor, 0);
        shadowPaint.setColor(innerColor);
    }
}

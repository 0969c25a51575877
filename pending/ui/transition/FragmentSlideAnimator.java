/*
 * Slides a fragment's view horizontally, and for two of the four cases fades a color overlay, as
 * the animated value runs from 0 to 1 over 500 ms with a spring interpolator. The constructor
 * stores start and end offsets as fractions of the target's width. onAnimationStart turns these
 * into pixels and listens for layout changes; onAnimationUpdate interpolates translation and
 * overlay alpha; onAnimationEnd resets translation and removes the overlay. The target is held
 * weakly, so each callback first checks that it is still a View.
 */
package ui.transition;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import ag.DeviceProfile;
import miuix.animation.utils.EaseManager;

public class FragmentSlideAnimator extends ValueAnimator implements View.OnLayoutChangeListener, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * When false, startAlpha and endAlpha both stay 0, so no overlay is ever drawn.
     */
    private static final boolean roundOffsets = !DeviceProfile.isLiteMode();
    private static final TimeInterpolator springInterpolator = new EaseManager.SpringInterpolator().setDamping(0.95f).setResponse(0.8f);
    private float endX;
    private int endAlpha;
    private float fromFraction;
    private WeakReference<Object> targetRef;
    private float toFraction;
    private float startX;
    private int startAlpha;

    public FragmentSlideAnimator(Fragment fragment, boolean is_in, boolean is_popping) {
        // Entering while popping slides in from one full width to 0, and plain entering goes from
        // 0 to -0.25 width while the overlay rises to 38. Popping without entering returns from
        // -0.25 to 0 while the overlay falls from 38, and the remaining case goes from 0 to a full
        // width. For example, with width 1080 and only is_in set, startX is 0 and endX is -270.
        if (is_in && is_popping) {
            setFractions(1.0f, 0.0f);
        } else if (is_in) {
            setFractions(0.0f, -0.25f);
            if (roundOffsets) {
                endAlpha = Math.round(38.25f);
            }
        } else if (is_popping) {
            setFractions(-0.25f, 0.0f);
            if (roundOffsets) {
                startAlpha = Math.round(38.25f);
            }
        } else {
            setFractions(0.0f, 1.0f);
        }
        addListener(this);
        addUpdateListener(this);
        // The animated value is the fraction that onAnimationUpdate uses to interpolate.
        setFloatValues(0.0f, 1.0f);
        setInterpolator(springInterpolator);
        setDuration(500L);
    }

    private void setFractions(float startFraction, float finishFraction) {
        this.fromFraction = startFraction;
        this.toFraction = finishFraction;
    }

    /**
     * A cleared or non-View target yields width 0, so both offsets become 0. Example: fraction
     * -0.25 with width 800 gives -200 px.
     */
    private void updateTranslationBounds() {
        int width;
        Object target = getTarget();
        if (target instanceof View) {
            width = ((View) target).getWidth();
        } else {
            width = 0;
        }
        this.startX = this.fromFraction * width;
        this.endX = this.toFraction * width;
    }

    @Override // android.animation.ValueAnimator, android.animation.Animator
    public void setTarget(@Nullable Object target) {
        // Setting the same target again does nothing. Otherwise a running animation is cancelled
        // and the old view stops receiving layout callbacks. The new view is registered later, in
        // onAnimationStart.
        Object initialObj = getTarget();
        if (initialObj != target) {
            if (isStarted()) {
                cancel();
            }
            if (initialObj instanceof View) {
                ((View) initialObj).removeOnLayoutChangeListener(this);
            }
            // Held weakly, so this animator alone does not keep the view alive; once the view is
            // collected, getTarget returns null.
            this.targetRef = target == null ? null : new WeakReference<>(target);
        }
    }

    @Nullable
    public Object getTarget() {
        WeakReference<Object> weakReference = this.targetRef;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(@NonNull Animator androidAnimator) {
        if (!(getTarget() instanceof View)) {
            return;
        }
        View targetView = (View) getTarget();
        // Pixel bounds use the width at start time; onLayoutChange refreshes them if the size
        // changes later.
        updateTranslationBounds();
        targetView.addOnLayoutChangeListener(this);
        targetView.setTranslationX(this.startX);
        // The foreground is only touched when the alpha changes, so plain slides leave it alone.
        if (this.startAlpha != this.endAlpha) {
            setForegroundAlpha(targetView, this.startAlpha);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@NonNull Animator androidAnimator) {
        if (!(getTarget() instanceof View)) {
            return;
        }
        View targetView = (View) getTarget();
        targetView.removeOnLayoutChangeListener(this);
        // Translation goes back to 0, not endX, so the view ends at its laid-out position.
        targetView.setTranslationX(0.0f);
        if (this.startAlpha != this.endAlpha) {
            clearForeground(targetView);
        }
    }

    /**
     * Nothing is reset here, because Animator.cancel still delivers onAnimationEnd after this
     * callback.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(@NonNull Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(@NonNull Animator animation) {
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View targetView, int left, int top, int right, int bottom, int targetOldLeft, int targetOldTop, int targetOldRight, int targetOldBottom) {
        updateTranslationBounds();
        // Reapplying the current frame at once moves the view to its new bounds without waiting
        // for the next tick.
        if (isRunning()) {
            onAnimationUpdate(this);
        }
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        if (!(getTarget() instanceof View)) {
            return;
        }
        View targetView = (View) getTarget();
        float fraction = ((Float) animation.getAnimatedValue()).floatValue();
        if (this.startX != this.endX) {
            // Linear mix between the bounds: startX 0, endX -270 and fraction 0.5 give -135.
            targetView.setTranslationX(this.startX + ((this.endX - this.startX) * fraction));
        } else {
            targetView.setTranslationX(this.startX);
        }
        if (this.startAlpha != this.endAlpha) {
            // Example: start 0, end 38 and fraction 0.5 give 19.
            setForegroundAlpha(targetView, Math.round(this.startAlpha + ((this.endAlpha - this.startAlpha) * fraction)));
        }
    }

    @RequiresApi(api = 23)
    private void clearForeground(View view) {
        view.setForeground(null);
    }

    @RequiresApi(api = 23)
    private void setForegroundAlpha(View view, int alpha) {
        // Clamped to the 0..255 range that Drawable.setAlpha takes.
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 255) {
            alpha = 255;
        }
        Drawable foreground = view.getForeground();
        // An existing foreground is reused and only has its alpha changed; otherwise a color
        // overlay is created once and then kept on the view.
        if (foreground == null) {
            Drawable foreground2 = new ColorDrawable(-16777216);
            view.setForeground(foreground2);
            foreground = foreground2;
        }
        foreground.setAlpha(alpha);
    }
}

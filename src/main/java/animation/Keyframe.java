/*
 * Holds one segment of an animation: start and end values, the frames where it begins and ends,
 * and how to ease between them, through one interpolator or separate x and y ones. Start and end
 * progress come from the frames and the composition's j and k fields. They are computed on first
 * request and then cached. Keyframes built without a composition always report progress from 0 to
 * 1.
 */
package animation;

import A6.d_2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
    public final s6.b_2 composition;
    /**
     * Null makes getEndProgress report 1.
     */
    public Float endFrame;
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public final T startValue;
    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;
    public int startValueIntSet = 784923401;
    public int endValueIntSet = 784923401;
    // Float.MIN_VALUE marks a progress value that has not been computed yet.
    public float startProgressSet = Float.MIN_VALUE;
    public float endProgressSet = Float.MIN_VALUE;
    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

    public Keyframe(s6.b_2 composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        // Computed once: start progress plus the frame span divided by k - j, e.g. j=0, k=100,
        // startFrame=20, endFrame=50 gives 0.2 + 30/100 = 0.5.
        if (this.endProgressSet == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgressSet = 1.0f;
            } else {
                float startProgress = getStartProgress();
                float endFrameValue = this.endFrame.floatValue();
                float startFrameValue = this.startFrame;
                s6.b_2 composition = this.composition;
                float duration = composition.k - composition.j;
                this.endProgressSet = ((endFrameValue - startFrameValue) / duration) + startProgress;
            }
        }
        return this.endProgressSet;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgressSet == Float.MIN_VALUE) {
            float f = this.startFrame;
            s6.b_2 composition = this.composition;
            // With j=0, k=100 and startFrame=20 this is 0.2; if k equals j the float division
            // yields infinity or NaN instead of throwing.
            this.startProgressSet = (f - composition.j) / (composition.k - composition.j);
        }
        return this.startProgressSet;
    }

    /**
     * True for the single-value and two-value constructors, which set no interpolator at all.
     */
    public final boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        // The x and y interpolators are not included.
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

    /**
     * Eases x and y separately and has no end frame, so getEndProgress reports 1.
     */
    public Keyframe(s6.b_2 composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(s6.b_2 composition, PointF startPoint, PointF endPoint, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = (T) startPoint;
        this.endValue = (T) endPoint;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * A constant keyframe: start and end are the same value and the frames span Float.MIN_VALUE to
     * Float.MAX_VALUE. With no composition, progress is fixed at 0 to 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    /**
     * Same frame span and null composition as the single-value constructor, but with separate
     * start and end values.
     */
    public Keyframe(d_2 startValue, d_2 endValue) {
        this.composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }
}

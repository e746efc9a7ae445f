/*
 * A circular progress indicator that draws one white arc over the image. While spinning is true
 * the arc is a bar of fixed length that moves around the circle; otherwise it is a sweep from the
 * top whose length is angle. onMeasure makes the view square. onSizeChanged centres that square in
 * the real size by widening the padding fields, then builds arcBounds and the stroke. onDraw reads
 * those values, and while spinning it moves angle forward and schedules its own next frame. The
 * getPadding overrides return the fields, so every step shares the padding that onSizeChanged
 * writes.
 */
package aero.developer.itravel.foo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import common.app.main.core.AttrIds;

public class ProgressWheel extends AppCompatImageView {

    // Sizes (with defaults)
    public int height = 0;
    public int width = 0;
    /**
     * Sweep of the moving bar in degrees. It is only used while spinning.
     */
    public int barLength = 20;
    /**
     * Used both as the stroke width and as the inset of arcBounds from each padded edge.
     */
    public int barWidth = 50;
    public int circleRadius = 20;
    /**
     * Each starts at 5 px, and onSizeChanged adds half of any extra width or height to the
     * matching pair.
     */
    public int paddingTop = 5;
    public int paddingBottom = 5;
    public int paddingLeft = 5;
    public int paddingRight = 5;

    // Paint and arc bounds
    public Paint paint = new Paint();
    public RectF arcBounds = new RectF();

    // Other
    public float spinSpeed = 2f;
    public int delayMillis = 10;
    /**
     * Degrees clockwise from the top. While spinning it is where the bar starts; otherwise it is
     * how long the sweep is.
     */
    public float angle = 0.0f;

    /**
     * Setting this does not invalidate the view, so the animation only starts at the next draw.
     */
    public boolean spinning = false;

    // The constructor for the ProgressWheel
    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Sizes and settings from the styled attributes
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.progressWheelAttrs);

        // The current field values are the defaults. getDimension returns pixels, and the int cast
        // on spinSpeed drops any fraction.
        barWidth = (int) a.getDimension(2, barWidth);
        circleRadius = (int) a.getDimension(9, circleRadius);
        spinSpeed = (int) a.getDimension(10, spinSpeed);
        barLength = (int) a.getDimension(1, barLength);

        a.recycle();
    }

    @Override
    public int getPaddingBottom() {
        return paddingBottom;
    }

    @Override
    public int getPaddingLeft() {
        return paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        return paddingRight;
    }

    @Override
    public int getPaddingTop() {
        return paddingTop;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (spinning) {
            // Subtracting 90 moves angle 0 from the three o'clock position that Canvas uses to
            // twelve o'clock.
            canvas.drawArc(arcBounds, angle - 90, barLength, false, paint);
        } else {
            canvas.drawArc(arcBounds, -90, angle, false, paint);
        }

        if (spinning) {
            // With spinSpeed 2 and delayMillis 10, a full turn takes 180 frames, about 1.8 s plus
            // draw time.
            angle += spinSpeed;
            if (angle > 360) {
                angle = 0;
            }
            // Each spinning frame posts the next one, so the loop stops only when spinning is
            // false at draw time.
            postInvalidateDelayed(delayMillis);
        }
    }

    /**
     * The measurements of the width and height of the view
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();

        int noPaddingWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        int noPaddingHeight = viewHeight - getPaddingTop() - getPaddingBottom();

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // When either side is unconstrained, the larger padded side wins. Otherwise the width is
        // cut to the height, so the smaller side wins.
        if (heightMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.UNSPECIFIED) {
            noPaddingWidth = Math.max(noPaddingHeight, noPaddingWidth);
        } else {
            if (noPaddingWidth > noPaddingHeight) {
                noPaddingWidth = noPaddingHeight;
            }
        }

        // Both sides get the same inner length. For example, 300x200 with 5 px padding gives 290
        // and 190, then 190, so the result is 200x200.
        setMeasuredDimension(noPaddingWidth + getPaddingLeft() + getPaddingRight(), noPaddingWidth + getPaddingTop() + getPaddingBottom());
    }

    /**
     * This method is used to set the new sizes of the wheel
     *
     * @param w
     * @param h
     * @param oldw
     * @param oldh
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;

        int maxWidth = Math.min(w, h);

        // These are the lengths beyond the square on each axis, and one of them is always zero.
        int xPad = width - maxWidth;
        int yPad = height - maxWidth;

        // The offset added for the previous size is taken out first.
        int oldMax = Math.min(oldw, oldh);
        // On first layout oldw and oldh are 0, so 300x200 gives left and right 5 + 50 = 55. A
        // later change to 200x300 gives left 55 - 50 + 0 = 5 and top 5 - 0 + 50 = 55. An odd extra
        // length loses a pixel to integer halving.
        paddingTop = getPaddingTop() - ((oldh - oldMax) / 2) + (yPad / 2);
        paddingBottom = getPaddingBottom() - ((oldh - oldMax) / 2) + (yPad / 2);
        paddingLeft = getPaddingLeft() - ((oldw - oldMax) / 2) + (xPad / 2);
        paddingRight = getPaddingRight() - ((oldw - oldMax) / 2) + (xPad / 2);

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // Insetting by the full barWidth leaves half a stroke of margin, because the stroke is
        // centred on the arc.
        arcBounds = new RectF(
                paddingLeft + barWidth,
                paddingTop + barWidth,
                viewWidth - paddingRight - barWidth,
                viewHeight - paddingBottom - barWidth
        );

        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width follows the configured bar width.
        paint.setStrokeWidth(barWidth);

        invalidate();
    }

    /**
     * No redraw is requested, so the new length shows at the next draw.
     */
    public void setBarLength(int length) {
        barLength = length;
    }

    /**
     * Only the stroke changes here; arcBounds keeps the inset from the old width until
     * onSizeChanged runs again.
     */
    public void setBarWidth(int width) {
        barWidth = width;
        if (paint != null) {
            paint.setStrokeWidth(barWidth);
        }
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    // Sets the base spinning speed, in degrees
    public void setSpinSpeed(float degreesPerSecond) {
        // Added to angle once per frame, so the real rate also depends on delayMillis.
        spinSpeed = degreesPerSecond;
    }
}

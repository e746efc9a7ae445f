/*
 * A LinearLayout whose drawing is scaled about its own centre by the factor in scale.
 */
package aero.developer.itravel.foo.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CarouselLinearLayout extends LinearLayout {

    public float scale = 1f;

    public CarouselLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {

        final int width = getWidth();
        final int height = getHeight();

        // The pivot is the centre, so with a 200x100 layout and a scale of 0.5 the drawing shrinks
        // to 100x50 around (100, 50).
        canvas.scale(scale, scale, width / 2.0F, height / 2.0F);

        super.onDraw(canvas);
    }

    public void setScaleBoth(float p_Scale)
    {
        scale = p_Scale;
        // invalidate is needed so that onDraw runs again with the new factor.
        invalidate();
    }
}

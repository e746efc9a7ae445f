/*
 * Image view that is always square, with its side taken from the measured width.
 */
package aero.developer.itravel.foo.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height measured by the superclass is discarded, and the width sets both sides.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}

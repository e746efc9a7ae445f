/*
 * When the curved-view flag is on, this text view reserves a band below its text and paints a
 * filled curved shape over that band and up the right side. The constructor sets up padding, paint
 * and path, and onDraw rebuilds the path from the current size on every draw.
 */
package aero.developer.itravel.foo.customview;

import aero.developer.itravel.foo.AppController;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import c.a.a.a.h1.b0.f.ResourceUtils;
import c.a.a.a.r1.AppUtils;

import com.solvotia.airindia.ui.R;

public class CurvedTextView extends AppCompatTextView {

    public Path path;

    public Paint paint = new Paint();

    public int bottomMargin = 0;

    public CurvedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (AppUtils.isCurvedViewEnabled()) {
            // The band height is added to the bottom padding so the text sits above the painted
            // band.
            bottomMargin = AppController.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.destination_slider_view_bottom_margin);
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + bottomMargin);
            paint.setColor(ResourceUtils.getColor(R.color.curved_view_top_color));
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            path = new Path();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // path is created only when the flag was on at construction, so this branch relies on the
        // flag answering the same way now.
        if (AppUtils.isCurvedViewEnabled()){
            // The shape has a flat edge at the band top from the left edge to 12/20 of the width.
            // A cubic curve with controls at 18/20 and 17/20 then rises to the top-right corner,
            // and the path runs down the right edge, along the bottom and back. For width 200 the
            // flat part ends at x=120. The shape is drawn after super.onDraw, so it covers the
            // text.
            path.reset();
            path.moveTo(0, (float) getHeight() - bottomMargin);
            path.lineTo((12f * getWidth()) / 20f, (float) getHeight() - bottomMargin);
            path.cubicTo((18f * getWidth()) / 20f,  (float) getHeight() - bottomMargin, (17f * getWidth()) / 20f, 0, getWidth(), 0 );
            path.lineTo(getWidth(), getHeight());
            path.lineTo(0, getHeight());
            path.lineTo(0, (float) getHeight() - bottomMargin);
            canvas.drawPath(path, paint);
        }
    }
}

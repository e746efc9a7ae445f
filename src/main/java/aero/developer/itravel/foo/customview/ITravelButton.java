/*
 * Card-style button that shows one text label. The constructor reads text, colour, size and an
 * optional drawable from styled attributes, puts a centred all-caps TextView inside a LinearLayout
 * with 4 dp side margins, and prepares a TextPaint. updateTextMetrics keeps that paint and the
 * TextView in step with the fields, and each setter that changes text, colour or size calls it.
 * onDraw uses the measured width and font bottom to draw the text centred on the canvas, then the
 * drawable over the content area.
 */
package aero.developer.itravel.foo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import c.a.a.a.h1.b0.f.ResourceUtils;
import c.a.a.a.AttrIds;

public class ITravelButton extends CardView {
    public String text;
    public float textWidth = 0f;
    /**
     * Red is used only when the colour attribute is absent; textSize likewise stays 0 without its
     * attribute.
     */
    public int textColor = Color.RED;
    public float textSize = 0;
    public Drawable drawable;
    public float textBottom;

    public TextPaint textPaint;
    public TextView textView;

    public ITravelButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Load attributes
        if (!isInEditMode()) {
            // Index 4 supplies the text, 1 the colour, 2 the size and 3 the drawable; the
            // TypedArray must be recycled once read.
            final TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.styleable, 0, 0);

            text = a.getString(4);
            textColor = a.getColor(1, textColor);
            textSize = a.getDimension(2, textSize);

            if (a.hasValue(3)) {
                drawable = a.getDrawable(
                        3);
                // The callback lets the drawable ask this view to redraw.
                drawable.setCallback(this);
            }

            a.recycle();

            textPaint = new TextPaint();
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.LEFT);

            textView = new TextView(getContext());
            textView.setText(text);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setTextColor(textColor);
            textView.setGravity(Gravity.CENTER);
            textView.setAllCaps(true);

            LinearLayout linearLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayoutParams.leftMargin = (int)ResourceUtils.dpToPx(4);
            linearLayoutParams.rightMargin = (int)ResourceUtils.dpToPx(4);

            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setLayoutParams(linearLayoutParams);
            linearLayout.addView(textView);
            addView(linearLayout);

            // Update TextPaint and text measurements from attributes
            updateTextMetrics();
        }
    }

    /**
     * Must run after any change to text, textSize or textColor, so that the width and font bottom
     * used in onDraw match them. The TextView's colour is set only in the constructor.
     */
    public final void updateTextMetrics() {
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textWidth = textPaint.measureText(text);
        textView.setText(text);
        textBottom = textPaint.getFontMetrics().bottom;
    }

    public String getExampleString() {
        return text;
    }

    public void setExampleString(String exampleString) {
        text = exampleString;
        updateTextMetrics();
    }

    public void setExampleColor(int exampleColor) {
        textColor = exampleColor;
        updateTextMetrics();
    }

    public float getExampleDimension() {
        return textSize;
    }

    public void setExampleDimension(float exampleDimension) {
        textSize = exampleDimension;
        updateTextMetrics();
    }

    /**
     * Replaces the drawable used by onDraw; no callback is attached here and no redraw is
     * requested.
     */
    public void setExampleDrawable(Drawable exampleDrawable) {
        drawable = exampleDrawable;
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (!isInEditMode()) {
            // Draw the example drawable on top of the text.
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();

            int contentWidth = getWidth() - paddingLeft - paddingRight;
            int contentHeight = getHeight() - paddingTop - paddingBottom;

            // Centring uses x = paddingLeft + (contentWidth - textWidth)/2 and baseline y =
            // paddingTop + (contentHeight + textBottom)/2. With contentWidth 200, textWidth 80,
            // contentHeight 100 and textBottom 6, the text starts 60 px in and its baseline sits
            // 53 px below the top padding.
            canvas.drawText(text, paddingLeft + (contentWidth - textWidth) / 2, paddingTop + (contentHeight + textBottom) / 2, textPaint);

            if (drawable != null) {
                // The drawable fills the padded content box and is drawn after the text, so it
                // covers it.
                drawable.setBounds(paddingLeft, paddingTop, paddingLeft + contentWidth, paddingTop + contentHeight);
                drawable.draw(canvas);
            }
        }
    }
}

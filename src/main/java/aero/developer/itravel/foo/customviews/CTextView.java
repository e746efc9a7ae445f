/*
 * A text view that acts as a Checkable by fading itself: when checked its text and background are
 * drawn at alpha 50 out of 255, and when unchecked at 250. toggle and setChecked both store the
 * flag in checked and pass the alpha through onSetAlpha to applyAlpha, which handles the view
 * according to its type.
 */
package aero.developer.itravel.foo.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class CTextView extends AppCompatTextView implements Checkable {

    /**
     * Because checked is public, writing it directly skips the alpha change that toggle and
     * setChecked make.
     */
    public boolean checked = false;

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        // Alpha is on the 0–255 scale, so 50 is about 20% opacity and 250 about 98%, and checked
        // text looks faded.
        if (checked) {
            checked = false;
            onSetAlpha(250);
        } else {
            checked = true;
            onSetAlpha(50);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checkStatus) {
        checked = checkStatus;
        if (!checkStatus)
            onSetAlpha(250);
        else onSetAlpha(50);
    }

    /**
     * Returning true tells View that this view applies alpha itself; the value goes to applyAlpha
     * for this view.
     */
    @Override
    public boolean onSetAlpha(int alpha) {
        applyAlpha(alpha, this);
        return true;
    }

    // Applies the alpha to the view, its drawables and text, recursing into child views
    public final boolean applyAlpha(int alpha, View view) {
        // For a ViewGroup each child is processed recursively, and the group's own background gets
        // the same alpha.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                applyAlpha(alpha, ((ViewGroup) view).getChildAt(i));
                if (view.getBackground() != null)
                    view.getBackground().setAlpha(alpha);
            }
        } else if (view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            if (iv.getDrawable() != null)
                iv.getDrawable().setAlpha(alpha);
            if (view.getBackground() != null)
                view.getBackground().setAlpha(alpha);
        } else if (view instanceof TextView) {
            // For a TextView, withAlpha replaces the alpha of every colour state in the text
            // ColorStateList, and the background drawable gets the same alpha.
            TextView iv = (TextView) view;
            iv.setTextColor(iv.getTextColors().withAlpha(alpha));
            if (view.getBackground() != null)
                view.getBackground().setAlpha(alpha);
        } else if (view instanceof CTextView) {
            TextView iv = (CTextView) view;
            iv.setTextColor(iv.getTextColors().withAlpha(alpha));
            if (view.getBackground() != null)
                view.getBackground().setAlpha(alpha);
        } else if (view instanceof EditText) {
            EditText iv = (EditText) view;
            iv.setTextColor(iv.getTextColors().withAlpha(alpha));
            if (view.getBackground() != null)
                view.getBackground().setAlpha(alpha);
        }
        return true;
    }
}

/*
 * A LinearLayout that is Checkable by handing its state to a CheckedTextView child found after
 * inflation, and that hides letterView while checked. Until onFinishInflate has run, or when no
 * text1 view exists, checkedText is null, so the layout reports unchecked and ignores changes.
 */
package aero.developer.itravel.foo.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.solvotia.airindia.ui.R;

public class CheckableLinearLayout extends LinearLayout implements Checkable {

    public CheckedTextView checkedText;
    public RoundedLetterView letterView;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // If R.id.text1 is present, the last direct CheckedTextView child
        // holds the checked state of this layout
        checkedText = ((CheckedTextView) findViewById(R.id.text1));
        letterView = (RoundedLetterView) findViewById(R.id.rlv_name_view);
        // Without a text1 view the child scan is skipped, so checkedText stays null and the layout
        // never reports checked.
        if (checkedText == null) {
            return;
        }
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
                final View v = getChildAt(i);
                if (v instanceof CheckedTextView) {
                    checkedText = (CheckedTextView) v;
                }
        }
    }

    @Override
    public boolean isChecked() {
        return checkedText != null && checkedText.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        if (checkedText != null) {
            checkedText.setChecked(checked);
            // letterView comes from rlv_name_view and is used here without a null check, so the
            // layout needs that id whenever it has text1.
            if (checked) {
                letterView.setVisibility(GONE);
            } else {
                letterView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void toggle() {
        if (checkedText != null) {
            // Unlike setChecked, this flips only the check mark and leaves letterView's visibility
            // as it is.
            checkedText.toggle();
        }
    }
}

/*
 * A linear layout with minus and plus buttons around a counter whose text holds the value; the
 * buttons keep the value within minimum and maximum, which default to 0 and 9. Plus increments
 * only when a NumberButtonListener is set and allows it; otherwise it shows a dialog. Both buttons
 * notify the listener after each click. When the instance is a PassengerCounter, this constructor
 * skips inflation, view lookups and listener wiring.
 */
package aero.developer.itravel.foo.customviews;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.client.core.common.helpers.AppUtils;
import app.client.core.common.ui.profile.util.ResourceUtils;
import app.client.core.common.views.DialogClickListener;

import com.solvotia.airindia.ui.R;

public class NumberWidget extends LinearLayout {

    public ImageButton minusButton;
    public TextView counter;
    public ImageButton plusButton;

    public int minimum = 0;
    public int maximum = 9;

    public AlertDialog.Builder counterDialog = null;

    public NumberWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The check uses the runtime class of the object under construction, so it is true for a
        // PassengerCounter even inside this superclass constructor.
        if(!(this instanceof PassengerCounter)) {
            inflate(getContext(), R.layout.number_widget, this);

            if(isInEditMode()) {
                return;
            }

            minusButton = findViewById(R.id.minus);
            counter = findViewById(R.id.counter);
            plusButton = findViewById(R.id.plus);

            minusButton.setOnClickListener(minusListener);
            plusButton.setOnClickListener(plusListener);
        }
    }

    /**
     * Returns 0 when the counter is missing or empty. Text that is not a number makes parseInt
     * throw NumberFormatException.
     */
    public int getValue() {
        if (counter != null && counter.getText() != null
                && counter.getText().toString() != null && counter.getText().toString().length() > 0) {
            return Integer.parseInt(counter.getText().toString());
        } else {
            return 0;
        }
    }

    public void setValue(int value) {
        if (counter != null) {
            // This method does not clamp to minimum or maximum; the value is written as given.
            counter.setText(value + "");
        }
    }

    /**
     * Raises the current value when it falls below the new minimum; with a value of 0,
     * setMinimum(1) makes the counter show 1. setMaximum does not adjust the value in the same
     * way.
     */
    public void setMinimum(int minimum) {
        this.minimum = minimum;
        if (getValue() < getMinimum()) {
            setValue(this.minimum);
        }
        invalidate();
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getMinimum() {
        return minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public NumberButtonListener numberButtonListener = null;

    public void setNumberButtonClick(NumberButtonListener numberButtonListener) {
        this.numberButtonListener = numberButtonListener;
    }

    public final View.OnClickListener minusListener = new OnClickListener() {
        public void onClick(View v) {
            // At the minimum, the value is clamped back, so with minimum 0 a value of 0 stays 0;
            // the listener is still notified.
            int value = Integer.parseInt(counter.getText().toString());
            value--;
            if (value < minimum) {
                value = minimum;
            }
            counter.setText("" + value);
            if(numberButtonListener != null) {
                numberButtonListener.onValueChanged();
            }
        }
    };

    public final View.OnClickListener plusListener = new OnClickListener() {
        public void onClick(View v) {

            // Plus needs a listener and either check to be true. The result is capped at maximum,
            // so with a maximum of 9 a value of 9 stays 9.
            if ((numberButtonListener != null) && (numberButtonListener.canIncrement() || numberButtonListener.canAddPassenger())) {
                int value = Integer.parseInt(counter.getText().toString());
                value++;
                if (value > maximum) {
                    value = maximum;
                }
                counter.setText("" + value);
            } else {
                // The dialog builder is created once and reused; each show() on the builder
                // displays a new dialog.
                if(counterDialog == null) {
                    counterDialog = AppUtils.createDialog(R.string.app_name, getContext().getString(R.string.booking__Search_passengers_count), null,
                            getContext().getString(R.string.dialog__dismiss), getContext(), null, new DialogClickListener(this));
                }
                counterDialog.show();
            }

            // The listener is notified on both paths, including when the dialog was shown and the
            // value did not change.
            if(numberButtonListener != null) {
                numberButtonListener.onValueChanged();
            }
        }
    };

    public ImageButton getPlusButton() {
        return plusButton;
    }

    public ImageButton getMinusButton() {
        return minusButton;
    }

    public OnClickListener getMinusListener() {
        return minusListener;
    }

    public OnClickListener getPlusListener() {
        return plusListener;
    }

    /**
     * Besides enabling or disabling the button, this sets its colour filter to light blue when
     * enabled or light gray when disabled.
     */
    public void setMinusbtnEnabled(boolean flag) {
        minusButton.setEnabled(flag);
        if (flag) {
            minusButton.setColorFilter(ResourceUtils.getColor(R.color.light_blue));
        } else {
            minusButton.setColorFilter(ResourceUtils.getColor(R.color.light_gray));
        }
    }

    public void setPlusbtnEnabled(boolean flag) {
        plusButton.setEnabled(flag);
        if (flag) {
            plusButton.setColorFilter(ResourceUtils.getColor(R.color.light_blue));
        } else {
            plusButton.setColorFilter(ResourceUtils.getColor(R.color.light_gray));
        }
    }

    /**
     * Both buttons follow the widget's enabled state, but their colour filters are left as they
     * are.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        plusButton.setEnabled(enabled);
        minusButton.setEnabled(enabled);
    }

    /**
     * Plus is allowed when either canIncrement or canAddPassenger returns true; onValueChanged is
     * called after every button click.
     */
    public interface NumberButtonListener {
        boolean canIncrement();

        boolean canAddPassenger();

        void onValueChanged();
    }
}

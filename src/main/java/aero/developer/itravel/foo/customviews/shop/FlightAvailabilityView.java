/*
 * Shows a banner over a flight option when the option cannot be booked as requested. That is when
 * it isn't eligible for e-ticketing, when its first flight has no seats or it has no fare details,
 * or when that flight has fewer seats than the booking session's adults plus children. Each of
 * these cases sets the message, makes the view visible, colours the container and sets available
 * to false; otherwise the view is hidden. In the low-seat case an action text is also shown, and
 * it gets a click listener only if setCallback ran earlier.
 */
package aero.developer.itravel.foo.customviews.shop;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.objects.OptionObject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mobile.client.core.helpers.shop.AvailabilityCallback;
import app.mobile.client.core.views.shop.AvailabilityActionClickListener;

import com.solvotia.airindia.ui.R;

import androidx.core.content.ContextCompat;

/**
 * Shows the availability of ContextCompat flight.
 */
public class FlightAvailabilityView extends LinearLayout {

    public Context context;
    public TextView contentText;
    public TextView actionText;
    public LinearLayout container;
    /**
     * False once the flight is shown as unavailable.
     */
    public Boolean available = true;
    /**
     * Read only in setFlight's low-seat case, to decide whether the action text gets a click
     * handler.
     */
    public AvailabilityCallback callback;

    public FlightAvailabilityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        inflate(context, R.layout.flight_availability_view, this);
        contentText = (TextView) findViewById(R.id.content);
        actionText = (TextView) findViewById(R.id.content_action);
        container = (LinearLayout) findViewById(R.id.container);
        // Hidden until setFlight finds ContextCompat reason to show ContextCompat message.
        this.setVisibility(View.GONE);
    }

    /**
     * True after any setFlight call that took one of the unavailable branches.
     */
    public boolean isUnavailable() {
        return !available;
    }

    public void setCallback(AvailabilityCallback callbak) {
        this.callback = callbak;
    }

    public void setFlight(OptionObject optionObject) {
        // Adults plus children; 2 adults and 1 child give 3, so ContextCompat flight with 2 seats left shows
        // the remaining-seats message with 2.
        int passengerNumber = AppController.getBookingSession().getAdultCount() + AppController.getBookingSession().getChildCount();

        // A null option changes nothing: visibility and available keep their previous values.
        if (optionObject != null) {
            // The checks run in order, so an ineligible option that is also sold out shows the
            // not-bookable message, not the sold-out one.
            if (!optionObject.isEligibleForeTicketing()) {
                contentText.setText(context.getResources().getString(R.string.MobileBookingNotAvailable));
                this.setVisibility(View.VISIBLE);
                container.setBackgroundColor(ContextCompat.b(context, R.color.quaternary_action_color));
                available = false;
            } else if (optionObject.getFlights().get(0).getSeatsAvailable() == 0 || optionObject.getFareDetails() == null) {
                // Choosing which unavailable text is shown
                if (AppController.getBookingSession().isMilesRedemptionEnabled()) {
                    contentText.setText(context.getResources().getString(R.string.not_available));
                } else {
                    contentText.setText(context.getResources().getString(R.string.SoldOut));
                }
                this.setVisibility(View.VISIBLE);
                container.setBackgroundColor(ContextCompat.b(context, R.color.quaternary_action_color));
                available = false;
            } else if (optionObject.getFlights().get(0).getSeatsAvailable() < passengerNumber) {
                // Exactly one seat uses the singular string; any other count is passed into the
                // plural string. Zero cannot reach this branch because the earlier branch takes
                // it.
                if (optionObject.getFlights().get(0).getSeatsAvailable() == 1) {
                    contentText.setText(context.getResources().getString(R.string.remainingSeat));
                } else {
                    contentText.setText(context.getResources().getString(R.string.remainingSeats, optionObject.getFlights().get(0).getSeatsAvailable()));
                }
                // The low-seat message sits to the start so the action text beside it has room.
                contentText.setGravity(Gravity.START);
                actionText.setVisibility(View.VISIBLE);
                // The callback must be set before setFlight, or the action text shows without ContextCompat
                // click handler.
                if (callback != null) {
                    actionText.setOnClickListener(new AvailabilityActionClickListener(this));
                }
                this.setVisibility(View.VISIBLE);
                container.setBackgroundColor(ContextCompat.b(context, R.color.quaternary_action_color));
                available = false;
            } else {
                // Enough seats hides the banner, for example 3 seats for 3 passengers; available
                // is left as it was.
                this.setVisibility(View.GONE);
            }
        }
    }
}

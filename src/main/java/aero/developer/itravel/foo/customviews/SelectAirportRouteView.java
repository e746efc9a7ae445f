/*
 * Holds the departure and arrival airport pickers of a route form, plus a button that swaps them.
 * The arrival picker stays disabled until a departure is set, and each departure choice also
 * becomes the arrival picker's filter airport. Setting either airport or swapping them refreshes
 * the swap button. The button shows only when both airports are chosen, the flow is not a modify
 * flow and swapping has not been disabled.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.fragments.bookv2.BookFlightActivity;
import aero.developer.itravel.foo.objects.Airport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.main.shared.core.listeners.Analytics;
import app.main.shared.core.listeners.DepartureAirportClickCallback;
import app.main.shared.core.listeners.ArrivalAirportClickCallback;
import app.main.shared.core.ui.booking.search.BookingRoutePresenter;
import app.main.shared.core.ui.booking.search.RoutePresenter;

import com.solvotia.airindia.ui.R;

public class SelectAirportRouteView extends LinearLayout {
    public View reverseButton;

    /**
     * Read by updateReverseButton; setDisableReverseAirport only stores the value, so it takes
     * effect at the next refresh.
     */
    public boolean reverseDisabled = false;

    public AirportWidget departureWidget, arrivalWidget;

    /**
     * On a swap, the presenter is told about the new departure only when notifyAirportChanges is
     * on, skipPresenterNotify is false and this field is set. It is cast to BookingRoutePresenter
     * there, so any other kind of presenter fails with a ClassCastException.
     */
    public RoutePresenter presenter;
    public boolean skipPresenterNotify;

    public RouteCallback callback;

    public SelectAirportRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Both modes inflate the same layout; only a real run looks up the pickers and wires their
        // listeners.
        if (isInEditMode()) {
            inflate(getContext(), R.layout.select_airport_route_view, this);
        } else {
            inflate(getContext(), R.layout.select_airport_route_view, this);

            departureWidget = (AirportWidget) findViewById(R.id.departure_airport);
            arrivalWidget = (AirportWidget) findViewById(R.id.arrival_airport);

            reverseButton = findViewById(R.id.reverse_airports);
            reverseButton.setOnClickListener(new Analytics(this));

            departureWidget.setOnClickCallBack(new DepartureAirportClickCallback(this));
            // The arrival picker stays disabled until setDepartureAirport enables it.
            arrivalWidget.setEnabled(false);
            arrivalWidget.setOnClickCallBack(new ArrivalAirportClickCallback(this));
            updateReverseButton();
        }
    }

    /**
     * Opens the departure picker first if it is empty, otherwise the arrival picker if that one is
     * empty; with both set, nothing happens.
     */
    public void focusMissingAirport() {
        if (getDepartureAirport() == null) {
            departureWidget.performClick();
        } else if (getArrivalAirport() == null) {
            arrivalWidget.performClick();
        }
    }

    public final void updateReverseButton() {
        if (reverseButton != null) {
            if (BookFlightActivity.isModifyFlow() || reverseDisabled)
                reverseButton.setVisibility(View.GONE);
            else if (getDepartureAirport() != null && getArrivalAirport() != null)
                reverseButton.setVisibility(View.VISIBLE);
            else
                reverseButton.setVisibility(View.GONE);
        }
    }

    public Airport getArrivalAirport() {
        return arrivalWidget.getSelectedAirport();
    }

    public Airport getDepartureAirport() {
        return departureWidget.getSelectedAirport();
    }

    public void setArrivalAirport(Airport destinationAirport) {
        arrivalWidget.setSelectedAirport(destinationAirport);
        updateReverseButton();
    }

    /**
     * Also sets the chosen origin as the arrival picker's filter airport and enables that picker.
     */
    public void setDepartureAirport(Airport originAirport) {
        departureWidget.setSelectedAirport(originAirport);
        arrivalWidget.setFilterAirport(originAirport);
        arrivalWidget.setEnabled(true);
        updateReverseButton();
    }

    /**
     * If either airport is missing, only the button refresh runs. After a swap, the arrival filter
     * is set to the new departure, matching what setDepartureAirport does.
     */
    public void reverseAirports() {
        if (getDepartureAirport() != null && getArrivalAirport() != null) {
            Airport depAirport = getDepartureAirport();
            Airport arrAirport = getArrivalAirport();
            departureWidget.setSelectedAirport(arrAirport);
            arrivalWidget.setSelectedAirport(depAirport);

            // the former arrival airport is now the departure airport
            if (BookingRoutePresenter.notifyAirportChanges && !skipPresenterNotify && presenter != null)
                ((BookingRoutePresenter) presenter).onDepartureAirportSelected(arrAirport);
            arrivalWidget.setFilterAirport(arrAirport);
            // onRouteReversed fires only after a completed swap.
            if (callback != null)
                callback.onRouteReversed();
        }
        updateReverseButton();
    }

    public void setCallback(RouteCallback callback) {
        this.callback = callback;
    }

    public void setDisableReverseAirport(boolean isReverseDisabled) {
        this.reverseDisabled = isReverseDisabled;
    }

    public interface RouteCallback {
        void onRouteReversed();
        void onRouteReset();
    }
}

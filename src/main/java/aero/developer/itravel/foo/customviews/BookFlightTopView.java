/*
 * Top section of the booking form, holding the trip-type tabs and the route and date pickers. The
 * constructor inflates the layout, hides the view with id oldTabLayout, and adds round trip, one
 * way and multi-city tabs whose tags equal their labels. getFlightType maps the selected tab's tag
 * back to a FlightType, and the airport and date getters delegate to the child views.
 * showMultiCityRoute hides the route and date views, and marks them hidden in the controllers when
 * those are set.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.objects.Airport;
import aero.developer.itravel.foo.objects.MultiCityRouteObject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.main.common.base.listeners.TabSelectionListener;
import app.main.common.base.features.booking.screens.DateController;
import app.main.common.base.features.booking.screens.BookFlightController;
import app.main.common.base.features.booking.screens.RouteController;
import app.main.common.base.features.booking.utils.ResourceUtils;

import com.solvotia.airindia.ui.R;
import com.google.android.material.tabs.TabLayout;

import shared.text.common.helpers.StringUtils2;

import java.util.Date;
import java.util.List;

/**
 * Handles the top part of the booking flow with routes and dates
 */
public class BookFlightTopView extends LinearLayout{

    public static final int DEFAULT_VALUE = 0;
    /**
     * Resolved once in the constructor and used as both the text and the tag of the first tab.
     */
    public final String roundTripLabel;

    public TabLayout tabLayout;

    public SelectAirportRouteView selectAirportRouteView;
    public BookFlightMultiCityRouteView multiCityRouteCity;
    public SelectDatesView selectDatesView;

    public RouteController routeController;
    public DateController dateController;

    private static String getRoundTripString() {
        return StringUtils2.getString(R.string.booking__class_return);
    }

    public BookFlightTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundTripLabel = getRoundTripString();

        inflate(getContext(), R.layout.book_flight_top_view, this);
        // In the layout editor preview no tabs are added and the child view fields stay null.
        if (!this.isInEditMode()) {
            selectDatesView = (SelectDatesView) this.findViewById(R.id.select_dates_view);
            selectAirportRouteView = (SelectAirportRouteView) this.findViewById(R.id.select_airport_route_view);
            multiCityRouteCity = (BookFlightMultiCityRouteView) this.findViewById(R.id.multi_city_route_city);

            tabLayout = findViewById(R.id.tabLayout);
            findViewById(R.id.oldTabLayout).setVisibility(GONE);

            // The tags are the localized labels, so getFlightType identifies tabs by their tag
            // strings rather than by position.
            tabLayout.addTab(tabLayout.newTab().setText(roundTripLabel).setTag(roundTripLabel));
            tabLayout.addTab(tabLayout.newTab().setText(getContext().getString(R.string.booking__class_oneWay))
                    .setTag(getContext().getString(R.string.booking__class_oneWay)));
            tabLayout.addTab(tabLayout.newTab().setText(getContext().getString(R.string.multi_city))
                    .setTag(getContext().getString(R.string.multi_city)));

            tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        }
    }

    /**
     * Gets the arrival airport for the selected routes view
     *
     * @return Airport object
     */
    public Airport getArrivalAirport() {
        return selectAirportRouteView.getArrivalAirport();
    }

    /**
     * gets the departure airport for the selected routes view
     *
     * @return Airport object
     */
    public Airport getDepartureAirport() {
        return selectAirportRouteView.getDepartureAirport();
    }

    /**
     * Gets departure date from selected dates view
     *
     * @return Date
     */
    public Date getFlightDepartureDate() {
        return selectDatesView.getFlightDepartureDate();
    }

    /**
     * gets arrival date from selected dates view
     *
     * @return Date
     */
    public Date getFlightArrivalDate() {
        return selectDatesView.getFlightArrivalDate();
    }

    /**
     * Gets the type of flight
     *
     * @return FlightType (round trip, one way or multi city)
     */
    public FlightType getFlightType() {
        // Compares tags ignoring case: the return label gives ROUND_TRIP and the multi-city label
        // gives MULTI_CITY. Any other tag, or no selected tab (getTabAt(-1) returns null), gives
        // ONE_WAY.
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (tab != null && tab.getTag() != null && tab.getTag().toString() != null) {
            if (tab.getTag().toString().equalsIgnoreCase(getRoundTripString())) {
                return FlightType.ROUND_TRIP;
            }
            if (tab.getTag().toString().equalsIgnoreCase(ResourceUtils.getString(R.string.multi_city))) {
                return FlightType.MULTI_CITY;
            }
        }
        return FlightType.ONE_WAY;
    }

    /**
     * Each controller, when set, must be a BookFlightController, since it is cast before use. The
     * route controller is updated only while the static isRouteControllerEnabled flag is true.
     */
    public final void showMultiCityRoute(){
        if (dateController != null) {
            ((BookFlightController) dateController).setDatesHidden(true);
        }

        if (BookFlightController.isRouteControllerEnabled && routeController != null) {
            ((BookFlightController) routeController).setRoutesHidden(true);
        }

        if (selectDatesView.getVisibility() == View.VISIBLE) {
            selectDatesView.setVisibility(View.GONE);
        }

        if (selectAirportRouteView.getVisibility() == View.VISIBLE) {
            selectAirportRouteView.setVisibility(View.GONE);
        }

        if (multiCityRouteCity.getVisibility() == View.GONE) {
            multiCityRouteCity.setVisibility(View.VISIBLE);
        }
    }

    public List<MultiCityRouteObject> getMultiCityRoutes(){
        return multiCityRouteCity.getRoutes();
    }

    public BookFlightMultiCityRouteView getMultiCityRouteCity() {
        return multiCityRouteCity;
    }

    /**
     * Also stored by the passenger view through setTypeOfFlight.
     */
    public enum FlightType {
        ONE_WAY,
        ROUND_TRIP,
        MULTI_CITY
    }
}

/*
 * A card view for a deal: the constructor inflates the card layout and binds its image, text
 * views, return container and route widget into public fields for other code to fill. The whole
 * card starts a booking on click only when the app config's function map holds Boolean.TRUE under
 * the create-booking key. formatDate turns a yyyy-MM-dd string into the app's display date format.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.objects.AirportDeal;
import aero.developer.itravel.foo.objects.AppConfig;
import aero.developer.itravel.foo.objects.DealDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.shared.core.main.utils.AppUtils;
import app.shared.core.main.widgets.CreateBookingClickListener;

import com.solvotia.airindia.ui.R;

/**
 * UI Component for showing
 * {@link aero.developer.itravel.foo.objects.DealDetails}
 */

public class DealsWidget extends LinearLayout {

    public ImageView tripImage;
    public DealDetails dealDetails;
    public AirportDeal airportDeal;
    public TextView titleView, classTripView, currencyValueView, currencyNameView, dateRangesView, returnDateRangesView, bookBeforeView;
    public LinearLayout returnContainer;
    public RouteWidget routeWidget;

    public DealsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.deals_card_widget, this);
        tripImage = findViewById(R.id.trip_imageView);
        titleView = findViewById(R.id.trips_to_title);
        classTripView = findViewById(R.id.class_trip);
        currencyValueView = findViewById(R.id.currenyValue);
        currencyNameView = findViewById(R.id.currenyName);
        dateRangesView = findViewById(R.id.dateRanges);
        returnDateRangesView = findViewById(R.id.dateRanges_return);
        bookBeforeView = findViewById(R.id.trips_book_before);
        returnContainer = findViewById(R.id.return_container);
        routeWidget = findViewById(R.id.routeWidget);
        LinearLayout dates = findViewById(R.id.dateValidDeal);
        LinearLayout deals = findViewById(R.id.deals_desc);
        AppConfig appConfig = AppConfig.getInstance();

        // A missing map, missing key, null value or FALSE leaves the card without this click
        // listener.
        if (appConfig.getFunctionAvailable() != null
                && Boolean.TRUE.equals(appConfig.getFunctionAvailable().get(getContext().getResources().getString(R.string.appconfig__functionAvailable_showCreateBooking)))) {
            this.setOnClickListener(new CreateBookingClickListener(this));
        }
    }

    /**
     * The raw text must follow yyyy-MM-dd to be parsed; the display form comes from
     * AppUtils.formatDisplayDate with no extra pattern given.
     */
    public final String formatDate(String raw) {
        return AppUtils.formatDisplayDate(AppUtils.parseDate(raw, "yyyy-MM-dd"), null);
    }
}

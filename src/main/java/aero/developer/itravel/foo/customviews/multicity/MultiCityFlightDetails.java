/*
 * Shows a multi-city itinerary summary: the cabin class, the total passenger count, and one
 * FlightDetailItemView per journey. Both constructors call initViews, which inflates the layout
 * and looks up the child views. populateFlights then fills those views from the chosen journeys.
 * Afterwards, if the journey views fit on screen, it widens them to share the full screen width
 * equally.
 */
package aero.developer.itravel.foo.customviews.multicity;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.objects.OriginalDestinationOptions;
import aero.developer.itravel.foo.objects.OutboundOption;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.shared.core.common.views.multicity.FlightDetailItemView;
import app.shared.core.common.utils.AppUtils;

import com.solvotia.airindia.ui.R;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class MultiCityFlightDetails extends LinearLayout {

    public TextView classOfTravelText, paxCountText;
    public LinearLayout classOfTravelLayout, flightsContainer;

    public Context context;

    public MultiCityFlightDetails(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MultiCityFlightDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Cabin class comes from the first option of the first journey. It falls back to the booking
     * session cabin when that option is missing or its cabin is null or empty. With a null or
     * empty list, the labels and container are left as they are, but the width step at the end
     * still runs on any existing children.
     */
    public void populateFlights(List<OriginalDestinationOptions> selectedFlights) {

        if (selectedFlights != null && !selectedFlights.isEmpty()) {

            String cabinType = selectedFlights.get(0).getOriginalDestinationOptions().isEmpty() ? null
                    : selectedFlights.get(0).getOriginalDestinationOptions().get(0).getCabinFromFirstFlight();
            if (cabinType == null || cabinType.equalsIgnoreCase("")) {
                cabinType = AppController.getBookingSession().getCabin();
            }
            classOfTravelText.setText(WordUtils.capitalizeFully(AppUtils.getCabinDisplayName(cabinType)));
            // The passenger count is the sum of the adult, child, young adult and infant counts
            // from the booking session. For example, 2 adults, 1 child, 0 young adults and 1
            // infant gives "4".
            paxCountText.setText("" + (AppController.getBookingSession().getAdultCount() +
                    AppController.getBookingSession().getChildCount() +
                    AppController.getBookingSession().getYoungAdultCount() +
                    AppController.getBookingSession().getInfantCount()));

            // The container is cleared first so a repeated call replaces the journey views instead
            // of adding to them.
            flightsContainer.removeAllViews();

            OutboundOption outboundOption;
            StringBuilder journeyTitle = new StringBuilder();
            for (int i = 0; i < selectedFlights.size(); i++) {
                List<OutboundOption> choiceOutboundOptions = selectedFlights.get(i).getOriginalDestinationOptions();
                // Every journey gets a view with its position as index, even if it has no options
                // or none is marked selected. In that case setDetailedFlightData is never called
                // on it.
                FlightDetailItemView journeyView = new FlightDetailItemView(getContext());
                journeyView.setIndex(i);
                if (!choiceOutboundOptions.isEmpty()) {
                    for (OutboundOption selectedOutboundOption : choiceOutboundOptions) {
                        if (selectedOutboundOption.isSelectedForMultiCity()) {
                            outboundOption = selectedOutboundOption;
                            journeyView.setDetailedFlightData(outboundOption);
                            break;
                        }
                    }
                }

                if (!choiceOutboundOptions.isEmpty()) {
                    Date startDate = AppUtils.parseDate(choiceOutboundOptions.get(0).getFlights().get(0).getDepScheduled(), "yyyy-MM-dd'T'HH:mm:ss.SSS");
                    if (!journeyTitle.toString().equalsIgnoreCase("")) {
                        journeyTitle.append(", ");
                    }
                    journeyTitle.append(AppUtils.formatDate(startDate, "MMM d"));
                }
                flightsContainer.addView(journeyView);
            }

        }

        // automatically fill free space in screen
        final float widthDp = (float)getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density;
        // Each journey view needs 130 dp. When they all fit, each gets the screen width divided by
        // the view count, converted back to pixels. For example, a 411 dp screen with 3 views
        // gives 390 < 411, so each view becomes 137 dp wide. With 4 views, 520 is not below 411,
        // so the widths stay as the layout set them.
        int visibleChildCount = flightsContainer.getChildCount();
        if (visibleChildCount * 130 < widthDp) {
            for (int i = 0; i < visibleChildCount; i++) {
                FlightDetailItemView journeyView = (FlightDetailItemView) flightsContainer.getChildAt(i);
                if (journeyView != null) {
                    journeyView.getLayoutParams().width = (int)((widthDp / visibleChildCount) * getResources().getDisplayMetrics().density);
                }
            }
        }
    }

    public final void initViews() {
        // In the layout editor preview nothing is inflated and all view fields stay null.
        if (!isInEditMode()) {
            inflate(context, R.layout.multi_city_flight_details, this);
            flightsContainer      = (LinearLayout)  findViewById(R.id.flights_container);
            classOfTravelText = (TextView) findViewById(R.id.classOfTravelTextView);
            classOfTravelLayout = (LinearLayout) findViewById(R.id.classOfTravelLinearLayout);
            paxCountText = (TextView) findViewById(R.id.paxCount2);
        }
    }

    /**
     * The listener is also set on the journeys container, so taps on that area reach the same
     * handler as taps on this view.
     */
    @Override
    public void setOnClickListener(OnClickListener onClick) {
        flightsContainer.setOnClickListener(onClick);
        super.setOnClickListener(onClick);
    }
}

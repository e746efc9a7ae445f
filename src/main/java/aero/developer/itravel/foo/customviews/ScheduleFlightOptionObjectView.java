/*
 * Renders one flight option as a clickable card. setData fills in the flight numbers, the
 * scheduled departure-to-arrival time range, a day-count badge, the equipment, the number of stops
 * and a code-share label, using the option's first and last flights. Tapping the card opens a
 * flights dialog built from the stored option and the separately assigned additionalInformation.
 * Both setData and that field therefore need to be set before the user taps.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.objects.AdditionalInformation;
import aero.developer.itravel.foo.objects.Flight;
import aero.developer.itravel.foo.objects.OptionObject;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.main.shared.core.ui.booking.util.ResourceUtils;
import app.main.shared.core.ui.dialogs.FlightsDialogFragment;
import app.main.shared.core.ui.dialogs.FareFamilyPresenter;
import app.main.shared.core.utils.AppUtils;

import com.solvotia.airindia.ui.R;

import f.l.a.d_2;

import java.util.List;

public class ScheduleFlightOptionObjectView extends LinearLayout {

    /**
     * Kept by setData for the dialog that opens on tap.
     */
    public OptionObject optionObject;

    /**
     * There is no setter here; callers assign this field directly, and the dialog receives
     * whatever it holds at tap time, null included.
     */
    public AdditionalInformation additionalInformation;

    //flightNumbersTextView
    public TextView flightNumbersText;

    //timeTextView
    public TextView timeText;

    //timeDifferenceTextView
    public TextView timeDifferenceText;

    //numberOfStopsTextView
    public TextView stopsText;

    //equipmentTextView
    public TextView equipmentText;

    //code_share_label
    public TextView codeShareLabel;
    /**
     * Kept for the dialog call, which casts it. The view must be created with a context of that
     * cast type, or the tap fails with a ClassCastException.
     */
    public Context context;

    public ScheduleFlightOptionObjectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        inflate(context, R.layout.schedule_flight_option_object_view, this);

        // In the layout preview no views are looked up, so the text fields stay null there.
        if (!isInEditMode()) {
            ((CardView) findViewById(R.id.contentCardView)).setOnClickListener(clickListener);

            RelativeLayout imageContainer = (RelativeLayout) findViewById(R.id.imageContainer);

            //flightNumbersTextView
            flightNumbersText = (TextView) findViewById(R.id.flightNumbersTextView);

            //timeTextView
            timeText = (TextView) findViewById(R.id.timeTextView);

            //timeDifferenceTextView
            timeDifferenceText = (TextView) findViewById(R.id.timeDifferenceTextView);

            //numberOfStopsTextView
            stopsText = (TextView) findViewById(R.id.numberOfStopsTextView);

            //equipmentTextView
            equipmentText = (TextView) findViewById(R.id.equipmentTextView);

            //Hiding the image container and showing the equipment instead
            imageContainer.setVisibility(GONE);
            equipmentText.setVisibility(VISIBLE);

            //code_share_label
            codeShareLabel = (TextView) findViewById(R.id.code_share_label);
        }
    }

    /**
     * Set flight data for an option
     *
     * @param optionObject the option object that represents the flights
     */
    public void setData(OptionObject optionObject) {
        // The flight list must be non-empty, because index 0 and size minus 1 are read without
        // checks. For a single flight, both ends come from that same flight.
        this.optionObject = optionObject;
        List<Flight> flights = optionObject.getFlights();
        Flight firstFlight = flights.get(0);
        Flight lastFlight = optionObject.getFlights().get(optionObject.getFlights().size() - 1);

        //Sets flight numbers
        flightNumbersText.setText(AppUtils.getFlightNumbers(flights));

        //Sets time of flight
        String localDepInStr = firstFlight.getReadableDepatureDateScheduled("hh:mm aa");
        String localArrInStr = lastFlight.getReadableArrivalDateScheduled("hh:mm aa");

        String groupTimeText = ResourceUtils.getString(R.string.flight_card_departureArrival_time, localDepInStr, localArrInStr);

        timeText.setText(groupTimeText);

        //Number of days between departure and arrival time
        int numberOfDays = AppUtils.getDaysBetween(firstFlight.getDepDate(), lastFlight.getArrDate());

        // A day count above zero shows the badge; for example, 1 shows the placeholder filled with
        // "1". Zero or less sets the badge to GONE, so it takes no space.
        if (numberOfDays > 0) {
            timeDifferenceText.setVisibility(View.VISIBLE);
            timeDifferenceText.setText(ResourceUtils.getString(R.string.booking__search_result_time_diff_placeholder, String.valueOf(numberOfDays)));
        } else {
            timeDifferenceText.setVisibility(View.GONE);
        }

        //Sets equipment type
        equipmentText.setText(AppUtils.getEquipment(firstFlight));

        //Set number of stops for the leg
        String numberOfStopsString = AppUtils.getNumberOfStops(optionObject);

        // Unlike the badge, an empty stop text uses INVISIBLE, which keeps the row's space
        // reserved.
        if (TextUtils.isEmpty(numberOfStopsString)) {
            stopsText.setVisibility(View.INVISIBLE);
        } else {
            stopsText.setVisibility(View.VISIBLE);
            stopsText.setText(numberOfStopsString);
        }

        if (AppUtils.hasCodeShare(flights)) {
            codeShareLabel.setVisibility(View.VISIBLE);
        } else {
            codeShareLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Field initializers run before the constructor body that registers this listener, so it is
     * already set when the card is wired, even though it is declared below the constructor.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            openFlightsDialog();
        }
    };

    public final void openFlightsDialog() {
        FlightsDialogFragment flightsDialogFragment = new FlightsDialogFragment();
        flightsDialogFragment.optionObject = optionObject;
        // The dialog is always opened as the outbound leg, without the rectangle and with its
        // button.
        flightsDialogFragment.legId = FareFamilyPresenter.OUTBOUND_OBJECT;
        flightsDialogFragment.rectRequired = false;
        flightsDialogFragment.btnRequired = true;

        flightsDialogFragment.additionalInformation = additionalInformation;
        flightsDialogFragment.flightOperatorDetailsList = AppUtils.getFlightOperatorDetails(additionalInformation, optionObject.getFlights());

        ResourceUtils.showDialogFragment((d_2) context, flightsDialogFragment, "FlightsDialogFragment");
    }
}

/*
 * Shows every leg of one journey as a stacked list of detail rows. onCreateView reads the
 * FlightDetails argument, wires the header buttons in initComponents, then passes the journey to
 * loadFlightDetails. loadFlightDetails inflates one row per leg and appends it to the container in
 * leg order. A leg's duration comes from TravelTime when it can be computed, and otherwise from
 * the journey's overall duration string. The menu and home buttons hand control back to
 * MainActivity and BaseFragmentActivity.
 */
package com.solvotia.airindia.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.businesslogic.TravelTime;
import com.solvotia.airindia.model.FlightDetails;
import com.solvotia.airindia.model.FlightLegDetails;

import java.text.SimpleDateFormat;

public class FlightDetailsExtendedFragment extends Fragment implements View.OnClickListener {

    private ImageView imgVHome;
    private ImageView imgVMenu;
    private ImageView imgVMaharaja;

    private TextView mTitleTextView;

    /**
     * Set once in onCreateView from the arguments and read only while rows are built, so the
     * arguments must be set before the fragment creates its view.
     */
    private FlightDetails flightDetails;

    /**
     * Portrait orientation is requested before inflating. The arguments are read before the rows
     * are built because loadFlightDetails needs the journey.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity)getActivity()).doOrientationPortrait();
        View view = inflater.inflate(R.layout.flightdetails_extended, null, false);

        // Requires a Serializable FlightDetails under this key; a missing bundle or missing key
        // fails here or at the first getter call in loadFlightDetails.
        flightDetails = (FlightDetails) getArguments().getSerializable("FLIGHTDETAILS");
        initComponents(view);

        LinearLayout llFlightContainer = (LinearLayout) view.findViewById(R.id.llFlightContainer_Extended);
        loadFlightDetails(flightDetails, llFlightContainer);

        return view;
    }

    /**
     * Shows the home button and hides the Maharaja image in the shared header, and routes home and
     * menu clicks to onClick.
     */
    private void initComponents(View view) {

        mTitleTextView = (TextView) view.findViewById(R.id.title_text);
        mTitleTextView.setText(getResources().getString(R.string.bookflight));

        imgVHome = (ImageView)view.findViewById(R.id.imgViewHome);
        imgVMenu = (ImageView)view.findViewById(R.id.imgViewMenu);
        imgVMaharaja = (ImageView)view.findViewById(R.id.imgViewMaharaja);
        imgVMaharaja.setVisibility(View.GONE);
        imgVHome.setVisibility(View.VISIBLE);
        imgVHome.setOnClickListener(this);
        imgVMenu.setOnClickListener(this);
    }

    /**
     * Each row is inflated with no parent and only attached by addView at the end of the loop. An
     * empty leg list leaves the container empty.
     */
    private void loadFlightDetails(FlightDetails flightDetails, LinearLayout llFlightContainer) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        FlightLegDetails flightLegDetails;

        for (int i = 0; i < flightDetails.getFlightLegDetails().size(); i++) {
            flightLegDetails = flightDetails.getFlightLegDetails().get(i);
            view = inflater.inflate(R.layout.flightdetails_extended_item, null);
            TextView txtFlight = (TextView) view.findViewById(R.id.txtFlight);

            // The label is the literal prefix "AI " plus the operating flight number, so 101 shows
            // as "AI 101".
            txtFlight.setText("AI " + flightLegDetails.getOperatingAirlineFlightNumber());

            TextView txtOperatedBy = (TextView) view.findViewById(R.id.txtOperatedBy);
            txtOperatedBy.setText(flightLegDetails.getOperatingAirlineCode());

            TextView txtDepartureAirport = (TextView) view.findViewById(R.id.txtDepartureAirport);
            txtDepartureAirport.setText(flightLegDetails.getDepartAirportLocationCode());

            TextView txtDepartureTerminal = (TextView) view.findViewById(R.id.txtDepartureTerminal);
            // A null or empty terminal shows "-" so the field never appears blank; the arrival
            // terminal below follows the same rule.
            if(flightLegDetails.getDepartAirportTerminal()==null || flightLegDetails.getDepartAirportTerminal().isEmpty()){
                txtDepartureTerminal.setText("-");
            }else {
                txtDepartureTerminal.setText(flightLegDetails.getDepartAirportTerminal());
            }

            TextView txtDepartureDate = (TextView) view.findViewById(R.id.txtDepartureDate);
            // SimpleDateFormat uses the device's default locale and time zone, so a date shows as,
            // for example, "Mon 05 Mar" and the time as "14:30" on a 24-hour clock.
            txtDepartureDate.setText(new SimpleDateFormat("EEE dd MMM").format(flightLegDetails.getDepartureDateTime()));

            TextView txtDepartureTime = (TextView) view.findViewById(R.id.txtDepartureTime);
            txtDepartureTime.setText(new SimpleDateFormat("HH:mm").format(flightLegDetails.getDepartureDateTime()));

            TextView txtArrivalAirport = (TextView) view.findViewById(R.id.txtArrivalAirport);
            txtArrivalAirport.setText(flightLegDetails.getArrivalAirportLocationCode());

            TextView txtArrivalTerminal = (TextView) view.findViewById(R.id.txtArrivalTerminal);
            if(flightLegDetails.getArrivalAirportTerminal()==null || flightLegDetails.getArrivalAirportTerminal().isEmpty()){
                txtArrivalTerminal.setText("-");
            }else {
                txtArrivalTerminal.setText(flightLegDetails.getArrivalAirportTerminal());
            }

            TextView txtArrivalDate = (TextView) view.findViewById(R.id.txtArrivalDate);
            txtArrivalDate.setText(new SimpleDateFormat("EEE dd MMM").format(flightLegDetails.getArrivalDateTime()));

            TextView txtArrivalTime = (TextView) view.findViewById(R.id.txtArrivalTime);
            txtArrivalTime.setText(new SimpleDateFormat("HH:mm").format(flightLegDetails.getArrivalDateTime()));

            TextView txtStops = (TextView) view.findViewById(R.id.txtStops);
            // Each leg row shows zero stops, whatever the journey as a whole contains.
            txtStops.setText("0");

            TextView txtDuration = (TextView) view.findViewById(R.id.txtDuration);
            // TravelTime works from the raw departure and arrival strings together with both
            // airport codes, not from the Date values formatted above.
            try {
                TravelTime travelTime = new TravelTime(getActivity());
                travelTime.calculateTravelTime(flightLegDetails.getStrDepartureDateTime(), flightLegDetails.getStrArrivalDateTime(), flightLegDetails.getDepartAirportLocationCode(), flightLegDetails.getArrivalAirportLocationCode());
                txtDuration.setText(travelTime.getDiffefrnce());
            } catch (Exception e) {
                // On any exception, the duration shown is that of the whole journey, not of this
                // leg. A value such as PT2H15M becomes "2h 15m" after the three replacements.
                txtDuration.setText(flightDetails.getDurationInAIFormat().replace("PT", "").replace("H", "h ").replace("M", "m"));
            }

            TextView txtAircraftType = (TextView) view.findViewById(R.id.txtAircraftType);
            txtAircraftType.setText(flightLegDetails.getAirEquipType());
            
            TextView txtMeals = (TextView) view.findViewById(R.id.txtMeals);
            txtMeals.setText(flightLegDetails.getMealCode());

            llFlightContainer.addView(view);
        }
    }

    /**
     * Only the menu and home ids act; any other view falls through to the empty default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgViewMenu:
                System.out.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
                ((MainActivity) getActivity()).setDrawerLayout();
                ((MainActivity) getActivity()).setDrawerToggle();
                break;

            case R.id.imgViewHome:
                System.out.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
                // Home hands the activity's fragment manager to a new BaseFragmentActivity
                // instance, which decides what to show next.
                BaseFragmentActivity baseFrag = new BaseFragmentActivity();
                baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
                break;

            default:
                break;
        }
    }

}

/*
 * Lists the outbound flights from a search and lets the user sort, filter and open them.
 * onCreateView reads the flights, the route-to-fare map, the booking and the destination airport
 * from the arguments, builds the list adapter, creates the filter panel and sorts by time first.
 * The time, price and stops tabs re-sort the adapter's list in place and highlight the chosen tab.
 * Filter results arrive through handleFIlterCallBackOutbond, which swaps in a new adapter. Tapping
 * a row, or the view-more text, adds a new fragment over this one and hides it, recording the
 * change on the back stack so that back returns here.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvotia.airindia.businesslogic.FilterManagerOutbond;
import com.solvotia.airindia.businesslogic.SortManager;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.Booking;
import com.solvotia.airindia.model.FareDetail;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.model.FlightRouteSequence;
import com.solvotia.airindia.ui.adaptor.FlightListAdaptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * One instance acts as click listener for the header and tabs, as filter callback, and as row
 * click listener.
 */
public class FlightListFragment extends Fragment implements View.OnClickListener, FilterManagerOutbond.FilterCallBackOutbond, AdapterView.OnItemClickListener {

    ImageView imgVHome;
    ImageView imgVMenu;
    ImageView imgVMaharaja;

    private TextView txtTime;
    private TextView txtPrice;
    private TextView txtStops;
    private TextView txtViewMore;

    private ListView list;
    private FlightListAdaptor adapter;
    private FilterManagerOutbond filterManager;
    
    /**
     * Maps each flight's route sequence to its fare; price sorting, filtering, the adapter and the
     * detail screen all read it.
     */
    public HashMap<FlightRouteSequence, FareDetail> flightSeqFareMap;

    TextView mTitleTextView;

    /**
     * The full search result. Filtering always starts from this list, so a new filter is never
     * narrowed by an earlier one.
     */
    public ArrayList<Flight> arrFlights;

    private Airport airportDestination;

    private Booking booking;

    private LinearLayout llSortOptionContainer;

    /**
     * The order matters: the arguments must be read before initView builds the adapter, and the
     * adapter must exist before sortTimeWise reads its list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity)getActivity()).doOrientationPortrait();
        View view = inflater.inflate(R.layout.flightlist, null, false);

        Bundle bundle = getArguments();

        // Raw casts: the bundle must hold an ArrayList of Flight, a HashMap keyed by route
        // sequence, a Booking and an Airport under these keys.
        arrFlights = (ArrayList) bundle.getSerializable("flightArray");
        flightSeqFareMap = (HashMap) bundle.getSerializable("FLIGHTFAREMAP");
        booking = (Booking) bundle.getSerializable("booking");

        airportDestination = (Airport) bundle.getSerializable("destinationAirport");

        initView(view);
        initFilterPannel(view);

        sortTimeWise();
        // The time tab starts highlighted in orange to match the initial time sort, while later
        // tab clicks use the tabselected color. MainActivity then decides the price tab's
        // visibility from whether the destination is international.
        txtTime.setBackgroundColor(getResources().getColor(R.color.orange));
        ((MainActivity)getActivity()).doPriceWiseSortInVisible(airportDestination.isInternational(), llSortOptionContainer, txtPrice);

        ((MainActivity)getActivity()).setActionBarTitle(getResources().getString(R.string.bookflight));
        ((MainActivity)getActivity()).hideActionBarIcon();

        return view;
    }

    /**
     * method used to load all UI componnents from layout
     *
     * @param view
     */
    private void initView(View view) {

        llSortOptionContainer = (LinearLayout) view.findViewById(R.id.llSortOptionContainer);
        txtTime = (TextView) view.findViewById(R.id.txtTime);
        txtPrice = (TextView) view.findViewById(R.id.txtPrice);
        txtStops = (TextView) view.findViewById(R.id.txtStops);

        mTitleTextView = (TextView) view.findViewById(R.id.title_text);
        mTitleTextView.setText(getResources().getString(R.string.bookflight));

        imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
        imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
        imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
        imgVMaharaja.setVisibility(View.GONE);
        imgVHome.setVisibility(View.VISIBLE);
        imgVHome.setOnClickListener(this);
        imgVMenu.setOnClickListener(this);

        txtViewMore = (TextView) view.findViewById(R.id.txtViewMore);
        txtViewMore.setOnClickListener(this);

        list = (ListView) view.findViewById(R.id.listOfFlight);
        list.setOnItemClickListener(this);

        // The adapter receives the same list, map, booking and airport as the fragment, and the
        // sort methods reorder whatever list the adapter returns.
        adapter = new FlightListAdaptor(getActivity(), arrFlights, flightSeqFareMap, booking, airportDestination);
        list.setAdapter(adapter);
        txtTime.setOnClickListener(this);
        txtPrice.setOnClickListener(this);
        txtStops.setOnClickListener(this);
    }

    /**
     * Populate the filter panel with all required components
     */
    private void initFilterPannel(View view) {

        // The filter manager is given this fragment as its callback and reports filter choices
        // back through handleFIlterCallBackOutbond.
        filterManager = new FilterManagerOutbond(this, view, airportDestination);

    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // The switch covers only the header buttons; the tab and view-more checks below run on
        // every click as well, matched by view identity rather than by id.
        switch (v.getId()) {

            case R.id.imgViewMenu:
                System.out.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
                ((MainActivity) getActivity()).setDrawerLayout();
                ((MainActivity) getActivity()).setDrawerToggle();
                break;

            case R.id.imgViewHome:
                System.out.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
                BaseFragmentActivity baseFrag = new BaseFragmentActivity();
                baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
                break;

            default:
                break;
        }

        if (v == txtTime || v == txtPrice || v == txtStops) {
            manipulateHeaderTab(v);
        } else if (v == txtViewMore) {

            //Loading Trip Notes
            FragmentTagConstant.CURRENTFRAGMENT = "FLIGHTLISTNOTES";
            // The tag is looked up but the new notes fragment is added without a tag.
            FragmentManager fragmentManager = ((MainActivity) getActivity()).getSupportFragmentManager();
            fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
            Fragment tripNotesFrag = new ViewMoreNotes();

            // Adding and hiding, rather than replacing, keeps this fragment alive with its current
            // sort and filter, and the back-stack entry lets back reverse both steps.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.frame_container, tripNotesFrag);
            transaction.hide(this);
            transaction.addToBackStack(FlightListFragment.class.getName());
            transaction.commit();
        }
    }

    /**
     * Change tab color after clicking on each tab
     *
     * @param v
     */
    private void manipulateHeaderTab(View v) {

        // Exactly one tab gets the tabselected color and the other two get tabbg before the
        // matching sort runs.
        if (v == txtTime) {
            txtTime.setBackgroundColor(getResources().getColor(R.color.tabselected));
            txtPrice.setBackgroundColor(getResources().getColor(R.color.tabbg));
            txtStops.setBackgroundColor(getResources().getColor(R.color.tabbg));

            // SORT BY TIME
            sortTimeWise();

        } else if (v == txtPrice) {

            txtTime.setBackgroundColor(getResources().getColor(R.color.tabbg));
            txtPrice.setBackgroundColor(getResources().getColor(R.color.tabselected));
            txtStops.setBackgroundColor(getResources().getColor(R.color.tabbg));

            // SORT BY PRICE
            sortPriceWise();

        } else if (v == txtStops) {
            txtTime.setBackgroundColor(getResources().getColor(R.color.tabbg));
            txtPrice.setBackgroundColor(getResources().getColor(R.color.tabbg));
            txtStops.setBackgroundColor(getResources().getColor(R.color.tabselected));

            // SORT BY STOPS
            sortStopWise();
        }
    }

    /**
     * sort the flight in list based on time
     */
    private void sortTimeWise() {
        // Sorts the adapter's own list in place and then notifies it, so after a filter only the
        // filtered flights are reordered.
        ArrayList<Flight> arrFlight = (ArrayList<Flight>) adapter.getListData();
        Collections.sort(arrFlight, new SortManager.TimeComparator());
        adapter.notifyDataSetChanged();
    }

    /**
     * sort the flight in list based on Stop
     */
    private void sortStopWise() {
        System.out.println("SORT on STOP REQUESTED");
        ArrayList<Flight> arrFlight = (ArrayList<Flight>) adapter.getListData();
        Collections.sort(arrFlight, new SortManager.SortComparator());
        adapter.notifyDataSetChanged();
    }

    /**
     * sort the flight in list based on Price
     */
    private void sortPriceWise() {
        ArrayList<Flight> arrFlight = (ArrayList<Flight>) adapter.getListData();
        // The comparator receives the fare map so it can compare flights by their fares.
        Collections.sort(arrFlight, new SortManager.PriceComparator(flightSeqFareMap));
        adapter.notifyDataSetChanged();
    }

    /* (non-Javadoc)
     * @see com.solvotia.airindia.businesslogic.FilterManagerOutbond.FilterCallBackOutbond#handleFIlterCallBackOutbond(int, int, int, int, boolean, boolean, boolean)
     */
    @Override
    public void handleFIlterCallBackOutbond(int minFilterPrce, int maxFilterPrice, int minTimeInSecond, int maxTimeInSecond, boolean isOstopSelected, boolean is1stopSelected, boolean is2stopSelected) {

        // Starts from arrFlights every time, so each callback replaces the previous result rather
        // than refining it.
        ArrayList<Flight> filteredArrayList = new ArrayList<Flight>();

        for (Flight flight : arrFlights) {

            FareDetail fareDetail = flightSeqFareMap.get(flight.getFlightRouteSequence());

            // Every flight's route sequence needs an entry in the fare map, or getTotalCost is
            // called on null. A flight passes when its total cost is at most the maximum price, it
            // departs no later than the maximum time, and its stop count of 0, 1 or 2 is selected;
            // any other stop count never passes.
            if (maxFilterPrice >= fareDetail.getTotalCost()
                    && flight.getDepartureTimeInSecond() <= maxTimeInSecond
                    && ((flight.getStop() == 0 && isOstopSelected)
                    || (flight.getStop() == 1 && is1stopSelected)
                    || (flight.getStop() == 2 && is2stopSelected))) {
                filteredArrayList.add(flight);
            }
        }

        for (Flight flight : filteredArrayList) {
        }

        // A new adapter replaces the old one, so later sorts and row clicks act on the filtered
        // list.
        adapter = new FlightListAdaptor(getActivity(), filteredArrayList, flightSeqFareMap, booking, airportDestination);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The empty list is still set on the view before the no-flight dialog is shown.
        if (filteredArrayList.size() <= 0) {
            ((MainActivity) getActivity()).showDialog(getActivity().getResources().getString(R.string.noflightforsearch));
        }
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Sets the shared current-fragment tag before the detail screen opens, as the view-more
        // branch in onClick does.
        FragmentTagConstant.CURRENTFRAGMENT = "FLIGHTDETAIL";
        FragmentManager fragmentManager = ((MainActivity) getActivity()).getSupportFragmentManager();
        fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
        Fragment tripNotesFrag = new FlightDetailOutbondFragment();

        Bundle args = new Bundle();
        // The position indexes the adapter's current list, which matches what is on screen after
        // any sort or filter, not necessarily arrFlights.
        args.putSerializable("flightSelected", (Serializable) ((ArrayList<Flight>) adapter.getListData()).get(position));
        args.putSerializable("FLIGHTFAREMAP", flightSeqFareMap);
        args.putSerializable("booking", booking);
        args.putSerializable("destinationAirport", airportDestination);
        tripNotesFrag.setArguments(args);

        // Same add-and-hide pattern as the notes screen, so back returns to this list with its
        // state intact.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.frame_container, tripNotesFrag);
        transaction.hide(this);
        transaction.addToBackStack(FlightListFragment.class.getName());
        transaction.commit();
    }
}

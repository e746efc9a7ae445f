/*
 * Drives the outbound flight filter panel. It sets up a price seek bar, a departure-time seek bar
 * and three stop check boxes, keeps their current limits in fields, and slides the panel in or out
 * when the on and off images are tapped. The controls only update these fields. Nothing is applied
 * until the panel is closed, when onClick hands all seven values to the fragment's
 * handleFIlterCallBackOutbond. The constructor must take arrFlights from the fragment before
 * initFilterpanelView runs, because the price bar reads and sorts that list.
 */
package com.solvotia.airindia.businesslogic;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.FareDetail;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.ui.FlightListFragment;
import com.solvotia.airindia.ui.MainActivity;
import com.solvotia.airindia.ui.R;

import java.util.ArrayList;
import java.util.Collections;

public class FilterManagerOutbond implements View.OnClickListener {
	private ImageView imgFilterOn, imgFilterOff;
	private boolean isFilterVisible = false;
	private int filteredMinPrice, filteredMaxPrice;
	/**
	 * The time filter's lower bound stays 0, which is midnight, because the time seek bar only
	 * moves the upper bound.
	 */
	private int filteredMinTimeInSecond = 0;
	private final int maxTimeInSecondInADay = 24 * 60 * 60 - 1;// 23:59 => 23 hrs 59
														// mins
	private int filteredMaxTimeInSecond = maxTimeInSecondInADay;
	/**
	 * This is the same list object as fragment.arrFlights, so the price sort in initPriceSeekBar
	 * also reorders the fragment's list.
	 */
	private ArrayList<Flight> arrFlights;
	/**
	 * All three stop flags start true, so until a check box changes, every stop count passes the
	 * filter.
	 */
	private boolean isOstopSelected = true;
	private boolean is1stopSelected = true;
	private boolean is2stopSelected = true;
	private LinearLayout filterLayout;
	private FlightListFragment fragment;
	private Airport airportDestination;

	
	/**
	 * Applies only the filters that are required.
	 */
	public FilterManagerOutbond(FlightListFragment pFragmentObj, View pFilterView, Airport pAirportDestinatio) {
		fragment = pFragmentObj;
		arrFlights = fragment.arrFlights;
		airportDestination = pAirportDestinatio;
		initFilterpanelView(pFilterView);
	}


	/**
	 * Interface for communication between the filter panel and the parent
	 * activity or fragment.
	 */

	public static interface FilterCallBackOutbond {
		public void handleFIlterCallBackOutbond(int minPrice, int maxPrice, int minTime, int maxTime,
				boolean isOstop, boolean is1Stop, boolean is2Stop);
	}

	/**
	 * Initialises the various view elements.
	 */
	private void initFilterpanelView(View pFilterView) {

		imgFilterOn = (ImageView) pFilterView.findViewById(R.id.imgFilterOn);
		filterLayout = (LinearLayout) pFilterView.findViewById(R.id.llFilterBand);
		imgFilterOff = (ImageView) pFilterView.findViewById(R.id.imgFilterOff);
		imgFilterOn.setOnClickListener(this);
		imgFilterOff.setOnClickListener(this);
		initPriceSeekBar(pFilterView);
		initTimeSeekBar(pFilterView);
		initStopCheckBox(pFilterView);
		// isFilterVisible is still false here, so building the panel hides it and shows the on
		// image.
		showFilter(isFilterVisible);
		((MainActivity) fragment.getActivity()).doInternationalFareInVisible(airportDestination.isInternational(), imgFilterOn);
	}

	/**
	 * Initialises the price seek bar.
	 */
	private void initPriceSeekBar(View pFilterView) {

		SeekBar priceSeekBar = (SeekBar) pFilterView.findViewById(R.id.priceSeekBar);
		final TextView txtMinPrice = (TextView) pFilterView.findViewById(R.id.txtMinPrice);
		final TextView txtMaxPrice = (TextView) pFilterView.findViewById(R.id.txtMaxPrice);
		// Sorting by total fare puts the cheapest flight first and the dearest last. The list must
		// not be empty, and every flight needs a fare in flightSeqFareMap, or the comparator or
		// get(0) throws.
		Collections.sort(arrFlights, new SortManager.PriceComparator(fragment.flightSeqFareMap));

		Flight minPriceFlight = arrFlights.get(0);
		Flight maxPriceFlight = arrFlights.get(arrFlights.size() - 1);

		FareDetail minFareDetail = fragment.flightSeqFareMap.get(minPriceFlight.getFlightRouteSequence());
		FareDetail maxFareDetail = fragment.flightSeqFareMap.get(maxPriceFlight.getFlightRouteSequence());
		final double minPrice = minFareDetail.getTotalCost();
		final double maxPrice = maxFareDetail.getTotalCost();
		// The doubles are shown as Java prints them, so a fare of 3000 appears as 3000.0.
		txtMinPrice.setText(minPrice + "");
		txtMaxPrice.setText(maxPrice + "");

		priceSeekBar.setMax(100);
		// Progress runs from 0 to 100 as a percentage of the fare range. Starting at 100 leaves
		// every fare selected.
		priceSeekBar.setProgress(100);

		// The min drops any fraction of the fare; the max is rounded up.
		filteredMinPrice = (int) minPrice;
		filteredMaxPrice = (int) Math.ceil(maxPrice);
		priceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
				// The max is rounded up to a whole number. For a min of 3000, a max of 8000 and progress 40: 5000 *
				// 40 / 100 = 2000, so the max becomes 5000. Only the max moves; the min stays the
				// cheapest fare.
				double diff = maxPrice - minPrice;
				double tempDiffInPercent = diff * progressValue / 100;
				filteredMaxPrice = (int) Math.ceil(minPrice + tempDiffInPercent);
				txtMaxPrice.setText(filteredMaxPrice + "");

			}
		});
	}

	/**
	 * Shows the given time of day as hours and minutes in the max time label.
	 */
	private void assignTimeInHHMMformate(TextView txtMinTime, TextView txtMaxTime, int timeInSecond) {
		// Integer division splits the seconds: 43199 gives hour 11 and (43199 - 39600) / 60 = 59
		// minutes. Neither part is padded, so 9 hours 5 minutes shows as 9:5hrs.
		int hour = (int) timeInSecond / 3600;
		int min = (timeInSecond - hour * 3600) / 60;
		txtMaxTime.setText(hour + ":" + min + "hrs");
	}

	/**
	 * Initialises the time seek bar.
	 */
	private void initTimeSeekBar(View pFilterView) {
		SeekBar timeSeekBar = (SeekBar) pFilterView.findViewById(R.id.timeSeekBar);
		final TextView txtMinTime = (TextView) pFilterView.findViewById(R.id.txtMinTime);
		final TextView txtMaxTime = (TextView) pFilterView.findViewById(R.id.txtMaxTime);
		timeSeekBar.setMax(100);
		// Starting at 100 matches the end-of-day value that filteredMaxTimeInSecond starts with,
		// so the label first shows 23:59hrs.
		timeSeekBar.setProgress(100);
		assignTimeInHHMMformate(txtMinTime, txtMaxTime, filteredMaxTimeInSecond);
		timeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
				// The range is the whole day, 86399 seconds, because the lower bound is 0. At
				// progress 50, 86399 * 50 / 100 = 43199 with integer division, which the label
				// shows as 11:59hrs.
				int diff = maxTimeInSecondInADay;
				int tempDiffInPercent = diff * progressValue / 100;
				filteredMaxTimeInSecond = filteredMinTimeInSecond + tempDiffInPercent;
				assignTimeInHHMMformate(txtMinTime, txtMaxTime, filteredMaxTimeInSecond);
			}
		});
	}

	/**
	 * Initialises the stop check boxes.
	 */
	private void initStopCheckBox(View pFilterView) {
		CheckBox chk0Stop = (CheckBox) pFilterView.findViewById(R.id.chk0stop);
		CheckBox chk1Stop = (CheckBox) pFilterView.findViewById(R.id.chk1stop);
		CheckBox chk2Stop = (CheckBox) pFilterView.findViewById(R.id.chk2stop);
		chk0Stop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The check box listeners only record the choice; it reaches the fragment when the
				// panel is closed.
				isOstopSelected = isChecked;
			}
		});
		chk1Stop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				is1stopSelected = isChecked;
			}
		});

		chk2Stop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				is2stopSelected = isChecked;
			}
		});
	}

	/**
	 * Opens and closes the filter panel.
	 */
	@Override
	public void onClick(View view) {
		// Opening only shows the panel. Closing also sends the current limits, so every change
		// made while the panel was open is applied together on close.
		if (view == imgFilterOn) {
			isFilterVisible = true;
			showFilter(isFilterVisible);
		} else if (view == imgFilterOff) {
			isFilterVisible = false;
			showFilter(isFilterVisible);
			fragment.handleFIlterCallBackOutbond(filteredMinPrice, filteredMaxPrice, filteredMinTimeInSecond, filteredMaxTimeInSecond,
					isOstopSelected, is1stopSelected, is2stopSelected);
		}
	}

	/**
	 * Show and hide animation for both the button and the filter panel.
	 */
	private void showFilter(boolean isFilterVisible) {

		if (isFilterVisible) {
			// Opening slides the panel in with leftslide and hides the on image. Closing plays
			// rightanimation, hides the panel and shows the on image again.
			Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.leftslide);
			filterLayout.startAnimation(animation);
			filterLayout.setVisibility(View.VISIBLE);
			imgFilterOn.setVisibility(View.GONE);
		} else {
			Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.rightanimation);
			filterLayout.startAnimation(animation);
			filterLayout.setVisibility(View.GONE);
			imgFilterOn.setVisibility(View.VISIBLE);
		}
	}

}

/*
 * Drives a slide-in filter panel for the inbound flight list. A price slider, a time-of-day slider
 * and three stop-count checkboxes record the chosen limits in fields. Closing the panel sends all
 * of them to the fragment in one handleFIlterCallBackInBond call, and nothing is passed on while
 * the panel is open. Setup reads the fragment's flight list and fare map, and as a side effect
 * sorts that shared list with PriceComparator.
 */
package com.solvotia.airindia.businesslogic;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.solvotia.airindia.businesslogic.SortManager.PriceComparator;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.FareDetail;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.ui.FlightListInboundFragment;
import com.solvotia.airindia.ui.MainActivity;
import com.solvotia.airindia.ui.R;

import java.util.ArrayList;
import java.util.Collections;

public class FilterManagerInbond implements OnClickListener {
	private FlightListInboundFragment fragment;
	private ImageView imgFilterOn, imgFilterOff;
	private boolean isFilterVisible = false;
	private LinearLayout filterLayout;
	/**
	 * filteredMinPrice and filteredMaxPrice are set from the fares in initPriceSeekBar. The "= 0"
	 * applies only to filteredMinTimeInSecond, which nothing here changes, so the time window
	 * always starts at second 0.
	 */
	private int filteredMinPrice, filteredMaxPrice, filteredMinTimeInSecond = 0;
	/**
	 * The last second of a day, 23:59:59. It is shown as "23:59hrs" because the label drops
	 * seconds.
	 */
	private final int maxTimeInSecondInADay = 86399;
	private int filteredMaxTimeInSecond = maxTimeInSecondInADay;
	/**
	 * All three flags start true, so an untouched panel keeps flights with 0, 1 or 2 stops. They
	 * change only through the checkbox listeners.
	 */
	private boolean isOstopSelected = true, is1stopSelected = true,
			is2stopSelected = true;
	private ArrayList<Flight> arrFlights;
	private Airport airportDestination;

	public FilterManagerInbond(FlightListInboundFragment fragment, View view,
			Airport airportDestination) {
		this.fragment = fragment;
		// This is the fragment's own list, not a copy, so the sort in initPriceSeekBar reorders
		// the fragment's list too.
		this.arrFlights = fragment.arrFlights;
		this.airportDestination = airportDestination;
		initFilterpanelView(view);
	}

	private void initFilterpanelView(View view) {
		imgFilterOn = (ImageView) view.findViewById(R.id.imgFilterOn);
		filterLayout = (LinearLayout) view.findViewById(R.id.llFilterBand);
		imgFilterOff = (ImageView) view.findViewById(R.id.imgFilterOff);
		imgFilterOn.setOnClickListener(this);
		imgFilterOff.setOnClickListener(this);
		initPriceSeekBar(view);
		initTimeSeekBar(view);
		initStopCheckBox(view);
		// Starts with the panel hidden and the open icon visible. The cast below requires the
		// hosting activity to be a MainActivity, which receives the open icon and whether the
		// destination airport is international.
		showFilter(isFilterVisible);
		((MainActivity) fragment.getActivity()).doInternationalFareInVisible(
				airportDestination.isInternational(), imgFilterOn);
	}

	private void initPriceSeekBar(View view) {
		SeekBar priceSeekBar = (SeekBar) view.findViewById(R.id.priceSeekBar);
		final TextView txtMinPrice = (TextView) view
				.findViewById(R.id.txtMinPrice);
		final TextView txtMaxPrice = (TextView) view
				.findViewById(R.id.txtMaxPrice);
		// The first and last flights after this sort are taken as the price bounds. An empty list
		// makes get(0) throw IndexOutOfBoundsException. Each flight also needs a fare entry under
		// its route sequence, or the call on its FareDetail fails.
		Collections.sort(arrFlights, new PriceComparator(
				fragment.flightSeqFareMapInBond));
		Flight minPriceFlight = arrFlights.get(0);
		Flight maxPriceFlight = arrFlights.get(arrFlights.size() - 1);

		FareDetail minFareDetail = fragment.flightSeqFareMapInBond
				.get(minPriceFlight.getFlightRouteSequence());
		FareDetail maxFareDetail = fragment.flightSeqFareMapInBond
				.get(maxPriceFlight.getFlightRouteSequence());
		final double minPrice = (minFareDetail.getTotalCost());
		final double maxPrice = (maxFareDetail.getTotalCost());
		txtMinPrice.setText(minPrice + "");
		txtMaxPrice.setText(maxPrice + "");
		// The slider starts at 100, so the initial max equals the highest fare, rounded up below.
		priceSeekBar.setMax(100);
		priceSeekBar.setProgress(100);
		// The min is truncated and the max rounded up to whole units. The slider only ever
		// changes the maximum; the minimum stays at the cheapest fare.
		filteredMinPrice = (int) minPrice;
		filteredMaxPrice = (int) Math.ceil(maxPrice);

		priceSeekBar
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progressValue, boolean fromUser) {
						// The slider runs 0..100 as a percentage of the price span above the
						// minimum. Example: min 4500.75, max 12000.25 gives a diff of 7499.5.
						// Progress 40 gives 7499.5*40/100 = 2999.8, so the max becomes
						// 4500.75 + 2999.8 = 7500.55, rounded up to 7501.
						double diff = maxPrice - minPrice;
						double tempDiffInPercent = (diff * progressValue) / 100;
						filteredMaxPrice = (int) Math.ceil(minPrice + tempDiffInPercent);
						txtMaxPrice.setText(filteredMaxPrice + "");
					}
				});

	}

	private void assignTimeInHHMMformate(TextView txtMinTime,
			TextView txtMaxTime, int timeInSecond) {
		// Splits seconds into whole hours and leftover minutes, without zero padding. For example,
		// 3900 seconds gives hour 1, min 5 and the label "1:5hrs". Only the max label is written.
		int hour = (int) (timeInSecond / 3600);
		int min = (int) ((timeInSecond - (hour * 3600)) / 60);
		txtMaxTime.setText(hour + ":" + min + "hrs");
	}

	private void initTimeSeekBar(View view) {
		SeekBar timeSeekBar = (SeekBar) view.findViewById(R.id.timeSeekBar);
		final TextView txtMinTime = (TextView) view
				.findViewById(R.id.txtMinTime);
		final TextView txtMaxTime = (TextView) view
				.findViewById(R.id.txtMaxTime);
		// Starts at 100, so the first label shows the full day as "23:59hrs".
		timeSeekBar.setMax(100);
		timeSeekBar.setProgress(100);
		assignTimeInHHMMformate(txtMinTime, txtMaxTime, filteredMaxTimeInSecond);
		timeSeekBar
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progressValue, boolean fromUser) {
						// The span is measured from filteredMinTimeInSecond, which stays 0, so the
						// max is a percentage of the whole day. Integer division truncates:
						// progress 50 gives 86399*50/100 = 43199 seconds, shown as "11:59hrs". The
						// product peaks at 8,639,900, well inside int range.
						int diff = maxTimeInSecondInADay
								- filteredMinTimeInSecond;
						int tempDiffInPercent = (diff * progressValue) / 100;
						filteredMaxTimeInSecond = (filteredMinTimeInSecond + tempDiffInPercent);
						assignTimeInHHMMformate(txtMinTime, txtMaxTime,
								filteredMaxTimeInSecond);
					}
				});

	}

	private void initStopCheckBox(View view) {
		CheckBox chk0Stop = (CheckBox) view.findViewById(R.id.chk0stop);
		CheckBox chk1Stop = (CheckBox) view.findViewById(R.id.chk1stop);
		CheckBox chk2Stop = (CheckBox) view.findViewById(R.id.chk2stop);
		chk0Stop.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The checkbox listeners only record state. A new value reaches the fragment at
				// the next close of the panel.
				isOstopSelected = isChecked;

			}
		});
		chk1Stop.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				is1stopSelected = isChecked;

			}
		});
		chk2Stop.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				is2stopSelected = isChecked;

			}
		});

	}

	@Override
	public void onClick(View v) {

		if (v == imgFilterOn) {
			isFilterVisible = true;
			showFilter(isFilterVisible);

		} else if (v == imgFilterOff) {
			isFilterVisible = false;
			showFilter(isFilterVisible);
			// Closing always sends the current limits, even if nothing changed, so the fragment is
			// called on every close.
			fragment.handleFIlterCallBackInBond(filteredMinPrice,
					filteredMaxPrice, filteredMinTimeInSecond,
					filteredMaxTimeInSecond, isOstopSelected, is1stopSelected,
					is2stopSelected);
		}

	}

	/**
	 * Plays leftslide before showing the panel and rightanimation before hiding it. The open icon
	 * is hidden while the panel is shown and visible while it is hidden.
	 */
	private void showFilter(boolean isFilterVisible) {
		if (isFilterVisible) {
			Animation animation = AnimationUtils.loadAnimation(
					fragment.getActivity(), R.anim.leftslide);
			filterLayout.startAnimation(animation);
			filterLayout.setVisibility(View.VISIBLE);
			imgFilterOn.setVisibility(View.GONE);

		} else {
			Animation animation = AnimationUtils.loadAnimation(
					fragment.getActivity(), R.anim.rightanimation);
			filterLayout.startAnimation(animation);
			filterLayout.setVisibility(View.GONE);
			imgFilterOn.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Prices are whole units derived from the fares. Times are seconds of the day in 0..86399.
	 * Each boolean keeps flights with that number of stops.
	 */
	public interface FilterCallBackInBond {
		public void handleFIlterCallBackInBond(int minPrice, int maxPrice,
				int minTime, int maxTime, boolean isOStop,
				boolean is1stopSelected, boolean is2stopSelected);

	}

}

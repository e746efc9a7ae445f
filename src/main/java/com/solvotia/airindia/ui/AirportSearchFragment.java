/*
 * Lists airports from AirportDB so the user can pick one for the from or to side, and filters the
 * list as the user types. The isFrom flag is kept in the fragment arguments; it chooses which list
 * getAllAirport returns and is passed back with the chosen airport through AirportListCallBack,
 * which the host activity must implement. initAirportList sorts the list, binds it to a
 * BETSListAdapter and adds a TextWatcher that lower-cases the search text and passes it to the
 * adapter's filter. onResume clears both the filter and the search field.
 */
package com.solvotia.airindia.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.solvotia.airindia.common.Helper;
import com.solvotia.airindia.db.AirportDB;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.ui.adaptor.BETSListAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AirportSearchFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	EditText editsearch;
	/**
	 * Set in onAttach, so it is non-null once the fragment is attached.
	 */
	private AirportListCallBack callback;
	private AirportDB airPortDb;
	private List<Airport> airPortList;
	private ListView airportListView;
	private BETSListAdapter<Airport> airportAdapter;
	private InputMethodManager inputMethodManager;

	/**
	 * Set by the constructor and read back from the arguments in onCreate; it stays false when
	 * there are no arguments.
	 */
	private boolean isFrom;

	public interface AirportListCallBack{
		public void  handleAirportSearchCallBack(Airport airport,boolean isFrom);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			callback = (AirportListCallBack) activity;
		} catch (ClassCastException e) {
			// Fails at attach time with a clear message if the host does not implement the
			// callback, instead of failing later on the first item click.
			throw new ClassCastException(activity.toString()
					+ " must implement AirportListCallBack");
		}

	}

	public AirportSearchFragment() {
	}

	public AirportSearchFragment(boolean isFrom) {
		this.isFrom = isFrom;
		Bundle args = new Bundle();
		// Storing the flag in the arguments lets it be restored in onCreate when the fragment is
		// re-created through the no-argument constructor.
		args.putBoolean("isFrom", isFrom);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
			isFrom = getArguments().getBoolean("isFrom");
		inputMethodManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity) getActivity()).doOrientationPortrait();
		View view = inflater.inflate(R.layout.airportsearch, null, false);
		initAirportList(view);
		return view;
	}

	/**
	 * Loads the sorted airport list and sets up the search field filter
	 */

	private void initAirportList(View view) {
		airportListView = (ListView) view.findViewById(R.id.airportlistview);
		airPortDb = new AirportDB(getActivity());
		try {
			// If loading or sorting throws, the error is only printed and airPortList keeps its
			// old value, which is null on the first load.
			airPortList = airPortDb.getAllAirport(isFrom);
			// Sorts by Airport's natural ordering, so Airport must implement Comparable.
			Collections.sort(airPortList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		airportAdapter = new BETSListAdapter<Airport>(getActivity(),
				airPortList, R.layout.airportlistviewitem, R.id.airportname);
		airportListView.setAdapter(airportAdapter);
		airportListView.setOnItemClickListener(this);
		editsearch = (EditText) view.findViewById(R.id.search);
		editsearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
				// Reads the field rather than the Editable argument and lower-cases it with the
				// device's default locale before filtering.
				String text = editsearch.getText().toString()
						.toLowerCase(Locale.getDefault());
				airportAdapter.filter(text);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The keyboard is closed before the host receives the chosen airport.
		Helper.hideKeyboard(getActivity(), editsearch);
		callback.handleAirportSearchCallBack(airPortList.get(position),isFrom);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The adapter is null only if initAirportList never ran, and editsearch is set in that
		// same method, so this guard covers both.
		if (airportAdapter != null) {
			airportAdapter.filter("");
			// Clearing the text also fires afterTextChanged, which filters on "" once more.
			editsearch.setText("");
		}
	}
}

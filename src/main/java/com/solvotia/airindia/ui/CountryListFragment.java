/*
 * Shows a searchable list of countries and reports the one the user taps. The caller supplies the
 * country list, a callback and a source view through the constructor. Each change to the search
 * field lowercases the text and passes it to the adapter's filter. A tap hides the keyboard and
 * hands the country at that position, with the source view, to the callback.
 */
package com.solvotia.airindia.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvotia.airindia.R;
import com.solvotia.airindia.common.Helper;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.model.Country;
import com.solvotia.airindia.ui.adaptor.BETSListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryListFragment extends Fragment implements AdapterView.OnItemClickListener {

	private ListView countryList;
	private List<Country> countries;
	private EditText editsearch;
	private BETSListAdapter<Country> countryListAdapter;
	private TextView txtNoResultFound;
	private CountryListCallBack callback;
	private View sourceView;
	private ArrayList<String> filterTimeZone = new ArrayList<String>();
	/**
	 * Static, so every instance shares it; it is created in the constructor or, if still null, on
	 * the first tap.
	 */
	static SharedPrefDB sharedPref;

	/**
	 * Leaves the callback, source view and list unset; the list then becomes empty in
	 * onCreateView.
	 */
	public CountryListFragment() {
	}

	/**
	 * The view v is not shown here; it is only handed back to the callback with the chosen
	 * country.
	 */
	public CountryListFragment(CountryListCallBack callback, View v,
			Context ctx, List<Country> countries) {
		sharedPref = new SharedPrefDB(ctx);
		this.callback = callback;
		this.sourceView = v;
		this.countries = countries;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity) getActivity()).doOrientationPortrait();
		// Gives the adapter an empty list rather than null when no countries were supplied.
		if (countries == null) {
			countries = new ArrayList<Country>();
		}
		View view = inflater.inflate(R.layout.countries, null, false);
		getContentView(view);
		return view;
	}

	private void getContentView(View view) {
		txtNoResultFound = (TextView) view
				.findViewById(R.id.countrylist_no_result_found);

		editsearch = (EditText) view
				.findViewById(R.id.countrylist_edt_country_search);
		editsearch.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Hide the soft keyboard when the enter key is pressed
				if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
					InputMethodManager imm = (InputMethodManager) getActivity()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editsearch.getWindowToken(), 0);

					return true;
				}
				return false;
			}
		});
		countryList = (ListView) view.findViewById(R.id.listCountries);
		// The adapter wraps the same countries list that onItemClick indexes into.
		countryListAdapter = new BETSListAdapter<Country>(getActivity(),
				countries, R.layout.countrylistviewitem, R.id.countryname);
		countryList.setAdapter(countryListAdapter);
		countryList.setOnItemClickListener(this);

		editsearch.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {

				// Reads the field's whole current text rather than cs, so each keystroke refilters
				// on the full query.
				String text = editsearch.getText().toString()
						.toLowerCase(Locale.getDefault());
				countryListAdapter.filter(text);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {

		// Covers instances made through the no-argument constructor, which never set the static
		// preference store.
		if (sharedPref == null) {
			sharedPref = new SharedPrefDB(getActivity());
		}
		// The flag is only printed and does not affect which country is returned.
		Boolean isCheckFragmentBoolean = sharedPref.isCheckForFragment();

		System.out.println(" FRAGMENT REQUEST : " + isCheckFragmentBoolean);

		Helper.hideKeyboard(getActivity(), editsearch);
		// The clicked position is used directly as an index into countries.
		callback.handleCallBack((Country) countries.get(position), sourceView);
	}

	public interface CountryListCallBack {
		public void handleCallBack(Country country, View v);
	}

}

/*
 * Shows a fixed list of eight fare-rule category headings and, when one is tapped, opens
 * FareRuleExtendedFragment on top of this one. onCreateView reads the fare rule data and booking
 * from the arguments, then initComponents wires the header buttons, builds the list and attaches
 * the adapter. A tap sends three things to the detail fragment: both argument objects and the
 * tapped list entry. The header's menu button opens the navigation drawer, and the home button
 * passes the activity's fragment manager to getListOfFragment.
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
import android.widget.ListView;
import android.widget.TextView;

import com.solvotia.airindia.model.Booking;
import com.solvotia.airindia.model.FareRuleData;
import com.solvotia.airindia.model.FareRulesPojo;
import com.solvotia.airindia.ui.adaptor.FareRulesAdapter;

import java.util.ArrayList;

public class CallFareRulesFragment extends Fragment implements AdapterView.OnItemClickListener,View.OnClickListener{
	
	private ListView listViewFareRules;
	/**
	 * Row positions in the ListView match indexes in this list, so onItemClick can fetch the
	 * tapped entry with get(position).
	 */
	private ArrayList<FareRulesPojo> fareRulesPojoList;
	private FareRulesAdapter adapter;
	private FareRuleData fareRuleData;
	private Booking booking;
	private TextView mTitleTextView;
	private ImageView imgVHome,imgVMenu,imgVMaharaja;
	
	/**
	 * Replaces the list with a new one holding eight category labels in display order. The order
	 * matters because a row's position decides which entry goes to the detail fragment.
	 */
	private void initTempList(){
		fareRulesPojoList = new ArrayList<FareRulesPojo>();
		FareRulesPojo obj = new FareRulesPojo();
		obj.setFareRulesContents("ELIGIBILITY");
		fareRulesPojoList.add(obj);
		
		FareRulesPojo obj1 = new FareRulesPojo();
		obj1.setFareRulesContents("DAY/TIME");
		fareRulesPojoList.add(obj1);
		
		FareRulesPojo obj2 = new FareRulesPojo();
		obj2.setFareRulesContents("ADVANCE RES/TICKETING");
		fareRulesPojoList.add(obj2);
		
		FareRulesPojo obj3 = new FareRulesPojo();
		obj3.setFareRulesContents("MINIMUM STAY");
		fareRulesPojoList.add(obj3);
		
		FareRulesPojo obj4 = new FareRulesPojo();
		obj4.setFareRulesContents("MAXIMUM STAY");
		fareRulesPojoList.add(obj4);
		
		FareRulesPojo obj5 = new FareRulesPojo();
		obj5.setFareRulesContents("TRAVEL RESTRICTIONS");
		fareRulesPojoList.add(obj5);
		
		FareRulesPojo obj6 = new FareRulesPojo();
		obj6.setFareRulesContents("PENALTIES-CHANGES/CANCEL");
		fareRulesPojoList.add(obj6);
		
		FareRulesPojo obj7 = new FareRulesPojo();
		obj7.setFareRulesContents("CHILDREN/INFANT DISCOUNTS");
		fareRulesPojoList.add(obj7);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity)getActivity()).doOrientationPortrait();	
		// Because the parent is null, the root view's layout parameters from the XML are not
		// applied.
		View view = inflater.inflate(R.layout.fare_rules, null, false);
		// The caller must set arguments containing the "fareruledata" and "booking" keys before
		// this fragment is shown. If there are no arguments, getArguments returns null and the
		// next line throws.
		Bundle bundle = getArguments();
		 fareRuleData = (FareRuleData) bundle.getSerializable("fareruledata");
		 booking = (Booking) bundle.getSerializable("booking");
		 initComponents(view);
		 return view;
	} 

	private void initComponents(View view) {
		mTitleTextView = (TextView) view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.bookflight));
		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		// In this header, the home icon replaces the imgVMaharaja icon.
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);
		listViewFareRules = (ListView)view.findViewById(R.id.listview_farerules);
		listViewFareRules.setOnItemClickListener(this);
		// initTempList must run before initFRListview, because initFRListview reads the field that
		// initTempList fills.
		initTempList();
		initFRListview(fareRulesPojoList);
	}

	/**
	 * Each call creates a new adapter over the given list and attaches it to the ListView.
	 */
	private void initFRListview(ArrayList<FareRulesPojo> fareRulesPojo){
		adapter = new FareRulesAdapter(getActivity(), fareRulesPojo);
		listViewFareRules.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
	// The host activity must be a MainActivity, or this cast fails.
	FragmentManager fragmentManager = ((MainActivity)getActivity()).getSupportFragmentManager();
	FareRuleExtendedFragment fareruleExtend = new FareRuleExtendedFragment();
	Bundle b = new Bundle();
	b.putSerializable("fareruledata", fareRuleData);
	// Under the same keys, the detail fragment receives both objects this fragment was given, plus
	// the tapped entry.
	b.putSerializable("fareruleitem", fareRulesPojoList.get(position));
	b.putSerializable("booking", booking);
	fareruleExtend.setArguments(b);
	FragmentTransaction transaction = fragmentManager.beginTransaction();
	// The detail fragment is added and this one is hidden rather than replaced, so this view and
	// its list stay alive. The back stack entry lets Back remove the detail fragment and show this
	// one again.
	transaction.add(R.id.frame_container, fareruleExtend);
	transaction.hide(this);
	transaction.addToBackStack(CallFareRulesFragment.class.getName());
	transaction.commit();
		
	}

	@Override
	public void onClick(View v) {
	    switch (v.getId()) {
		case R.id.imgViewMenu:
			System.out.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
			((MainActivity)getActivity()).setDrawerLayout();
			((MainActivity)getActivity()).setDrawerToggle();
			break;
		case R.id.imgViewHome:
			System.out.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
			System.out.println("**** FARE DETAIL FRAGMENT STARTS*****");
			// A new BaseFragmentActivity is created only to call getListOfFragment with this
			// activity's fragment manager.
			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
			System.out.println("**** FARE DETAIL FRAGMENT ENDS*****");
			break;
		}
	}

}

/*
 * Builds one passenger's travel-document form section and tracks the countries chosen in it. The
 * constructor loads the country list from CountryDB and starts a background download through
 * CustomAsyncTask when the list is empty. getApisView inflates the layout and routes taps on its
 * fields through onClick to a type or gender dialog, a date picker, or a CountryListFragment. That
 * fragment reports back through handleCallBack, which closes it and stores the chosen country's
 * code in the field matching the TextView that opened it. The caller reads the public views and
 * code fields after the user is done.
 */
package com.solvotia.airindia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.db.CountryDB;
import com.solvotia.airindia.model.Country;
import com.solvotia.airindia.parser.CountryParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Serves as both the click listener for its own fields and the callback target for
 * CountryListFragment, so every picker result comes back into this one instance.
 */
public class PassengerApisView implements CountryListFragment.CountryListCallBack,View.OnClickListener {
	
	public TextView txtType,txtGender,txtDOB,
	txtExpiryDate,txtNationality,txtIssingCountry;
	Fragment fragment;
	public EditText edtDocumentNo,edtRedressNo;
	public TextView txtRedressNoCountry;
	/**
	 * Only CHILD and INFANT change the layout: both hide the gender and date-of-birth rows, while
	 * ADULT keeps every row.
	 */
	public int mode=ADULT;
	public static  final int ADULT=1;
	public static final   int CHILD=2;
	public static final int INFANT=3;
	/**
	 * The three country codes start empty and are set only in handleCallBack, so a field the user
	 * never picked stays "".
	 */
	public  String nationCountryCode="";
	public String documentIssueCountryCode="";
	public String redressCountryCode="";
	private LinearLayout llGender,llDob;
	private List<Country> countries;
	
	private Activity activity;
	/**
	 * Calls getActivity at once, so the fragment must already be attached. The later cast to
	 * MainActivity in hitForUpdatedCountryCode means the host activity must be a MainActivity when
	 * the country list is empty.
	 */
	public PassengerApisView(Fragment fragment,int viewMode){
		this.fragment=fragment;
		this.activity=fragment.getActivity();
		this.mode=viewMode;
		initCountry();
	}

	/**
	 * When CountryDB is empty, the download only starts here and runs in the background, so this
	 * call still sorts an empty list. New data is seen on a later call, which showCountryList
	 * makes each time. Any exception is printed and swallowed, and countries keeps whatever was
	 * last assigned, which is null if the first read throws.
	 */
	private void initCountry(){
		try {
			CountryDB countryDb =new CountryDB(activity);
			countries=countryDb.getAllCountry();
			if(countries.size()<1){
				hitForUpdatedCountryCode();
			}
			// Sorts by Country's natural ordering, so Country must implement Comparable.
			Collections.sort(countries);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing when checkNetworkStatus reports no connection, and the list stays empty until a
	 * later attempt.
	 */
	private void hitForUpdatedCountryCode(){
		final CountryParser countryParser=new CountryParser(activity);
		if(((MainActivity)activity).checkNetworkStatus()){
			ServerConnectionListener serverConnectionListener=new ServerConnectionListener(){
				@Override
				public void onPostExecute() {
				}
				@Override
				public String doInBackground() {
					countryParser.getDataPost("https://203.0.113.10:8080/ai/client/getCountry.html");
					return null;
				}
			};
			// The task shows the please_wait text while it runs. The single "" passed to execute
			// is the task's argument.
			CustomAsyncTask task=new CustomAsyncTask(serverConnectionListener, activity,activity.getResources().getString(R.string.please_wait));
			task.execute("");
		}
	}
	/**
	 * Inflates with a null parent, so the caller must attach the returned view itself. Call this
	 * before any tap can arrive, because it is where the field references used by onClick and
	 * handleCallBack are assigned.
	 */
	public View getApisView() {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.passengerapis, null);
		initApisView(rowView);
		return rowView;
	}

	@Override
	public void onClick(View v) {
		// Matches by reference against the current fields. Each getApisView call reassigns them,
		// so only the most recently inflated view's taps are recognised.
		if(v==txtType){
			showTypeList();
		}else if(v==txtGender){
			showGender();
		}else if(v==txtDOB){
			showDatePicker(txtDOB);
		}else if(v==txtNationality){
			showCountryList(txtNationality);
		}else if(v==txtIssingCountry){
			showCountryList(txtIssingCountry);
		}else if(v==txtExpiryDate){
			showDatePicker(txtExpiryDate);
		}else if(v==txtRedressNoCountry){
			showCountryList(txtRedressNoCountry);
		}
	}
	
	private void initApisView(View rowView){
		txtType=(TextView)rowView.findViewById(R.id.txtType);
		txtGender=(TextView)rowView.findViewById(R.id.txtGender);
		txtDOB=(TextView)rowView.findViewById(R.id.txtDob);
		txtNationality=(TextView)rowView.findViewById(R.id.txtNationality);
		txtIssingCountry=(TextView)rowView.findViewById(R.id.txtIssuingCountry);
		txtExpiryDate=(TextView)rowView.findViewById(R.id.txtExpiryDate);
		edtRedressNo=(EditText)rowView.findViewById(R.id.edtRedressNo);
		edtDocumentNo=(EditText)rowView.findViewById(R.id.edtDocumentNo);
		txtRedressNoCountry=(TextView)rowView.findViewById(R.id.txtRedressNoCountry);
		llGender=(LinearLayout)rowView.findViewById(R.id.llGender);
		llDob=(LinearLayout)rowView.findViewById(R.id.llDob);
		txtType.setOnClickListener(this);
		txtGender.setOnClickListener(this);
		txtDOB.setOnClickListener(this);
		txtNationality.setOnClickListener(this);
		txtIssingCountry.setOnClickListener(this);
		txtExpiryDate.setOnClickListener(this);
		txtRedressNoCountry.setOnClickListener(this);
		
		if(mode==CHILD || mode==INFANT){
			llGender.setVisibility(View.GONE);
			llDob.setVisibility(View.GONE);
		}
	}
	
	private void showTypeList(){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Select Type ");
		// The chosen index reads back into the same R.array.type array, so the text shown is
		// exactly the tapped item.
		final String []sTemp=activity.getResources().getStringArray(R.array.type);   
		builder.setItems(sTemp, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				txtType.setText(sTemp[item]);
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	private void showGender(){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Select Gender ");
		final String []sTemp=activity.getResources().getStringArray(R.array.gender);
		builder.setItems(sTemp, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				txtGender.setText(sTemp[item]);
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	  
	/**
	 * Starts the picker at today's date. monthOfYear is zero-based like Calendar.MONTH, so it is
	 * passed on unchanged. Day 5 of month 0 becomes "05 Jan" plus the four-digit year, with the
	 * month name taken from the default locale.
	 */
	private void showDatePicker(final TextView txtView) {
		// Get Current Date
	  Calendar c = Calendar.getInstance();
	  int mYear = c.get(Calendar.YEAR);
	  int mMonth = c.get(Calendar.MONTH);
	  int mDay = c.get(Calendar.DAY_OF_MONTH);
	  
	  
	  DatePickerDialog dpd = new DatePickerDialog(activity,
	          new DatePickerDialog.OnDateSetListener() {

	              @Override
	              public void onDateSet(DatePicker view, int year,
	                      int monthOfYear, int dayOfMonth) {
	                Calendar calendar = Calendar.getInstance();
	                calendar.set(Calendar.YEAR, year);
	                calendar.set(Calendar.MONTH, monthOfYear);
	                calendar.set(Calendar.DATE, dayOfMonth);
	                SimpleDateFormat sdf =new SimpleDateFormat("dd MMM yyyy");
	                String strDate=sdf.format(calendar.getTime());
	                txtView.setText(strDate);
	              }
	          }, mYear, mMonth, mDay);
	  dpd.show();
	}
 
	/**
	 * Reloads the countries first so that data downloaded after construction appears. It then adds
	 * the list over frame_container, hides the host fragment and pushes the change onto the back
	 * stack, so that popBackStack in handleCallBack, or the Back key, brings the host back.
	 * txtView travels through the fragment and returns as the view argument of handleCallBack.
	 */
	private void showCountryList(TextView txtView){
		
		initCountry();
		// Writes a static shared tag, so other screens reading FragmentTagConstant.CURRENTFRAGMENT
		// see "COUNTRYLIST" from here on.
		FragmentTagConstant.CURRENTFRAGMENT="COUNTRYLIST";
		FragmentManager fm = fragment.getFragmentManager();
		fm.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
		CountryListFragment listFragment=new CountryListFragment(this,txtView,activity,countries);
		FragmentTransaction ft = fm.beginTransaction();
		ft.add(R.id.frame_container,listFragment);
		ft.hide(fragment);
		ft.addToBackStack(PassengerEntryFragment.class.getName());
		ft.commit();
	}


	/**
	 * The view must be the TextView that was passed to showCountryList, or the cast throws. The
	 * name is written into any such TextView, but a code is stored only for the three known
	 * country fields, chosen by reference.
	 */
	@Override
	public void handleCallBack(Country country, View view) {
		fragment.getFragmentManager().popBackStack();
		TextView txtView=(TextView)view;
		txtView.setText(country.getName());
		if(txtView==txtNationality)
			nationCountryCode=country.getCode();
		else if(txtView==txtIssingCountry)
			documentIssueCountryCode=country.getCode();
		else if(txtView==txtRedressNoCountry)
			redressCountryCode=country.getCode();
	}
}

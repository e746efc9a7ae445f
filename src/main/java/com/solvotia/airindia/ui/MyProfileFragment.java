/*
 * Shows the user's profile from SharedPrefDB, lets the user switch into an edit mode, and posts
 * changes to the server. initView binds the widgets and creates the helpers, then getProfileInfo
 * fills the form. The edit button unlocks the fields. Taps on the country code or change-password
 * push another fragment over frame_container and keep this one hidden on the back stack. Saving
 * checks network, birth date and frequent flyer number, then runs a CustomAsyncTask whose
 * callbacks here post the form and write the server's reply back into shared preferences.
 */
package com.solvotia.airindia.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.businesslogic.CountryList;
import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.PassengerValidationManager;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.model.Country;
import com.solvotia.airindia.parser.MyProfileParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener, as the listener handed to CustomAsyncTask, and as receiver of
 * the country picked in CountryListFragment.
 */
public class MyProfileFragment extends Fragment implements View.OnClickListener, ServerConnectionListener,CountryListFragment.CountryListCallBack
{
	private EditText edtFirstName,edtMiddleName,edtLastName,edtFreqFlyer,edtContactNo,edtPassportNo,edtEmail;
	private TextView txtTitle,txtDob,txtCountryCode,txtChangePassword;
	private LinearLayout llEdit,llSave,llDay1,llMonth1,llYear1;
	private CountryListFragment countryListDialog;
	private ImageButton imgBtnEdit,imgBtnSave;
	private SharedPrefDB sharedPref;
	private TextView txtDay1,txtMonth1,txtYear1,mTitleTextView;
	/**
	 * year, month and day are filled only by splitDob; strDOB is the hyphenated year-month-day
	 * string that is both shown after dateFormate and sent to the server.
	 */
	private String year="",month="",day="",strDOB="";
	private MyProfileParser myProfileParser;
	private Activity activity;
	/**
	 * Set by handleCallBack and copied into txtCountryCode in onResume; stays null until a country
	 * is picked.
	 */
	private Country selectedCountry;
	private ImageView imgVHome,imgVMenu, imgVMaharaja;
	public MyProfileFragment()
	{
	}
	/**
	 * Stores the activity up front; onAttach overwrites it anyway when the fragment is attached.
	 */
	public MyProfileFragment(Activity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// Kept so showDatePicker and the change-password branch can reach the host activity.
		this.activity=activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity)getActivity()).doOrientationPortrait();
		View rootView = inflater.inflate(R.layout.my_profile_fragment, container, false);
		// initView must run before getProfileInfo, since it creates sharedPref and binds the
		// widgets that getProfileInfo fills.
		initView(rootView);
		getProfileInfo();
		((MainActivity)getActivity()).setActionBarTitle(getResources().getString(R.string.myprofile));
		((MainActivity)getActivity()).hideActionBarIcon();
		return rootView;
	}
	private void getProfileInfo()
	{
		edtFirstName.setText(sharedPref.getFirstName());
		edtMiddleName.setText(sharedPref.getMiddleName());
		edtLastName.setText(sharedPref.getLastName());
		txtCountryCode.setText(sharedPref.getCountryCode());
		edtContactNo.setText(sharedPref.getContactNo());
		edtPassportNo.setText(sharedPref.getPassportNo());
		edtEmail.setText(sharedPref.getEmailId());
		edtFreqFlyer.setText(sharedPref.getFreqFlyer());
		// The raw stored string is kept in strDOB so that an unchanged birth date is uploaded in
		// the same form on save.
		strDOB=sharedPref.getDob();
		System.out.println(" DATE OF BIRTH "+strDOB);
		txtDob.setText(dateFormate(strDOB));
		System.out.println("***DOB : "+dateFormate(sharedPref.getDob()));
	}
	
	/**
	 * Turns a year-month-day string into the display form; e.g. "1990-3-5" sets month index 2 and
	 * prints as "Mar, 05 1990" in an English locale. Any failure, such as an empty string failing
	 * parseInt, is caught and the input is returned unchanged.
	 */
	private String dateFormate(String date)
	{
		  try 
		  	{
		  		String[] sTemp=date.split("-");
		        Calendar cal = Calendar.getInstance();
		        // Calendar months count from zero, hence the minus one; the time of day stays at
		        // the current time, which the pattern does not print.
		        cal.set(Integer.parseInt(sTemp[0]), Integer.parseInt(sTemp[1])-1, Integer.parseInt(sTemp[2]));
		        SimpleDateFormat sdf = new SimpleDateFormat();
		        String DATE_FORMAT = "MMM, dd yyyy";
		        sdf.applyPattern(DATE_FORMAT);
		        date=	sdf.format(cal.getTime());
		    } 
		  	catch (Exception e) 
		  	{
		        e.printStackTrace();
		    }
		  return date;
	}
	/**
	  *split the dob into three part.
	*/
	private String splitDob()
	{
		String dob=sharedPref.getDob();
		System.out.println("--- DOB : "+dob);
		// The stored birth date is read as year first, then month, then day.
		String []array= dob.split("-");
		if(array.length > 1)
		{
			year=array[0];
			month=array[1];
			day=array[2];
		}
		System.out.println("YEAR : "+year+" MONTH : "+month+" DAY : "+day);
		// Returns the raw stored string, not the split parts.
		return dob;
	}
	private void initView(View view)
	{
		edtFirstName=(EditText)view.findViewById(R.id.edtFirstName);
		edtMiddleName=(EditText)view.findViewById(R.id.edtMidName);
		edtLastName=(EditText)view.findViewById(R.id.edtLastName);
		edtContactNo=(EditText)view.findViewById(R.id.edtContactNo);
		edtPassportNo=(EditText)view.findViewById(R.id.edtPassportNo);
		edtEmail=(EditText)view.findViewById(R.id.edtEmail);
		edtFreqFlyer=(EditText)view.findViewById(R.id.edtFreqFlyer);
		llEdit=(LinearLayout)view.findViewById(R.id.llEdit);
		llSave=(LinearLayout)view.findViewById(R.id.llSave);
		imgBtnEdit=(ImageButton)view.findViewById(R.id.imgBtnEdit);
		imgBtnSave=(ImageButton)view.findViewById(R.id.imgBtnSave);
		txtCountryCode=(TextView)view.findViewById(R.id.txtCountryCode);
		txtTitle=(TextView)view.findViewById(R.id.txtTitle);
		txtDob=(TextView)view.findViewById(R.id.txtDob);
		txtChangePassword=(TextView)view.findViewById(R.id.txtChangePass);
		// sharedPref and myProfileParser are created each time the view is built; getProfileInfo,
		// the save checks and the upload all depend on them.
		sharedPref=new SharedPrefDB(getActivity());
		myProfileParser=new MyProfileParser(getActivity());
		mTitleTextView = (TextView) view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.myprofile));
		
		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		
		 imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		 imgVMaharaja.setVisibility(View.GONE);
		 imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);
		
		imgBtnEdit.setOnClickListener(this);
		imgBtnSave.setOnClickListener(this);
		txtChangePassword.setOnClickListener(this);
		txtCountryCode.setOnClickListener(this);
	}
	@Override
	public void onClick(View view) 
	{
		// Menu and home are matched by id here. Every click also falls through to the reference
		// comparisons below, which handle the remaining controls.
		switch (view.getId()) 
		{
			/** on Click on Menu button then it opens Drawer Layout options **/
			case R.id.imgViewMenu :
				// set drawer layout
				((MainActivity)getActivity()).setDrawerLayout();
				// set menu button layout
				((MainActivity)getActivity()).setDrawerToggle();
				break;
	
			/** on Click on Home button then it opens Default page **/
			case R.id.imgViewHome :
				BaseFragmentActivity baseFrag = new BaseFragmentActivity();
				baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
				break;
	
			default :
				break;
		}
		
		if(view == imgBtnEdit)
		{
			//edit profile//
			System.out.println("Edit button  pressed");
			// In edit mode the fields become editable and get the red background. txtDob gets its
			// click listener only here, so the date picker cannot open before edit is pressed.
			llEdit.setVisibility(View.GONE);
			llSave.setVisibility(View.VISIBLE);
			txtChangePassword.setVisibility(View.VISIBLE);
			txtCountryCode.setEnabled(true);
			txtTitle.setText(getResources().getString(R.string.edit_profile));
			edtFirstName.setEnabled(true);
			edtMiddleName.setEnabled(true);
			edtLastName.setEnabled(true);
			edtFreqFlyer.setEnabled(true);
			txtDob.setEnabled(true);
           	txtDob.setOnClickListener(this);
			edtContactNo.setEnabled(true);
			edtPassportNo.setEnabled(true);
			edtFirstName.setBackgroundResource(R.drawable.txtbgred);
			edtMiddleName.setBackgroundResource(R.drawable.txtbgred);
			edtLastName.setBackgroundResource(R.drawable.txtbgred);
			edtFreqFlyer.setBackgroundResource(R.drawable.txtbgred);
			txtDob.setBackgroundResource(R.drawable.txtbgred);
			edtContactNo.setBackgroundResource(R.drawable.txtbgred);
			edtPassportNo.setBackgroundResource(R.drawable.txtbgred);
			txtCountryCode.setBackgroundResource(R.drawable.txtbgred);
				
	
		}
		else if(view == imgBtnSave)
		{
			//SAVE THE PROFILE INFO.
			
			if(((MainActivity)getActivity()).checkNetworkStatus())
			{
				// The checks run in order and stop at the first failure: birth date, then frequent
				// flyer number, then the upload.
				if(!isDobValid())
				{
					// Clears the rejected date so that the user has to pick one again.
					txtDob.setText("");
					((MainActivity)getActivity()).showDialog("Please check the date of birth entered by you");
				}
				else if(edtFreqFlyer.getText().toString().length()>1 && !PassengerValidationManager.isAlphaNumeric(edtFreqFlyer.getText().toString()))
				{
				((BaseFragmentActivity)getActivity()).showDialog ("Please enter a valid frequent flyer number");
				// A frequent flyer number of one character or less skips the alphanumeric check.
				// Longer input that fails it is cleared and focused.
				edtFreqFlyer.setFocusable(true);
				edtFreqFlyer .setText("");
				edtFreqFlyer.requestFocus();
				}
				else
				{
				// This fragment is passed as the listener; its doInBackground and onPostExecute
				// carry out the upload and handle the reply.
				CustomAsyncTask asyncTask=	new CustomAsyncTask(this,getActivity(),"Please wait");
					asyncTask.execute("");
				}
			}
			else
			{
				((MainActivity)getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
			}
		}
		else if(view == txtDob)
		{
			showDatePicker() ;
		}
    	else if(view == txtCountryCode)
		{
		//country code
		
			CountryList cList=new CountryList();
			List<Country> countries=cList.getCountryList();
			System.out.println("********8txtCountryCOde CLIKED");
			FragmentTagConstant.CURRENTFRAGMENT = "COUNTRYLIST";
			FragmentManager fragmentManager =  getFragmentManager();
			Fragment countryFrag = fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			// A new list fragment is built on each tap and given this fragment, so the chosen
			// country comes back through handleCallBack.
			countryFrag =	new CountryListFragment(this,view,getActivity(),countries);
			
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.add(R.id.frame_container, countryFrag);
		      // Hiding instead of removing keeps this fragment and its typed values alive. The
		      // back-stack entry lets back or popBackStack show it again.
		      fragmentTransaction.hide(MyProfileFragment.this);
		      fragmentTransaction.addToBackStack(MyProfileFragment.class.getName()).commit();  
			System.out.println("txtCountryCode pressed");
			
		}
		else if(view == txtChangePassword)
		{
			//change Pw..
			System.out.println("CHANGE PASSWORD pressed");
			
			FragmentTagConstant.CURRENTFRAGMENT = "ChangePassword";
			// Uses the stored activity rather than getActivity to reach the support fragment
			// manager; the transaction mirrors the country-list one.
			FragmentManager fragmentManager = ((MainActivity)activity).getSupportFragmentManager();
			Fragment changePw = fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
				changePw =	new ChangePasswordFragment();
				
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.add(R.id.frame_container, changePw);
			      fragmentTransaction.hide(MyProfileFragment.this);
			      fragmentTransaction.addToBackStack(MyProfileFragment.class.getName()).commit();  
		
		}
	}
	
	/**
	 * A date is rejected when it equals today's date, or when its displayed text cannot be parsed,
	 * which new Date(String) signals with IllegalArgumentException.
	 */
	private boolean isDobValid()
	{
		try
		{
			return !isTodayDate(txtDob.getText().toString());
		}
		catch(IllegalArgumentException e)
		{
			// an empty or unparsable date of birth is not valid
			return false;
		}
	}
	private	static boolean isTodayDate(String sDate) 
	{
	    // Both dates pass through the same display pattern, so only day, month and year are
	    // compared, not the time of day.
	    SimpleDateFormat sdf = new SimpleDateFormat("MMM, dd yyyy");
	    Date todayDate = new Date();
	    Date myDate = new Date(sDate);
	    return ( sdf.format(todayDate) ).equals( sdf.format(myDate) );
	}
	/**
	 * The picker opens on today's date rather than on the stored birth date.
	 */
	private void showDatePicker()
	{
	
		 // Process to get Current Date
	       final Calendar c = Calendar.getInstance();
	       int mYear = c.get(Calendar.YEAR);
	       int mMonth = c.get(Calendar.MONTH);
	       int mDay = c.get(Calendar.DAY_OF_MONTH);
	 
	              // Launch Date Picker Dialog
	       DatePickerDialog dpd = new DatePickerDialog(this.activity,
	               new DatePickerDialog.OnDateSetListener() 
	               {
	                   @Override
	                   public void onDateSet(DatePicker view, int year,
	                           int monthOfYear, int dayOfMonth) 
	                   {
	                	   
	                	  // The picker's month is zero-based, so one is added; parts are not
	                	  // zero-padded, e.g. 5 March 1990 becomes "1990-3-5".
	                	  strDOB=""+ year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
	                       // Display selected date in the text box
	                       txtDob.setText(dateFormate(strDOB));
	 
	                   }
	               }, mYear, mMonth, mDay);
	       dpd.show();
	}
	@Override
	public void handleCallBack(Country country, View view) 
	{
		
		
		String fragmentTag = "register";  
		
			Fragment fragment = getFragmentManager().findFragmentByTag(fragmentTag);
			// Popping the back stack closes the country list and shows this fragment again; the
			// code reaches txtCountryCode later, in onResume.
			getFragmentManager().popBackStack();
			/** 
			  set country object.
			 */
		selectedCountry = country;
		
		
	}
	@Override
	public void onResume()
	{
		super.onResume();
		
		 // Re-applies the last chosen country on every resume, replacing the stored code once a
		 // country has been picked.
		 if(selectedCountry != null)
		  txtCountryCode.setText(selectedCountry.getCode());
	}

	@Override
	public String doInBackground()
	{
		System.out.println("FORMATED DOB ---> "+strDOB);
		 // The account email and password come from shared preferences. strDOB holds either the
		 // stored value or the last picker choice.
		 myProfileParser.getDataPost("https://203.0.113.10:8080/ai/client/profileUpdate.html",
			sharedPref.getEmailId(),sharedPref.getPassword(),edtFirstName.getText().toString(),
			 edtLastName.getText().toString(),edtMiddleName.getText().toString(),
			 strDOB,
			 edtPassportNo.getText().toString(),txtCountryCode.getText().toString(),
			 edtContactNo.getText().toString(),edtFreqFlyer.getText().toString());
		 // The return value is not read by onPostExecute, which takes its results from
		 // myProfileParser.
		 return null;
	}
	@Override
	public void onPostExecute()
	{
		
		
		// The parser's response code is boxed to Long and compared with the profile-update success
		// code; only an exact match updates the local copy.
		if(ServerConstant.ResponseCode.PROFILE_UPDATE.compareTo(Long.valueOf(myProfileParser.getResponseCode()))==0)
		{
		
			((MainActivity)getActivity()).showDialog("Your profile has been modified successfully");
			//updating sharedPref DB
			SharedPrefDB spDB=new SharedPrefDB(getActivity());
			// Values are taken from the server's parsed reply, not from the form, so the next
			// getProfileInfo shows what the server returned.
			spDB.setFirstName(myProfileParser.getFirstName());
			spDB.setLastName(myProfileParser.getLastName());
			spDB.setMiddleName(myProfileParser.getMidName());
			spDB.setCountryCode(myProfileParser.getCountryCode());
			spDB.setContactNo(myProfileParser.getContactNo());
			spDB.setPassportNo(myProfileParser.getPassport());
			spDB.setDob(myProfileParser.getdob());
			spDB.setFreqFlyer(myProfileParser.getFreqFlyer());
			myProfileParser.getdob();
			// Day, month and year of birth are also stored separately, alongside the whole date.
			spDB.setDobDay(myProfileParser.getDobDay());
			spDB.setDobMonth(myProfileParser.getDobMonth());
			spDB.setDobYear(myProfileParser.getDobYear());
		}
		else
		{
			((MainActivity)getActivity()).showDialog(myProfileParser.getResponseMsg());
		}
	}
	
	
}

/*
 * Collects sign-up details from a form, checks them in a fixed order when the submit button is
 * tapped, then sends them in the background and moves the user on. onClick copies every field into
 * the instance strings before checking, because doInBackground later reads those same strings,
 * along with a GCM token, to post the request through registerParser. onPostExecute then reads the
 * response code and message that the parser kept. The shared-preference flag isLoginFromFragment
 * picks the layout: when true, child screens go into R.id.container and success finishes a
 * LoginActivity host. Otherwise R.id.frame_container is used and success opens the profile screen.
 */
package com.solvotia.airindia.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvotia.airindia.R;
import com.solvotia.airindia.businesslogic.CountryList;
import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.PassengerValidationManager;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.gcm.CreateGCMRegId;
import com.solvotia.airindia.model.Country;
import com.solvotia.airindia.parser.RegisterParser;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class is responsible to provide functionality for register page,
 * and redirect to main page ie book a flight page after successful registration
 */
public class RegisterFragment extends Fragment implements View.OnClickListener, ServerConnectionListener,CountryListFragment.CountryListCallBack
{
	EditText            edtFirstName;
	EditText            edtLastName;
	EditText            edtContactNo;
	EditText            edtEmailId;
	EditText            edtPassword;
	EditText            edtVerifyPassword;
	EditText            edtFreqFlyer;
	
	CheckBox            chkBoxTnC;
	
	TextView            txtCountryCode;
	TextView            txtGender;
	TextView            txtViewTnC;
	
	RelativeLayout      llGender;

	/**
	 * Values captured on the submit tap; they are kept as fields so the background request can
	 * still read them after onClick has returned.
	 */
	String firstName = "";
	String lastName = "";
	String countryCode = "";
	String contactNo = "";
	String emailId ="";
	String password = "";
	String verifyPassword = "";
	String gender = "";
	String freqFlyer = "";
	
	ImageButton imgBtnSubmit;
	
	/**
	 * Created in onCreateView; doInBackground posts through it and onPostExecute reads the
	 * response code and message it holds afterwards.
	 */
	RegisterParser registerParser;
	CountryListFragment countryListDialog;
	
	private RelativeLayout rlFooter;

	SharedPrefDB sharedPrefDB;
	private Country selectedCountry;
	
	/**
	 * Tag used both to look up an existing profile fragment and to add a new one after a
	 * successful registration.
	 */
	private String fragmentTag = "";
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		// Inflated with no parent, so the layout's root is not attached here; the fragment manager
		// attaches the returned view.
		View view = inflater.inflate(R.layout.register, null, false);
		
		initView(view);
		
		registerParser = new RegisterParser(getActivity());
		return view;
	}
	
	/**
	 * METHOD TO INITIALIZE UI ITEMS
	 * @param view HOLDS THE VIEW OF REGISTER FRAGMENT
	 */
	private void initView(View view)
	{
		edtFirstName = (EditText) view.findViewById(R.id.edtFirstName);
		edtLastName = (EditText) view.findViewById(R.id.edtLastName);
		edtContactNo = (EditText) view.findViewById(R.id.edtContactNo);
		edtEmailId = (EditText) view.findViewById(R.id.edtEmailId);
		edtPassword = (EditText) view.findViewById(R.id.edtPassword);
		edtVerifyPassword = (EditText) view.findViewById(R.id.edtVerifyPassword);
		
		txtGender = (TextView) view.findViewById(R.id.txtGender);
		
		txtCountryCode = (TextView) view.findViewById(R.id.txtCountryCode);
		
		llGender = (RelativeLayout) view.findViewById(R.id.llGender);
		txtViewTnC	=	(TextView) view.findViewById(R.id.txtViewTnC);
		
		txtCountryCode = (TextView) view.findViewById(R.id.txtCountryCode);
		
		edtFreqFlyer = (EditText) view.findViewById(R.id.edtFreqFlyer);
		
		imgBtnSubmit = (ImageButton) view.findViewById(R.id.imgBtnSubmit);
		
		
		txtCountryCode.setOnClickListener(this);
		llGender.setOnClickListener(this);
		imgBtnSubmit.setOnClickListener(this);
		
		chkBoxTnC	=	(CheckBox) view.findViewById(R.id.chkBoxTnC);
		
		txtViewTnC.setOnClickListener(this);
		sharedPrefDB = new SharedPrefDB(getActivity());
		rlFooter = (RelativeLayout) view.findViewById(R.id.rlFooter);
		// The footer is shown only in the login-flow layout; when the flag is false it is removed
		// from layout entirely.
		if(!sharedPrefDB.isLoginFromFragment())
		{
			rlFooter.setVisibility(View.GONE);
		}
		
    }
	
	/**
	 * METHOD TO HANDLE ONCLICK EVENTS
	 */
	public void onClick (View view)
	{
		
		if(view == imgBtnSubmit)
		{
			firstName = edtFirstName.getText().toString().trim();
			lastName = edtLastName.getText().toString().trim();
			// Country code and gender come from TextViews that the code fills from a list, so they
			// are read without trimming.
			countryCode = txtCountryCode.getText().toString();
			contactNo = edtContactNo.getText().toString().trim();
			emailId = edtEmailId.getText().toString().trim();
			freqFlyer = edtFreqFlyer.getText().toString().trim();
			
			password = edtPassword.getText().toString().trim();
			verifyPassword = edtVerifyPassword.getText().toString().trim();
			
			gender = txtGender.getText().toString();

			// The network check comes first, so with no connection none of the field checks run
			// and only the generic retry message appears.
			if(((BaseFragmentActivity) getActivity()).checkNetworkStatus())
			{
				// Only the first failing check shows a dialog and takes focus, so each tap reports
				// one problem; the order is name, gender, contact, email, password, confirmation,
				// frequent flyer, match, then terms.
				if(firstName.length() == 0)
				{
					((BaseFragmentActivity) getActivity()).showDialog("First name is a mandatory field");
					edtFirstName.setFocusable(true);
					edtFirstName.requestFocus();
				}
				else if(lastName.length() == 0)
				{
					((BaseFragmentActivity) getActivity()).showDialog("Last name is a mandatory field");
					edtLastName.setFocusable(true);
					edtLastName.requestFocus();
	
				}
				else if(txtGender.getText().length()==0){
					((BaseFragmentActivity) getActivity()).showDialog("Please select the gender to continue");
				}
				else if(contactNo.length() == 0)
				{
					((BaseFragmentActivity) getActivity()).showDialog("Please provide a valid contact number to continue");
					edtContactNo.setFocusable(true);
					edtContactNo.requestFocus();
				}
				else if(emailId.length() == 0)
				{
					((BaseFragmentActivity) getActivity()).showDialog("Please provide a valid email id to continue.");
					edtEmailId.setFocusable(true);
					edtEmailId.requestFocus();
				}
				else if(!emailValidator(emailId))
				{
					//CHECK FOR VALID EMAIL FORMAT
					((BaseFragmentActivity) getActivity()).showDialog("Please provide a valid email id to continue.");
					edtEmailId.setFocusable(true);
					edtEmailId.setText("");
					edtEmailId.requestFocus();
				}
				else if(password.length() == 0)
				{
					((BaseFragmentActivity) getActivity()).showDialog("Please enter the password to continue");
					edtPassword.setFocusable(true);
					edtPassword.requestFocus();
				}
				else if(!passwordValidator(password))
				{
					((BaseFragmentActivity) getActivity()).showDialog("Please enter a valid password with minimum 6 characters containing 1 numeric character.");
					edtPassword.setFocusable(true);
					edtPassword.setText("");
					edtVerifyPassword.setText("");
					edtPassword.requestFocus();
				}
				else if(verifyPassword.length() == 0)
				{
					((BaseFragmentActivity) getActivity()).showDialog("Please reconfirm your password to continue");
					edtVerifyPassword.setFocusable(true);
					edtVerifyPassword.requestFocus();
				}
				else if (freqFlyer.length()>0 && !PassengerValidationManager.isAlphaNumeric(freqFlyer))
				{
					
					((BaseFragmentActivity) getActivity()).showDialog("Please enter a valid frequent flyer number");
					edtFreqFlyer.setFocusable(true);
					edtFreqFlyer.setText("");
					edtFreqFlyer.requestFocus();
				}
				else if(!password.equals(verifyPassword))
				{
					((BaseFragmentActivity) getActivity()).showDialog("Password mismatch, please try again.");
					edtVerifyPassword.setText("");
					edtVerifyPassword.setFocusable(true);
					edtVerifyPassword.requestFocus();
				}
				else if(chkBoxTnC.isChecked())
				{
					// This fragment is passed as the ServerConnectionListener; its doInBackground
					// and onPostExecute below carry out the request and handle the result.
					new CustomAsyncTask(RegisterFragment.this, getActivity(), "Please wait").execute( new String[]{""});
				}
				else
				{
					((BaseFragmentActivity) getActivity()).showDialog("Please accept the terms and conditions to continue");
				}
			}
			else
			{
				((BaseFragmentActivity) getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
			}
			
			System.out.println("llSubmit pressed");
			
		}
		
		else if(view == llGender)
		{
			showGenderList();
			
			System.out.println("llGender pressed");
		}
		else if(view == txtCountryCode)
		{
			//FRAGMENT MANAGER AND TRANSACTION
			CountryList cList	=	new CountryList();
			List<Country> countries	= cList.getCountryList();
			
			// Sets the shared static marker of the current screen before the country list is
			// pushed.
			FragmentTagConstant.CURRENTFRAGMENT	=	"COUNTRYLIST";
			FragmentManager fragmentManager	=	getFragmentManager();
			
			Fragment fragment	=	fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			// The list gets this fragment as its callback and the tapped view as its source, so
			// handleCallBack can write the chosen code back into txtCountryCode.
			fragment	=	new CountryListFragment(this, view, getActivity(),countries);
            FragmentTransaction transaction	=	fragmentManager.beginTransaction();
			System.out.println("*** REGISTER COUNTRY CODE HIT CHECK AAA: "+sharedPrefDB.isLoginFromFragment());
			// The container depends on which activity hosts this form, as the login flow and the
			// main screen use different container ids.
			if(sharedPrefDB.isLoginFromFragment())
			{
			    System.out.println("*** AFTER SPLASH ****");
				transaction.add(R.id.container, fragment);
			}		
			else if(!sharedPrefDB.isLoginFromFragment())
			{
			    System.out.println("*** AFTER MY PROFILE ****");
				transaction.add(R.id.frame_container, fragment);
			}
			
			
			// This form is hidden rather than replaced and the step is put on the back stack, so
			// popping it brings the form back with its typed values intact.
			transaction.hide(this);
			transaction.addToBackStack(RegisterFragment.class.getName());
			transaction.commit();
			
		}
		else if(view==txtViewTnC)
		{
			// The terms screen is pushed the same way as the country list, into the container that
			// matches the host.
			ViewTnCRegister viewTnc	= ViewTnCRegister.newInstance();
			FragmentTransaction transaction	=	getFragmentManager().beginTransaction();
			
			if(sharedPrefDB.isLoginFromFragment()){
			    System.out.println("*** AFTER SPLASH ****");
				transaction.add(R.id.container, viewTnc);
			}
			else if(!sharedPrefDB.isLoginFromFragment())
			{
			    System.out.println("*** AFTER MY PROFILE ****");
				transaction.add(R.id.frame_container, viewTnc);
			}
			
			transaction.hide(this);
			transaction.addToBackStack(RegisterFragment.class.getName());
			transaction.commit();
		}
	}
	
	/**
	 * METHOD TO SHOW GENDER LIST
	 */
	private void showGenderList()
	{
		AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
		builder.setTitle("Select Gender ");
		
		// The labels come from a resource array; the tapped index selects the label, which is
		// written into txtGender and later read as the gender that is sent.
		final String[] sTemp = getResources().getStringArray(R.array.gender);
		builder.setItems(sTemp, new DialogInterface.OnClickListener() 
		{
		    @Override
			public void onClick(DialogInterface dialog, int item) 
		    {
		    	txtGender.setText(sTemp[item]);
			    }
			});
		
			AlertDialog alert = builder.create();
			alert.show();
	}
	
	/**
	 * THREAD TO POST REGISTER DATA TO SERVER IN A SEPARATE THREAD
	 */
	@Override
	public String doInBackground() 
	{
		// The token is fetched on the background thread and synchronously, so it is ready before
		// the request is built.
		String gcmToken = new CreateGCMRegId(getActivity()).getRegIdWithoutThread();

		// Posts the values captured in onClick; the response is kept inside registerParser, and
		// this method returns nothing the listener uses.
		registerParser.getDataPost("https://203.0.113.10:8080/ai/client/registration.html", firstName, lastName, countryCode, contactNo,emailId,password, gender, freqFlyer, gcmToken);
		
		return null;
	}

	/**
	 * HANDLES THE REGISTRATION RESPONSE ONCE THE BACKGROUND TASK HAS FINISHED
	 */
	@Override
	public void onPostExecute() 
	{
		// Success is judged only by matching the parsed response code with the
		// registration-success constant; any other code shows the server's message.
		if(ServerConstant.ResponseCode.REGESTER_SUCCESS.compareTo(Long.valueOf(registerParser.getResponseCode())) == 0)
		{
			if(sharedPrefDB.isLoginFromFragment())
			{
			    System.out.println(" ENTERED AFTER SPLASH ENDS*****");
				// In the login flow, the main screen is started and the login activity is
				// finished, so back does not return to registration.
				Intent intent = new Intent(getActivity(), MainActivity.class);
				getActivity().startActivity(intent);
				((LoginActivity)getActivity()).finish();
			}
			else if(!sharedPrefDB.isLoginFromFragment())
			{
			    System.out.println(" ENTERED FROM MY ACCOUNT PAGE*****");
				fragmentTag = "MyProfile";
				FragmentManager fragmentManager = ((MainActivity) getActivity()).getSupportFragmentManager();
				// An existing profile fragment is reused if one is already registered under the
				// tag; otherwise a new one is made.
				Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
	
				if (fragment == null) {
					fragment = new MyProfileFragment(getActivity());
				}
	
				// Replace plus back stack lets back return from the profile to the state before
				// this transaction.
				fragmentManager.beginTransaction().replace(R.id.frame_container, fragment, fragmentTag)
						.addToBackStack(fragmentTag).commit();
			}

			
		}
		else
		{
			((BaseFragmentActivity) getActivity()).showDialog(registerParser.getResponseMsg());
		}
		
	}
	
	/**
	 * METHOD TO VALIDATE FORMAT OF EMAIL ID USING REGEX
	 * @param email EMAIL ID OF USER
	 * @return VALID RETURNS TRUE :: INVALID RETURNS FALSE
	 */
	public boolean emailValidator(String email)
    {
		Pattern pattern;
		Matcher matcher;
		// Local part: dot-separated runs of letters, digits, underscore or hyphen. Domain:
		// hyphenated labels, ending in a letters-only label of at least two characters. Characters
		// such as "+" are not accepted.
		String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
	 
		    pattern = Pattern.compile(EMAIL_PATTERN);
		    matcher = pattern.matcher(email);
		    return matcher.matches();
	}
	
	/**
	 * METHOD TO VALIDATE TEXT WITH REGEX
	 * @param password TEXT
	 * @return CONDITION SATISFY TRUE :: CONDITION NOT SATISFY FALSE
	 */
	public boolean passwordValidator(String password)
	{
		Pattern pattern;
		Matcher matcher;
		
		// matches() needs the whole text to fit: 6 to 20 characters with at least one digit and
		// one lowercase letter. "abc123" passes; "ABC123" and "abcdef" fail.
		String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z]).{6,20})";
 
		    pattern = Pattern.compile(PASSWORD_PATTERN);
		    matcher = pattern.matcher(password);
		 
		    return matcher.matches();
	}
	@Override
	public void handleCallBack(Country country, View sourceView) {
		// Popping first removes the list and shows this form again; the selected country's code is
		// then written into the view that opened the list.
		getFragmentManager().popBackStack();
		((TextView)sourceView).setText(country.getCode());
	}
}

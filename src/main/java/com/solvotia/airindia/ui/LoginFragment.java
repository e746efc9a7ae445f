/*
 * Signs a user in with email and password. onCreateView binds the fields and reads the
 * SharedPrefDB login-from-fragment flag: true means the screen sits in LoginActivity, false means
 * it sits in MainActivity's frame_container. A submit tap checks the network and validates the
 * input, then runs a CustomAsyncTask with this fragment as listener. doInBackground posts the
 * credentials and a GCM token through LoginParser, and onPostExecute reads the parser's response
 * code to move on or show the server message. The same flag picks the container for the
 * forgot-password screen and the destination after a successful login.
 */
package com.solvotia.airindia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.gcm.CreateGCMRegId;
import com.solvotia.airindia.parser.LoginParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginFragment extends Fragment implements View.OnClickListener,
	ServerConnectionListener{

	private EditText edtEmailMember, edtPassword;
	/**
	 * Filled by doInBackground and read by onPostExecute for its response code and message.
	 */
	private LoginParser loginParser;
	private SharedPrefDB sharedPref;
	private ImageButton imgBtnSubmit;
	private TextView txtForgotPassword;
	private RelativeLayout rlFooter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.login, null, false);
		
		loginParser = new LoginParser(getActivity());
		edtEmailMember = (EditText) view.findViewById(R.id.edtEmailMember);
		edtPassword = (EditText) view.findViewById(R.id.edtPassword);
		sharedPref = new SharedPrefDB(getActivity());
		txtForgotPassword = (TextView) view.findViewById(R.id.txtForgotPassword);
		rlFooter = (RelativeLayout) view.findViewById(R.id.rlFooter);
		
		// The footer is shown only when the flag is true, that is, on the LoginActivity path.
		if(!sharedPref.isLoginFromFragment()){
			rlFooter.setVisibility(View.GONE);
		}
		imgBtnSubmit = (ImageButton) view.findViewById(R.id.imgBtnSubmit);
		
		txtForgotPassword.setOnClickListener(this);
		imgBtnSubmit.setOnClickListener(this);
		return view;
	}


	@Override
	public void onClick(View view) {
		
		// Checks run in order: network, empty email, email format, empty password. The first
		// failure shows a dialog and stops, so the server is contacted only when all of them pass.
		if(view == imgBtnSubmit){
			if(((BaseFragmentActivity)getActivity()).checkNetworkStatus())
			{
				if(edtEmailMember.getText().toString().length() < 1)
				{
					((BaseFragmentActivity)getActivity())
						.showDialog("Please provide a valid email id to continue.");
				}
			
				else if(!emailValidator(edtEmailMember.getText().toString()))
				{
					((BaseFragmentActivity)getActivity())
					.showDialog("Please provide a valid email id to continue."); // EMAIL ID FORMAT VALIDATION
					// A malformed email is cleared and focused for retyping; an empty one is left
					// as it is.
					edtEmailMember.setFocusable(true);
					edtEmailMember.setText("");
					edtEmailMember.requestFocus();
				}
				else if(edtPassword.getText().toString().length() < 1)
				{
					((BaseFragmentActivity)getActivity())
						.showDialog("Please enter the password to continue"); // PASSWORD CHECK
				}
				else
				{
					// EXECUTE ASYNC TASK TO PERFROM SERVER CONNECTION
					new CustomAsyncTask(LoginFragment.this, getActivity(), "Please wait")
							.execute(new String[] { "" });
				}
	
			}
			else
			{
				((BaseFragmentActivity)getActivity())
					.showDialog("Unable to process your request at this moment. Please try again later.");
			}
		}
		else if(view == txtForgotPassword){
			Bundle b = new Bundle();
			FragmentTagConstant.CURRENTFRAGMENT = "FORGOTPASSWORD";
			FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
			fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			Fragment fragment = new ForgotPasswordFragment();
			fragment.setArguments(b);
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			
			// A true flag means the host is LoginActivity with R.id.container; a false flag means
			// MainActivity with R.id.frame_container.
			if(sharedPref.isLoginFromFragment()){
				transaction.add(R.id.container, fragment);
			}
			else if(!sharedPref.isLoginFromFragment()){
				transaction.add(R.id.frame_container, fragment);
			}
			// The login screen is hidden, not removed, so Back pops the forgot-password screen and
			// shows login again with its fields intact.
			transaction.hide(this);
			transaction.addToBackStack(LoginFragment.class.getName());
			transaction.commit();
		}
	}
	
	/**
	 * EMAIL ID VALIDATION
	 */
	public boolean emailValidator(String email) {
		Pattern pattern;
		Matcher matcher;
		final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
		pattern = Pattern.compile(EMAIL_PATTERN);
		matcher = pattern.matcher(email);
		return matcher.matches();

	}
	

	@Override
	public String doInBackground() {
		
		// The GCM token is fetched first and then sent along with the current text of both fields.
		String gcmToken = new CreateGCMRegId(getActivity()).getRegIdWithoutThread();
		loginParser.getDataPost("https://203.0.113.1:8080/ai/client/signIn.html", 
				edtEmailMember.getText().toString(), edtPassword.getText().toString(), gcmToken);
		return null;
	}


	@Override
	public void onPostExecute() {
		// The fragment may be detached by the time the task finishes; without this guard the
		// activity casts below would fail.
		if(getActivity() == null){
			return;
		}
		
		// Only an exact match with VALIDUSER counts as success; any other code shows the server
		// message.
		if(ServerConstant.ResponseCode.VALIDUSER.compareTo(Long.valueOf(loginParser
				.getResponseCode())) == 0)
		{
			// GO TO NEXT SCREEN
			SharedPrefDB sharedPref = new SharedPrefDB(getActivity());
			// A true flag means the login came from LoginActivity, so MainActivity starts and
			// LoginActivity finishes. A false flag means it came from My Account, so the profile
			// screen is added over this one.
			if(sharedPref.isLoginFromFragment()){
				System.out.println(" ENTERED AFTER SPLASH ENDS*****");
				Intent intent = new Intent(getActivity(), MainActivity.class);
				getActivity().startActivity(intent);
				((LoginActivity)getActivity()).finish();
			}
			else if(!sharedPref.isLoginFromFragment()){
				System.out.println(" ENTERED FROM MY ACCOUNT PAGE*****");
				Bundle b = new Bundle();
				FragmentTagConstant.CURRENTFRAGMENT = "MyProfile";
				FragmentManager fragmentManager = ((BaseFragmentActivity)getActivity()).getSupportFragmentManager();
				fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
				Fragment fragment = new MyProfileFragment(getActivity());
				fragment.setArguments(b);
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.add(R.id.frame_container, fragment);
				transaction.hide(this);
				transaction.addToBackStack(LoginFragment.class.getName());
				transaction.commit();
			}
		}
		else
		{
			((BaseFragmentActivity)getActivity()).showDialog(loginParser
					.getResponseMsg());
			// Only the password is cleared, keeping the email for a retry.
			edtPassword.setText("");
		}
		
	}
	
	

	
}

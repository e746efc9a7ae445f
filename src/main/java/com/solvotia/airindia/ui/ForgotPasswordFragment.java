/*
 * Lets a user request a password reset by email. A tap on submit checks the network and that the
 * email field is not empty, then starts CustomAsyncTask. The task calls back doInBackground, which
 * posts the email through ForgotPasswordParser, and onPostExecute, which acts on the parsed
 * response code. On success the earlier login screens are popped off the back stack and a new
 * LoginFragment is added, with the container chosen by the isLoginFromFragment flag from
 * SharedPrefDB; on failure only the server's message is shown.
 */
package com.solvotia.airindia.ui;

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

import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.parser.ForgotPasswordParser;

public class ForgotPasswordFragment extends Fragment implements View.OnClickListener, ServerConnectionListener {

	private EditText edtEmailId;
	private ImageButton imgBtnSubmit;
	private ForgotPasswordParser fParser;
	private SharedPrefDB sharedPref;
	private RelativeLayout rlFooter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.forgotpassword, null, false);
		
		edtEmailId = (EditText) view.findViewById(R.id.edtEmailId);
		
		imgBtnSubmit = (ImageButton) view.findViewById(R.id.imgBtnSubmit);
		imgBtnSubmit.setOnClickListener(this);
		fParser = new ForgotPasswordParser(getActivity());
		this.sharedPref = new SharedPrefDB(getActivity());
		
		/**HIDE FOOTER FROM PWD FLOW*/
		rlFooter = (RelativeLayout) view.findViewById(R.id.rlFooter);
		System.out.println("*** CURRENT PAGE : "+FragmentTagConstant.CURRENTFRAGMENT);
		// The footer stays only when isLoginFromFragment is true, and the same flag picks the
		// container in onPostExecute.
		if(!sharedPref.isLoginFromFragment()){
			rlFooter.setVisibility(View.GONE);
		}
		return view;
	}
	
	@Override
	public void onClick(View v) {
		
		if(v==this.imgBtnSubmit) {
			
			if (((BaseFragmentActivity)getActivity()).checkNetworkStatus()) {
				
				// Only an empty field is rejected, and any other text is sent as typed.
				if(edtEmailId.getText().toString().length() < 1) {
					((BaseFragmentActivity) getActivity()).showDialog("Please provide a valid email id to continue.");
					return;
				}
				CustomAsyncTask task = new CustomAsyncTask(this, getActivity(), "Please wait");
				task.execute("");
			} else {
				((BaseFragmentActivity) getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
				return;
			}
		}
	}

	@Override
	public String doInBackground() {
		
		fParser.getDataPost("https://203.0.113.10:8080/ai/client/forgotPassword.html", edtEmailId.getText().toString());
		return null;
	}

	@Override
	public void onPostExecute() {
		
		// Success means a response code equal to PASSWORD_SENT, compared as Long values. Any other
		// code just shows the parser's message.
		if(ServerConstant.ResponseCode.PASSWORD_SENT.compareTo(Long.valueOf(fParser.getResponseCode())) == 0) {
			((BaseFragmentActivity) getActivity()).showDialog(fParser.getResponseMsg());
			/**Cleaning Flow*/
			/**REMOVE FORGOT PWD FRAGMENT FROM STACK AFTER SUCCESS*/
			
					
			if(sharedPref.isLoginFromFragment()){
				System.out.println("**REMOVE AFTER SUCCESSFUL PASSWORD SENT : AFTER SPLASH");
				// The shared tag decides how many entries are popped: before each pop it moves to
				// the next screen name. Starting at FORGOTPASSWORD, it becomes login, then
				// loginoption, and a third pop follows. Starting at login, there are also three
				// pops, while any other starting tag gives two.
				if(FragmentTagConstant.CURRENTFRAGMENT.equalsIgnoreCase("FORGOTPASSWORD")){
					FragmentTagConstant.CURRENTFRAGMENT="login";
				}
		    	getActivity().getSupportFragmentManager().popBackStack();
		    	if(FragmentTagConstant.CURRENTFRAGMENT.equalsIgnoreCase("login")){
		    		FragmentTagConstant.CURRENTFRAGMENT="loginoption";
				}
		    	getActivity().getSupportFragmentManager().popBackStack();
		    	
		    	if(FragmentTagConstant.CURRENTFRAGMENT.equalsIgnoreCase("loginoption")){
		    	 getActivity().getSupportFragmentManager().popBackStack();
		    	}
		     }
			else{
				System.out.println("**REMOVE AFTER SUCCESSFUL PASSWORD SENT : MY PROFILE");
				// Follows the same walk as the branch above, with MyAccLoginRegister as the tag
				// that triggers the third pop.
				if(FragmentTagConstant.CURRENTFRAGMENT.equalsIgnoreCase("FORGOTPASSWORD")){
					FragmentTagConstant.CURRENTFRAGMENT="login";
				}
		    	getActivity().getSupportFragmentManager().popBackStack();
		    	if(FragmentTagConstant.CURRENTFRAGMENT.equalsIgnoreCase("login")){
		    		FragmentTagConstant.CURRENTFRAGMENT="MyAccLoginRegister";
		    	}
		    	getActivity().getSupportFragmentManager().popBackStack();
		    	if(FragmentTagConstant.CURRENTFRAGMENT.equalsIgnoreCase("MyAccLoginRegister")){
			    	getActivity().getSupportFragmentManager().popBackStack();
		    	}
			}
			Bundle b = new Bundle();
			// The tag is reset to login whatever the pops left it as, to match the new
			// LoginFragment.
			FragmentTagConstant.CURRENTFRAGMENT = "login";
			FragmentManager manger = ((BaseFragmentActivity) this.getActivity())
					.getSupportFragmentManager();
			Fragment f = manger.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			f = new LoginFragment();
			f.setArguments(b);
			FragmentTransaction transaction = manger.beginTransaction();
			// True adds the login screen to R.id.container and false adds it to
			// R.id.frame_container. The back-stack entry means Back from that login screen shows
			// this hidden fragment again.
			if(sharedPref.isLoginFromFragment()){
				transaction.add(R.id.container, f);
			}
			else if(!sharedPref.isLoginFromFragment()){
				transaction.add(R.id.frame_container, f);
			}
			transaction.hide(this);
			transaction.addToBackStack(ForgotPasswordFragment.class.getName());
			transaction.commit();
			System.out.println("**** CURRENT PAGE : TESTING 17-oct-14 "+FragmentTagConstant.CURRENTFRAGMENT);
		} else {
			
			((BaseFragmentActivity) getActivity()).showDialog(fParser.getResponseMsg());
		}
	}
}

/*
 * Provides a change-password form. Save runs a chain of checks in order: network, all three fields
 * non-empty, old password equal to the one saved in SharedPrefDB, verify field equal to the new
 * password, and new password matching the pattern. The first check that fails shows a dialog and
 * clears the relevant fields. When all checks pass, a CustomAsyncTask runs this fragment's
 * doInBackground, which posts the saved email, the saved password and the new password. On the
 * success code, onPostExecute saves the new password locally and shows MyProfileFragment on top;
 * otherwise it shows the parser's response message.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.parser.ChangePasswordParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePasswordFragment extends Fragment implements View.OnClickListener,ServerConnectionListener{

	private EditText edtOldPass, edtNewPass, edtVerifyPass;
	private LinearLayout llSave;
	private ImageButton imgBtnSave;
	private ChangePasswordParser changePasswordParser;
	TextView mTitleTextView;
	ImageView imgVHome,imgVMenu,imgVMaharaja;
	/**
	 * Supplies both the saved password for the old-password check and the email and password sent
	 * in the request.
	 */
	private SharedPrefDB sharedPref;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
					((MainActivity)getActivity()).doOrientationPortrait();
			// The view is inflated against the container but not attached to it, which the
			// fragment framework does itself.
			View view = inflater.inflate(R.layout.change_password_fragment, container, false);
			initVar(view);
			return view;
	}
	
	private void initVar(View view){
		edtOldPass = (EditText) view.findViewById(R.id.edtOldPass);
		edtNewPass = (EditText) view.findViewById(R.id.edtNewPass);
		edtVerifyPass = (EditText) view.findViewById(R.id.edtVerifyPass);
		
		imgBtnSave = (ImageButton) view.findViewById(R.id.imgBtnSave);
		llSave = (LinearLayout) view.findViewById(R.id.llSave);
		imgBtnSave.setOnClickListener(this);
		mTitleTextView = (TextView) view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.myprofile));
		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);
		// The parser and preferences are created together with the view, so they exist before any
		// click can reach doInBackground.
		changePasswordParser = new ChangePasswordParser(getActivity());
		sharedPref = new SharedPrefDB(getActivity());
	}

	@Override
	public void onClick(View view) {
		// Header buttons are matched by id. The save button is matched afterwards by object
		// identity, outside the switch.
		switch (view.getId()) {
		case R.id.imgViewMenu:
			System.out.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
			((MainActivity)getActivity()).setDrawerLayout();
			((MainActivity)getActivity()).setDrawerToggle();
			break;
		case R.id.imgViewHome:
			System.out.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
			break;
		}
		if(view ==imgBtnSave){
			if(((MainActivity)getActivity()).checkNetworkStatus()){
				// Any non-empty text passes, including spaces. If any field is empty, the
				// enter_profile_info message is shown.
				if(edtOldPass.getText().toString().length()>=1 && edtNewPass.getText().toString().length()>=1 && edtVerifyPass.getText().toString().length()>=1){
				// The untrimmed old-password text must equal the saved password exactly.
				if(!edtOldPass.getText().toString().equals(sharedPref.getPassword())){
					((MainActivity)getActivity()).showDialog("Incorrect password, please enter correct password");
					edtOldPass.setText("");
					edtOldPass.setFocusable(true);
				}else if(!edtVerifyPass.getText().toString().equals(edtNewPass.getText().toString())){
					((MainActivity)getActivity()).showDialog("Password mismatch, please try again.");
					edtVerifyPass.setText("");
				}else if(!passwordValidator(edtNewPass.getText().toString().trim())){
					((BaseFragmentActivity)getActivity()).showDialog("Please enter a valid password"
							+ " with minimum 6 characters containing 1 numeric character.");
					edtNewPass.setFocusable(true);
					edtNewPass.setText("");
					edtVerifyPass.setText("");
					edtNewPass.requestFocus();
				} else{
				new CustomAsyncTask(this, getActivity(), "Please wait").execute("");
				}				
			}else{
				((MainActivity)getActivity()).showDialog(getResources().getString(R.string.enter_profile_info));
			}
			}else {
				((MainActivity)getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
			}
		}
	}
	
	@Override
	public String doInBackground() {
		// The saved password is sent as the old password. It equals the typed old password,
		// because the check on click has already compared them.
		changePasswordParser.getDataPost("https://203.0.113.10:8080/ai/client/changePassword.html", sharedPref.getEmailId(), sharedPref.getPassword(), edtNewPass.getText().toString());
		return null;
	}

	@Override
	public void onPostExecute() {
		// The change counts as successful only when the response code equals
		// PASSWORD_CHANGED_SUCCESS by value.
		if (ServerConstant.ResponseCode.PASSWORD_CHANGED_SUCCESS.compareTo(Long.valueOf(changePasswordParser.getResponseCode()))==0) {
			((MainActivity)getActivity()).showDialog("Password changed successfully");
			SharedPrefDB spDB = new SharedPrefDB(getActivity());
			// Saving the parser's new password locally keeps the next old-password check in line
			// with the server.
			spDB.setPassword(changePasswordParser.getNewPassword());
			Bundle b = new Bundle();
			// This sets the shared static tag that other screens read as the current fragment.
			FragmentTagConstant.CURRENTFRAGMENT= "MyProfile";
			FragmentManager fragmentManager = ((MainActivity)getActivity()).getSupportFragmentManager();
			fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			Fragment fragment = new MyProfileFragment(getActivity());
			fragment.setArguments(b);
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// The profile is added on top and this form is hidden, so Back returns to the form.
			transaction.add(R.id.frame_container, fragment);
			transaction.hide(this);
			transaction.addToBackStack(ChangePasswordFragment.class.getName());
			transaction.commit();

		}else{
			((MainActivity)getActivity()).showDialog(changePasswordParser.getResponseMsg());
		}
	}
	

	/**
	 * The input must match as a whole: 6 to 20 characters, with at least one digit and at least
	 * one lowercase letter. "abc123" passes. "ABC123" fails because it has no lowercase letter,
	 * and "abcdef" fails because it has no digit.
	 */
	public boolean passwordValidator(String password) {
		Pattern pattern = Pattern.compile("((?=.*\\d)(?=.*[a-z]).{6,20})");
		Matcher matcher = pattern.matcher(password); 
		return matcher.matches();
	}
	

}

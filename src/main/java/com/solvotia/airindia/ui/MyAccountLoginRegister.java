/*
 * Offers login or registration from inside MainActivity's My Account area. Both buttons set the
 * SharedPrefDB login-from-fragment flag to false, which LoginFragment reads to use frame_container
 * and to open the profile after sign-in. Each then adds the chosen screen over this one, which
 * stays hidden on the back stack.
 */
package com.solvotia.airindia.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.db.SharedPrefDB;

public class MyAccountLoginRegister extends Fragment implements View.OnClickListener  {

	private Button btnLogin, btnRegister;
	private SharedPrefDB sharedPref;
	/**
	 * Set by the one-argument constructor, or from getActivity() in onCreateView when the
	 * no-argument constructor was used.
	 */
	private Activity activity;
	
	/**
	 * The framework recreates fragments through a public no-argument constructor, so activity can
	 * be null here.
	 */
	public MyAccountLoginRegister(){
	}
	
	public MyAccountLoginRegister(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		((MainActivity)getActivity()).doOrientationPortrait();
		// Fallback so that the cast in onClick and SharedPrefDB get the current host.
		if(activity == null){
			activity = getActivity();
		}
		View view = inflater.inflate(R.layout.my_account_login_register_fragment, null, false);
		
		btnLogin = (Button) view.findViewById(R.id.btnLogIn);
		btnRegister = (Button) view.findViewById(R.id.btnRegister);
		sharedPref = new SharedPrefDB(activity);
		
		btnLogin.setOnClickListener(this);
		btnRegister.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view) {
		
		if(view == btnLogin){
			
			sharedPref.setLoginFromFragment(false); // FALSE OPENING LOGIN THROUGH MY_ACCOUNT SCREEN
			System.out.println(" FIRST TIME ACCESSING****");
			FragmentTagConstant.CURRENTFRAGMENT = "login";
			FragmentManager fragmentManager = ((MainActivity)activity).getSupportFragmentManager();
			fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			Fragment fragment = new LoginFragment();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.add(R.id.frame_container, fragment);
			// Hiding instead of replacing keeps this screen's state; Back pops the login screen
			// and shows this one again.
			transaction.hide(this);
			transaction.addToBackStack(MyAccountLoginRegister.class.getName());
			transaction.commit();
		}
		else if(view == btnRegister){
			// Register sets the same false value, so both paths leave the flag pointing at
			// MainActivity.
			sharedPref.setLoginFromFragment(false); // FALSE OPENING SCREEN FROM MY ACCOUNT 
			System.out.println(" FIRST TIME ACCESSING****");
			FragmentTagConstant.CURRENTFRAGMENT = "register";
			FragmentManager fragmentManager = ((MainActivity)activity).getSupportFragmentManager();
			fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			Fragment fragment = new RegisterFragment();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.add(R.id.frame_container, fragment);
			transaction.hide(this);
			transaction.addToBackStack(MyAccountLoginRegister.class.getName());
			transaction.commit();
		}
		
	}

	


}

/*
 * Offers the first sign-in choices: log in, register or continue as guest. Log in and register set
 * the SharedPrefDB login-from-fragment flag to true, which LoginFragment reads to choose its
 * container and its post-login route. They then add the chosen screen over this one. Guest skips
 * sign-in and opens MainActivity.
 */
package com.solvotia.airindia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.db.SharedPrefDB;

public class LoginOptionFragment extends Fragment implements View.OnClickListener{

	private Button btnLogin, btnRegister;
	private LinearLayout llContinueAsGuest;
	private SharedPrefDB sharedPref;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.loginoption, null, false);
		
		btnLogin = (Button) view.findViewById(R.id.btnLogIn);
		btnRegister = (Button) view.findViewById(R.id.btnRegister);
		llContinueAsGuest = (LinearLayout) view.findViewById(R.id.llContinueAsGuest);
		
		btnLogin.setOnClickListener(this);
		btnRegister.setOnClickListener(this);
		llContinueAsGuest.setOnClickListener(this);
		sharedPref = new SharedPrefDB(getActivity());
		return view;
	}

	@Override
	public void onClick(View view) {
		
		if(view == btnLogin){
			
			// Set before the transaction so that the check below, and later LoginFragment, see the
			// LoginActivity path.
			sharedPref.setLoginFromFragment(true);
			
			FragmentTagConstant.CURRENTFRAGMENT = "login";
			getActivity().getSupportFragmentManager().findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			Fragment fragment = new LoginFragment();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			System.out.println("*** REGISTER COUNTRY CODE HIT CHECK : " + sharedPref.isLoginFromFragment());
			if(sharedPref.isLoginFromFragment()){
				transaction.add(R.id.container, fragment);
			}
			else if(!sharedPref.isLoginFromFragment()){
				transaction.add(R.id.frame_container, fragment);
			}
			// Adding and hiding keeps this screen alive; the back stack entry lets Back pop the
			// new screen and show the options again.
			transaction.hide(this);
			transaction.addToBackStack(LoginOptionFragment.class.getName());
			transaction.commit();
			
		}
		else if(view == btnRegister){
			// Register sets the same flag, so the container check below and RegisterFragment see
			// the same path as login.
			sharedPref.setLoginFromFragment(true);
			
			FragmentTagConstant.CURRENTFRAGMENT = "register";
			getActivity().getSupportFragmentManager().findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			Fragment fragment = new RegisterFragment();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			if(sharedPref.isLoginFromFragment()){
				transaction.add(R.id.container, fragment);
			}
			else{
				transaction.add(R.id.frame_container, fragment);
			}
			transaction.hide(this);
			transaction.addToBackStack(LoginOptionFragment.class.getName());
			transaction.commit();
		}
		else if(view == llContinueAsGuest){
			
				// MainActivity opens and the host finishes, so Back from MainActivity does not
				// return here.
				Intent intent = new Intent(getActivity(), MainActivity.class);
				startActivity(intent);
				getActivity().finish();
		}
	}

	
	
	
}

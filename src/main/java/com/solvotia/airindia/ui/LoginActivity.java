/*
 * Hosts the sign-in flow in a portrait window with no title and places LoginOptionFragment in its
 * container as the first screen. setFragment relies on fragmentManager, so it runs only after
 * onCreate has fetched the manager.
 */
package com.solvotia.airindia.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Window;

import com.solvotia.airindia.constant.FragmentTagConstant;

public class LoginActivity extends BaseFragmentActivity{

	FragmentManager fragmentManager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loginactivity);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		fragmentManager = getSupportFragmentManager();
		setFragment();
	}
	
	void setFragment(){
		
		FragmentTagConstant.CURRENTFRAGMENT = "loginoption";
		Fragment fragment = fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
		if(null == fragment)
		{
			fragment = new LoginOptionFragment();
		}
		// Replaces without a back stack entry, so Back from the option screen leaves the activity.
		fragmentManager.beginTransaction().replace(
				R.id.container,
				fragment,
				FragmentTagConstant.CURRENTFRAGMENT)
				.commit();
	}
	

	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
	}


	
}

/*
 * Builds the My Account page shown inside a pager and sends the user onward when the My Profile
 * row is tapped. getView inflates the layout, and initVar wires both rows to onClick and creates
 * the SharedPrefDB, so getView must run before any click arrives. On a My Profile tap, the stored
 * first-time flag picks the screen: the login/register fragment when it is true, the profile
 * fragment otherwise. Either way the chosen fragment replaces the contents of R.id.frame_container
 * and is pushed on the back stack. A My Booking tap only logs.
 */
package com.solvotia.airindia.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.solvotia.airindia.db.SharedPrefDB;

public class MyAccountView extends RootPagerView implements OnClickListener {

	private Activity activity;
	private final String TAG = "HomeFragment";

	private LinearLayout llMyProf,llMyBook;

	private SharedPrefDB sharedPref;

	/**
	 * Tag of the fragment last opened from this page; it names both the fragment and its back
	 * stack entry.
	 */
	private String fragmentTag = "";

	public MyAccountView(Activity activity) {
		this.activity = activity;

	}

	@Override
	public View getView() {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		// Inflating with a null parent means the layout_ attributes on the root of
		// R.layout.myaccount get no parent to apply to.
		View view = inflater.inflate(R.layout.myaccount, null);

		initVar(view);

		return view;
	}

	private void initVar(View view) {
		//get LinearLayout
		llMyProf = (LinearLayout)view.findViewById(R.id.llMyProfile);
		llMyBook = (LinearLayout)view.findViewById(R.id.llMyBooking);
        //set click listener to ll
		llMyBook.setOnClickListener(this);
		llMyProf.setOnClickListener(this);
		// onClick reads sharedPref without a null check, so this line is what makes clicks work.
		sharedPref = new SharedPrefDB(activity);
	}


	//OnclickListener : on click on MyProfile/MyBooking
	@Override
	public void onClick(View v) {
		if(v == llMyProf){//My Profile
			System.out.println("*** My PRofile Clicked***");
			System.out.println("*** ACCESSING : ***"+sharedPref.isFirstTime());
			// true leads to login/register with setCheckMyAccount(true), and false leads straight
			// to the profile with setCheckMyAccount(false), so other screens can tell how they
			// were reached.
			if(sharedPref.isFirstTime()){
				sharedPref.setLoginFromFragment(false);//set "Is Login Called From Fragment?" => false
				System.out.println(" FIRST TIME ACCESSING****");
				sharedPref.setCheckMyAccount(true);//set Is MyAccount Called => true
				// Login/Register Fragment
				fragmentTag = "MyAccLoginRegister";// FragmentTag
				// The activity passed to the constructor must be a MainActivity, or this cast
				// throws ClassCastException.
				FragmentManager fragmentManager = ((MainActivity) activity)
						.getSupportFragmentManager();
				Fragment fragment = (Fragment) fragmentManager
						.findFragmentByTag(fragmentTag);
				// A fragment still held by the manager under this tag is reused; a new one is
				// built only when none is found.
				if (fragment == null) {
					fragment = new MyAccountLoginRegister(activity);//call Login/Register Page
				}
				// Because the entry is added to the back stack, pressing Back restores whatever
				// frame_container showed before.
				fragmentManager.beginTransaction()
						.replace(R.id.frame_container, fragment, fragmentTag)
						.addToBackStack(fragmentTag).commit();
			}
			else{
				System.out.println(" SECOND TIME ACCESSING****");
				sharedPref.setCheckMyAccount(false);//set Is MyAccount Called => false
				//Go to MyProfile Fragment
				fragmentTag = "MyProfile";
				FragmentManager fragmentManager = ((MainActivity) activity)
						.getSupportFragmentManager();
				Fragment fragment = (Fragment) fragmentManager
						.findFragmentByTag(fragmentTag);
				if (fragment == null) {
					fragment = new MyProfileFragment(activity);
				}
				fragmentManager.beginTransaction()
						.replace(R.id.frame_container, fragment, fragmentTag)
						.addToBackStack(fragmentTag).commit();
			}
		}
		else if(v == llMyBook){//My Booking
			// This branch logs and opens nothing.
			System.out.println("*** My Booking Clicked***");
		}

	}




}

/*
 * Hosts a navigation drawer and one fragment container, swapping fragments in it as the user picks
 * drawer entries, logs out or presses back. A fresh start shows a DefaultFragment and, when online
 * and launched without extras, asks the server about its DB version; extras carrying a true ticket
 * status instead start a ticket booking through a background task or a PNR cancel. The drawer list
 * depends on whether SharedPrefDB holds an e-mail id: ten entries when it is empty, eleven with a
 * logout entry otherwise, rebuilt on resume, on drawer open and on logout. Back handling reads and
 * rewrites the shared static FragmentTagConstant.CURRENTFRAGMENT, which the fragment-showing
 * methods also set, so that tag decides the next tag and the title. Fragments call its helpers to
 * set the title text, hide fares for international flights and fix the orientation.
 */
package com.solvotia.airindia.ui;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.NavDrawerItem;
import com.solvotia.airindia.parser.BookTicketParser;
import com.solvotia.airindia.parser.CancelPnrBackFromBookingSummary;
import com.solvotia.airindia.syncdb.ForceDeleteSharedPrefOnVersionUpdate;
import com.solvotia.airindia.syncdb.ServerDBVersion;
import com.solvotia.airindia.ui.adaptor.NavDrawerListAdapter;

import java.util.ArrayList;

/**
 * Receives picked airports from AirportSearchFragment through handleAirportSearchCallBack.
 */
public class MainActivity extends BaseFragmentActivity implements
		AirportSearchFragment.AirportListCallBack {
	/**
	 * Looked up again on every setDrawerLayout call, so it is only non-null after the first call.
	 */
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	// nav drawer title
	private CharSequence mDrawerTitle;
	// used to store app title
	private CharSequence mTitle;
	// slide menu items
	private String[] navMenuTitles;
	/**
	 * Rebuilt from scratch on each setDrawerLayout call; index i here is the position displayView
	 * receives.
	 */
	private ArrayList<NavDrawerItem> navDrawerItems;
	private NavDrawerListAdapter adapter;
	/**
	 * The DefaultFragment; drawer screens hide it and use its class name as their back-stack name,
	 * so it must be set before any drawer tap.
	 */
	public Fragment tabSlidingFragment;
	/**
	 * Holds only the most recent fragment added from the drawer.
	 */
	public Fragment drawerMenuFragment;

	/**
	 * Assigned in setDrawerLayout; setFragment and handleAirportSearchCallBack read it, so
	 * setDrawerLayout must run before them.
	 */
	FragmentManager fragmentManager;

	TextView mTitleTextView;
	/**
	 * Views from the custom action bar layout; onBackPressed and hideActionBarIcon swap the home
	 * and Maharaja icons.
	 */
	ImageView imgVHome, imgVMenu, imgVMaharaja;

	/**
	 * Source of login state: a non-empty e-mail id means a user is logged in.
	 */
	SharedPrefDB sharedPref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// Both titles start from the activity title; setTitle later only overwrites mTitle.
		mTitle = mDrawerTitle = getTitle();

		// ForceDelete data on same version
		new ForceDeleteSharedPrefOnVersionUpdate(MainActivity.this)
				.doDeleteData();

		// Must exist before setDrawerLayout and the drawer toggle, both of which read the e-mail
		// id.
		sharedPref = new SharedPrefDB(this);

		// load slide menu items
		if (sharedPref.getEmailId().length() < 1) {
			// An empty e-mail id picks the array without logout; setDrawerLayout repeats this same
			// choice.
			navMenuTitles = getResources().getStringArray(
					R.array.nav_drawer_items);
		} else {
			navMenuTitles = getResources().getStringArray(
					R.array.nav_drawer_items_logout);
		}
		
		// Runs before setDrawerToggle because it assigns mDrawerLayout, which the toggle is built
		// on.
		setDrawerLayout();
		
		// Inflated with a null root; only the child views are kept here, for setActionBarTitle and
		// the icon swaps.
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar, null);
		mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		imgVHome = (ImageView) mCustomView.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) mCustomView.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) mCustomView.findViewById(R.id.imgViewMaharaja);
		

		// Opens the drawer as a side effect; the closeDrawer call at the end of onCreate closes it
		// again.
		setDrawerToggle();

		Bundle b = getIntent().getExtras();

		// Only on a fresh start is the default fragment added; after recreation the fragment
		// manager restores it and it is found again by the class-name tag used in
		// addDefaultFragment.
		if (savedInstanceState == null) {
			addDefaultFragment();
			// The DB version check is skipped when extras are present, such as when returning with
			// a ticket result.
			if (checkNetworkStatus() && b==null) {
				new ServerDBVersion(MainActivity.this).checkDBVersionOnServer();
			}
		} else {
			tabSlidingFragment = getSupportFragmentManager().findFragmentByTag(DefaultFragment.class.getName());
		}
		
		if(b!=null)
		{
			// getBoolean yields false when the key is absent, so extras without TICKETSTATUS leave
			// the normal start screen.
			boolean bTicketStatus = b.getBoolean("TICKETSTATUS");
			if(bTicketStatus)
			{
				String response = b.getString("TICKETRESPONSE");
				goToTicketPage(response, b);
			}
			
		}

		// Undoes the openDrawer call made in setDrawerToggle, so the screen starts with the drawer
		// shut.
		mDrawerLayout.closeDrawer(Gravity.LEFT);
		
	}
	
	/**
	 * Returns the package versionName passed through a float, e.g. "2" becomes "2.0" and "1.10"
	 * becomes "1.1"; when the package lookup fails the default "1.2" stays.
	 */
	public String getVersionNumber()
	{
	  String  appVersion = "1.2";
		PackageInfo pInfo;
		try {

			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String version = pInfo.versionName;
			// A versionName that is not a plain number makes parseFloat throw
			// NumberFormatException, which the catch below does not cover.
			float ver = Float.parseFloat(version);
			appVersion = ver+"";

		} catch (PackageManager.NameNotFoundException e)

		{

		}
		
		return appVersion;
	
	}

	public void setDrawerToggle() {
		
		// Opens the drawer before the toggle exists; onCreate closes it again at its end.
		mDrawerLayout.openDrawer(Gravity.LEFT);
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				R.drawable.menu, R.string.app_name, R.string.app_name) {
			public void onDrawerClosed(View view) {
			}

			// Each opening rebuilds the list, so a login or logout made on another screen shows up
			// the next time the drawer opens.
			public void onDrawerOpened(View drawerView) {
				// setDrawerLayout, called right after, picks the title array again from the same
				// condition.
				if(sharedPref.getEmailId().length()<1)
				{
					navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
				}
				
				setDrawerLayout();
				
				
			}
		};
		// The toggle becomes the drawer listener, which makes the open and close callbacks above
		// fire.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
	}
	
	
	public void setDrawerLayout()
	{
		// Logs the e-mail length to standard output on each rebuild.
		System.out.println(" EMAIL LENGTH : " +sharedPref.getEmailId().length());
		
		if(sharedPref.getEmailId().length()<1)
		{
			navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		}
		else
		{
			navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items_logout);
		}
		
		
		// Views are re-fetched each time; the calls are cheap since the layout is already set.
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);

		// Items 0 to 9 are always added, so both title arrays need at least ten entries, and the
		// logout array an eleventh.
		navDrawerItems = new ArrayList<NavDrawerItem>();

		// adding nav drawer items to array, drawer_listview_item
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[0]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[1]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[2]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[3]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[4]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[5]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[6]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[7]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[8]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[9]));

		// adding logout if session is active
		if (sharedPref.getEmailId().length() > 0) {
			// The logout entry lands at position 10, which displayView handles as logout.
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[10])); // "logout"
		}

		// Setting the nav drawer list adapter
		mDrawerList.setOnItemClickListener(new SlideMenuClickListener());

		// Stored in the field so setFragment just below, and later handleAirportSearchCallBack,
		// can use it.
		fragmentManager = getSupportFragmentManager();

		// While this flag stays set, every rebuild, including each onResume and each drawer
		// opening, replaces the container with the login option screen.
		if (sharedPref.isCheckMyAccount()) {
			setFragment();
		}

		adapter = new NavDrawerListAdapter(getApplicationContext(),
				navDrawerItems);
		mDrawerList.setAdapter(adapter);
		
		
		// Called from the main thread, runOnUiThread runs the refresh at once rather than queuing
		// it.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
			}
		});
	
	}

	
	/**
	 * The visible title comes from this text view; setTitle only stores mTitle and never touches
	 * it.
	 */
	public void setActionBarTitle(String strTitle)
	{
		mTitleTextView.setText(strTitle);
	}
	
	/**
	 * onBackPressed reverses this swap for top-level screens.
	 */
	public void hideActionBarIcon()
	{
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
	}

	

	/*** Starting ticket booking or cancelling the PNR *****/
	
	private void goToTicketPage(String response, Bundle b)
	{
		// Only "SUCCESS" in any letter case books the ticket; any other response starts a PNR
		// cancel instead.
		if (response.equalsIgnoreCase("SUCCESS")) {
			BookTicket bookTicket = new BookTicket(MainActivity.this,b);
			bookTicket.startBookTicket();
		} else {
			CancelPNR cancelPnr = new CancelPNR(MainActivity.this, false);
			cancelPnr.startCancelPnr();
		}
	
	}

	/****
	 * Showing fragment, when receive ticket booking success response from
	 * server
	 *****/
	private void showTicketFragment(Bundle b) {
		// The static tag is set first so back handling and the lookup below agree on which screen
		// is shown.
		FragmentTagConstant.CURRENTFRAGMENT = "TICKET_SUCCESS";
		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment ticketSuccessFragment = fragmentManager
				.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);

		// An existing fragment under the same tag is reused, otherwise a new TicketSuccesNew is
		// created.
		if (ticketSuccessFragment == null) {
			ticketSuccessFragment = new TicketSuccesNew();
		}

				// The launch extras are copied into a fresh bundle before being passed as
				// arguments.
				Bundle ticketBundle = new Bundle();
				ticketBundle.putAll(b);
				ticketSuccessFragment.setArguments(ticketBundle);
		// Pushed on the back stack under the same tag, so back returns to the screen that was
		// there before.
		fragmentManager
				.beginTransaction()
				.replace(R.id.frame_container, ticketSuccessFragment,
						FragmentTagConstant.CURRENTFRAGMENT)
				.addToBackStack(FragmentTagConstant.CURRENTFRAGMENT).commit();
	}

	/**
	 * Depends on fragmentManager set in setDrawerLayout; the replace is not added to the back
	 * stack, so back does not return to the replaced screen.
	 */
	void setFragment() {
		FragmentTagConstant.CURRENTFRAGMENT = "loginoption";
		Fragment loginOptionFragment = fragmentManager
				.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);

		if (loginOptionFragment == null) {
			loginOptionFragment = new LoginOptionFragment();
		}
		fragmentManager
				.beginTransaction()
				.replace(R.id.frame_container, loginOptionFragment,
						FragmentTagConstant.CURRENTFRAGMENT).commit();
	}

	private void addDefaultFragment() {
		// Tagged with its class name, the same tag onCreate uses to find it after recreation.
		DefaultFragment defaultFragment = new DefaultFragment();
		tabSlidingFragment = defaultFragment;
		FragmentManager fragmentManager = getSupportFragmentManager();

		fragmentManager
				.beginTransaction()
				.replace(R.id.frame_container, defaultFragment, DefaultFragment.class.getName()).commit();
		// Only stores mTitle, because setTitle is overridden below.
		setTitle(getResources().getString(R.string.app_name));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/****
	 * Handling app menu click event ****/
	public boolean onOptionsItemSelected(MenuItem item) {
		// toggle nav drawer on selecting action bar app icon/title
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			// The toggle consumes taps on the app icon to open or close the drawer; other items
			// fall through to the superclass.
			return true;
		}
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Passes the tapped row position straight to displayView, so positions must match the order
	 * items were added in setDrawerLayout.
	 */
	public class SlideMenuClickListener implements
			ListView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			displayView(position);
		}
	}

	/**
	 * Entries 1 to 9 share one pattern: hide the default fragment, add the new one over it and
	 * push the step under the default's class name, so back pops it and shows the default again.
	 * Each tap adds another fragment without removing earlier drawer fragments.
	 */
	private void displayView(int position) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();

		// Positions beyond 10 fall to default and do nothing.
		switch (position) {
		// My Profile does its own replace; the transaction begun above is never committed in this
		// case.
		case 0:
			callMyProfile();
			mDrawerLayout.closeDrawer(mDrawerList);

			break;
		case 1:
			drawerMenuFragment = NewsFragment.newInstance();
			fragmentTransaction.hide(tabSlidingFragment);
			fragmentTransaction.add(R.id.frame_container, drawerMenuFragment);
			fragmentTransaction.addToBackStack(tabSlidingFragment.getClass()
					.getName());
			fragmentTransaction.commit();
			
			// update selected item and title, then close the drawer
			mDrawerList.setItemChecked(position, true);
			mDrawerList.setSelection(position);
			// Only records the title in mTitle; the action bar text is not changed here.
			setTitle(navMenuTitles[position]);
			mDrawerLayout.closeDrawer(mDrawerList);
			break;

		case 2:
			// Same hide, add and push steps as position 1, with a different fragment.
			drawerMenuFragment = TravelInformationFragment.newInstance();
			fragmentTransaction.hide(tabSlidingFragment);
			fragmentTransaction.add(R.id.frame_container, drawerMenuFragment);
			fragmentTransaction.addToBackStack(tabSlidingFragment.getClass()
					.getName());
			fragmentTransaction.commit();
			
			// update selected item and title, then close the drawer
			mDrawerList.setItemChecked(position, true);
			mDrawerList.setSelection(position);
			setTitle(navMenuTitles[position]);
			mDrawerLayout.closeDrawer(mDrawerList);
			break;
		case 3:
			drawerMenuFragment = SpecialOfferFragment.newInstance();
			fragmentTransaction.hide(tabSlidingFragment);
			fragmentTransaction.add(R.id.frame_container, drawerMenuFragment);
			fragmentTransaction.addToBackStack(tabSlidingFragment.getClass()
					.getName());
			fragmentTransaction.commit();
			
			// update selected item and title, then close the drawer
			mDrawerList.setItemChecked(position, true);
			mDrawerList.setSelection(position);
			setTitle(navMenuTitles[position]);
			mDrawerLayout.closeDrawer(mDrawerList);
			break;

		case 4:
			drawerMenuFragment = BaggageFragment.newInstance();
			fragmentTransaction.hide(tabSlidingFragment);
			fragmentTransaction.add(R.id.frame_container, drawerMenuFragment);
			fragmentTransaction.addToBackStack(tabSlidingFragment.getClass()
					.getName());
			fragmentTransaction.commit();
		
			// update selected item and title, then close the drawer
			mDrawerList.setItemChecked(position, true);
			mDrawerList.setSelection(position);
			setTitle(navMenuTitles[position]);
			mDrawerLayout.closeDrawer(mDrawerList);
			break;

		case 5:
			drawerMenuFragment = ContactUsFragment.newInstance();
			fragmentTransaction.hide(tabSlidingFragment);
			fragmentTransaction.add(R.id.frame_container, drawerMenuFragment);
			fragmentTransaction.addToBackStack(tabSlidingFragment.getClass()
					.getName());
			fragmentTransaction.commit();
			
			// update selected item and title, then close the drawer
			mDrawerList.setItemChecked(position, true);
			mDrawerList.setSelection(position);
			setTitle(navMenuTitles[position]);
			mDrawerLayout.closeDrawer(mDrawerList);
			break;
		case 6:
			drawerMenuFragment = AboutAirIndiaFragment.newInstance();
			fragmentTransaction.hide(tabSlidingFragment);
			fragmentTransaction.add(R.id.frame_container, drawerMenuFragment);
			fragmentTransaction.addToBackStack(tabSlidingFragment.getClass()
					.getName());
			fragmentTransaction.commit();
			
			// update selected item and title, then close the drawer
			mDrawerList.setItemChecked(position, true);
			mDrawerList.setSelection(position);
			setTitle(navMenuTitles[position]);
			mDrawerLayout.closeDrawer(mDrawerList);
			break;
		case 7:
			drawerMenuFragment = FAQFragment.newInstance();
			fragmentTransaction.hide(tabSlidingFragment);
			fragmentTransaction.add(R.id.frame_container, drawerMenuFragment);
			fragmentTransaction.addToBackStack(tabSlidingFragment.getClass()
					.getName());
			fragmentTransaction.commit();
		
			// update selected item and title, then close the drawer
			mDrawerList.setItemChecked(position, true);
			mDrawerList.setSelection(position);
			setTitle(navMenuTitles[position]);
			mDrawerLayout.closeDrawer(mDrawerList);
			break;
		case 8:
			drawerMenuFragment = T_C_Fragment.newInsatnce();
			fragmentTransaction.hide(tabSlidingFragment);
			fragmentTransaction.add(R.id.frame_container, drawerMenuFragment);
			fragmentTransaction.addToBackStack(tabSlidingFragment.getClass()
					.getName());
			fragmentTransaction.commit();
			
			// update selected item and title, then close the drawer
			mDrawerList.setItemChecked(position, true);
			mDrawerList.setSelection(position);
			setTitle(navMenuTitles[position]);
			mDrawerLayout.closeDrawer(mDrawerList);
			break;
		case 9:
			drawerMenuFragment = DisclaimerFragment.newInstance();
			fragmentTransaction.hide(tabSlidingFragment);
			fragmentTransaction.add(R.id.frame_container, drawerMenuFragment);
			fragmentTransaction.addToBackStack(tabSlidingFragment.getClass()
					.getName());
			fragmentTransaction.commit();
		
			// update selected item and title, then close the drawer
			mDrawerList.setItemChecked(position, true);
			mDrawerList.setSelection(position);
			setTitle(navMenuTitles[position]);
			mDrawerLayout.closeDrawer(mDrawerList);
			break;
		// Only reachable while logged in, since the list has eleven items only then.
		case 10:
			// Logout
			
			mDrawerLayout.closeDrawer(mDrawerList);
			getListOfFragment(getSupportFragmentManager());

			System.out.println("*** LOGOUT @DEVELOPER 20-oct-2104****");
			
		
			System.out.println("***** SET DRAWER LAYOUT ::: LOGOUT**** 20-oct-2014");
			
			// Clears stored user data; the empty e-mail id set below is what later rebuilds read
			// as logged out.
			sharedPref.setFirstTime(true);
			sharedPref.setCheckForFragment(true);
			sharedPref.setLoginFromFragment(true);
			sharedPref.setFirstName("");
			sharedPref.setMiddleName("");
			sharedPref.setLastName("");
			sharedPref.setCountryCode("");
			sharedPref.setContactNo("");
			sharedPref.setDefaultFromAirport("");
			sharedPref.setDefaultToAirport("");
			sharedPref.setDob("");
			sharedPref.setDobDay("");
			sharedPref.setDobMonth("");
			sharedPref.setDobYear("");
			sharedPref.setPassportNo("");
			sharedPref.setEmailId("");
			sharedPref.setPassword("");
			sharedPref.setGender("");
			sharedPref.setFreqFlyer("");
			sharedPref.setPNR("");
			sharedPref.setBookingResponseId("");
			sharedPref.setTxnReferenceId("");
			sharedPref.setGCMDeviceRegId("");
			// The notification badge count resets to zero along with the cleared fields.
			sharedPref.setNotificationBadge(0);
			// Rebuilds the drawer right away, which now yields ten items without logout.
			setDrawerLayout();
			System.out.println("LOGOUT EMAIL ID LENGTH : " +sharedPref.getEmailId().length());
			
			break;

		default:

			break;

		}
	}

	/******* Opening MyProfile section when click on "My Profile" ****/
	private void callMyProfile() {
		// An empty e-mail id means no login, so the login and register screen is shown instead of
		// the profile.
		if (sharedPref.getEmailId().length() == 0) {
			sharedPref.setLoginFromFragment(false);
			FragmentTagConstant.CURRENTFRAGMENT = "MyAccLoginRegister";
			FragmentManager fragmentManager = getSupportFragmentManager();
			Fragment myAccLoginRegisterFragment = fragmentManager
					.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);

			if (myAccLoginRegisterFragment == null) {
				// Both screens are built with this activity passed to the constructor when no
				// tagged instance exists yet.
				myAccLoginRegisterFragment = new MyAccountLoginRegister(MainActivity.this);
			}

			// Pushed on the back stack under its tag, so back pops it and onBackPressed then
			// resets the icons for this tag.
			fragmentManager
					.beginTransaction()
					.replace(R.id.frame_container, myAccLoginRegisterFragment,
							FragmentTagConstant.CURRENTFRAGMENT)
					.addToBackStack(FragmentTagConstant.CURRENTFRAGMENT)
					.commit();
		} else {
			FragmentTagConstant.CURRENTFRAGMENT = "MyProfile";
			FragmentManager fragmentManager = getSupportFragmentManager();
			Fragment myProfileFragment = fragmentManager
					.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);

			if (myProfileFragment == null) {
				myProfileFragment = new MyProfileFragment(MainActivity.this);
			}

			// Also pushed under its tag; onBackPressed for "MyProfile" then empties the whole back
			// stack.
			fragmentManager
					.beginTransaction()
					.replace(R.id.frame_container, myProfileFragment,
							FragmentTagConstant.CURRENTFRAGMENT)
					.addToBackStack(FragmentTagConstant.CURRENTFRAGMENT)
					.commit();

		}

	}

	/**
	 * Does not call super, so the window title stays unchanged and only mTitle is updated.
	 */
	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncs the toggle's indicator with the drawer's open or closed state after any state
		// restore.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Finds the BookFlight fragment by tag before popping the search screen off the back stack,
	 * then passes it the chosen airport and whether it is the origin.
	 */
	public void handleAirportSearchCallBack(Airport airport, boolean isFrom) {
		String fragmentName = "BookFlight";
		Fragment fragment = fragmentManager.findFragmentByTag(fragmentName);
		fragmentManager.popBackStack();
		((BookFlightFragment) fragment).updateAirport(airport, isFrom);

	}

	@Override
	public void onBackPressed() {
		// The superclass pops first; the tag chain below then describes the screen that was just
		// left.
		super.onBackPressed();

		// Returning to any of these four top-level screens restores the app name and swaps back to
		// the Maharaja icon.
		if (FragmentTagConstant.CURRENTFRAGMENT
				.equals("BookFlight")
				|| FragmentTagConstant.CURRENTFRAGMENT
						.equals("MyAccLoginRegister")
				|| FragmentTagConstant.CURRENTFRAGMENT
						.equals("CheckIn")
				|| FragmentTagConstant.CURRENTFRAGMENT
						.equals("FlightStatus")) {
			setActionBarTitle(getResources().getString(R.string.app_name));
			imgVHome.setVisibility(View.GONE);
			imgVMaharaja.setVisibility(View.VISIBLE);
		} else if (FragmentTagConstant.CURRENTFRAGMENT
				.equals("MyProfile")) {

			// popBackStack is asynchronous, so the count does not shrink during the loop; with 3
			// entries it queues 3 pops and empties the stack.
			for (int i = 0; i < getSupportFragmentManager()
					.getBackStackEntryCount(); i++) {
				getSupportFragmentManager().popBackStack();
			}
		} else if (FragmentTagConstant.CURRENTFRAGMENT
				.equals("login")) {
			FragmentTagConstant.CURRENTFRAGMENT = "MyAccLoginRegister";
		}

		else if (FragmentTagConstant.CURRENTFRAGMENT
				.equals("FORGOTPASSWORD")) {
			FragmentTagConstant.CURRENTFRAGMENT = "login";
		} else if (FragmentTagConstant.CURRENTFRAGMENT
				.equals("ChangePassword")) {
			FragmentTagConstant.CURRENTFRAGMENT = "MyProfile";
			setActionBarTitle(getResources().getString(R.string.myprofile));
		} else if (FragmentTagConstant.CURRENTFRAGMENT
				.equals("PASSENGERDETAIL")) {
			// Each branch sets the tag to the screen now showing, e.g. leaving PASSENGERDETAIL
			// makes it FAREDETAIL and leaving FAREDETAIL makes it SearchFlight.
			FragmentTagConstant.CURRENTFRAGMENT = "FAREDETAIL";
			setActionBarTitle(getResources().getString(R.string.bookflight));
		} else if (FragmentTagConstant.CURRENTFRAGMENT
				.equals("SearchFlight")) {
			FragmentTagConstant.CURRENTFRAGMENT = "FLIGHTDETAIL";
			setActionBarTitle(getResources().getString(R.string.bookflight));
		} else if (FragmentTagConstant.CURRENTFRAGMENT
				.equals("FAREDETAIL")) {
			FragmentTagConstant.CURRENTFRAGMENT = "SearchFlight";
			setActionBarTitle(getResources().getString(R.string.bookflight));
		} else if (FragmentTagConstant.CURRENTFRAGMENT
				.equals("FLIGHTDETAIL")) {
			System.out.println("** BACK FROM FLIGHT DETAIL *** ");
			FragmentTagConstant.CURRENTFRAGMENT = "BookFlight";
			setActionBarTitle(getResources().getString(R.string.bookflight));
		} else if (FragmentTagConstant.CURRENTFRAGMENT
				.equals("FLIGHTLISTNOTES")) {
			System.out.println("*** BACK FROM VIEW_NOTES ****");
			FragmentTagConstant.CURRENTFRAGMENT = "BookFlight";
		}

		else if (FragmentTagConstant.CURRENTFRAGMENT
				.equals("TAG_MYBOOKING_CANCELBOOKINGSUMMARY")) {
			getListOfFragment(getSupportFragmentManager());
		}

		else if (FragmentTagConstant.CURRENTFRAGMENT
				.equals("BOOKINGSUMMARY")) {
			// Leaving the booking summary sets the tag back to passenger details and starts a
			// cancel task with execute.
			FragmentTagConstant.CURRENTFRAGMENT = "PASSENGERDETAIL";
			CancelPnrBackFromBookingSummary cancelPnr = new CancelPnrBackFromBookingSummary(
					MainActivity.this);
			cancelPnr.execute();
		} else if (FragmentTagConstant.CURRENTFRAGMENT
				.equals("PROCEEDTOPAYMENT")) {
			// Tags not listed in this chain are left unchanged by a back press.
			FragmentTagConstant.CURRENTFRAGMENT = "BOOKINGSUMMARY";
			System.out.println("*** CURRENT FRAGMENT ::  "
					+ FragmentTagConstant.CURRENTFRAGMENT);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Rebuilds the drawer so login state changed elsewhere is shown, and reruns setFragment
		// while isCheckMyAccount is set.
		setDrawerLayout();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/****
	 * Checks whether the destination airport is in the United States ****/
	public boolean isDestinationUSA(Airport destinationAirport) {
		// Trims and ignores case, so " united states " counts as the United States.
		return (destinationAirport.getCountry().trim()
				.equalsIgnoreCase("United States")) ? true
				: false;
	}

	private boolean isFareVisible() {
		// Always true, so the fare helpers below depend only on isInterNational.
		boolean isVisible = true;
		return isVisible;
	}

	/****
	 * Hides the fare view for international flights ****/
	public void doInternationalFareInVisible(boolean isInterNational, View view) {
		// International flights hide the fare view; domestic ones show it.
		if (isInterNational && isFareVisible()) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
		}
	}

	/****
	 * Hides the price sort option for international flights ****/
	public void doPriceWiseSortInVisible(boolean isInterNational,
			LinearLayout llSortOptionContainer, TextView txtPrice) {
		if (isInterNational && isFareVisible()) {
			// The weight sum is 2 while the price option is hidden and 3 while shown, so the
			// remaining options share the row by their layout weights.
			llSortOptionContainer.setWeightSum(2);
			txtPrice.setVisibility(View.GONE);
		} else {
			llSortOptionContainer.setWeightSum(3);
			txtPrice.setVisibility(View.VISIBLE);
		}
	}

	/****
	 * Hides the fare view for international flights and shows a note in its
	 * place ****/
	public void doInternationalFareInVisible(boolean isInterNational, View view,
			TextView txtNoteWhenFareInvisible) {
		// The note and the fare view are always set to opposite visibility.
		if (isInterNational && isFareVisible()) {
			view.setVisibility(View.GONE);
			txtNoteWhenFareInvisible.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.VISIBLE);
			txtNoteWhenFareInvisible.setVisibility(View.GONE);
		}
	}
	
	public void doOrientationPortrait()
	{
		// Lets fragments lock the screen to portrait; doOrientationUnSpecified releases the lock.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	public void doOrientationUnSpecified()
	{
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}
	
	
	/**
	 * Books a ticket in the background: startBookTicket hands this listener to a CustomAsyncTask
	 * with a "Please wait" message, doInBackground posts through the parser and onPostExecute
	 * reads the parser's response code.
	 */
	class BookTicket implements ServerConnectionListener {
		MainActivity activity;
		BookTicketParser bookTicketParser;
		Bundle bundle;

		/**
		 * Constructor to initialize variable
		 * 
		 * @param activity
		 * @param bundle
		 */
		public BookTicket(MainActivity activity, Bundle bundle) {
			this.activity = activity;
			this.bundle = bundle;

			new SharedPrefDB(activity);
			bookTicketParser = new BookTicketParser(activity);
		}

		public void startBookTicket() {
			// Without a network connection no task is started and only a dialog is shown.
			if (checkNetworkStatus()) {
				CustomAsyncTask task = new CustomAsyncTask(BookTicket.this,
						activity, "Please wait");
				task.execute("");
			} else {
				showDialog("Unable to process your request at this moment. Please try again later.");
			}
		}

		@Override
		public String doInBackground() {
			// The parser keeps the server reply; onPostExecute reads it from there, so the
			// returned null is not used.
			bookTicketParser.getDataPost("https://203.0.113.10:8080/ai/client/bookTicket.html");
			return null;
		}

		@Override
		public void onPostExecute() {
			// compareTo returning 0 means the response code, converted to Long, equals
			// TICKETING_FOUND; only then is the success screen shown with the launch extras.
			if (ServerConstant.ResponseCode.TICKETING_FOUND
					.compareTo(Long.valueOf(bookTicketParser.getResponseCode())) == 0) {
				showTicketFragment(bundle);
			} else {
				showDialog("Unable to book ticket, please try again");
			}
		}
	}

	
	
	}

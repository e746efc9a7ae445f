/*
 * Builds the home page of the pager and routes taps on it. getView inflates the home layout, binds
 * the header icons and four tiles, fills the welcome line from SharedPrefDB, sends an App Launch
 * analytics event and registers this object as the click listener. onClick opens the drawer or an
 * external link for header icons. For a tile it records a tag in the shared
 * FragmentTagConstant.CURRENTFRAGMENT and swaps the matching fragment into MainActivity's
 * frame_container. My Booking first checks for stored credentials and, when they are present,
 * fetches the booking list in a CustomAsyncTask before showing it.
 */
package com.solvotia.airindia.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.analytics.AnalyticsManager;
import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.parser.BookingListParser;

public class HomeView extends RootPagerView implements View.OnClickListener
{

	private final String TAG = "HomeFragment";
	/**
	 * Host activity; onClick casts it to MainActivity for the drawer and fragment manager and to
	 * BaseFragmentActivity for dialogs, so the host must satisfy both casts.
	 */
	private Activity activity;
	/**
	 * Bound to the views from the latest getView call; onClick tells the tiles apart by reference,
	 * not by id.
	 */
	LinearLayout llBookAFlight, llFlightStatus,llCheckIn,llSchedule,
	llMyBooking;
	TextView txtWelcomeUser,mTitleTextView;
	/**
	 * Created in getView; the My Booking branch reads the stored email and password from it, which
	 * works because click listeners are registered only in getView.
	 */
	SharedPrefDB sharedPrefDB;
	ImageView imgVHome,imgVMenu,imgVMaharaja,imgVLogo;

	public HomeView(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public View getView()
	{
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.home, null);

		llBookAFlight = (LinearLayout) view.findViewById(R.id.llBookAFlight);
		llMyBooking = (LinearLayout) view.findViewById(R.id.llMyBooking);
		llFlightStatus = (LinearLayout) view.findViewById(R.id.llFlightStatus);
		llCheckIn = (LinearLayout) view.findViewById(R.id.llCheckIn);

		txtWelcomeUser = (TextView) view.findViewById(R.id.txtWelcomeUser);
		mTitleTextView = (TextView)view.findViewById(R.id.title_text);
		mTitleTextView.setText(activity.getResources().getString(R.string.app_name));
		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		imgVLogo = (ImageView) view.findViewById(R.id.imgViewLogo);
		// On this page the header shows the logo image, and the title text is hidden even though
		// it was just set to the app name.
		imgVLogo.setVisibility(View.VISIBLE);
		mTitleTextView.setVisibility(View.GONE);

		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);
		imgVMaharaja.setOnClickListener(this);

		
		sharedPrefDB = new SharedPrefDB(activity);
		if(sharedPrefDB != null)
		{
			// A non-empty stored first name gives a personal greeting, e.g. "Sam" shows "Welcome
			// Sam"; an empty one falls back to the welcomeuser string.
			String firstName = sharedPrefDB.getFirstName();
			if(firstName.length() > 0){
				txtWelcomeUser.setText("Welcome "+firstName);
			}
			else
			{
				txtWelcomeUser.setText(R.string.welcomeuser);
			}
		}

		// SEND ANALYTICS DATA
		AnalyticsManager analytics =  new AnalyticsManager(activity);
		// The event is sent every time the home view is inflated, not once per process.
		analytics.doAnalyse("App Launch", "App Launch", "App Launch");
		
		llBookAFlight.setOnClickListener(this);
		llFlightStatus.setOnClickListener(this);
		llMyBooking.setOnClickListener(this);
		llCheckIn.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) 
	{

		// Header icons are matched here by id; tile ids are not listed, so taps on tiles fall
		// through to default and are handled by the reference checks below.
		switch(v.getId())
		{
		case R.id.imgViewMenu:
			// The menu icon makes MainActivity set up the drawer layout and then its toggle, in
			// that order.
			System.out.println("*** MENU BUTTON CLICKED****");
			((MainActivity)activity).setDrawerLayout();
			((MainActivity)activity).setDrawerToggle();
			break;
		case R.id.imgViewMaharaja:
			System.out.println("*** MAHARAJA BUTTON CLICKED****");
			// Opens the URI in whatever activity the system picks for ACTION_VIEW.
			Uri uri = Uri.parse("https://www.carrier.example");
			((MainActivity)activity).startActivity(new Intent(Intent.ACTION_VIEW, uri));
			break;
		case R.id.imgViewHome:
			System.out.println("*** HOME BUTTON CLICKED****");
			break;
		default:
			break;
		}

		// Each tile branch sets the shared tag first, reuses a fragment already registered under
		// that tag or creates one, then replaces frame_container and pushes the same tag onto the
		// back stack so Back returns home.
		if(v == llBookAFlight)
		{
			FragmentTagConstant.CURRENTFRAGMENT = "BookFlight";
			FragmentManager fragmentManager = ((MainActivity)activity).getSupportFragmentManager();
			Fragment fragment = fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			if(null == fragment)
			{
				fragment = new BookFlightFragment();
			}
			fragmentManager.beginTransaction().replace(
					R.id.frame_container,
					fragment,
					FragmentTagConstant.CURRENTFRAGMENT).addToBackStack(FragmentTagConstant.CURRENTFRAGMENT)
					.commit();
		}
		else if(v == llFlightStatus)
		{
			FragmentTagConstant.CURRENTFRAGMENT = "FlightStatus";
			FragmentManager fragmentManager = ((MainActivity)activity).getSupportFragmentManager();
			Fragment fragment = fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			if(null == fragment)
			{
				fragment = new FlightStatusFragment();
			}
			fragmentManager.beginTransaction().replace(
					R.id.frame_container,
					fragment,
					FragmentTagConstant.CURRENTFRAGMENT).addToBackStack(FragmentTagConstant.CURRENTFRAGMENT)
					.commit();
		}
		else if(v == llMyBooking)
		{
			if(sharedPrefDB.getEmailId().isEmpty()){	// ABSOLUTE LOGIN PAGE TO BE OPENED FOR FIRST TIME LOGIN
				FragmentTagConstant.CURRENTFRAGMENT = "TAG_MYBOOKING_LOGIN";
				FragmentManager fragmentManager = ((MainActivity)activity).getSupportFragmentManager();
				Fragment fragment = fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
				if(null == fragment)
				{
					fragment = new MyBookingsLoginFragment();
				}
				fragmentManager.beginTransaction().replace(
						R.id.frame_container,
						fragment,
						FragmentTagConstant.CURRENTFRAGMENT)
						.addToBackStack(FragmentTagConstant.CURRENTFRAGMENT)
						.commit();
			}
			else{
				// The parser gets the stored email and password, posts them in doInBackground, and
				// keeps the response code, message and booking lists for onPostExecute.
				final BookingListParser bookingListParser = 
						new BookingListParser("https://203.0.113.1:8080/ai/client/bookingList.html", 
								sharedPrefDB.getEmailId(), sharedPrefDB.getPassword(), activity);

				// The listener is anonymous so it can reach the final bookingListParser; the
				// please_wait text is passed with the activity, and execute gets one empty
				// argument.
				new CustomAsyncTask(new ServerConnectionListener() {

					@Override
					public void onPostExecute() 
					{

						// The response code is boxed to Long and compared with compareTo, so only
						// an exact match with MY_BOOKING_LIST_FOUND shows the list; any other code
						// shows the server message in a dialog.
						if(ServerConstant.ResponseCode.MY_BOOKING_LIST_FOUND.compareTo(Long.valueOf(bookingListParser
								.getResponseCode())) == 0)	// IF BOOKING LIST FOUND
						{
							showMyBookingsViewAllBookingsFragment(bookingListParser);
						}
						else{
							((BaseFragmentActivity)activity)
							.showDialog(bookingListParser.getResponseMsg());
						}
					}

					/**
					 * METHOD TO OPEN MY BOOKINGS VIEW ALL BOOKINGS FRAGMENT
					 */
					public void showMyBookingsViewAllBookingsFragment(BookingListParser bookingListParser)
					{
						FragmentTagConstant.CURRENTFRAGMENT = "TAG_MYBOOKING_VIEWALL"; // ALL BOOKINGS LIST
						FragmentManager fragmentManager = ((MainActivity)activity).getSupportFragmentManager();
						// A new fragment is built each time, with no tag lookup, because it
						// carries the active and historic lists from this fetch.
						Fragment fragment = new MyBookingsViewAllBookingsFragment(bookingListParser.getActiveBookings(), 
									bookingListParser.getHistoricBookings());
						fragmentManager.beginTransaction().replace(
								R.id.frame_container,
								fragment,
								FragmentTagConstant.CURRENTFRAGMENT)
								.addToBackStack(FragmentTagConstant.CURRENTFRAGMENT)
								.commit();
					}

					@Override
					public String doInBackground() 
					{

						bookingListParser.getDataPost(); // FETCH BOOKING LIST FOR STORED CREDENTIALS
						// Results reach onPostExecute through bookingListParser, not through this
						// return value.
						return null;
					}
				},activity,activity.getResources().getString(R.string.please_wait)).execute("");
			}
		}
		else if(v == llCheckIn)
		{
			Log.w(TAG,"llCheckIn Pressed");

			FragmentTagConstant.CURRENTFRAGMENT = "CheckIn";
			FragmentManager fragmentManager = ((MainActivity)activity).getSupportFragmentManager();
			Fragment fragment = fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			if(null == fragment)
			{
				fragment = new CheckInFragments();
			}
			fragmentManager.beginTransaction().replace(
					R.id.frame_container,
					fragment,
					FragmentTagConstant.CURRENTFRAGMENT).addToBackStack(FragmentTagConstant.CURRENTFRAGMENT)
					.commit();

		}


	}


}

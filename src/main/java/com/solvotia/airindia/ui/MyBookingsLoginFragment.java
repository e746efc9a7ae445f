/*
 * Lets a user reach their booking list in one of two ways: a member sign-in with email and
 * password, or a PNR with first and last name. For sign-in, this fragment acts as its own
 * ServerConnectionListener. doInBackground posts the credentials with a GCM token, and
 * onPostExecute, on a VALIDUSER code, starts a second task that fetches the booking list. The PNR
 * path runs one anonymous task that fetches the list directly. On a MY_BOOKING_LIST_FOUND code,
 * both paths end in showMyBookingsViewAllBookingsFragment; on any other code, they show the
 * server's message in a dialog.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.common.Helper;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.gcm.CreateGCMRegId;
import com.solvotia.airindia.parser.BookingListParser;
import com.solvotia.airindia.parser.LoginParser;

public class MyBookingsLoginFragment extends Fragment implements OnClickListener,ServerConnectionListener {

	private TextView mTitleTextView;
	private ImageView imgVHome, imgVMenu, imgVMaharaja;

	private EditText edtEmailMember,edtPassword,edtPNRNo,edtFirstName,edtLastName;
	private ImageButton imgBtnSubmit,submitPNRButton;
	/**
	 * Shared by this fragment's own doInBackground, which fills it, and onPostExecute, which reads
	 * its code and message.
	 */
	private LoginParser loginParser;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		((MainActivity) getActivity()).doOrientationPortrait();
		View view = inflater.inflate(R.layout.mybookingslogin, null, false);

		initView(view);
		return view;
	}

	private void initView(View view) {
		loginParser = new LoginParser(getActivity());

		edtEmailMember = (EditText) view
				.findViewById(R.id.edtEmailId);
		edtPassword = (EditText) view
				.findViewById(R.id.edtPassword);
		imgBtnSubmit = (ImageButton) view.findViewById(R.id.imgBtnLogin);

		imgBtnSubmit.setOnClickListener(this);

		mTitleTextView = (TextView) view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(
				R.string.mybookings));
		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);

		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);
		
		edtPNRNo = (EditText) view
				.findViewById(R.id.edtPNRNo);
		edtFirstName = (EditText) view
				.findViewById(R.id.edtFirstName);
		edtLastName = (EditText) view.findViewById(R.id.edtLastName);
		
		submitPNRButton  = (ImageButton) view.findViewById(R.id.imgBtnSubmitPNR);

		submitPNRButton.setOnClickListener(this);
		

	}

	/**
	 * The switch handles the header icons by id. The code after it then handles the two submit
	 * buttons by identity, so every click passes through both parts.
	 */
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.imgViewMenu:
			System.out
					.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
			((MainActivity) getActivity()).setDrawerLayout();
			((MainActivity) getActivity()).setDrawerToggle();
			break;

		case R.id.imgViewHome:
			System.out
					.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");

			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
			break;

		default:
			break;
		}

		// The keyboard is hidden on every click, header icons included.
		Helper.hideKeyboard(getActivity(),view);

		if (view == imgBtnSubmit) {

			// The network status check guards only the member sign-in path.
			if (((BaseFragmentActivity)getActivity()).checkNetworkStatus()) {

				// A length below 1 means the field is empty. Input is not trimmed here, so a field
				// holding just two spaces has length 2 and passes.
				if ((edtEmailMember.getText().toString().length() < 1)) {
					((BaseFragmentActivity)getActivity()).showDialog(getResources()
							.getString(R.string.invalid_email_memberid));
				} 
				else if((edtPassword.getText().toString().length() < 1)) {
					((BaseFragmentActivity)getActivity()).showDialog(getResources()
							.getString(R.string.invalid_password));
				} 
				else{
					// Passing this as the listener makes the doInBackground and onPostExecute
					// below run for the sign-in request.
					new CustomAsyncTask(this,getActivity(), "Please wait").execute(new String[] { "" });
				}	
			}

			else {
				((BaseFragmentActivity)getActivity())
				.showDialog("Unable to process your request at this moment. Please try again later.");
			}
		}
		else if(view == submitPNRButton){
			// Fields are checked in the order PNR, first name, last name, and only the first empty
			// one is reported.
			if ((edtPNRNo.getText().toString().length() <1)) {
				((BaseFragmentActivity)getActivity()).showDialog(getResources()
						.getString(R.string.invalid_pnr));
			}else if(edtFirstName.getText().toString().length() <1){
				((BaseFragmentActivity)getActivity()).showDialog(getResources()
						.getString(R.string.invalid_first_name));
			}else if(edtLastName.getText().toString().length() <1){
				((BaseFragmentActivity)getActivity()).showDialog(getResources()
						.getString(R.string.invalid_last_name));
			}
			else{
				// All three values are trimmed before being sent.
				final BookingListParser bookingListParser = new BookingListParser("https://203.0.113.10:8080/ai/client/bookingListByPNR.html", 
						edtPNRNo.getText().toString().trim(), edtFirstName.getText().toString().trim(),
						edtLastName.getText().toString().trim(), 
						getActivity());
				new CustomAsyncTask(new ServerConnectionListener(){
					@Override
					public void onPostExecute() {
						if(ServerConstant.ResponseCode.MY_BOOKING_LIST_FOUND.compareTo(bookingListParser.getResponseCode())== 0){
							// true keeps the current back stack, so Back from the list returns
							// here.
							showMyBookingsViewAllBookingsFragment(bookingListParser,true);
						}else{
							((BaseFragmentActivity)getActivity()).showDialog(bookingListParser.getResponseMsg());
						}
					}

					@Override
					public String doInBackground() {
						bookingListParser.getDataPost();
						return null;
					}

				},getActivity(),getResources().getString(R.string.please_wait)).execute("");
			}
		}
	}
	/**
	 * Always builds a new list fragment from the parser's active and historic bookings, then
	 * replaces frame_container with it under the TAG_MYBOOKING_VIEWALL tag and back stack entry.
	 */
	public void showMyBookingsViewAllBookingsFragment(BookingListParser bookingListParser,boolean maintainHistory) {
		FragmentTagConstant.CURRENTFRAGMENT = "TAG_MYBOOKING_VIEWALL";
		FragmentManager fragmentManager = ((MainActivity)getActivity()).getSupportFragmentManager();
		Fragment fragment = new MyBookingsViewAllBookingsFragment(bookingListParser.getActiveBookings(),bookingListParser.getHistoricBookings());
		
		if(!maintainHistory){
			// When maintainHistory is false, the topmost back stack entry is popped before the new
			// list is pushed.
			getFragmentManager().popBackStack(); 
		}
		
		FragmentTransaction tx = fragmentManager.beginTransaction();
        tx.replace(R.id.frame_container, fragment, FragmentTagConstant.CURRENTFRAGMENT);
        tx.addToBackStack(FragmentTagConstant.CURRENTFRAGMENT);
        tx.commit();
	}

	@Override
	public String doInBackground() {
		// The registration id is fetched without a separate thread and sent with the sign-in post;
		// this is done inside doInBackground.
		CreateGCMRegId mCreateGCMRegId = new CreateGCMRegId(getActivity());
		String gcmToken = mCreateGCMRegId.getRegIdWithoutThread();
		loginParser.getDataPost("https://203.0.113.10:8080/ai/client/signIn.html",
				edtEmailMember.getText().toString(),edtPassword.getText().toString(),
				gcmToken);
		return null;
	}

	@Override
	public void onPostExecute() {
		// The fragment may have been detached while the task ran. In that case getActivity() is
		// null and nothing below can run.
		if(getActivity() == null){
			return;
		}
		if(ServerConstant.ResponseCode.VALIDUSER.compareTo(loginParser.getResponseCode())== 0){
			// The list request reuses the typed email, trimmed, and the password, untrimmed.
			final BookingListParser bookingListParser = new BookingListParser("https://203.0.113.10:8080/ai/client/bookingList.html", 
					edtEmailMember.getText().toString().trim(),edtPassword.getText().toString(),
					getActivity());
			new CustomAsyncTask(new ServerConnectionListener(){
				@Override
				public void onPostExecute() {
					if(ServerConstant.ResponseCode.MY_BOOKING_LIST_FOUND.compareTo(bookingListParser.getResponseCode())== 0){
						// false pops the top back stack entry before the list is shown, which
						// differs from the PNR path.
						showMyBookingsViewAllBookingsFragment(bookingListParser,false);
					}else{
						((BaseFragmentActivity)getActivity()).showDialog(bookingListParser.getResponseMsg());
					}
				}

				@Override
				public String doInBackground() {
					bookingListParser.getDataPost();
					return null;
				}

			},getActivity(),getResources().getString(R.string.please_wait)).execute("");
		}else{
			((BaseFragmentActivity)getActivity()).showDialog(loginParser.getResponseMsg());
			// On a failed sign-in, only the password is cleared; the email stays for another
			// attempt.
			edtPassword.setText("");
		}

	}

}

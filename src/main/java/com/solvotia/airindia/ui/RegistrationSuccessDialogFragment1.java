package com.solvotia.airindia.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Tells that the account was created from the main screen; OK goes back to the tabs.
 */
public class RegistrationSuccessDialogFragment1 extends DialogFragment {

	public static RegistrationSuccessDialogFragment1 newInstance(String title, String message) {
		RegistrationSuccessDialogFragment1 frag = new RegistrationSuccessDialogFragment1();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("message", message);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle(getArguments().getString("title"))
				.setMessage(getArguments().getString("message"))
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dismiss();
						new BaseFragmentActivity().getListOfFragment(getActivity().getSupportFragmentManager());
					}
				}).create();
	}
}

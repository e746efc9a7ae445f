package com.solvotia.airindia.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Tells that the account was created; OK closes the registration screen.
 */
public class RegistrationSuccessDialogFragment extends DialogFragment {

	public static RegistrationSuccessDialogFragment newInstance(String title, String message) {
		RegistrationSuccessDialogFragment frag = new RegistrationSuccessDialogFragment();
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
						getActivity().getSupportFragmentManager().popBackStack();
					}
				}).create();
	}
}

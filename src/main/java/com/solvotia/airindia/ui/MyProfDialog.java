package com.solvotia.airindia.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Tells that the profile was saved; OK closes the profile screen.
 */
public class MyProfDialog extends DialogFragment {

	public static MyProfDialog newInstance(String title, String message) {
		MyProfDialog frag = new MyProfDialog();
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

/*
 * Shows one passenger name with a view-details link, and forwards clicks on that link to a
 * listener the caller supplies.
 */
package com.solvotia.airindia.viewbuilder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvotia.airindia.ui.R;

public class PassengerNameViewDetailsViewBuilder {

	private String passengerName;

	public PassengerNameViewDetailsViewBuilder(String passengerName) {
		this.passengerName = passengerName;
	}

	/**
	 * The listener gets the clicked txtViewDetails TextView, and no tag is set on it here, so
	 * telling passengers apart is left to the caller.
	 */
	public View getView(Activity activity,
			View.OnClickListener viewDetailsOnClickListener) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(
				R.layout.mybookings_passengername_viewdetails_item, null,
				false);

		((TextView) view.findViewById(R.id.txtPassengerName))
				.setText(passengerName);
		((TextView) view.findViewById(R.id.txtViewDetails))
				.setOnClickListener(viewDetailsOnClickListener);
		return view;
	}

}

/*
 * Builds an Android view showing one passenger type's fare breakdown: the base fare, the service
 * tax, the total, and one row for each remaining tax. The constructor totals the amounts of taxes
 * coded "jn" (ignoring case) and stores them as a formatted service-tax string. Later,
 * getPTDetailView inflates the passenger layout and fills each amount with an "INR " prefix. It
 * then appends one getTaxView row for every non-"jn" tax to the breakdown container. The tax list
 * is held by reference, so the rows reflect its contents when the view is built.
 */
package com.solvotia.airindia.viewbuilder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.model.Tax;
import com.solvotia.airindia.ui.R;

import java.util.ArrayList;

public class TaxBreakupViewBuilder {
	private String strPassengerType;
	private String strBaseFare;
	private String strServiceTax;
	private String strTotalPerPassengerType;
	private double serviceTax = 0;
	private double chargesAndFees = 0;

	ArrayList<Tax> arrTax;

	public TaxBreakupViewBuilder(String passengerType, String baseFare,
			ArrayList<Tax> tax, String totalPerPassengerType) {
		strPassengerType = passengerType;
		strBaseFare = baseFare;
		arrTax = tax;
		// Taxes coded "jn" are summed as service tax; the rest are charges and fees
		for (int i = 0; i < tax.size(); i++) {
			if (tax.get(i).getTaxCode().equalsIgnoreCase("jn"))
				serviceTax = serviceTax + tax.get(i).getAmount();
			else
				chargesAndFees = tax.get(i).getAmount();
		}
		// Formatting happens once here, so "jn" amounts of 90.5 and 9.5 are stored as "100.00".
		strServiceTax = decimalFormat(serviceTax);
		strTotalPerPassengerType = totalPerPassengerType;
	}

	public View getPTDetailView(Activity context) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View passengerDetailView = layoutInflater.inflate(
				R.layout.taxcharges_passenger, null, false);
		((TextView) passengerDetailView.findViewById(R.id.txtPassengerType))
				.setText(strPassengerType);
		((TextView) passengerDetailView.findViewById(R.id.txtBaseFare))
				.setText("INR" + " " + strBaseFare);
		((TextView) passengerDetailView.findViewById(R.id.txtServiceTax))
				.setText("INR" + " " + strServiceTax);

		((TextView) passengerDetailView
				.findViewById(R.id.txtTotalPerPassengerType))
				.setText("INR" + " " + strTotalPerPassengerType);

		LinearLayout feesBreakDownLinearLayout = (LinearLayout) passengerDetailView
				.findViewById(R.id.llChargesFeesBreakDownContents);

		// "jn" taxes are skipped here because they already appear in the service-tax line, matched
		// ignoring case just as in the constructor.
		for (Tax tax : arrTax) {
			if (!tax.getTaxCode().equalsIgnoreCase("jn"))
				feesBreakDownLinearLayout.addView(getTaxView(context, tax));

		}
		TextView txtTotalPerPT = ((TextView) passengerDetailView
				.findViewById(R.id.txtTotalPerPTTitle));
		// For any passenger type other than these three, the title keeps whatever text the layout
		// defines.
		if (strPassengerType.equalsIgnoreCase("ADULT")) {
			txtTotalPerPT.setText("TOTAL PER ADULT");
		} else if (strPassengerType.equalsIgnoreCase("CHILD")) {
			txtTotalPerPT.setText("TOTAL PER CHILD");
		} else if (strPassengerType.equalsIgnoreCase("INFANT")) {
			txtTotalPerPT.setText("TOTAL PER INFANT");
		}

		return passengerDetailView;
	}

	/**
	 * Inflates one breakdown row labelled "name (code)" with the amount formatted to two decimals.
	 * It is inflated without a parent because getPTDetailView attaches it to the breakdown
	 * container.
	 */
	private View getTaxView(Activity context, Tax tax) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View chargesNFeeBreakView = layoutInflater.inflate(
				R.layout.taxcharges_fee_breakdown, null, false);
		((TextView) chargesNFeeBreakView
				.findViewById(R.id.txtChargesAndFeeTitle)).setText(tax
						.getTaxName() + " (" + tax.getTaxCode() + ")");
		((TextView) chargesNFeeBreakView.findViewById(R.id.txtChargesAndFee))
				.setText("INR" + " " + decimalFormat(tax.getAmount()));
		return chargesNFeeBreakView;
	}

	/**
	 * "%.2f" always gives two decimals, so 7.5 becomes "7.50". It uses the default locale, so the
	 * decimal separator can be a comma on some devices.
	 */
	private String decimalFormat(double price) {
		return String.format("%.2f", price);
	}

}

package com.solvotia.airindia.ui.calendar.arrival;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.solvotia.airindia.ui.calendar.CalendarViewDeparture;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Lets the user pick the return date, not before the departure date. The chosen date
 * (yyyy-MM-dd) is kept in adapter.curentDateString and handed to the ArrivalDialogCallBack.
 */
public class CalendarViewArrival extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	public interface ArrivalDialogCallBack {
		void handleArrivalCallBack(String selectedDate);
	}

	public CalendarViewDeparture.CalendarAdapter adapter = new CalendarViewDeparture.CalendarAdapter();
	private ArrivalDialogCallBack callBack;
	private Calendar departureCal = Calendar.getInstance();

	public static CalendarViewArrival getInstance(ArrivalDialogCallBack callBack) {
		CalendarViewArrival view = new CalendarViewArrival();
		view.callBack = callBack;
		return view;
	}

	/** The earliest date that can be picked; a chosen date before it moves to it. */
	public void setDepartureCalender(GregorianCalendar departureCal) {
		this.departureCal = departureCal;
		if (CalendarViewDeparture.parse(adapter.curentDateString).before(departureCal)) {
			adapter.curentDateString = CalendarViewDeparture.format(departureCal);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar cal = CalendarViewDeparture.parse(adapter.curentDateString);
		DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		dialog.getDatePicker().setMinDate(departureCal.getTimeInMillis() - 1000);
		return dialog;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		Calendar cal = Calendar.getInstance();
		cal.set(year, month, dayOfMonth);
		adapter.curentDateString = CalendarViewDeparture.format(cal);
		if (callBack != null) {
			callBack.handleArrivalCallBack(adapter.curentDateString);
		}
	}
}

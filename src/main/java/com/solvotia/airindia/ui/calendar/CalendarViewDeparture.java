package com.solvotia.airindia.ui.calendar;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Lets the user pick the departure date, today or later. The chosen date (yyyy-MM-dd) is kept in
 * adapter.curentDateString and handed to the DialogCallBack.
 */
public class CalendarViewDeparture extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	public interface DialogCallBack {
		void handleCallBack(String selectedDate);
	}

	/** The selected date; today until the user picks one. */
	public static class CalendarAdapter {
		public String curentDateString = format(Calendar.getInstance());
	}

	public CalendarAdapter adapter = new CalendarAdapter();
	private DialogCallBack callBack;

	public static CalendarViewDeparture getInstance(DialogCallBack callBack) {
		CalendarViewDeparture view = new CalendarViewDeparture();
		view.callBack = callBack;
		return view;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar cal = parse(adapter.curentDateString);
		DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
		return dialog;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		Calendar cal = Calendar.getInstance();
		cal.set(year, month, dayOfMonth);
		adapter.curentDateString = format(cal);
		if (callBack != null) {
			callBack.handleCallBack(adapter.curentDateString);
		}
	}

	public static String format(Calendar cal) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(cal.getTime());
	}

	public static Calendar parse(String date) {
		String[] sTemp = date.split("-");
		Calendar cal = Calendar.getInstance();
		cal.set(Integer.parseInt(sTemp[0]), Integer.parseInt(sTemp[1]) - 1, Integer.parseInt(sTemp[2]));
		return cal;
	}
}

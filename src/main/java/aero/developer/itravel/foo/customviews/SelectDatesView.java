/*
 * Inflates a layout holding a departure and a return DateWidget and sets up both: their labels and
 * types, a shared latest selectable date, and today as the earliest departure. It also registers
 * listeners that receive this view and fills default dates three and thirteen days from now. The
 * return widget's earliest date follows the departure date, both when a departure date is set and
 * when the return widget is shown. Whenever the view becomes visible, the first widget whose date
 * is still in range is clicked.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.objects.AppConfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.main.core.shared.widgets.DepartureSelectedListener;
import app.main.core.shared.widgets.ReturnCallback;
import app.main.core.shared.ui.common.util.ResourceUtils;

import com.solvotia.airindia.ui.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Composite component composed of two DateWidget's for selecting departure/arrival dates.
 */
public class SelectDatesView extends LinearLayout {

    public DateWidget departureDateWidget;
    public DateWidget arrivalDateWidget;

    public SelectDatesView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.select_dates_view_layout, this);

        // In the layout editor the widgets are never looked up and stay null, so any method that
        // touches them must be guarded by isInEditMode, as onVisibilityChanged is.
        if (isInEditMode()) {
            return;
        }

        departureDateWidget = (DateWidget) findViewById(R.id.booking_departureDate);
        arrivalDateWidget = (DateWidget) findViewById(R.id.booking_arrivalDate);

        departureDateWidget.setCalendarType(ResourceUtils.getString(R.string.dateWidget_departure),
                DateWidget.DateViewType.DEPARTURE);

        arrivalDateWidget.setCalendarType(ResourceUtils.getString(R.string.dateWidget_return),
                DateWidget.DateViewType.RETURN);

        //Setting max date
        arrivalDateWidget.setMaxDate(getMaxDate());
        // getMaxDate reads the clock on each call, so the two widgets get separately computed,
        // practically equal limits.
        departureDateWidget.setMaxDate(getMaxDate());

        //Setting min date of future travel booking
        departureDateWidget.setMinDate(Calendar.getInstance().getTime());

        departureDateWidget.setOnSelectedDate(new DepartureSelectedListener(this));
        arrivalDateWidget.setCallback(new ReturnCallback(this));

        // The departure date goes first because setDepartureDate also sets the return widget's
        // minimum, here to three days ahead, before the return default of thirteen days ahead is
        // applied.
        setDepartureDate(getDefaultDepartureDate());
        setArrivalDate(getDefaultArrivalDate());


    }

    private static Date getDefaultArrivalDate() {
        Calendar result = Calendar.getInstance();
        // On the 1st of a month this gives the 14th, ten days after the default departure on the
        // 4th.
        result.add(Calendar.DATE, 13);
        return result.getTime();
    }

    private static Date getDefaultDepartureDate() {
        Calendar result = Calendar.getInstance();
        result.add(Calendar.DATE, 3);
        return result.getTime();
    }

    public static Date getMaxDate() {
        Calendar calendar = Calendar.getInstance();
        // The offset comes from the app configuration; for example, a value of 300 makes the
        // latest date 300 days from the current moment.
        calendar.add(Calendar.DATE, AppConfig.getInstance().getDaysToMaxDepartDate());
        return calendar.getTime();
    }

    public void selectFirstValidDate() {
        // Departure is tried first; the return widget is clicked only if it is visible and the
        // departure date is out of its range, and if neither date is in range nothing is clicked.
        if (ResourceUtils.isDateInRange(departureDateWidget.getDate(), departureDateWidget.getMinDate(), departureDateWidget.getMaxDate())) {
            departureDateWidget.performClick();
        } else if (arrivalDateWidget.getVisibility() == View.VISIBLE && ResourceUtils.isDateInRange(arrivalDateWidget.getDate(), arrivalDateWidget.getMinDate(), arrivalDateWidget.getMaxDate())) {
            arrivalDateWidget.performClick();
        }
    }

    public void showArrivalWidget() {
        // Both the minimum and the start date become the departure date, so the return picker
        // cannot go before departure and opens on it.
        arrivalDateWidget.setMinDate(departureDateWidget.getDate());
        arrivalDateWidget.setStartDate(departureDateWidget.getDate());
        arrivalDateWidget.setVisibility(View.VISIBLE);
    }

    /**
     * Selected flight arrival date
     */
    public Date getFlightArrivalDate() {
        return arrivalDateWidget.getDate();
    }

    /**
     * Selected flight departure date
     */
    public Date getFlightDepartureDate() {
        return departureDateWidget.getDate();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (!isInEditMode() && visibility == View.VISIBLE) {
            selectFirstValidDate();
        }
    }

    public void setArrivalDate(Date date) {
        arrivalDateWidget.setDate(date);
    }

    public void setDepartureDate(Date date) {
        departureDateWidget.setDate(date);
        // Keeps the return widget's earliest date in step with each new departure date.
        arrivalDateWidget.setMinDate(date);
    }
}

/*
 * A date field view that shows a chosen day, opens a calendar dialog limited to a date range, and
 * shows a hint until a date is set. Layout attributes set the hint, the departure or return title
 * and type, and the text colours. showPicker copies the range, title, type, hint and dates into
 * one reused DatePickerFragment and shows it. The fragment clamps the selection into the range and
 * chooses single or multiple selection mode. Picks are forwarded to internalListener. Range limits
 * come from minDate and maxDate, filled lazily by their getters, and setDate, setMinDate and
 * setMaxDate check date against them.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.objects.AppConfig;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.shared.core.main.AttrIds;
import app.shared.core.main.modules.common.resources.ResourceUtils;
import app.shared.core.main.utils.AppUtils;
import app.shared.core.main.widgets.ArrivalDateCallback;
import app.shared.core.main.widgets.DateWidgetClickListener;
import app.shared.core.main.widgets.DefaultInvalidDateListener;
import app.shared.core.main.widgets.InternalDateListener;
import app.shared.core.main.widgets.InvalidDateSelectedListener;

import com.solvotia.airindia.ui.R;
import com.squareup.timessquare.CalendarPickerView;

import helpers.support.text.common.StringUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.SerializationUtils;

import ui.fragment.base.ActionListener;
import ui.fragment.base.BaseDialogFragment;

public class DateWidget extends RelativeLayout {
    public String hint;
    public String title;
    /**
     * The shown date. setDate stores it only when it is inside the range, and getMinDate falls
     * back to it when no minimum is set.
     */
    public Date date;
    /**
     * Used only to choose the picker's preselected date, and only when it lies inside
     * getMinDate..getMaxDate.
     */
    public Date startDate;
    public Date minDate;
    public Date maxDate;
    public TextView dayNumberView, hintView, dayTextView, monthYearView, calendarTypeView;
    public DateViewType viewType;
    public DateCallback callback;
    /**
     * One fragment is created in the constructor and then reused; each showPicker call overwrites
     * its fields before showing it.
     */
    public DatePickerFragment dialog;

    /**
     * Receives every date picked in the dialog through the listener built in showPicker.
     */
    public final DateSelectedListener internalListener = new InternalDateListener(this);

    public DateSelectedListener onselectedDate;

    public DateWidget(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        hint = null;
        title = null;

    /* inflate the layout */
        inflate(getContext(), R.layout.date_view_custom_widget, this);

        // In the layout editor no views are looked up and dialog stays null, so the editor renders
        // only the inflated layout.
        if (!isInEditMode()) {
            dayNumberView = findViewById(R.id.textView_dayNumber);
            hintView = findViewById(R.id.hint_text_view);
            dayTextView = findViewById(R.id.textView_dayText);
            monthYearView = findViewById(R.id.textView_monthLettersAndYear);
            calendarTypeView = findViewById(R.id.textView_CalendarType);

            setOnClickListener(new DateWidgetClickListener(this));

            // get specified parameters
            TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.DATE_WIDGET);
            // May be null when the attribute is missing; showPicker later passes it to the dialog
            // as its error message.
            hint = a.getString(6);

            // A missing attribute counts as true, so the widget defaults to the departure title
            // and DEPARTURE type.
            if (a.getBoolean(7, true)) {
                title = StringUtils2.getString(R.string.booking__calender_title_departs);
                viewType = DateViewType.DEPARTURE;
            } else {
                title = StringUtils2.getString(R.string.booking__calender_title_returns);
                viewType = DateViewType.RETURN;
            }

            // Each colour falls back to a theme colour resource when its attribute is absent; the
            // calendar-type label uses a different default from the others.
            int ordinaryTextColor = a.getColor(1, ResourceUtils.getColor(R.color.quinary_text_color));
            int dayNameTextColor = a.getColor(4, ResourceUtils.getColor(R.color.quinary_text_color));
            int yearTextColor = a.getColor(9, ResourceUtils.getColor(R.color.quinary_text_color));
            int calendarTextColor = a.getColor(11, ResourceUtils.getColor(R.color.senary_text_color));

            // make sure attibutes get recycled (ie. freed)
            a.recycle();

            dayNumberView.setTextColor(ordinaryTextColor);
            hintView.setTextColor(ordinaryTextColor);
            dayTextView.setTextColor(dayNameTextColor);
            monthYearView.setTextColor(yearTextColor);
            calendarTypeView.setTextColor(calendarTextColor);

            dialog = new DatePickerFragment();
            // Starts in the empty state, which shows the "select date" hint.
            updateDisplay(null);
        }
    }

    /**
     * A null date clears the day, weekday and month texts and shows the hint; otherwise the hint
     * is cleared and the date is split across the views, e.g. day 5 shows as "05" with the full
     * weekday name and the short month name followed by the year.
     */
    public final void updateDisplay(Date date) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The two zero digits pad single-digit days, so 5 becomes "05" and 23 stays "23",
            // before the result is localized.
            DecimalFormat format = new DecimalFormat("#00.###");
            format.setDecimalSeparatorAlwaysShown(false);
            String day = format.format(calendar.get(Calendar.DAY_OF_MONTH));
            dayNumberView.setText(AppUtils.localizeNumber(day));
            hintView.setText(null);
            dayTextView.setText(AppUtils.formatLocalizedDate(date, "EEEE"));
            monthYearView.setText(AppUtils.formatLocalizedDate(date, "MMM") + " " + calendar.get(Calendar.YEAR));
        } else {
            dayNumberView.setText(null);
            hintView.setText(ResourceUtils.getString(R.string.booking__hint_select_date));
            dayTextView.setText(null);
            monthYearView.setText(null);
        }
    }

    public void showPicker() {
        if (callback != null)
            ((ArrivalDateCallback) callback).target.setArrivalDate(null);

        // The dialog is reconfigured only while its host field is null and it is not being
        // removed, so a call made while it is still open changes nothing.
        if (dialog.host == null
                && !dialog.isRemoving()) {
            Calendar minCalendar = Calendar.getInstance();
            // The getters may compute and cache the limits here, so opening the picker can fix
            // minDate and maxDate for later setDate checks.
            minCalendar.setTime(getMinDate());
            dialog.startCalendar = minCalendar;

            Calendar maxCalendar = Calendar.getInstance();
            maxCalendar.setTime(getMaxDate());
            dialog.endCalendar = maxCalendar;

            dialog.title = title;
            dialog.viewType = viewType;
            // A non-null hint makes onCreateView install InvalidDateSelectedListener instead of
            // building its own range error message.
            dialog.errorMessage = hint;

            // Unselect events are ignored; only selections are passed on.
            CalendarPickerView.OnDateSelectedListener dateSelectedListener = new CalendarPickerView.OnDateSelectedListener() {
                @Override
                public void onDateSelected(Date date) {
                    internalListener.onDateSelected(date);
                }

                @Override
                public void onDateUnselected(Date date) {
                }
            };

            // the picker opens at the current date, or at the range start when none is set
            Date selected = date;
            if (selected == null) {
                selected = dialog.startCalendar.getTime();
            }

            if (dialog.endCalendar == null) {
                dialog.endCalendar = Calendar.getInstance();
                dialog.endCalendar.setTime(selected);
                dialog.endCalendar.add(Calendar.YEAR, 1);
            }

            if (dialog.startCalendar == null) {
                dialog.startCalendar = Calendar.getInstance();
                dialog.startCalendar.setTime(selected);
                dialog.startCalendar.add(Calendar.DAY_OF_YEAR, -1);
            }

            dialog.dateSelectedListener = dateSelectedListener;
            dialog.selectedDate = selected;

            // The preselected day is startDate when it lies inside the range, otherwise the range
            // start.
            if (! ResourceUtils.isOutOfRange(startDate, getMinDate(), getMaxDate())) {
                dialog.preselectedDate = startDate;
            } else {
                dialog.preselectedDate = getMinDate();
            }

            // The context must be an ActionListener to supply the dialog manager; a failed cast or
            // show is caught and the picker simply does not open. isAdded stops the same fragment
            // from being shown twice.
            try {
                if (!dialog.isAdded())
                    dialog.show(((ActionListener) getContext()).getDialogManager(), "DatePickerDialog");
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Changes the title and type used by the next showPicker and shows the title on the label at
     * once.
     */
    public void setCalendarType(String title, DateViewType v) {
        this.title = title;
        this.viewType = v;
        calendarTypeView.setText(title);
    }

    public Date getDate() {
        return date;
    }

    /**
     * Computed once and then cached: a minimum on the 10th of a month gives a maximum on the 10th
     * two months later. A later setMinDate does not move a cached maximum.
     */
    public Date getMaxDate() {
        if (maxDate == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(getMinDate());
            calendar.add(Calendar.MONTH, 2);
            maxDate = calendar.getTime();
        }

        return maxDate;
    }

    /**
     * With no minimum set, the current date is used, or the current moment when no date is set
     * either. That value is cached, so later calls return the same instant.
     */
    public Date getMinDate() {
        if (minDate == null) {
            if (date != null) {
                minDate = date;
            } else {
                minDate = Calendar.getInstance().getTime();
            }
        }

        return minDate;
    }

    public void setCallback(DateCallback callback) {
        this.callback = callback;
    }

    /**
     * Uses the raw minDate and maxDate fields, not the getters, so the check runs against whatever
     * bounds are set. Out-of-range dates leave both the field and the display unchanged.
     */
    public void setDate(Date date) {
        if (! ResourceUtils.isOutOfRange(date, minDate, maxDate)) {
            this.date = date;
            updateDisplay(date);
        }
    }

    /**
     * Flag 0 gives departure texts, 1 gives return texts, and 2 sets HIDDEN and hides the label.
     * Any other value keeps the departure label text and type but leaves title unchanged. Only
     * flag 2 changes the label's visibility.
     */
    public void setDateViewFlag(int flag) {
        String calendarTypeViewTitle = ResourceUtils.getString(R.string.dateWidget_departure);
        viewType = DateViewType.DEPARTURE;

        if (flag == 0) {
            calendarTypeViewTitle = ResourceUtils.getString(R.string.dateWidget_departure);
            title = getContext().getString(R.string.booking__calender_title_departs);
            viewType = DateViewType.DEPARTURE;
        } else if (flag == 1) {
            calendarTypeViewTitle = ResourceUtils.getString(R.string.dateWidget_return);
            title = ResourceUtils.getString(R.string.booking__calender_title_returns);
            viewType = DateViewType.RETURN;
        } else if (flag == 2) {
            viewType = DateViewType.HIDDEN;
            calendarTypeView.setVisibility(View.GONE);
            calendarTypeViewTitle = "";
        }

        calendarTypeView.setText(calendarTypeViewTitle);
    }

    public void setDateWidgetClick(boolean bool) {
        setClickable(bool);
    }

    /**
     * When the current date falls outside the new range, only the display is cleared; the date
     * field keeps its value.
     */
    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;

        if (ResourceUtils.isOutOfRange(date, minDate, maxDate)) {
            updateDisplay(null);
        }
    }

    /**
     * As in setMaxDate, an out-of-range date is only blanked on screen and stays stored.
     */
    public void setMinDate(Date minDate) {
        this.minDate = minDate;

        if (ResourceUtils.isOutOfRange(date, minDate, maxDate)) {
            updateDisplay(null);
        }
    }

    public void setOnSelectedDate(DateSelectedListener onselectedDate) {
        this.onselectedDate = onselectedDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Its public fields are set by showPicker before it is shown; onCreateView reads them and may
     * rewrite selectedDate, endCalendar and errorMessage.
     */
    public static class DatePickerFragment extends BaseDialogFragment {
        public CalendarPickerView.OnDateSelectedListener dateSelectedListener;
        public Calendar startCalendar, endCalendar;
        public Date selectedDate;
        public Date preselectedDate;
        public String title, errorMessage;
        public DateViewType viewType;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View myFragmentView = inflater.inflate(R.layout.date_picker_dialog_square_v2, container, false);
            CalendarPickerView dialogView = myFragmentView.findViewById(R.id.calendarPicker_dialog);
            TextView title = myFragmentView.findViewById(R.id.calendar_title);
            // A title that matches the short departure or return label text is swapped for the
            // full calendar title; a null title leaves the layout's own text.
            if (this.title != null) {
                if (this.title.equalsIgnoreCase(getString(R.string.dateWidget_departure))) {
                    title.setText(getString(R.string.booking__calender_title_departs));
                } else if (this.title.equalsIgnoreCase(getString(R.string.dateWidget_return))) {
                    title.setText(getString(R.string.booking__calender_title_returns));
                } else {
                    title.setText(this.title);
                }
            }

            if (selectedDate == null) {
                if (startCalendar != null) {
                    selectedDate = startCalendar.getTime();
                }
            }

            // With no end, the range runs one year from now.
            if (endCalendar == null) {
                endCalendar = Calendar.getInstance();
                endCalendar.add(Calendar.YEAR, 1);
            }

            // Moves the end to the last second of its day so the whole final day counts as inside
            // the range.
            endCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endCalendar.set(Calendar.MINUTE, 59);
            endCalendar.set(Calendar.SECOND, 59);

            int daysToMaxDepartDate = AppConfig.getInstance().getDaysToMaxDepartDate();

            // An end before the start is replaced by today plus the configured number of days to
            // the maximum departure date.
            if (startCalendar != null && endCalendar != null) {
                if (endCalendar.getTime().before(startCalendar.getTime())) {
                    endCalendar = Calendar.getInstance();
                    endCalendar.add(Calendar.DATE, daysToMaxDepartDate);
                }
            }

            // A selection outside the range is pulled inside. Before the start it becomes start +
            // 3 days (departure) or start + 13 days (otherwise). After the end with a 330-day
            // setting it becomes end - 327 or end - 317 days, but never earlier than the start.
            if (startCalendar != null && endCalendar != null && ResourceUtils.isOutOfRange(selectedDate, startCalendar.getTime(), endCalendar.getTime())) {
                Calendar replaceCalendarBy = null;
                int adjustmentDayCount = 0;

                if (selectedDate.before(startCalendar.getTime())) {
                    // The start or end is cloned so that shifting the copy leaves the range itself
                    // unchanged.
                    replaceCalendarBy = SerializationUtils.clone(startCalendar);
                    adjustmentDayCount = viewType == DateViewType.DEPARTURE ? 3 : 13;
                } else if (selectedDate.after(endCalendar.getTime())) {
                    replaceCalendarBy = SerializationUtils.clone(endCalendar);
                    adjustmentDayCount = viewType == DateViewType.DEPARTURE ? daysToMaxDepartDate - 3 : daysToMaxDepartDate - 13;
                    adjustmentDayCount = -adjustmentDayCount;
                }

                if (replaceCalendarBy != null) {
                    replaceCalendarBy.add(Calendar.DAY_OF_MONTH, adjustmentDayCount);
                    selectedDate = replaceCalendarBy.getTime();
                    // A shift back from the end can land before the start when the range is short;
                    // the selection is then pinned to the start.
                    if (selectedDate.before(startCalendar.getTime())) {
                        selectedDate = startCalendar.getTime();
                    }
                }
            }


            // Builds the run of days from the preselected day to the selected day, both included.
            // For example, preselected on the 10th and selected on the 13th gives the 10th, 11th,
            // 12th and 13th. A preselection after the selection gives an empty list.
            Date pre = preselectedDate;
            ArrayList<Date> highlightedDates = new ArrayList<Date>();
            if (pre != null) {

                // A preselection on an earlier day than the start is moved up to the start.
                if (!ResourceUtils.isSameDay(pre, startCalendar.getTime())) {
                    if (pre.before(startCalendar.getTime())) {
                        pre = startCalendar.getTime();
                    }
                }

                Calendar calendarP = Calendar.getInstance();
                calendarP.setTime(pre);
                if (selectedDate != null) {
                    Calendar calendarS = Calendar.getInstance();
                    calendarS.setTime(selectedDate);
                    if (ResourceUtils.isSameDay(calendarP.getTime(), calendarS.getTime()) || calendarP.before(calendarS)) {
                        while (ResourceUtils.isSameDay(calendarP.getTime(), calendarS.getTime())
                                || calendarP.before(calendarS)) {
                            highlightedDates.add(calendarP.getTime());
                            calendarP.add(Calendar.DAY_OF_YEAR, 1);
                        }
                    }
                }
            }

            // The end moves one day past the allowed range before it reaches the picker. The error
            // message below steps back over this shift, so it shows the last allowed day.
            endCalendar.add(Calendar.DAY_OF_MONTH, 1);
            int deviceVersion = Build.VERSION.SDK_INT;

            // Single selection mode is used when there is nothing to highlight or the view is for
            // departure. Otherwise the dialog uses multiple mode, which needs a preselected date.
            if (startCalendar != null && endCalendar != null
                    && (highlightedDates.isEmpty() || viewType == DateViewType.DEPARTURE)) {
                if (AppUtils.isArabic()) {
                    if (deviceVersion >= 21) {
                        Date sDate = startCalendar.getTime();
                        Date eDate = endCalendar.getTime();
                        Locale arabicLocale;

                        // The -u-nu-latn extension asks for Arabic formatting with Latin digits.
                        arabicLocale = new Locale.Builder().setLanguageTag("ar-u-nu-latn").build();

                        CalendarPickerView.FluentInitializer d = dialogView.init(sDate, eDate, TimeZone.getDefault(), arabicLocale);

                        d.b(selectedDate);
                        dialogView.q = CalendarPickerView.SelectionMode.SINGLE;
                        dialogView.p();
                    } else {
                        CalendarPickerView.FluentInitializer d = dialogView.init(startCalendar.getTime(), endCalendar.getTime());

                        d.b(selectedDate);
                        dialogView.q = CalendarPickerView.SelectionMode.SINGLE;
                        dialogView.p();
                    }
                } else {
                    CalendarPickerView.FluentInitializer d = dialogView.init(startCalendar.getTime(), endCalendar.getTime());

                    d.b(selectedDate);
                    dialogView.q = CalendarPickerView.SelectionMode.SINGLE;
                    dialogView.p();
                }
            } else if (preselectedDate != null) {
                // The preselected time is moved to noon before use. An IllegalArgumentException
                // raised while setting up the picker is swallowed and leaves it as it stands.
                try {
                    Calendar temp = Calendar.getInstance();
                    temp.setTime(preselectedDate);
                    temp.set(Calendar.HOUR_OF_DAY, 12);
                    temp.set(Calendar.MINUTE, 0);
                    preselectedDate = temp.getTime();

                    if (startCalendar != null && endCalendar != null) {
                        if (AppUtils.isArabic()) {
                            if (deviceVersion >= 21) {
                                Date sDate = startCalendar.getTime();
                                Date eDate = endCalendar.getTime();
                                Locale arabicLocale;

                                arabicLocale = new Locale.Builder().setLanguageTag("ar-u-nu-latn").build();

                                CalendarPickerView.FluentInitializer d = dialogView.init(sDate, eDate, TimeZone.getDefault(), arabicLocale);

                                d.b(preselectedDate);
                                dialogView.q = CalendarPickerView.SelectionMode.MULTIPLE;
                                dialogView.p();
                                d.a(highlightedDates);
                            } else {
                                CalendarPickerView.FluentInitializer d = dialogView.init(startCalendar.getTime(), endCalendar.getTime());

                                d.b(preselectedDate);
                                dialogView.q = CalendarPickerView.SelectionMode.MULTIPLE;
                                dialogView.p();
                                d.a(highlightedDates);
                            }
                        } else {
                            CalendarPickerView.FluentInitializer d = dialogView.init(startCalendar.getTime(), endCalendar.getTime());

                            d.b(preselectedDate);
                            dialogView.q = CalendarPickerView.SelectionMode.MULTIPLE;
                            dialogView.p();
                            d.a(highlightedDates);
                        }
                    }
                } catch (IllegalArgumentException ignore) {
                }
            }

            // The listener is attached after initialization in every branch, including when
            // neither init branch ran.
            dialogView.setPadding(5, 0, 0, 5);
            dialogView.setOnDateSelectedListener(dateSelectedListener);

            // A caller-supplied message takes priority. Otherwise one is built from the range, and
            // with no range no invalid-date listener is set.
            if (errorMessage != null) {
                dialogView.setOnInvalidDateSelectedListener(new InvalidDateSelectedListener(this));
            } else {
                if (startCalendar != null && endCalendar != null) {
                    // Works on a clone so the one-day shift back does not touch the endCalendar
                    // already given to the picker. For example, an end on the 30th, shifted to the
                    // 1st, is reported as the 30th.
                    Calendar lastDayCalendar = (Calendar) endCalendar.clone();
                    lastDayCalendar.add(Calendar.DAY_OF_MONTH, -1);
                    errorMessage = getFormattedString(R.string.booking__dateSelectionError, AppUtils.formatDate(startCalendar.getTime(), "yyyy-MM-dd"), AppUtils.formatDate(lastDayCalendar.getTime(), "yyyy-MM-dd"));
                    dialogView.setOnInvalidDateSelectedListener(new DefaultInvalidDateListener(this));
                }
            }

            return myFragmentView;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            return dialog;
        }
    }

    /**
     * HIDDEN is set only by setDateViewFlag(2).
     */
    public enum DateViewType {
        DEPARTURE,
        RETURN,
        HIDDEN
    }

    /**
     * Has no methods; showPicker casts any non-null callback to ArrivalDateCallback and clears
     * that target's arrival date.
     */
    public interface DateCallback {
    }

    public interface DateSelectedListener {
        void onDateSelected(Date date);
    }
}

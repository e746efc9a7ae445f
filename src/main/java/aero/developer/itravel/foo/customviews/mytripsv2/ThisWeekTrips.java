/*
 * Shows a card of the user's bookings that fall within the next seven days, and keeps it current
 * by observing the UserProfile singleton. Each profile change calls update. That starts a
 * background thread that filters and sorts bookings in getThisWeekTrips, then hands the list to a
 * TripsUiUpdater run on the activity's UI thread. A shared generation counter lets only the newest
 * of overlapping background refreshes post its result. Nothing refreshes from update until the
 * public activity field is set.
 */
package aero.developer.itravel.foo.customviews.mytripsv2;

import aero.developer.itravel.foo.objects.Book;
import aero.developer.itravel.foo.objects.Flight;
import aero.developer.itravel.foo.objects.OriginDestinationOption;
import aero.developer.itravel.foo.objects.UserProfile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.base.common.core.mytrips.views.TripsUiUpdater;
import app.base.common.core.mytrips.views.CardClickListener;
import app.base.common.core.ui.components.metrics.ResourceUtils;
import app.base.common.core.ui.trips.sorting.BookingSorter;
import app.base.common.core.util.AppUtils;

import com.solvotia.airindia.ui.R;

import platform.activity.base.ActionListener;

import helpers.booking.data.core.StringUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

public class ThisWeekTrips extends LinearLayout implements Observer {
    public CardView cardView;
    public LinearLayout nextWeekTripLayout;
    public ActionListener activity;
    /**
     * Incremented once per update call, so a slower, older background refresh can tell it has been
     * superseded and skip posting.
     */
    private final AtomicInteger refreshGeneration = new AtomicInteger();

    public ThisWeekTrips(Context context, AttributeSet attr) {
        super(context, attr);
        inflate(getContext(), R.layout.mytripsv2_this_week_trips, this);
        cardView = findViewById(R.id.card_view);
        nextWeekTripLayout = findViewById(R.id.next_week_trip_layout);
        // Registered here and again in onAttachedToWindow; java.util.Observable keeps one entry
        // per observer, so the second call adds nothing.
        UserProfile.getInstance().addObserver(this);
        cardView.setOnClickListener(new CardClickListener(this));

        if (AppUtils.shouldUseFlatCards()) {
            cardView.setRadius(0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = ResourceUtils.dpToPx(getContext(), (float) 2);
            layoutParams.setMargins(margin, 0, margin, margin);
            cardView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Keeps bookings whose first option has flights and whose departure falls between now and
     * seven days ahead. When no flight is found, a booking is also kept if its departure time is
     * not past the window end and its last option's first-flight arrival plus six hours has not
     * yet passed. The kept list is ordered by BookingSorter.
     */
    private List<Book> getThisWeekTrips() {
        Date now = new Date();
        List<Book> allTrips = new ArrayList<Book>();
        Calendar cl = new GregorianCalendar();
        cl.add(Calendar.DATE, 7);
        // nextWeek is taken as a Date before cl is reused for the arrival arithmetic below, so
        // those setTime calls do not move the window end.
        Date nextWeek = cl.getTime();

        List<Book> tripList = UserProfile.getInstance().getAllBookings();
        for (Book trip : tripList) {
            if (trip != null &&
                trip.getAirReservations() != null && trip.getAirReservations().getOriginDestinationOptions() != null &&
                !StringUtils2.hasNoOptions(trip) &&
                !((OriginDestinationOption) StringUtils2.getOption(trip, 0)).getFlights().isEmpty()) {
                // Without a flight, use the scheduled arrival of the last option's first flight plus six hours
                Date lastArrivalDate = null;
                Flight firstFlight = StringUtils2.findFlight(trip);
                String startTime = null;
                if (firstFlight != null) {
                    startTime = firstFlight.getDepByPriority();
                } else {
                    List<OriginDestinationOption> options = trip.getAirReservations().getOriginDestinationOptions();
                    int index = trip.getAirReservations().getOriginDestinationOptions().size() - 1;
                    if (index > -1) {
                        OriginDestinationOption optionInfo = options.get(index);
                        if (optionInfo != null && optionInfo.getFlights().size() > 0) {
                            lastArrivalDate = (AppUtils.parseDate(optionInfo.getFlights().get(0).getArrScheduled(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
                            if (lastArrivalDate != null) {
                                cl.setTime(lastArrivalDate);
                                cl.add(Calendar.HOUR, 6);
                                lastArrivalDate = cl.getTime();
                            }
                        }
                    }
                }

                Date flightDate = AppUtils.parseDate(startTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

                // An unparsed departure becomes 0, which is always before now, so the first test
                // fails and only the arrival-based test can keep the trip. Example: flightTime is
                // 0 and the last arrival was scheduled two hours ago, giving lastArrivalDate four
                // hours ahead; 0 <= nextWeekTime and now <= that date, so the trip is kept.
                long flightTime = flightDate == null ? 0 : flightDate.getTime();
                long nowTime = now.getTime();
                long nextWeekTime = nextWeek.getTime();
                if ((nowTime <= flightTime && flightTime <= nextWeekTime) ||
                    (lastArrivalDate != null && flightTime <= nextWeekTime && nowTime <= lastArrivalDate.getTime())) {
                    allTrips.add(trip);
                }
            }
        }

        BookingSorter.sort(allTrips);
        return allTrips;
    }

    /**
     * Builds the list on the calling thread and posts it with no generation check, unless the
     * activity is null or finishing.
     */
    public void refreshTrips(ActionListener activityInstance) {
        List<Book> thisWeekTrips = getThisWeekTrips();
        if (activityInstance != null && !activityInstance.isFinishing()) {
            activityInstance.runOnUiThread(new TripsUiUpdater(this, thisWeekTrips));
        }
    }

    private void refreshTrips(ActionListener activityInstance, int generation) {
        List<Book> thisWeekTrips = getThisWeekTrips();
        // The check and the post run under the counter's lock after the list is built. Example:
        // updates get generations 1 and 2; if refresh 1 finishes after 2 was issued, 1 != 2 and
        // nothing is posted.
        synchronized (refreshGeneration) {
            if (generation == refreshGeneration.get() && activityInstance != null && !activityInstance.isFinishing()) {
                activityInstance.runOnUiThread(new TripsUiUpdater(this, thisWeekTrips));
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UserProfile.getInstance().addObserver(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        UserProfile.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (activity != null) {
            // Copied so the thread uses the listener seen at this call even if the field is
            // reassigned later.
            ActionListener activityInstance = activity;
            final int generation = refreshGeneration.incrementAndGet();
            new Thread(() -> refreshTrips(activityInstance, generation)).start();
        }
    }
}

/*
 * Hosts the flight booking search and holds booking state that other code reads through static
 * fields. start() either opens this screen or first opens the COVID alert screen, depending on two
 * feature checks, and forwards the same extras to whichever it opens. onCreate derives the
 * modify-booking flag from the intent and resets the cached single-itinerary answer. It then
 * requests location permission and shows the same BookFlightFragment whether permission is granted
 * or denied. onDestroy nulls the static booking data.
 */
package aero.developer.itravel.foo.fragments.bookv2;

import aero.developer.itravel.foo.objects.OptionObject;
import aero.developer.itravel.foo.objects.TripBoarding;
import aero.developer.itravel.foo.objects.modifybooking.ModifyBookLoad;
import aero.developer.itravel.foo.objects.trip.Trip;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import c.a.a.a.AnalyticsHelper;
import c.a.a.a.BackNavigationHandler;
import c.a.a.a.BaseActivity;
import c.a.a.a.FeatureFlags;
import c.a.a.a.h1.b0.e.BookFlightFragment;
import c.a.a.a.h1.b0.e.BookingSegment;
import c.a.a.a.h1.b0.f.ResourceUtils;
import c.a.a.a.o1.PermissionCallback;
import c.a.a.a.r1.AppUtils;

import com.solvotia.airindia.ui.R;

import java.util.List;

public class BookFlightActivity extends BaseActivity implements BackNavigationHandler.Listener {

    /**
     * Set through setPresenter; while it is null, onBackPressed does nothing.
     */
    public BackNavigationHandler presenter;
    public static ModifyBookLoad modifyBookLoad;
    public static int modifyFlag;
    public static TripBoarding tripBoarding;
    public static Trip trip;
    public static List<BookingSegment> segments;
    public static List<OptionObject> optionsQ, optionsR, optionsS, optionsT;
    /**
     * Has three states: null means not yet worked out, and TRUE or FALSE is the cached answer.
     * onCreate resets it to null for each new booking screen.
     */
    public static Boolean singleItineraryCache;

    /**
     * Needs both the feature check and modifyFlag equal to 1, which onCreate sets only when the
     * "isModifyBooking" extra is true.
     */
    public static boolean isModifyFlow() {
        return (AppUtils.isFeatureEnabled() && modifyFlag == 1);
    }

    public static Boolean isSingleItinerary() {
        if (singleItineraryCache == null) {
            if (!isModifyFlow()) {
                singleItineraryCache = Boolean.FALSE;
            } else {
                // When the modify flow is on but trip, its booking or its ITN list is missing, the
                // cache stays null. The method then returns false and tries again on the next
                // call.
                if (trip != null && trip.getBook() != null && trip.getBook().getITN() != null) {
                    List<String> itineraryList = trip.getBook().getITN();
                    // Only a two-entry itinerary list can count as single. For example, if the
                    // first entry is not the outbound itinerary, the cache becomes TRUE; any other
                    // list size gives FALSE.
                    if (itineraryList.size() == 2) {
                        singleItineraryCache = !AppUtils.isOutboundItinerary(trip, itineraryList.get(0));
                    } else {
                        singleItineraryCache = Boolean.FALSE;
                    }
                }
            }
        }
        // The null check covers the case above where nothing could be cached yet.
        return singleItineraryCache != null && singleItineraryCache;
    }

    public static void start(Context context, Bundle input) {
        // Both the feature check and the covidAlertEnabled flag must hold for the alert screen to
        // open first. In either branch, a null input bundle starts the activity with no extras.
        if (AppUtils.isFeatureEnabled() && FeatureFlags.covidAlertEnabled) {
            final Intent intent = new Intent(context, BookFlightCovidAlertActivity.class);
            if (input != null) {
                intent.putExtras(input);
            }
            context.startActivity(intent);
        } else {
            final Intent intent = new Intent(context, BookFlightActivity.class);
            if (input != null) {
                intent.putExtras(input);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void setPresenter(BackNavigationHandler backNavigationHandler) {
        this.presenter = backNavigationHandler;
    }

    @Override
    public void onBackPressed() {
        if (presenter != null) {
            // Back is passed on only when the presenter allows it; otherwise the press is consumed
            // and nothing happens.
            final boolean canGoBack = presenter.canNavigateBack();
            if (canGoBack) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means the base class starts without any saved
        // state, so the fragment is always built fresh below.
        super.onCreate(null);

        // Both statics are reset before the extras are read, so a flag or cached answer left over
        // from an earlier booking cannot leak into this one.
        modifyFlag = 0;
        singleItineraryCache = null;
        final Intent intent = getIntent();
        Bundle inputBundle = null;
        if (intent != null) {
            inputBundle = intent.getExtras();            
            if (inputBundle != null) {
                if (inputBundle.getBoolean("isModifyBooking", false)) {
                    modifyFlag = 1;
                }
            }
        }
        AnalyticsHelper.trackEvent(this, R.string.BOOK_SEARCH);

        final BookFlightFragment bookingFragment = new BookFlightFragment();
        bookingFragment.p1(inputBundle);
        // The fragment is shown whichever way the permission request ends; the request only
        // decides when it appears.
        ResourceUtils.requestPermission(BookFlightActivity.this, Manifest.permission.ACCESS_FINE_LOCATION,
                new PermissionCallback() {

                    @Override
                    public void onPermissionDenied() {
                        ResourceUtils.showFragment(BookFlightActivity.this, bookingFragment, false, true);
                    }

                    @Override
                    public void onPermissionGranted() {
                        ResourceUtils.showFragment(BookFlightActivity.this, bookingFragment, false, true);
                    }
                });
    }

    @Override
    public synchronized void onDestroy() {
        // The booking data lives in static fields shared beyond this activity, so it is dropped
        // here to keep it from outliving the screen.
        modifyBookLoad = null;
        tripBoarding = null;
        trip = null;
        segments = null;
        optionsQ = null;
        optionsR = null;
        optionsS = null;
        optionsT = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        ResourceUtils.clearPendingDialogs();
        super.onResume();
    }
}

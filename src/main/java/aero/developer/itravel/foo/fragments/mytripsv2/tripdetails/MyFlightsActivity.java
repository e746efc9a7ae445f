/*
 * Shows trip details under a collapsing header. onCreate binds the views, reads options from the
 * intent's nested "trip" bundle into fields, calls setupHeader, and loads a TripDetailsFragment
 * with those options only when an updateTrip was supplied. setupHeader fills the destination area
 * from the booking found by the static bookingReference: a flipper of airport images for multiple
 * itineraries, otherwise one image. Other code can call updateCheckInTitles and hideAppBar to
 * switch the header between check-in titles, the shop header or no app bar. A static
 * ThroughCheckInPayload is shared across the app through its lazy getter. Saved instance state is
 * always emptied.
 */
package aero.developer.itravel.foo.fragments.mytripsv2.tripdetails;

import aero.developer.itravel.foo.customviews.AutoResizeTextView;
import aero.developer.itravel.foo.customviews.SearchDetailsHeader2;
import aero.developer.itravel.foo.objects.AirReservation;
import aero.developer.itravel.foo.objects.Airport;
import aero.developer.itravel.foo.objects.Book;
import aero.developer.itravel.foo.objects.CheckInObj;
import aero.developer.itravel.foo.objects.Flight;
import aero.developer.itravel.foo.objects.FlightLegInfo;
import aero.developer.itravel.foo.objects.OriginDestinationOption;
import aero.developer.itravel.foo.objects.PassengerApi;
import aero.developer.itravel.foo.objects.TripBoarding;
import aero.developer.itravel.foo.objects.UserProfile;
import aero.developer.itravel.foo.objects.checkin.throughcheckin.ThroughCheckInPayload;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.mobile.client.main.BaseActivity;
import app.mobile.client.main.api.ApiClientFactory;
import app.mobile.client.main.modules.common.helpers.ResourceUtils;
import app.mobile.client.main.modules.trips.details.HeaderOffsetListener;
import app.mobile.client.main.modules.trips.details.TripDetailsFragment;
import app.mobile.client.main.utils.AppUtils;

import com.solvotia.airindia.ui.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.content.ContextCompat;

import java.util.List;

public class MyFlightsActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView toolbarTitle;
    public ImageView destinationImage;
    public SearchDetailsHeader2 searchDetailsHeader;
    public FrameLayout frameContainer;
    public TextView buildNumberView;
    public AppBarLayout appBar;
    public LinearLayout shopFlightHeader, checkInTitleContainer;
    public AutoResizeTextView destinationCheckInTitle, passengerCheckInTitle;
    /**
     * Both flags stay false unless their key is present in the "trip" bundle; they are forwarded
     * unchanged to the fragment.
     */
    public boolean updateAndProceed = false;
    public boolean justUpdate = false;
    public boolean isBookingTrip;
    /**
     * Stays null when the intent carries no "updateTrip", and then onCreate loads no fragment.
     */
    public TripBoarding updateTrip;
    public ViewFlipper destinationFlipper;
    /**
     * Static and overwritten only when the intent carries BOOKING_REFERENCE, so ContextCompat value from an
     * earlier instance survives into later ones.
     */
    public static String bookingReference;

    public FloatingActionButton confirmButton;

    public static ThroughCheckInPayload throughCheckInPayload;

    /**
     * The first call creates an empty payload, and later calls return that same instance until the
     * field is reassigned.
     */
    public static ThroughCheckInPayload getThroughCheckInPayload() {
        if (throughCheckInPayload == null) {
            throughCheckInPayload = new ThroughCheckInPayload();
        }

        return throughCheckInPayload;
    }

    @Override
    public Toolbar getToolbar() {
        // Returns the view bound in onCreate, so it is null before onCreate runs.
        return toolbar;
    }

    /**
     * Set the header top with destination and toolbar title
     */
    public void setupHeader() {
        appBar.setVisibility(View.VISIBLE);
        // The cast needs frame_container's layout params to be CoordinatorLayout.f_2, or it throws
        // ClassCastException; hideAppBar passes null where a ScrollingViewBehavior is passed here,
        // so the two methods toggle this setting.
        CoordinatorLayout.f_2 params = (CoordinatorLayout.f_2) frameContainer.getLayoutParams();
        final AppBarLayout.ScrollingViewBehavior oldBehaviour = new AppBarLayout.ScrollingViewBehavior();
        params.b(oldBehaviour);
        frameContainer.setLayoutParams(params);

        AppUtils.setupBuildNumber(buildNumberView);
        A(toolbar);
        setTitle(null);

        if (w() != null) {
            w().n(true);
            w().o(false);
            w().r(true);
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // With no booking for the current reference, the destination area is left as it was, but
        // the header is still shown.
        final Book booking = UserProfile.getInstance().getBooking(bookingReference);
        if (booking != null) {
            boolean multipleITN = ApiClientFactory.hasMultipleItineraries(booking.getITN());
            // Multiple itineraries get ContextCompat flipper with one image per ITN entry, advancing every
            // 1500 ms.
            if (multipleITN) {
                destinationFlipper.setVisibility(View.VISIBLE);
                destinationImage.setVisibility(View.GONE);
                // Clearing first keeps repeated setupHeader calls from stacking duplicate images
                // in the flipper.
                destinationFlipper.removeAllViews();
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // A null or empty ITN list leaves the flipper with no children, though flipping is
                // still started below.
                if (booking.getITN() != null && !booking.getITN().isEmpty()) {
                    for (String itn : booking.getITN()) {
                        // Each ITN entry is parsed to a code, looked up as an airport, and given
                        // its own full-size image view in the flipper.
                        final Airport destinationAirport1 = AppUtils.findAirport(AppUtils.parseItnCode(itn));
                        ImageView destination = new ImageView(this);
                        destination.setBackgroundColor(ContextCompat.b(this, R.color.toolbar_background));
                        destination.setScaleType(ImageView.ScaleType.FIT_XY);
                        destination.setLayoutParams(params1);
                        ResourceUtils.loadAirportImage(destinationAirport1, destination);
                        destinationFlipper.addView(destination);
                    }
                }
                destinationFlipper.setInAnimation(this, R.anim.slide_in_right);
                destinationFlipper.setOutAnimation(this, R.anim.slide_out_left);
                destinationFlipper.setFlipInterval(1500);
                destinationFlipper.startFlipping();
            } else {
                Airport destinationAirport = null;
                final AirReservation airRes = booking.getAirReservations();
                if (airRes != null) {
                    final List<OriginDestinationOption> options = airRes.getOriginDestinationOptions();
                    if (options != null && !options.isEmpty()) {

                        // The first option supplies the trip origin and the last option supplies
                        // the final destination.
                        final OriginDestinationOption lastOption = options.get(options.size() - 1);
                        String originFromSearchRequest = AppUtils.getOriginCode(AppUtils.toSearchRequest(options.get(0)));
                        String destFromSearchRequest = AppUtils.getDestinationCode(AppUtils.toSearchRequest(lastOption));
                        // A missing code or a round trip falls back to the origin of the middle
                        // option: with options A→B and B→A, origin and destination are both A,
                        // size/2 is 1, and the image shows B.
                        if (destFromSearchRequest == null || originFromSearchRequest == null || destFromSearchRequest.equalsIgnoreCase(originFromSearchRequest)) {
                            destinationAirport = AppUtils.getOriginAirport(AppUtils.toSearchRequest(options.get(options.size() / 2)));
                        } else {
                            destinationAirport = AppUtils.getDestinationAirport(AppUtils.toSearchRequest(lastOption));
                        }
                    }
                }
                // destinationAirport is still null here when there are no reservations or options,
                // and null is passed on.
                ResourceUtils.loadAirportImage(destinationAirport, destinationImage);
                destinationFlipper.setVisibility(View.GONE);
                destinationImage.setVisibility(View.VISIBLE);
            }
        }
        if (searchDetailsHeader != null) {
            searchDetailsHeader.setVisibility(View.VISIBLE);
        }
        if (toolbarTitle != null) {
            toolbarTitle.setVisibility(View.GONE);
        }

        // Relayout is requested after the visibility changes above.
        appBar.requestLayout();
    }

    /**
     * The offset is applied in every case; the titles change only for multi-city or a non-null
     * checkInObj.
     */
    public void updateCheckInTitles(int offset, boolean isMultiCity, CheckInObj checkInObj, PassengerApi passengerApi) {
        final ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        CollapsingToolbarLayout.a layoutParams = null;
        // The existing params are reused when they already have the collapsing-toolbar type;
        // otherwise they are wrapped in ContextCompat new instance.
        if (params instanceof CollapsingToolbarLayout.a) {
            layoutParams = (CollapsingToolbarLayout.a) params;
        } else {
            layoutParams = new CollapsingToolbarLayout.a(params);
        }
        // The offset is written into the params' a field, and the params are reapplied to the
        // toolbar at the end of the method.
        layoutParams.a = offset;
        // Multi-city takes precedence over checkInObj; if it is not multi-city and checkInObj is
        // null, the visibilities and titles stay as they were.
        if (isMultiCity) {
            checkInTitleContainer.setVisibility(View.GONE);
            shopFlightHeader.setVisibility(View.VISIBLE);
        } else if (checkInObj != null) {
            final Flight f = checkInObj.getFlight();
            checkInTitleContainer.setVisibility(View.VISIBLE);
            StringBuilder concatFlightCode = new StringBuilder();
            if (AppUtils.isThroughCheckIn()) {
                FlightLegInfo flightLegInfo = null;
                if (checkInObj.getThroughCheckInFlights() != null) {
                    // After the loop flightLegInfo holds the last leg, so the destination title
                    // names the arrival city of the final leg. Each leg adds airline plus
                    // formatted number plus ", ": legs X 101 and X 202 give "X101, X202, ", which
                    // is trimmed to "X101, X202".
                    for (FlightLegInfo info : checkInObj.getThroughCheckInFlights()) {
                        flightLegInfo = info;
                        concatFlightCode.append(info.getOperatingAirline());
                        concatFlightCode.append(ResourceUtils.formatFlightNumber(info.getFlightNumber()));
                        concatFlightCode.append(", ");
                    }
                }
                // drop the trailing ", "
                if (!TextUtils.isEmpty(concatFlightCode.toString())) {
                    concatFlightCode = new StringBuilder(concatFlightCode.substring(0, concatFlightCode.length() - 2));
                }

                if (flightLegInfo != null) {
                    destinationCheckInTitle.setText(getString(R.string.mytripsv2__checkin_title_destination, flightLegInfo.getArrivalAirport().getAirportCityByLocale()));
                }
                // In through check-in an empty string stands where the other branch passes the
                // passenger name.
                passengerCheckInTitle.setText(getString(R.string.through_checkin_title_passenger, "", concatFlightCode.toString()));
            } else {
                // This branch requires passengerApi and the flight to be non-null, or it throws
                // NullPointerException.
                concatFlightCode.append(checkInObj.getFlight().getOperatingAirline())
                        .append(ResourceUtils.formatFlightNumber(checkInObj.getFlight().getFlightNumber()));
                String fName = passengerApi.getFirstName();
                // The middle name is appended after ContextCompat single space, and only when it is present.
                if (!TextUtils.isEmpty(passengerApi.getMiddleName())) {
                    // A first name "A" with middle name "B" becomes "A B".
                    fName = fName + " " + passengerApi.getMiddleName();
                }
                String lName = passengerApi.getLastName();
                passengerCheckInTitle.setText(getString(R.string.mytripsv2__checkin_title_passenger, fName, lName, "", concatFlightCode.toString()));
                destinationCheckInTitle.setText(getString(R.string.mytripsv2__checkin_title_destination, f.getArrivalAirport().getAirportCityByLocale()));
            }
            shopFlightHeader.setVisibility(View.GONE);
        }

        // Runs even when neither title branch applied, so the offset always takes effect.
        toolbar.setLayoutParams(layoutParams);
        toolbar.requestLayout();
    }

    /**
     * The toolbar parameter shadows the field, and the parameter is what gets passed on. The app
     * bar is hidden whatever isShow is, and isShow only drives the three w() calls.
     */
    public void hideAppBar(Toolbar toolbar, boolean isShow) {
        appBar.setVisibility(View.GONE);
        CoordinatorLayout.f_2 params = (CoordinatorLayout.f_2) frameContainer.getLayoutParams();
        params.b(null);
        frameContainer.setLayoutParams(params);

        A(toolbar);

        if (w() != null) {
            w().n(isShow);
            w().o(isShow);
            w().r(isShow);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_flights);
        toolbar = findViewById(R.id.toolbar);
        frameContainer = findViewById(R.id.frame_container);
        buildNumberView = findViewById(R.id.view_build_number);
        appBar = findViewById(R.id.appbar);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        TextView searchTitle = findViewById(R.id.toolbar_content);
        toolbarTitle = findViewById(R.id.toolbar_title);
        destinationImage = findViewById(R.id.destination_imageView);
        searchDetailsHeader = findViewById(R.id.searchDetailsHeader);
        shopFlightHeader = findViewById(R.id.shop_flight_header_container);
        checkInTitleContainer = findViewById(R.id.checkin_title_container);
        destinationCheckInTitle = findViewById(R.id.destination_checkin_title);
        passengerCheckInTitle = findViewById(R.id.passenger_checkin_title);
        destinationFlipper = findViewById(R.id.multi_city_destinations_view_flipper);
        // The check-in titles are capped at 16 and 14 for destination and passenger.
        destinationCheckInTitle.setMaxTextSize(16f);
        passengerCheckInTitle.setMaxTextSize(14f);
        confirmButton = findViewById(R.id.btn_forward_confirm);
        // The arrow drawable follows the layout direction, with one icon for left-to-right and
        // another for right-to-left.
        if (AppUtils.isLeftToRight()) {
            confirmButton.setImageDrawable(ContextCompat.c(this, R.drawable.ic_back_arrow_ltr));
        } else {
            confirmButton.setImageDrawable(ContextCompat.c(this, R.drawable.ic_back_arrow_rtl));
        }
        // Keys missing from the nested bundle keep their field defaults.
        if (getIntent().getBundleExtra("trip") != null) {
            Bundle extras = getIntent().getBundleExtra("trip");
            if (extras != null) {
                if (extras.getParcelable("updateTrip") != null) {
                    updateTrip = extras.getParcelable("updateTrip");
                }
                if (extras.getString("BOOKING_REFERENCE") != null) {
                    bookingReference = extras.getString("BOOKING_REFERENCE");
                }
                if (extras.containsKey("updateAndProceed")) {
                    updateAndProceed = extras.getBoolean("updateAndProceed");
                }

                if (extras.containsKey("justUpdate")) {
                    justUpdate = extras.getBoolean("justUpdate");
                }

                if (extras.containsKey("isBookingTrip")) {
                    isBookingTrip = extras.getBoolean("isBookingTrip");
                }
            }
        }

        // Runs after bookingReference is read, so the booking lookup uses the value from this
        // intent when one was given.
        setupHeader();
        if (updateTrip != null) {
            Fragment fragment = new TripDetailsFragment();
            // updateTrip is non-null only if the "trip" bundle existed, so the intent extras are
            // non-null here; the fields read above are copied over the extras' keys.
            Bundle args = getIntent().getExtras();
            args.putParcelable("updateTrip", updateTrip);
            args.putString("BOOKING_REFERENCE", bookingReference);
            args.putBoolean("isBookingTrip", isBookingTrip);
            args.putBoolean("updateAndProceed", updateAndProceed);
            args.putBoolean("justUpdate", justUpdate);
            if (getIntent().getExtras().get("trip") != null) {
                // SELECT_SEAT_CLICKED defaults to false when the nested bundle lacks it.
                args.putBoolean("SELECT_SEAT_CLICKED", ((Bundle) getIntent().getExtras().get("trip")).getBoolean("SELECT_SEAT_CLICKED", false));
            }
            fragment.p1(args);

            ResourceUtils.loadFragment(this, fragment, false, true);
        }
        appBar.a(new HeaderOffsetListener(this, collapsingToolbarLayout));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after the super call drops everything super.onSaveInstanceState wrote, so a
        // recreated activity gets an empty bundle and rebuilds itself from the intent.
        outState.clear();
    }
}

/*
 * Renders one booking as a trips-list card: initViews inflates the card layout and caches its
 * child views, and setBook fills them from a Book. setBook runs in a fixed order: it clears
 * earlier content and picks a multi-city or single/return layout. It then computes a check-in or
 * departure countdown from the app's check-in config and stored boarding data, picks a status
 * label, and sets weather, click listeners and the airline logo. The cached view fields, the
 * current book and its TripStatus are shared between these steps. The constructor must have run
 * initViews before setBook, and activity should be set before setBook because TripStatus is built
 * from it.
 */
package aero.developer.itravel.foo.customviews.mytripsv2;

import aero.developer.itravel.foo.customviews.RoundedLetterView;
import aero.developer.itravel.foo.customviews.multicity.MultiCityFlightDetails;
import aero.developer.itravel.foo.customviews.weathercustomview.WeatherView;
import aero.developer.itravel.foo.objects.Airport;
import aero.developer.itravel.foo.objects.AppConfig;
import aero.developer.itravel.foo.objects.BoardingPass;
import aero.developer.itravel.foo.objects.Book;
import aero.developer.itravel.foo.objects.CheckinConfig;
import aero.developer.itravel.foo.objects.Flight;
import aero.developer.itravel.foo.objects.OriginDestinationOption;
import aero.developer.itravel.foo.objects.PassengerApi;
import aero.developer.itravel.foo.objects.TripBoarding;
import aero.developer.itravel.foo.objects.UserProfile;
import aero.developer.itravel.foo.objects.profile.Passenger;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.client.core.main.DateUtils;
import app.client.core.main.ui.multicity.FlightDetailItemView;
import app.client.core.main.ui.trips.TripsClickListener;
import app.client.core.main.ui.trips.TripsLongClickListener;
import app.client.core.main.common.media.images.ResourceUtils;
import app.client.core.main.common.trips.status.TripStatus;
import app.client.core.main.api.ApiClientFactory;
import app.client.core.main.utils.AppUtils;
import app.client.core.main.utils.ImageLoadCallback;

import com.solvotia.airindia.ui.R;

import f.h.j.n_2;
import f.l.a.d_2;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import generated.outline.shared.support.StringUtils2;

import org.apache.commons.lang3.StringUtils;

public class TripsForm extends LinearLayout {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public ImageView airlineImage;
    public RoundedLetterView operatorLogo;
    public ImageView tripImage;
    public TextView checkinCounterText;
    public TextView checkinTitleText;
    public MultiCityFlightDetails flightDetails;
    /**
     * When false, the multi-city segment strip is always shown; when true, it is shown only if
     * AppUtils.showsMultiCityDetails() returns true.
     */
    public boolean detailsEnabled = false;
    public CardView cardView;
    public TextView dateText;
    public TextView destinationCitiesText;
    public TextView pnrText;
    public TextView titleText;
    public TextView viewDetailText;
    public TextView passengerCountText;
    public View weatherSeparator;
    /**
     * Handed to the TripStatus built in setBook, so it must be assigned by the second constructor
     * or by setActivity before setBook runs.
     */
    public d_2 activity;
    /**
     * One listener instance, created with this card, is attached to the card, the detail text and
     * the multi-city strip.
     */
    public OnClickListener clickListener = new TripsClickListener(this);
    /**
     * Rebuilt on every setBook call; its book and boarding fields decide the status label shown in
     * viewDetailText.
     */
    public TripStatus tripStatus;
    public Book book;
    public WeatherView weatherView;

    /**
     * Layout-inflation constructor: activity stays null here until setActivity is called.
     */
    public TripsForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TripsForm(d_2 fragmentContext, Boolean detailsEnabled) {
        super(fragmentContext);
        activity = fragmentContext;
        this.detailsEnabled = detailsEnabled;
        initViews();
    }

    /**
     * Inflates the card layout into this view and caches its children. It must run before setBook,
     * which dereferences every cached field.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.mytrips_card_view, this);
        pnrText = (TextView) findViewById(R.id.trip_pnr_text);
        operatorLogo = (RoundedLetterView) findViewById(R.id.operatedby_logo);
        passengerCountText = (TextView) findViewById(R.id.trip_nbpassenger_text);
        airlineImage = (ImageView) findViewById(R.id.cnim_airlineImageView);
        titleText = (TextView) findViewById(R.id.trips_to_title);
        destinationCitiesText = (TextView) findViewById(R.id.multi_city_destination_cities);
        dateText = (TextView) findViewById(R.id.trip_date);
        tripImage = (ImageView) findViewById(R.id.trip_imageView);
        viewDetailText = (TextView) findViewById(R.id.view_detail);
        checkinCounterText = (TextView) findViewById(R.id.checkin_counter);
        flightDetails = (MultiCityFlightDetails) findViewById(R.id.multi_city_flight_details);
        checkinTitleText = (TextView) findViewById(R.id.checkin_title);
        cardView = (CardView) findViewById(R.id.card_view);
        weatherView = (WeatherView) findViewById(R.id.weather_view);
        weatherSeparator = findViewById(R.id.separator_weather);
        // Weather is hidden by default; setBook shows it only when the trip qualifies.
        weatherView.setVisibility(GONE);
        weatherSeparator.setVisibility(GONE);

        if (AppUtils.isRtlLanguage()) {
            // Reads the view compat map before switching the layout direction
            WeakHashMap<View, String> viewMap = n_2.a;
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }

    }

    public Book getBook() {
        return book;
    }

    public TextView getViewDetail() {
        return viewDetailText;
    }

    public void setActivity(d_2 activity) {
        this.activity = activity;
    }

    /**
     * The card can be rebound to a different book, so every text is cleared and the check-in views
     * are made visible again before the new content is worked out.
     */
    public void setBook(Book book) {
        checkinCounterText.setVisibility(VISIBLE);
        checkinTitleText.setVisibility(VISIBLE);
        destinationCitiesText.setVisibility(GONE);
        flightDetails.setVisibility(GONE);

        checkinCounterText.setText("");
        checkinTitleText.setText("");
        viewDetailText.setText("");
        titleText.setText("");
        dateText.setText("");
        pnrText.setText("");
        passengerCountText.setText("");

        // TripStatus is built before this.book is replaced; the status label further down reads
        // tripStatus.book and tripStatus.boarding rather than this.book.
        tripStatus = new TripStatus(book, this, activity);
        this.book = book;
        final String pnr = book.getAirReservations().getBookingReferenceID();
        // Stored boarding data is looked up by booking reference; when it is null, the countdown
        // falls through to the plain departure timer.
        TripBoarding boarding = AppUtils.getTripBoarding(pnr);

        final String mPnr = book.getAirReservations().getBookingReferenceID();
        final int mPassengerCount = book.getAirReservations().getPassengers().size();
        pnrText.setText(mPnr);
        // The passenger list size is turned into text and formatted, so three passengers give the
        // formatted form of "3".
        passengerCountText.setText(AppUtils.formatNumber(String.valueOf(mPassengerCount)));

        final boolean isMultiCity = ApiClientFactory.isMultiCity(book.getITN());
        if (isMultiCity) {
            tripImage.setVisibility(View.GONE);
            titleText.setText(R.string.multi_city_trip);
            StringBuilder dates = new StringBuilder();
            // Each itinerary entry is split on "-", and entries with fewer than two tokens are
            // skipped. The first entry uses its first two tokens as the route, while later entries
            // use their last two. For "AAA-BBB-CCC" at index 1, that is BBB to CCC.
            for (int i = 0; i < book.getITN().size(); i++) {
                final String[] tokens = book.getITN().get(i).split("-");
                final int itnNumber = tokens.length - 2;
                if (itnNumber >= 0) {
                    Flight flight;
                    if (i == 0) {
                        flight = ApiClientFactory.findFlight(book, tokens[0], tokens[1]);
                    } else {
                        final String[] finaltaokens = book.getITN().get(i).split("-");
                        flight = ApiClientFactory.findFlight(book, tokens[finaltaokens.length - 2], finaltaokens[finaltaokens.length - 1]);
                    }
                    // Only flights that are found add a date, and " - " goes in only after the
                    // first, giving for example "Mar 3 - Mar 10".
                    if (flight != null) {
                        if (!TextUtils.isEmpty(dates)) {
                            dates.append(" - ");
                        }
                        dates.append(AppUtils.formatDate(AppUtils.parseDate(flight.getDepByPriority(), "yyyy-MM-dd'T'HH:mm:ss.SSS"), "MMM d"));
                    }
                }
            }
            dateText.setText(dates.toString());
            destinationCitiesText.setText(ApiClientFactory.getDestinationCities(book));
            destinationCitiesText.setVisibility(View.VISIBLE);

            if (AppUtils.showsMultiCityDetails() || !detailsEnabled) {
                flightDetails.setVisibility(View.VISIBLE);
                if (book.getITN() != null && !book.getITN().isEmpty()) {
                    List<String> itn = book.getITN();
                    flightDetails.titleView.setVisibility(View.GONE);
                    // Earlier items are removed so that a rebound card does not pile up segments
                    // from a previous book.
                    flightDetails.flightsContainer.removeAllViews();
                    if (itn != null) {
                        for (String segment : itn) {
                            // Segments whose airport code cannot be resolved add no item, so the
                            // child count can be smaller than the itinerary size.
                            Airport segmentAirport = AppUtils.getAirportByCode(AppUtils.extractAirportCode(segment));
                            if (segmentAirport != null) {
                                FlightDetailItemView item = new FlightDetailItemView(flightDetails.getContext());
                                item.topLabel.setVisibility(View.GONE);
                                item.bottomLabel.setVisibility(View.GONE);
                                ResourceUtils.loadAirportImage(segmentAirport, item.airportImage);
                                // The image height is 175dp turned into pixels through the screen
                                // density.
                                item.imageContainer.getLayoutParams().height = (int) (item.getResources().getDisplayMetrics().density
                                        * 175.0F);
                                flightDetails.flightsContainer.addView(item);
                            }
                        }
                    }
                    // Width in dp; items share it when they fit, otherwise about two and a quarter items fill it
                    double availableWidth = flightDetails.getResources().getDisplayMetrics().widthPixels
                            / flightDetails.getResources().getDisplayMetrics().density - 16.0F;
                    int childCount = flightDetails.flightsContainer.getChildCount();
                    // Example: a 1080px-wide screen at density 3 is 360dp, minus 16 gives 344dp.
                    // Two items need 260 < 344, so each gets 172dp, which is 516px. Three items
                    // need 390, so each gets 344 / 2.25 ≈ 152.9dp, about 458px. With zero items,
                    // neither loop body runs.
                    if (childCount * 130 < availableWidth) {
                        for (int i = 0; i < childCount; i++) {
                            RelativeLayout child = (FlightDetailItemView) flightDetails.flightsContainer.getChildAt(i);
                            if (child != null) {
                                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                                double density = flightDetails.getResources().getDisplayMetrics().density;
                                layoutParams.width = (int) (availableWidth / childCount * density);
                            }
                        }
                    } else {
                        double itemWidth = availableWidth / 2.25;
                        for (int i = 0; i < childCount; i++) {
                            RelativeLayout child = (FlightDetailItemView) flightDetails.flightsContainer.getChildAt(i);
                            if (child != null) {
                                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                                double density = flightDetails.getResources().getDisplayMetrics().density;
                                layoutParams.width = (int) (density * itemWidth);
                            }
                        }
                    }
                }
                // Tapping the strip goes through the same click listener as the card.
                flightDetails.setOnClickListener(clickListener);
            } else {
                flightDetails.setVisibility(View.GONE);
            }
        } else {
            // Single or return trip: the departure date comes from the first flight of the first
            // origin-destination option, and the destination comes from the last flight.
            OriginDestinationOption odo = (OriginDestinationOption) StringUtils2.getOriginDestinationOption(book, 0);
            boolean isReturn = AppUtils.isRoundTrip(book.getAirReservations().getOriginDestinationOptions());
            String departureDate = DateUtils.formatShortDate(odo.getFlights().get(0).getDepByPriority());
            Flight lastFlight = AppUtils.getLastFlight(book);
            String cityName = "";

            String title;
            Airport airport = null;
            // For a return trip, the destination shown is the last flight's departure airport,
            // where the return leg starts. If there is no last flight, the title gets an empty
            // city, the image is loaded with a null airport and the date text stays empty.
            if (isReturn) {
                if (lastFlight != null) {
                    String returnDate = DateUtils.formatShortDate(lastFlight.getDepByPriority());
                    dateText.setText(departureDate + " - " + returnDate);
                    cityName = lastFlight.getDepartureAirport().getAirportCityByLocale();
                    airport = lastFlight.getDepartureAirport();
                }
                title = getResources().getString(R.string.mytripsv2__trip_to, cityName);
                ResourceUtils.loadAirportImage(airport, tripImage);
            } else {
                // For a one-way trip, the destination is the last flight's arrival airport.
                if (lastFlight != null) {
                    cityName = lastFlight.getArrivalAirport().getAirportCityByLocale();
                    airport = lastFlight.getArrivalAirport();
                }
                title = getResources().getString(R.string.mytripsv2__trip_to, cityName);
                dateText.setText(departureDate);
                ResourceUtils.loadAirportImage(airport, tripImage);
            }

            titleText.setText(title);
            tripImage.setVisibility(View.VISIBLE);
        }

        Flight firstFlight = StringUtils2.getFirstFlight(book);
        // Cancelled books show no countdown at all.
        final boolean bookStatus = book.isCanceled();
        if (!bookStatus) {
            CheckinConfig checkinConfig = AppConfig.getInstance().getCheckinConfig();
            if (checkinConfig != null && firstFlight != null) {
                // Check-in runs between these two bounds, given in minutes before departure.
                final int allowedCheckinDuration = checkinConfig.getAllowCheckinMaxMinutesBeforeDeparture();
                final int allowedCheckinMinDuration = checkinConfig.getAllowCheckinMinMinutesBeforeDeparture();

                // If this parse returns null, the title and counter stay visible with the empty
                // text set at the start of setBook.
                Date depByDate = AppUtils.parseDate(firstFlight.getDepByPriority(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                if (depByDate != null) {
                    long dateMillis = depByDate.getTime();
                    if (!firstFlight.isDelayed()) {
                        // mins is worked out by AppUtils.minutesBetween from the departure time
                        // and the current time in the departure airport's timezone. checkinMins
                        // subtracts the maximum window: with mins 1500 and a maximum of 1440,
                        // checkinMins is 60.
                        int mins = AppUtils.minutesBetween(dateMillis, AppUtils.getDateInTimezone(firstFlight.getDepartureAirport().getTimezone()).getTime());
                        int checkinMins = (mins - allowedCheckinDuration);
                        boolean isCheckinRunning = false;
                        boolean isCheckinAllowed = false;
                        boolean isPassengersCheckin = false;
                        if (boarding != null) {
                            // Both bounds are strict. With a minimum of 60 and a maximum of 1440,
                            // mins 300 counts as running, while mins 1440 or 60 does not.
                            isCheckinRunning = (mins < allowedCheckinDuration && mins > allowedCheckinMinDuration);
                            isCheckinAllowed = checkinConfig.isCheckInEnabled();
                            // Finds the position j of the first flight in any passenger's flight
                            // list whose number matches the first flight, ignoring case. The inner
                            // break leaves only the inner loop, so the outer check stops the
                            // search. That position is then used for every passenger.
                            int flightIdx = -1;
                            for (int i = 0; i < boarding.getPassengerApis().size(); i++) {
                                for (int j = 0; j < boarding.getPassengerApis().get(i).getFlights().size(); j++) {
                                    if (boarding.getPassengerApis().get(i).getFlights() != null && boarding.getPassengerApis().get(i).getFlights().get(j) != null &&
                                            boarding.getPassengerApis().get(i).getFlights().get(j).getFlightNumber().equalsIgnoreCase(firstFlight.getFlightNumber())) {
                                        flightIdx = j;
                                        break;
                                    }
                                }

                                if (flightIdx != -1) {
                                    break;
                                }
                            }

                            // Counts as checked in only when each passenger's flight at the found
                            // position is checked in; if no position was found, it stays false.
                            if (flightIdx != -1) {
                                isPassengersCheckin = true;
                                for (PassengerApi passengerApi : boarding.getPassengerApis()) {
                                    if (!passengerApi.getFlights().get(flightIdx).isCheckedIn()) {
                                        isPassengersCheckin = false;
                                        break;
                                    }
                                }
                            }
                            boolean isAllPassengersBoardingPrinted = false;
                            TripBoarding tripBoarding = AppUtils.getTripBoarding(pnr);
                            if (tripBoarding != null) {
                                final String flightNumber = firstFlight.getFlightNumber();
                                // Keyed by normalized ticket number: each passenger starts as
                                // false and becomes true when a boarding pass exists for the first
                                // flight's number. Duplicate tickets collapse into one entry.
                                // Passes for tickets outside the passenger list add true entries,
                                // which cannot make the result false.
                                Map<String, Boolean> passengers = new HashMap<>();

                                if (tripBoarding.getPassengerApis() != null && !tripBoarding.getPassengerApis().isEmpty()) {
                                    for (PassengerApi passengerApi : tripBoarding.getPassengerApis()) {
                                        passengers.put(AppUtils.normalizeTicketNumber(passengerApi.geteTicketNumber()), false);
                                    }

                                    for (BoardingPass boardingPass : tripBoarding.getBoardingPasses()) {
                                        if (boardingPass.getFlightNumber().equalsIgnoreCase(flightNumber)) {
                                            passengers.put(AppUtils.normalizeTicketNumber(boardingPass.geteTicket()), true);
                                        }
                                    }

                                    boolean result = true;
                                    // Any false entry makes the result false and stops the scan.
                                    // Entries found true are removed as they are passed; the map
                                    // is local, so nothing else sees this.
                                    Iterator it = passengers.entrySet().iterator();
                                    while (it.hasNext()) {
                                        Map.Entry pair = (Map.Entry) it.next();
                                        if (pair.getValue().equals(false)) {
                                            result = false;
                                            break;
                                        }
                                        it.remove();
                                    }
                                    isAllPassengersBoardingPrinted = result;
                                }
                            }
                            // A printed boarding pass only counts when all passengers are also
                            // checked in.
                            isAllPassengersBoardingPrinted = isPassengersCheckin && isAllPassengersBoardingPrinted;

                            String diff1 = AppUtils.formatMinutes(mins);
                            String diff2 = AppUtils.formatMinutes(checkinMins);

                            // Check-in is enabled but not open yet, and not everyone is checked
                            // in. A positive checkinMins means the window has not opened, so the
                            // check-in countdown is shown. Otherwise the window has closed, and
                            // the departure countdown is shown.
                            if (isCheckinAllowed && !isCheckinRunning && !isPassengersCheckin && book.getStatus() > -1) {
                                if (checkinMins > 0) {
                                    checkinTitleText.setText(getResources().getString(R.string.mytripsv2__checkin_in_title_trips));
                                    checkinCounterText.setText(diff2);
                                } else {
                                    checkinTitleText.setText(getResources().getString(R.string.mytripsv2__flight_depart_title));
                                    checkinCounterText.setText(diff1);
                                }
                            } else if ((!isCheckinAllowed && !isCheckinRunning && !isPassengersCheckin && book.getStatus() > -1) ||
                                    (isCheckinAllowed && isPassengersCheckin && isAllPassengersBoardingPrinted && book.getStatus() > -1) ||
                                    (isCheckinAllowed && isPassengersCheckin && !isAllPassengersBoardingPrinted && book.getStatus() > -1) ||
                                    (isCheckinAllowed && isCheckinRunning && !isPassengersCheckin && book.getStatus() > -1)) {
                                checkinTitleText.setText(getResources().getString(R.string.mytripsv2__flight_depart_title));
                                checkinCounterText.setText(diff1);
                            }
                        } else {
                            // Without stored boarding data, only the departure countdown is shown.
                            String diff = AppUtils.formatMinutes(mins);
                            checkinTitleText.setText(getResources().getString(R.string.mytripsv2__flight_depart_title));
                            checkinCounterText.setText(diff);
                        }
                    } else {
                        // For a delayed flight, the countdown is hidden when the scheduled
                        // departure parses; otherwise it stays visible with empty text.
                        final Date scheduledArrivalDate = AppUtils.parseDate(firstFlight.getDepScheduled(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                        if (scheduledArrivalDate != null) {
                            checkinTitleText.setVisibility(GONE);
                            checkinCounterText.setVisibility(GONE);
                        }
                    }
                }
            } else {
                // Without check-in config or a first flight, there is nothing to count down, so
                // both views are hidden.
                checkinTitleText.setVisibility(GONE);
                checkinCounterText.setVisibility(GONE);
            }
        } else {
            checkinTitleText.setVisibility(GONE);
            checkinCounterText.setVisibility(GONE);
        }

        String status;
        // The first match wins. A cancelled book shows "cancelled". Otherwise each passenger's
        // first flight that has not departed is checked in turn: open check-in gives "check in",
        // and a checked-in flight with an available pass gives "boarding pass". Breaking out of
        // the labelled block skips the "view trip" fallback below.
        statusLookup:
        {
            final Book statusBook = tripStatus.book;
            if (statusBook != null && statusBook.isCanceled()) {
                status = ResourceUtils.getString(R.string.mytripsv2__trip_cancled);
            } else {
                final TripBoarding statusBoarding = tripStatus.boarding;
                if (statusBoarding != null && statusBoarding.getPassengerApis() != null) {
                    for (PassengerApi passengerApi : tripStatus.boarding.getPassengerApis()) {
                        // First flight of the passenger that is not skipped
                        Flight nextFlight = null;
                        for (Flight flight : passengerApi.getFlights()) {
                            if (!ApiClientFactory.isFlightDeparted(flight)) {
                                nextFlight = flight;
                                break;
                            }
                        }
                        if (nextFlight != null) {
                            if (ApiClientFactory.isCheckinOpen(nextFlight)) {
                                status = ResourceUtils.getString(R.string.mytripsv2__check_in);
                                break statusLookup;
                            }
                            if (nextFlight.isCheckedIn() && ApiClientFactory.isBoardingPassAvailable(nextFlight)) {
                                status = ResourceUtils.getString(R.string.mytripsv2__boarding_pass);
                                break statusLookup;
                            }
                        }
                    }
                }
                status = ResourceUtils.getString(R.string.mytripsv2__view_trip);
            }
        }
        viewDetailText.setText(status);
        // The long-click listener is one shared instance, not created per card.
        final TripsLongClickListener longClickListener = TripsLongClickListener.INSTANCE;
        // Weather is shown only for non-multi-city trips with the feature on and a forecast
        // present. The else branch hides it again on a rebound card.
        if (!isMultiCity && AppUtils.isWeatherEnabled() && book.getForecastWeatherRecord() != null) {
            weatherView.setVisibility(VISIBLE);
            weatherSeparator.setVisibility(VISIBLE);
            weatherView.setWeatherInfo(book);
        } else {
            weatherView.setVisibility(GONE);
            weatherSeparator.setVisibility(GONE);
        }
        cardView.setOnClickListener(clickListener);
        cardView.setOnLongClickListener(longClickListener);
        viewDetailText.setOnClickListener(clickListener);

        final Context context = getContext();
        // The airline code is taken from the logged-in user's airline when it is non-empty,
        // otherwise from the string resource, and is always upper-cased. For example, " xy "
        // becomes "XY".
        String myAirline = null;
        if (UserProfile.getInstance() != null) {
            final Passenger userProfile = UserProfile.getInstance().getMainUser();
            if (userProfile != null && userProfile.getLoggedUser() != null && !StringUtils.isEmpty(userProfile.getLoggedUser().getAirline())) {
                myAirline = userProfile.getLoggedUser().getAirline().toUpperCase();
            }
        }
        if (myAirline != null) {
            myAirline = myAirline.trim();
        }
        if (myAirline == null) {
            myAirline = context.getString(R.string.api_AIRLINE_CODE);
        }

        myAirline = myAirline.toUpperCase();


        // The letter view shows the code first as a fallback. Once the logo loads, the image is
        // shown and the letter view becomes invisible but keeps its space. On failure, nothing
        // changes.
        operatorLogo.setTitleText(myAirline);
        ResourceUtils.loadAirlineLogo(myAirline, airlineImage, new ImageLoadCallback() {
            @Override
            public void onLoaded() {
                airlineImage.setVisibility(View.VISIBLE);
                operatorLogo.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailed() {

            }
        });

    }
}

/*
 * A My Trips card for one booked trip. It shows the title, route, dates, booking reference,
 * passenger count, status and a collapsible panel of booking actions. The constructor inflates the
 * layout, binds every view, and reads the showCreateBooking flag from AppConfig. It then attaches
 * a click listener to each action, and each listener receives this view. bindTrip fills the text
 * and dates, using a separate layout for multi-city itineraries. updateActions decides which
 * action rows are visible, and both bindTrip (for non-multi-city trips) and updateActions refresh
 * the status line through updateStatus. Action rows are pairs of icon and label, and the hide
 * helpers always hide each pair together.
 */
package aero.developer.itravel.foo.customviews.mytripsv2;

import aero.developer.itravel.foo.customviews.DateWidget;
import aero.developer.itravel.foo.objects.AppConfig;
import aero.developer.itravel.foo.objects.Book;
import aero.developer.itravel.foo.objects.Flight;
import aero.developer.itravel.foo.objects.OriginDestinationOption;
import aero.developer.itravel.foo.objects.TripBoarding;
import aero.developer.itravel.foo.objects.trip.Trip;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.shared.core.common.views.mytrips.DeleteTripClickListener;
import app.shared.core.common.views.mytrips.UnissuedTicketsClickListener;
import app.shared.core.common.views.mytrips.SelectSeatClickListener;
import app.shared.core.common.views.mytrips.ResendEmailClickListener;
import app.shared.core.common.views.mytrips.ManageBookingClickListener;
import app.shared.core.common.views.mytrips.UpdatePassengerDetailsClickListener;
import app.shared.core.common.views.mytrips.ChangeBookingClickListener;
import app.shared.core.common.views.mytrips.ExpandSwitchClickListener;
import app.shared.core.common.views.mytrips.CancelCheckinClickListener;
import app.shared.core.common.views.mytrips.CancelBookingClickListener;
import app.shared.core.common.views.mytrips.ModifyBookingClickListener;
import app.shared.core.common.views.mytrips.UpdatePassengerPreferencesClickListener;
import app.shared.core.common.views.mytrips.FfUpdatePassengerDetailsClickListener;
import app.shared.core.common.ui.support.resources.ResourceUtils;
import app.shared.core.common.FeatureFlags;
import app.shared.core.common.trips.ApiClientFactory;
import app.shared.core.common.utils.AppUtils;
import outline.booking.common.helpers.StringUtils2;

import com.solvotia.airindia.ui.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ExpandableTripDetailsView extends ConstraintLayout {

    public TextView tripTitle;
    public TextView tripSubtitle;
    public TextView tripStatusText;
    public TextView bookingReferenceText;
    public TextView passengerCountText;

    // actions

    public TextView updatePassengerDetailsAction;
    public TextView updatePassengerPreferencesAction;
    public TextView modifyBookingAction;
    public TextView selectSeatAction;
    public TextView changeBookingAction;
    public TextView cancelCheckinAction;
    public TextView cancelBookingAction;
    public TextView resendEmailAction;
    public TextView deleteTripAction;
    /**
     * Arrow image that opens and closes the manage booking panel through toggleManageBooking. Its
     * icon points up while the panel is open.
     */
    public ImageView expandSwitch;
    public ImageView deleteTripIcon;
    public ImageView modifyBookingIcon;
    public ImageView selectSeatIcon;
    public ImageView resendEmailIcon;
    public ImageView paxIcon;
    public ImageView cancelBookingIcon;
    public ImageView cancelCheckinIcon;
    public ImageView changeBookingIcon;
    public DateWidget departureDateWidget;
    public DateWidget arrivalDateWidget;
    public ConstraintLayout manageBookingContainer;
    public Callback callback;

    public LinearLayout ffErrorContainer;
    public TextView ffErrorText, manageBookingText, bookingReferenceLabel;
    public LinearLayout statusContainer;
    public View separatorOne;
    public View separatorTwo;
    /**
     * Defaults to true and is replaced only when AppConfig supplies a non-null showCreateBooking
     * value. When false, updateActions hides every action gated on it, even when the trip would
     * otherwise allow the action.
     */
    public boolean createBookingEnabled = true;

    /**
     * Declares no methods, so an implementation only serves to be stored in the callback field.
     */
    public interface Callback {
    }

    public ExpandableTripDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.expandable_trip_details_view, this);
        tripTitle = (TextView) findViewById(R.id.tripTitle);
        tripStatusText = findViewById(R.id.tripStatusText);
        tripSubtitle = (TextView) findViewById(R.id.tripSubtitle);
        bookingReferenceText = (TextView) findViewById(R.id.bookingReference);
        passengerCountText = (TextView) findViewById(R.id.passengerCount);
        updatePassengerDetailsAction = (TextView) findViewById(R.id.update_passenger_details);
        updatePassengerPreferencesAction = (TextView) findViewById(R.id.update_passenger_preferences);
        modifyBookingAction = (TextView) findViewById(R.id.action_modify_booking);
        selectSeatAction = (TextView) findViewById(R.id.action_select_seat);
        changeBookingAction = findViewById(R.id.action_change_booking);
        cancelCheckinAction = findViewById(R.id.action_cancel_checkin);
        cancelBookingAction = findViewById(R.id.action_cancel_booking);
        resendEmailAction = findViewById(R.id.action_resend_confirmation_email);
        manageBookingText = findViewById(R.id.txt_manage_booking);
        deleteTripAction = findViewById(R.id.action_delete_trip);
        expandSwitch = findViewById(R.id.expand_switch);
        departureDateWidget = findViewById(R.id.departureDateWidget);
        arrivalDateWidget = findViewById(R.id.arrivalDateWidget);
        manageBookingContainer = findViewById(R.id.manage_booking_container);

        deleteTripIcon = findViewById(R.id.icon_delete_trip);
        modifyBookingIcon = findViewById(R.id.icon_modify);
        selectSeatIcon = findViewById(R.id.icon_select_seat);
        resendEmailIcon = findViewById(R.id.icon_resend_email);
        paxIcon = findViewById(R.id.icon_pax);
        cancelBookingIcon = findViewById(R.id.icon_cancel_booking);
        cancelCheckinIcon = findViewById(R.id.icon_cancel_checkin);
        changeBookingIcon = findViewById(R.id.icon_change_booking);
        statusContainer = findViewById(R.id.statusContainer);
        separatorOne = findViewById(R.id.separator_one);
        separatorTwo = findViewById(R.id.separator_two);
        bookingReferenceLabel = findViewById(R.id.txt_booking_reference);

        ffErrorContainer = findViewById(R.id.ffErrorContainer);
        ffErrorText = findViewById(R.id.ffErrorText);
        // The frequent-flyer update action is wired only through this local reference and is not
        // kept as a field.
        TextView updatePassengerDetailsFFAction = findViewById(R.id.ff_section_update_passenger_details);

        // The lookup key is a string resource, so the flag is read once here. A map without that
        // key, or a null map, keeps the default of true.
        HashMap<String, Boolean> functionAvailable = AppConfig.getInstance().getFunctionAvailable();
        if (functionAvailable != null && functionAvailable.get(getResources().getString(R.string.appconfig__functionAvailable_showCreateBooking)) != null) {
            createBookingEnabled = functionAvailable.get(getResources().getString(R.string.appconfig__functionAvailable_showCreateBooking));
        }

        updatePassengerDetailsAction.setOnClickListener(new UpdatePassengerDetailsClickListener(this));

        updatePassengerPreferencesAction.setOnClickListener(new UpdatePassengerPreferencesClickListener(this));

        modifyBookingAction.setOnClickListener(new ModifyBookingClickListener(this));

        selectSeatAction.setOnClickListener(new SelectSeatClickListener(this));

        cancelCheckinAction.setOnClickListener(new CancelCheckinClickListener(this));

        resendEmailAction.setOnClickListener(new ResendEmailClickListener(this));

        changeBookingAction.setOnClickListener(new ChangeBookingClickListener(this));

        cancelBookingAction.setOnClickListener(new CancelBookingClickListener(this));
        deleteTripAction.setOnClickListener(new DeleteTripClickListener(this));

        updatePassengerDetailsFFAction.setOnClickListener(new FfUpdatePassengerDetailsClickListener(this));

        expandSwitch.setOnClickListener(new ExpandSwitchClickListener(this));

        manageBookingText.setOnClickListener(new ManageBookingClickListener(this));
    }

    /**
     * This and the following hide helpers set both the icon and the label of an action to GONE.
     * Hiding only one of the pair would leave an orphan icon or text in the panel.
     */
    public void hideCancelBookingAction() {
        cancelBookingIcon.setVisibility(GONE);
        cancelBookingAction.setVisibility(GONE);
    }

    public void hideCancelCheckinAction() {
        cancelCheckinIcon.setVisibility(GONE);
        cancelCheckinAction.setVisibility(GONE);
    }

    public void hideChangeBookingAction() {
        changeBookingIcon.setVisibility(GONE);
        changeBookingAction.setVisibility(GONE);
    }

    /**
     * A single passenger icon heads both the details and the preferences actions, so all three
     * views are hidden together.
     */
    public void hidePassengerActions() {
        paxIcon.setVisibility(GONE);
        updatePassengerDetailsAction.setVisibility(GONE);
        updatePassengerPreferencesAction.setVisibility(GONE);
    }

    public void hideModifyBookingAction() {
        modifyBookingIcon.setVisibility(GONE);
        modifyBookingAction.setVisibility(GONE);
    }

    public void hideResendEmailAction() {
        resendEmailIcon.setVisibility(GONE);
        resendEmailAction.setVisibility(GONE);
    }

    /**
     * Does nothing when the trip or its book is null. The booking reference and passenger count
     * are only written when the reservations (and, for the count, the passenger list) are present.
     * Otherwise those labels keep their earlier text.
     */
    public void bindTrip(Trip trip, TripBoarding tripBoarding) {
        if (trip != null && trip.getBook() != null) {
            Book book = trip.getBook();
            final boolean isMultiCity = ApiClientFactory.isMultiCityItinerary(book.getITN());

            if (book.getAirReservations() != null) {
                bookingReferenceText.setText(book.getAirReservations().getBookingReferenceID());
            }

            if (book.getAirReservations() != null && book.getAirReservations().getPassengers() != null) {
                passengerCountText.setText(String.valueOf(book.getAirReservations().getPassengers().size()));
            }
            // The date widgets only display dates here, so they are disabled to block editing.
            departureDateWidget.setEnabled(false);
            arrivalDateWidget.setEnabled(false);

            // A non-empty feature message shows the error box. An empty or null message hides it,
            // so a rebind clears a message left over from an earlier trip.
            String featureMessage = ApiClientFactory.getFeatureErrorMessage(trip);
            if (!TextUtils.isEmpty(featureMessage)) {
                ffErrorContainer.setVisibility(VISIBLE);
                ffErrorText.setText(featureMessage);
            } else {
                ffErrorContainer.setVisibility(GONE);
            }

            if (isMultiCity) {
                // 8 dp converted to pixels. On a density of 2.0 this is 16 px, so the card gets 16
                // px margins and the booking reference label gets a 48 px top margin. The cast
                // needs this view's layout params to be MarginLayoutParams, so the view must
                // already sit in a parent whose params have margins.
                final int marginDefault = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

                MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
                layoutParams.setMargins(marginDefault, marginDefault, marginDefault, marginDefault);

                // A multi-city card hides both separators and the status line, and this branch
                // never calls updateStatus.
                separatorOne.setVisibility(View.GONE);
                separatorTwo.setVisibility(View.GONE);
                statusContainer.setVisibility(View.GONE);

                ((MarginLayoutParams)bookingReferenceLabel.getLayoutParams()).setMargins(0, marginDefault * 3, 0, 0);
                tripTitle.setText(R.string.multi_city_trip);
                tripSubtitle.setText(ApiClientFactory.getMultiCityRoute(book));

                if (book.getAirReservations() != null
                        && book.getAirReservations().getOriginDestinationOptions() != null) {
                    OriginDestinationOption originDestinationOption;
                    if (!StringUtils2.hasNoOriginDestinationOptions(book)) {
                        // The departure date comes from the first flight of the first option,
                        // parsed with the millisecond ISO-like pattern. The widget is updated only
                        // when parsing gives a date, so an unparseable value leaves the previous
                        // date shown.
                        originDestinationOption = (OriginDestinationOption) StringUtils2.getOriginDestinationOption(book, 0);
                        if (originDestinationOption != null && originDestinationOption.getFlights() != null && !originDestinationOption.getFlights().isEmpty()) {
                            Flight flight = originDestinationOption.getFlights().get(0);
                            Date date = AppUtils.parseDate(flight.getDepByPriority(), "yyyy-MM-dd'T'HH:mm:ss.SSS");
                            if (date != null) {
                                departureDateWidget.setDateViewFlag(2);
                                departureDateWidget.setDate(date);
                            }
                        }
                    }
                }

                // The second widget stays visible and shows the last departure date of the
                // itinerary rather than an arrival date.
                arrivalDateWidget.setDateViewFlag(2);
                arrivalDateWidget.setDate(ApiClientFactory.getLastDepartureDate(book));
                arrivalDateWidget.setVisibility(View.VISIBLE);
            } else {
                // Non-multi-city trips are filled only when reservations exist and have
                // origin-destination options. The code then reads the first flight of the first
                // option without checking that the flight list is non-empty.
                if (book.getAirReservations() != null && book.getAirReservations().getOriginDestinationOptions() != null && !StringUtils2.hasNoOriginDestinationOptions(book)) {
                    List<OriginDestinationOption> originDestinationOptions = book.getAirReservations().getOriginDestinationOptions();
                    Flight selectedFirstFlight = AppUtils.getLastFlight(book);

                    // The subtitle starts from the first flight's departure city, and xTitle
                    // supplies the destination. On a round trip, xTitle is the departure city of
                    // the flight returned by getLastFlight, and that flight's departure date
                    // becomes the return date. On a one-way trip, xTitle is that flight's arrival
                    // city and the return widget is hidden. For example, a one-way A→B→C journey
                    // whose last flight is B→C gives "A" and "C". If getLastFlight returns null,
                    // xTitle stays empty.
                    String title = originDestinationOptions.get(0).getFlights().get(0).getDepartureAirport().getAirportCityByLocale();
                    String xTitle = "";

                    departureDateWidget.setDate(originDestinationOptions.get(0).getFlights().get(0).getDepDate());

                    if (AppUtils.isRoundTrip(originDestinationOptions)) {
                        arrivalDateWidget.setVisibility(View.VISIBLE);
                        arrivalDateWidget.setCalendarType(ResourceUtils.getString(R.string.dateWidget_return), DateWidget.CalendarType.RETURN);
                        if (selectedFirstFlight != null) {
                            arrivalDateWidget.setDate(selectedFirstFlight.getDepDate());
                            xTitle = selectedFirstFlight.getDepartureAirport().getAirportCityByLocale();
                        }
                    } else {
                        xTitle = selectedFirstFlight != null ? selectedFirstFlight.getArrivalAirport().getAirportCityByLocale() : xTitle;
                        arrivalDateWidget.setVisibility(View.GONE);
                    }

                    tripTitle.setText(ResourceUtils.getFormattedString(R.string.mytripsv2__trip_to, xTitle));
                    // The from/to subtitle is upper-cased after formatting, so the city names
                    // appear in capitals.
                    tripSubtitle.setText(ResourceUtils.getFormattedString(R.string.booking__from_to_Text, title, xTitle).toUpperCase());
                    updateStatus(trip, tripBoarding);
                }
            }
        }
    }

    /**
     * Flips the panel between visible and GONE and swaps the arrow to match. Any state other than
     * VISIBLE, including INVISIBLE, counts as closed.
     */
    public final void toggleManageBooking() {
        if (manageBookingContainer.getVisibility() == VISIBLE) {
            manageBookingContainer.setVisibility(GONE);
            expandSwitch.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_arrow_red_down));
        } else {
            manageBookingContainer.setVisibility(VISIBLE);
            expandSwitch.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_arrow_red_up));
        }
    }

    /**
     * Refreshes the status line first, then sets the visibility of every action. Actions count as
     * enabled only when a trip exists, a current flight is found in the first passenger's flights,
     * and the book (if present) has reservations with an active option. A missing boarding record
     * leaves the flight list empty. When getCurrentFlightIndex returns -1 for that empty list,
     * actions are disabled.
     */
    public void updateActions(Trip trip, TripBoarding tripBoarding) {
        updateStatus(trip, tripBoarding);

        boolean actionsNEnabled = true;
        List flightList = new ArrayList<>();
        if (tripBoarding != null && tripBoarding.getPassengerApis() != null && !(tripBoarding.getPassengerApis().isEmpty()) && tripBoarding.getPassengerApis().get(0) != null) {
            flightList = tripBoarding.getPassengerApis().get(0).getFlights();
        }
        if (trip == null || ApiClientFactory.getCurrentFlightIndex(flightList) == -1 || (trip.getBook() != null && (trip.getBook().getAirReservations() == null || AppUtils.findActiveOption(trip.getBook().getAirReservations().getOriginDestinationOptions()) == null))) {
            actionsNEnabled = false;
        }

        // All passenger actions are hidden when there is no trip, the trip is canceled, or actions
        // are disabled. In the other branch the trip is therefore non-null and not canceled, which
        // is what makes the later trip.isCanceledTrip() calls there safe.
        boolean disablePassengerFunctions = !(trip != null && !trip.isCanceledTrip() && actionsNEnabled);

        if (disablePassengerFunctions) {
            hideResendEmailAction();
            hideCancelBookingAction();
            hideCancelCheckinAction();
            hidePassengerActions();
            hideModifyBookingAction();
            hideChangeBookingAction();
            hideCancelBookingAction();
        } else {
            // Resend email needs both the build resource switch and createBookingEnabled.
            if (getResources().getBoolean(R.bool.resend_confirmation_email_enabled)) {
                if (createBookingEnabled) {
                    resendEmailIcon.setVisibility(VISIBLE);
                    resendEmailAction.setVisibility(VISIBLE);
                } else {
                    hideResendEmailAction();
                }
            } else {
                hideResendEmailAction();
            }

            // When manage booking is allowed, the passenger actions depend only on
            // createBookingEnabled. Modify booking also needs the modifyBookingEnabled feature
            // flag. When manage booking is not allowed, both groups are hidden.
            if (AppUtils.isManageBookingAllowed()) {
                if (createBookingEnabled) {
                    paxIcon.setVisibility(VISIBLE);
                    updatePassengerDetailsAction.setVisibility(VISIBLE);
                    updatePassengerPreferencesAction.setVisibility(VISIBLE);
                } else {
                    hidePassengerActions();
                }
                if (FeatureFlags.modifyBookingEnabled && !trip.isCanceledTrip()) {
                    if (createBookingEnabled) {
                        modifyBookingIcon.setVisibility(VISIBLE);
                        modifyBookingAction.setVisibility(VISIBLE);
                    } else {
                        hideModifyBookingAction();
                    }
                } else {
                    hideModifyBookingAction();
                }
            } else {
                hidePassengerActions();
                hideModifyBookingAction();
            }

            // Cancel booking is hidden first and shown again only when manage booking is allowed,
            // the trip is not canceled and createBookingEnabled is true. Every other path ends
            // hidden.
            hideCancelBookingAction();
            if (AppUtils.isManageBookingAllowed()) {
                if (!trip.isCanceledTrip()) {
                    if (createBookingEnabled) {
                        cancelBookingIcon.setVisibility(VISIBLE);
                        cancelBookingAction.setVisibility(VISIBLE);
                    } else {
                        hideCancelBookingAction();
                    }
                } else {
                    hideCancelBookingAction();
                }
            } else {
                hideCancelBookingAction();
            }

            // Change booking needs a repricable book, the manage_booking_enabled resource, a book
            // that is not canceled, and createBookingEnabled.
            boolean isRepricable = trip != null && trip.getBook() != null && (trip.getBook().isRepricable() && ResourceUtils.getBoolean(R.bool.manage_booking_enabled)) && !trip.getBook().isCanceled();
            if (isRepricable) {
                if (createBookingEnabled) {
                    changeBookingIcon.setVisibility(VISIBLE);
                    changeBookingAction.setVisibility(VISIBLE);
                } else {
                    hideChangeBookingAction();
                }
            } else {
                hideChangeBookingAction();
            }
        }

        // Seat selection is decided outside the passenger branch, so it can show for a canceled
        // trip. It still needs merchandising enabled, enabled actions, seat selection available
        // for the boarding record, and createBookingEnabled.
        if (getResources().getBoolean(R.bool.merchandising_enabled) && actionsNEnabled && ApiClientFactory.isSeatSelectionAvailable(tripBoarding)) {
            if (createBookingEnabled) {
                selectSeatIcon.setVisibility(VISIBLE);
                selectSeatAction.setVisibility(VISIBLE);
            } else {
                selectSeatIcon.setVisibility(GONE);
                selectSeatAction.setVisibility(GONE);
            }
        } else {
            selectSeatIcon.setVisibility(GONE);
            selectSeatAction.setVisibility(GONE);
        }

        // Delete trip is shown on every call, whatever the trip state.
        deleteTripIcon.setVisibility(VISIBLE);
        deleteTripAction.setVisibility(VISIBLE);
    }

    /**
     * The click handler and the text colour are reset first, so a red colour or an
     * unissued-tickets handler from an earlier call does not carry over. An unconfirmed booking
     * shows in red. A missing trip or boarding record, or a trip that is neither canceled nor
     * ticketed, shows the unissued-tickets text with the seller source and a handler. For example,
     * a non-canceled trip whose book is ticketed, with a boarding record, goes to showTripStatus,
     * as does any canceled trip with a boarding record.
     */
    public final void updateStatus(Trip trip, TripBoarding tripBoarding) {
        tripStatusText.setOnClickListener(null);
        tripStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_text_color));

        if (trip != null && ApiClientFactory.isBookingUnconfirmed(trip.getBook())) {
            tripStatusText.setText(ResourceUtils.getString(R.string.booking_unconfirmed_status));
            tripStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_red));
        } else if (tripBoarding == null || trip == null || !trip.isCanceledTrip() && !(trip.getBook() != null && trip.getBook().getPnrticketed())) {
            String sellerSource = ApiClientFactory.getSellerSource();
            tripStatusText.setText(ResourceUtils.getFormattedString(R.string.tickets_unissued_status, sellerSource));
            tripStatusText.setOnClickListener(new UnissuedTicketsClickListener(this, sellerSource));
        } else {
            ApiClientFactory.showTripStatus(statusContainer, tripStatusText, trip, tripBoarding);
        }
    }

    /**
     * Stores the callback in the public field. Nothing in this class calls it.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}

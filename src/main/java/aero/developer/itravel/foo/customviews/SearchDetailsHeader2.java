/*
 * Fills the search summary header: the cabin class, the passenger count, the outbound date and,
 * for round-trip or multi-city journeys, a return date block that starts hidden. setHeaderBook
 * reads these from a stored booking, with the passenger count taken from its passenger list.
 * setInfo reads them from the current booking session and a shop-flights result, with the count
 * summed by setPassengerCount. Both paths turn raw date strings into display text through
 * formatDate.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.objects.Book;
import aero.developer.itravel.foo.objects.BookingSession;
import aero.developer.itravel.foo.objects.Flight;
import aero.developer.itravel.foo.objects.OptionObject;
import aero.developer.itravel.foo.objects.OriginDestinationOption;
import aero.developer.itravel.foo.objects.OutboundOption;
import aero.developer.itravel.foo.objects.ShopFlights;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.main.shared.core.ui.booking.util.ResourceUtils;
import app.main.shared.core.helpers.ApiClientFactory;
import app.main.shared.core.AttrIds;
import app.main.shared.core.utils.AppUtils;

import com.solvotia.airindia.ui.R;

import g.i.a.b.c.a;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class SearchDetailsHeader2 extends LinearLayout {

    public AutoResizeTextView cabinClassText, outDateText, returnDateText;
    public TextView paxCountText;

    public LinearLayout inboundBlock;

    /**
     * Views are found even in the layout preview; only hiding the return block and reading the
     * background colour are skipped there.
     */
    public SearchDetailsHeader2(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.bookingv2_searchdetail_header_simple, this);
        cabinClassText = (AutoResizeTextView) findViewById(R.id.cabinClass);
        outDateText = (AutoResizeTextView) findViewById(R.id.out_date);
        paxCountText = (TextView) findViewById(R.id.PaxCount);
        inboundBlock = (LinearLayout) findViewById(R.id.inboundBlock);
        returnDateText = (AutoResizeTextView) findViewById(R.id.return_date);
        if (!isInEditMode()) {
            inboundBlock.setVisibility(View.GONE);
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.searchDetailsHeader);
            // The background colour comes from the styled attributes and falls back to transparent
            // when the attribute is not set.
            setBackgroundColor(a.getColor(11, ResourceUtils.getColor(R.color.transparent)));
            a.recycle();
        }
    }

    /**
     * Turns a yyyy-MM-dd string into text with the full weekday, the short month, a two-digit day
     * and a four-digit year. Null or empty input returns an empty string without any parse
     * attempt.
     */
    public final String formatDate(String _inputDate) {
        if (_inputDate == null || TextUtils.isEmpty(_inputDate))
            return "";
        return AppUtils.formatDateTime(AppUtils.parseDate(_inputDate, "yyyy-MM-dd"), "cccc, LLL dd, yyyy");
    }

    /**
     * Reads from a booking; a null booking changes nothing. The booking's air reservations must be
     * present, because they are read without a check.
     */
    public void setHeaderBook(Book booking) {
        // Looks the return block up again before toggling its visibility.
        inboundBlock = (LinearLayout) findViewById(R.id.inboundBlock);
        if (booking != null) {
            int _paxCount = booking.getAirReservations().getPassengers().size();
            paxCountText.setText(AppUtils.toDisplayText(String.valueOf(_paxCount)));
            Flight lastFlight = AppUtils.getLastFlight(booking);
            List<OriginDestinationOption> originDestinationOption = booking.getAirReservations().getOriginDestinationOptions();
            if (!a.x(originDestinationOption) && !a.x(originDestinationOption.get(0).getFlights())) {
                // The outbound date is taken from the first flight of the first origin-destination
                // option, through getDepByPriority.
                String firstLegDep = originDestinationOption.get(0).getFlights().get(0).getDepByPriority();
                if (firstLegDep != null) {
                    String departureDate = formatDate(firstLegDep);
                    outDateText.setText(AppUtils.toDisplayText(departureDate));
                }
            }

            if (lastFlight != null) {
                String returnFlightDate = "";
                // Multi-city is tested first, so a multi-city booking takes its return date from
                // ApiClientFactory.getReturnDate, formatted directly rather than through
                // formatDate. Round trips use the last flight's departure instead.
                boolean isMultiCit = ApiClientFactory.isMultiCity(booking.getITN());
                if (isMultiCit) {
                    inboundBlock.setVisibility(View.VISIBLE);
                    returnFlightDate = AppUtils.formatDateTime(ApiClientFactory.getReturnDate(booking), "cccc, LLL dd, yyyy");
                    returnDateText.setText(AppUtils.toDisplayText(returnFlightDate));
                } else if (AppUtils.isRoundTrip(originDestinationOption)) {
                    inboundBlock.setVisibility(View.VISIBLE);
                    String returnDate = lastFlight.getDepByPriority();
                    returnFlightDate = formatDate(returnDate);
                    returnDateText.setText(AppUtils.toDisplayText(returnFlightDate));
                } else {
                    inboundBlock.setVisibility(View.GONE);
                }
                // The cabin class is derived from the booking together with its last flight. With
                // no last flight, the cabin text is cleared and the return block keeps its
                // previous visibility.
                String cabinClass = ApiClientFactory.getCabinClass(booking, lastFlight);
                cabinClassText.setText(cabinClass);
            } else {
                cabinClassText.setText("");
            }
        }
    }

    /**
     * The session is dereferenced for the cabin whenever shopFlights is non-null, so it must exist
     * then, even though setPassengerCount accepts null.
     */
    public void setInfo(ShopFlights shopFlights) {
        BookingSession bookingSession = AppController.getBookingSession();
        setPassengerCount(bookingSession);

        if (shopFlights != null) {
            String cabinClassFS = bookingSession.getCabin();

            cabinClassFS = AppUtils.getCabinName(cabinClassFS);
            // capitalizeFully lowercases the text and then capitalises each word; for example,
            // "PREMIUM ECONOMY" becomes "Premium Economy".
            cabinClassFS = WordUtils.capitalizeFully(cabinClassFS);

            cabinClassText.setText(cabinClassFS);

            List<OutboundOption> outboundOptions = shopFlights.getOutboundOptions();

            if (outboundOptions != null && !outboundOptions.isEmpty()) {


                List<Flight> flightIfo = outboundOptions.get(0).getFlights();

                if (flightIfo != null && !flightIfo.isEmpty()) {
                    Flight firstFlight = flightIfo.get(0);
                    String depByPriority = firstFlight.getDepByPriority();
                    String headerOutBound = formatDate(depByPriority);
                    outDateText.setText(headerOutBound);

                }

                // The return date comes from the session's return option, not from shopFlights.
                // With no return flights, the method stops here and leaves the return block as it
                // was.
                OptionObject inboundOption = AppController.getBookingSession().getReturnOption();

                if (inboundOption == null || inboundOption.getFlights() == null || inboundOption.getFlights().isEmpty())
                    return;

                List<Flight> flightInfo2 = inboundOption.getFlights();

                if (flightInfo2 != null && !flightInfo2.isEmpty()) {
                    Flight firstFlight1 = flightInfo2.get(0);
                    String depByPriority2 = firstFlight1.getDepByPriority();
                    String headerInBound = formatDate(depByPriority2);
                    returnDateText.setText(headerInBound);
                    inboundBlock.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setPassengerCount(BookingSession bookingSession) {
        if (bookingSession != null) {
            int adult = bookingSession.getAdultCount();
            int child = bookingSession.getChildCount();
            int infant = bookingSession.getInfantCount();
            int youngAdults = bookingSession.getYoungAdultCount();

            // Each category adds to the total; for example, 2 adults, 1 child, 1 infant and 0
            // young adults show 4.
            int totalPax = adult + child + infant + youngAdults;
            paxCountText.setText(AppUtils.toDisplayText(String.valueOf(totalPax)));
        } else {
            // Without a session the count is cleared.
            paxCountText.setText(null);
        }
    }
}

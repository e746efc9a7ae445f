/*
 * Builds the header of the flight selection screen, summarising the current search from the
 * booking session and shop results held statically in AppController. type is outbound after
 * construction and changed through setType; it picks the route direction and the trip-type
 * wording, so it has to be set before setData or setDayData. Callers fill the header with one of
 * several setters. setData covers one-way and round trips, setDayData gives a per-day header, and
 * the multi-city setters put a leg count in the upper title.
 */
package aero.developer.itravel.foo.fragments.selectflight;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.objects.Airport;
import aero.developer.itravel.foo.objects.BookingSession;
import aero.developer.itravel.foo.objects.Flight;
import aero.developer.itravel.foo.objects.OptionObject;
import aero.developer.itravel.foo.objects.OriginalDestinationOptions;
import aero.developer.itravel.foo.objects.OutboundOption;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.common.base.ui.booking.helpers.ResourceUtils;
import app.core.common.base.ui.selectflight.FareFamilyPresenter;
import app.core.common.base.utils.AppUtils;

import com.solvotia.airindia.ui.R;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Themed based view to show the current search data in the select flight page
 */

public class SelectFlightToolbar extends LinearLayout {
    public TextView lowerTitleText;
    public TextView paxCountText;
    public RelativeLayout paxCountContainer;
    public FareFamilyPresenter type;
    public TextView upperTitleText;
    public ImageView icon;
    public RelativeLayout contentView;
    public RelativeLayout mainContainer;


    public SelectFlightToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        type = FareFamilyPresenter.OUTBOUND_OBJECT;
        View v = inflate(getContext(), R.layout.select_flight_toolbar_view, this);
        if (!isInEditMode()) {
            upperTitleText = v.findViewById(R.id.upperTitle);
            lowerTitleText = v.findViewById(R.id.lowerTitle);
            paxCountText = v.findViewById(R.id.paxCount);
            paxCountContainer = v.findViewById(R.id.pax_count_container);
            icon = v.findViewById(R.id.imageView);
            contentView = v.findViewById(R.id.imageViewContent);
            mainContainer = v.findViewById(R.id.main_container);
        }
    }

    /**
     * Returns the number of origin-destination options in the shop results, or "2" when none are
     * loaded.
     */
    private String getMultiCityFLightsCount() {
        return String.valueOf(AppController.shopFlights != null && AppController.shopFlights.getOriginDestinationOptionsList() != null ? AppController.shopFlights.getOriginDestinationOptionsList().size() : 2);
    }

    /**
     * For inbound, once an outbound option is chosen, the range starts at that option's first
     * departure; otherwise it starts at the given option's first departure, which may be null. The
     * session return date is appended after " - " when present, then the cabin name. For example:
     * "Mar 4 - Mar 11" followed by the cabin.
     */
    public final String getDateRangeText(OptionObject optionObject) {
        Date date;
        Date date2 = null;
        String formatPattern = "MMM d";
        if (AppController.getLocale().getLanguage().equalsIgnoreCase("ar")) {
            formatPattern = "d MMM";
        }
        if (type != FareFamilyPresenter.INBOUND_OPTION || AppController.getBookingSession().getOutboundOption() == null || AppController.getBookingSession().getOutboundOption().getFlights() == null || AppController.getBookingSession().getOutboundOption().getFlights().isEmpty()) {
            if (!(optionObject == null || optionObject.getFlights() == null || optionObject.getFlights().isEmpty())) {
                date2 = ((Flight) optionObject.getFlights().get(0)).getDepDate();
            }
            date = date2;
        } else {
            date = ((Flight) AppController.getBookingSession().getOutboundOption().getFlights().get(0)).getDepDate();
        }
        String sb = AppUtils.formatLocalizedDate(date, formatPattern);
        date = AppController.getBookingSession().getReturnDate();
        if (date != null) {
            sb = sb + " - " + AppUtils.formatLocalizedDate(date, formatPattern);
        }
        sb = sb + " " + AppUtils.getCabinName(AppController.getBookingSession().getCabin());
        return sb;
    }

    public final String getTripTypeText(Airport departure, Airport arrival) {
        String tripType;
        if (AppController.getBookingSession().getReturnDate() != null) {
            tripType =  ResourceUtils.getString(R.string.booking__class_roundTrip);
        } else {
            tripType = ResourceUtils.getString(R.string.booking__class_oneWay);
        }
        // Multi-city wording overrides the round-trip or one-way choice.
        if (type == FareFamilyPresenter.MULTI_CITY_OBJECT) {
            tripType =  ResourceUtils.getString(R.string.multi_city);
        }
        String title = tripType + " " + getRouteText(departure, arrival);
        return title;
    }

    /**
     * Inbound reverses the searched pair, so a DEL to BOM search shows "BOM-DEL". The result is
     * empty when either airport is null or type is none of the three.
     */
    public final String getRouteText(Airport departure, Airport arrival) {
        String title = "";
        if (type == FareFamilyPresenter.OUTBOUND_OBJECT || type == FareFamilyPresenter.MULTI_CITY_OBJECT) {
            if (!(departure == null || arrival == null)) {
                title = departure.getCode() + "-" + arrival.getCode();
            }
        } else if (type == FareFamilyPresenter.INBOUND_OPTION && departure != null && arrival != null) {
            title = arrival.getCode() + "-" + departure.getCode();
        }
        return title;
    }

    /**
     * The day header hides the passenger count and shows the full weekday name below the route.
     */
    public void setDayData(Date date, Airport departure, Airport arrival) {
        paxCountContainer.setVisibility(View.GONE);
        upperTitleText.setText(getRouteText(departure, arrival));
        lowerTitleText.setText(AppUtils.formatLocalizedDate(date, "EEEE"));
    }

    public void setMultiCityDates() {
        int totalPax;
        BookingSession bookingSession = AppController.getBookingSession();
        if (bookingSession != null) {
            // Total passengers is the sum of adults, children, infants and young adults.
            totalPax = ((bookingSession.getAdultCount() + bookingSession.getChildCount()) + bookingSession.getInfantCount()) + bookingSession.getYoungAdultCount();
            paxCountText.setText(String.valueOf(totalPax));
        }
        upperTitleText.setText(ResourceUtils.getFormattedString(R.string.multi_city_flights, getMultiCityFLightsCount()));
        StringBuilder date = new StringBuilder();
        // Lists the scheduled departure of the first flight in the first option of each leg,
        // comma-separated, such as "Mar 4, Mar 9". shopFlights and its option list must already be
        // loaded, since they are read directly.
        for (int i = 0; i < AppController.shopFlights.getOriginDestinationOptionsList().size(); i++) {
            Date dateDate = AppUtils.parseDate(((Flight) ((OutboundOption) ((OriginalDestinationOptions) AppController.shopFlights.getOriginDestinationOptionsList().get(i)).getOriginalDestinationOptions().get(0)).getFlights().get(0)).getDepScheduled(), "yyyy-MM-dd'T'HH:mm:ss.SSS");
            if (!date.toString().equalsIgnoreCase("")) {
                date.append(", ");
            }
            date.append(AppUtils.formatDate(dateDate, "MMM d"));
        }
        // The lower title is written only when the cabin is known; the cabin is lower-cased,
        // capitalized and then localized.
        if (!(bookingSession == null || bookingSession.getCabin() == null)) {
            lowerTitleText.setText(date + " " + AppUtils.getLocalizedText(StringUtils.capitalize(bookingSession.getCabin().toLowerCase())));
        }
    }

    public void showBackButton() {
        contentView.setVisibility(View.VISIBLE);
        if (AppUtils.isRtl()) {
            icon.setImageResource(R.drawable.ic_back_arrow_rtl);
        } else {
            icon.setImageResource(R.drawable.ic_back_arrow_ltr);
        }
    }

    /**
     * With no booking session nothing on the toolbar changes.
     */
    public void setData(OptionObject option) {
        BookingSession session = AppController.getBookingSession();
        if (session != null) {
            int paxCount = (session.getAdultCount() + session.getChildCount()) + session.getInfantCount();
            int totalPax = session.getYoungAdultCount() + paxCount;
            paxCountText.setText(String.valueOf(totalPax));
            upperTitleText.setText(getTripTypeText(session.getDepAirport(), session.getArrAirport()));
            lowerTitleText.setText(getDateRangeText(option));
        }
    }

    /**
     * Uses a white background with the toolbar colour on both titles and the icon, and hides the
     * passenger count.
     */
    public void setMultiCityData(String text) {
        paxCountContainer.setVisibility(View.GONE);
        upperTitleText.setText(ResourceUtils.getFormattedString(R.string.multi_city_flights, getMultiCityFLightsCount()));
        lowerTitleText.setText(text);
        mainContainer.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        upperTitleText.setTextColor(ResourceUtils.getColor(R.color.toolbar_background));
        lowerTitleText.setTextColor(ResourceUtils.getColor(R.color.toolbar_background));
        icon.setColorFilter(ResourceUtils.getColor(R.color.toolbar_background));
    }

    public void setMultiCityTripData(String text) {
        int totalPax;
        BookingSession bookingSession = AppController.getBookingSession();
        if (bookingSession != null) {
            totalPax = ((bookingSession.getAdultCount() + bookingSession.getChildCount()) + bookingSession.getInfantCount()) + bookingSession.getYoungAdultCount();
            paxCountText.setText(String.valueOf(totalPax));
            lowerTitleText.setText(text + " " + AppUtils.getCabinName(bookingSession.getCabin()));
        } else {
            lowerTitleText.setText(text);
        }
        upperTitleText.setText(ResourceUtils.getFormattedString(R.string.multi_city_flights, getMultiCityFLightsCount()));
    }

    /**
     * The listener goes on the container that holds the icon, which showBackButton makes visible.
     */
    public void setNavigationOnClickListener(OnClickListener listener) {
        contentView.setOnClickListener(listener);
    }

    public void setType(FareFamilyPresenter type) {
        this.type = type;
    }
}

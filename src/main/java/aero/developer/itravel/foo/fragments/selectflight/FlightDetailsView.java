/*
 * Inflates one leg row of a flight option in flight selection and fills it with price, route
 * markers, date, times, duration, stops, aircraft, meal and operator. The constructor looks up the
 * child views once and reads a boolean resource that decides whether the info icon shows and
 * whether the card opens more detail. bind then makes several passes over the same views, so later
 * steps override earlier ones. The price block is set first, the modify flow hides it, layover and
 * selected states reset the route circles, and miles redemption replaces the price block last.
 * Booking state comes from static flags on BookFlightActivity and the session held by
 * AppController.
 */
package aero.developer.itravel.foo.fragments.selectflight;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.customviews.RoundedLetterView;
import aero.developer.itravel.foo.fragments.bookv2.BookFlightActivity;
import aero.developer.itravel.foo.objects.AdditionalInformation;
import aero.developer.itravel.foo.objects.AirDetails;
import aero.developer.itravel.foo.objects.Airport;
import aero.developer.itravel.foo.objects.AppConfig;
import aero.developer.itravel.foo.objects.Flight;
import aero.developer.itravel.foo.objects.FlightLegDetails;
import aero.developer.itravel.foo.objects.OptionObject;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.core.common.base.listeners.FlightDetailsListener;
import app.core.common.base.network.ApiClientFactory;
import app.core.common.base.ui.booking.helpers.LogoLoadCallback;
import app.core.common.base.ui.booking.helpers.ResourceUtils;
import app.core.common.base.ui.selectflight.FlightInfoClickListener;
import app.core.common.base.utils.AppUtils;

import com.solvotia.airindia.ui.R;

import de.hdodenhof.circleimageview.CircleImageView;

import g.e.a.b;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Body of the widget which shows the flight details like from city , to city , price, flight number,time, layover text
 */

public class FlightDetailsView extends LinearLayout {


    /**
     * Read from a boolean resource in the constructor; when true the info icon is visible and bind
     * attaches a click listener to the card.
     */
    public boolean showAdditionalInfo;
    public TextView fromCodeText;
    public TextView toCodeText;
    public TextView departureTimeText;
    public TextView arrivalTimeText;
    public TextView durationText;
    public TextView stopsText;
    public TextView equipmentText;
    public TextView mealText;
    public TextView seatsRemainingText;
    public View fromPoint;
    public View toPoint;
    public TextView dateText;
    public RoundedLetterView operatorLogoCode;
    public CircleImageView operatorLogo;
    public TextView operatorNameText;
    public CardView contentCard;
    public TextView flightNumberText;
    public TextView priceText;
    public TextView codeShareLabel;
    public TextView localPriceText;
    public TextView currencyText;
    public TextView localCurrencyText;
    public LinearLayout priceContainer;
    public LinearLayout localPriceContainer;
    public LinearLayout milesContainer;
    public View emptyView;
    public FlightDetailsListener callback;
    public TextView plusSignText;
    public TextView redemptionMilesText;

    public FlightDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = inflate(getContext(), R.layout.flight_details_view, this);
        // In the layout editor the lookups are skipped and every field stays null, so bind can
        // only run on a device.
        if (!isInEditMode()) {
            contentCard = v.findViewById(R.id.contentCardView);
            View infoIcon = v.findViewById(R.id.info_icon);
            milesContainer = v.findViewById(R.id.redeem_Miles_container);
            flightNumberText = v.findViewById(R.id.flightNumberTextView);
            priceText = v.findViewById(R.id.priceTextView);
            codeShareLabel = v.findViewById(R.id.code_share_label);
            localPriceText = v.findViewById(R.id.local_priceTextView);
            currencyText = v.findViewById(R.id.currencyTextView);
            localCurrencyText = v.findViewById(R.id.local_currencyTextView);
            priceContainer = v.findViewById(R.id.price_container);
            localPriceContainer = v.findViewById(R.id.local_price_container);
            dateText = v.findViewById(R.id.dateTextView);
            emptyView = v.findViewById(R.id.emptyView);
            fromCodeText = v.findViewById(R.id.fromCodeTextView);
            toCodeText = v.findViewById(R.id.toCodeTextView);
            departureTimeText = v.findViewById(R.id.departureTimeTextView);
            arrivalTimeText = v.findViewById(R.id.arrivalTimeTextView);
            durationText = v.findViewById(R.id.durationTextView);
            stopsText = v.findViewById(R.id.numberOfStopsTextView);
            equipmentText = v.findViewById(R.id.equipmentTextView);
            mealText = v.findViewById(R.id.mealTextView);
            seatsRemainingText = v.findViewById(R.id.seatsRemainingTextView);
            operatorLogoCode = v.findViewById(R.id.operatedByLogoCode);
            operatorLogo = v.findViewById(R.id.operatedByLogoImage);
            operatorNameText = v.findViewById(R.id.operatedByTextView);
            RelativeLayout imageContainer = v.findViewById(R.id.imageContainer);
            toPoint = v.findViewById(R.id.to_point);
            fromPoint = v.findViewById(R.id.from_point);
            plusSignText = v.findViewById(R.id.plus_sign);
            redemptionMilesText = v.findViewById(R.id.txt_redemptionMiles);
            // The image container is hidden and the equipment text shown for every flight, before
            // any data is bound.
            imageContainer.setVisibility(View.GONE);
            equipmentText.setVisibility(View.VISIBLE);
            showAdditionalInfo = getResources().getBoolean(R.bool.show_additional_flight_info);
            if (showAdditionalInfo) {
                infoIcon.setVisibility(View.VISIBLE);
            } else {
                infoIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the flight data to this view
     */
    public void bind(Flight flight, double price, String currency, double localAmount, String localCurrency, int position, List flightCount, AdditionalInformation additionalInformation, Airport airport, OptionObject optionObject, boolean isLayoverVisible, boolean isSelected, boolean isLast, double milesValue) {

        // In the modify flow an already selected option shows no price or miles, and neither does
        // any option when there is a single itinerary.
        if ((BookFlightActivity.isModifyFlow() && isSelected) || BookFlightActivity.isSingleItinerary()) {
            priceContainer.setVisibility(GONE);
            milesContainer.setVisibility(View.GONE);
            localPriceContainer.setVisibility(GONE);
        } else {
            // Price appears only on the first leg (position 0) or on a one-leg flight. The arrival
            // circle tells whether a connection follows: a one-leg flight ends with routecircle,
            // and the first of several legs ends with the layover circle.
            if (flightCount.size() == 1 || position == 0) {
                if (flightCount.size() == 1) {
                    toPoint.setBackground(ResourceUtils.getDrawable(R.drawable.routecircle));
                } else {
                    toPoint.setBackground(ResourceUtils.getDrawable(R.drawable.routecirclelayover));
                }
                fromPoint.setBackground(ResourceUtils.getDrawable(R.drawable.routecircle));
                if (price > 0) {
                    priceText.setText(AppUtils.formatPrice(price));
                    currencyText.setText(currency);
                    priceContainer.setVisibility(VISIBLE);
                    // With miles redemption the miles block takes the place of the cash price; the
                    // miles figure itself is written at the end of bind.
                    if (AppController.getBookingSession().isMilesRedemptionEnabled()) {
                        milesContainer.setVisibility(VISIBLE);
                        plusSignText.setVisibility(VISIBLE);
                        priceContainer.setVisibility(GONE);
                    }
                } else {
                    priceContainer.setVisibility(GONE);
                    milesContainer.setVisibility(GONE);
                }
                // The local amount shows only when it is positive and the main price is non-zero.
                // INVISIBLE rather than GONE keeps its space in the row.
                if (localAmount > 0 && price != 0) {
                    if (AppUtils.isDecimalPriceFormat()) {
                        localPriceText.setText(AppUtils.formatDecimalPrice(localAmount));
                    } else {
                        localPriceText.setText(AppUtils.formatPrice(localAmount));
                    }

                    localCurrencyText.setText("~" + localCurrency);
                    localPriceContainer.setVisibility(VISIBLE);
                } else {
                    localPriceContainer.setVisibility(INVISIBLE);
                }

                emptyView.setVisibility(GONE);
            } else {
                // Later legs of a connecting flight show no price
                toPoint.setBackground(ResourceUtils.getDrawable(R.drawable.routecircle));
                fromPoint.setBackground(ResourceUtils.getDrawable(R.drawable.routecirclelayover));
                priceContainer.setVisibility(INVISIBLE);
                localPriceContainer.setVisibility(INVISIBLE);
                emptyView.setVisibility(VISIBLE);
            }
        }
        // Runs after the price block, so it overrides that block's choice even when isSelected was
        // false.
        if (BookFlightActivity.isModifyFlow() && optionObject.isSelectedForModifyBooking()) {
            priceContainer.setVisibility(GONE);
            localPriceContainer.setVisibility(GONE);
        }

        if (AppUtils.isCodeShare(flight)) {
            codeShareLabel.setVisibility(VISIBLE);
        } else {
            codeShareLabel.setVisibility(GONE);
        }
        // The date label shows only when this leg departs on a different calendar day from the
        // first leg in the list, and never while the layover is visible. For example, a first leg
        // leaving 23:30 and this leg leaving 01:15 the next day gives a label such as "March 5",
        // or "5 March" for Arabic.
        if (flightCount != null && !flightCount.isEmpty()) {
            Date date = AppUtils.parseDate(((Flight) flightCount.get(0)).getDepByPriority(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Date date2 = AppUtils.parseDate(flight.getDepByPriority(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            if (isLayoverVisible || date == null || date2 == null) {
                dateText.setVisibility(GONE);
            } else {
                if (DateUtils.isSameDay(date, date2)) {
                    dateText.setVisibility(GONE);
                } else {
                    String formatPattern = "MMMM d";
                    if (AppController.getLocale().getLanguage().equalsIgnoreCase("ar")) {
                        formatPattern = "d MMMM";
                    }
                    dateText.setText(AppUtils.formatDate(date2, formatPattern));
                    dateText.setVisibility(VISIBLE);
                }
            }

        } else {
            dateText.setVisibility(GONE);
        }
        // For an unselected option with its layover shown, the last leg closes the route and every
        // other leg shows the empty spacer.
        if (isLayoverVisible && !isSelected) {
            if (isLast) {
                emptyView.setVisibility(GONE);
                toPoint.setBackground(ResourceUtils.getDrawable(R.drawable.routecirclelayover));
                // A one-leg list puts the plain circle back on the arrival point in place of the
                // layover circle set just above.
                if (flightCount != null && flightCount.size() == 1) {
                    toPoint.setBackground(ResourceUtils.getDrawable(R.drawable.routecircle));
                }
                fromPoint.setBackground(ResourceUtils.getDrawable(R.drawable.routecircle));
            } else {
                emptyView.setVisibility(VISIBLE);
            }
        }
        // A selected option uses the same end-of-route circles as the layover case but leaves the
        // spacer as it is.
        if (isSelected && isLast) {
            toPoint.setBackground(ResourceUtils.getDrawable(R.drawable.routecirclelayover));
            if (flightCount != null && flightCount.size() == 1) {
                toPoint.setBackground(ResourceUtils.getDrawable(R.drawable.routecircle));
            }
            fromPoint.setBackground(ResourceUtils.getDrawable(R.drawable.routecircle));
        }
        // The second leg hides the spacer even when it is not last, overriding the VISIBLE set
        // above.
        if (isLayoverVisible && position == 1) {

            emptyView.setVisibility(GONE);
        }
        // getFlightNumbers takes a list, so the single flight is wrapped in one.
        ArrayList<Flight> flights = new ArrayList<>();
        flights.add(flight);
        flightNumberText.setText(AppUtils.getFlightNumbers(flights));
        fromCodeText.setText(flight.getDepartureAirport().getCode());
        toCodeText.setText(flight.getArrivalAirport().getCode());
        departureTimeText.setText(flight.getReadableDepatureDateScheduled("hh:mm aa"));
        // A later arrival day adds a suffix. For example, days = 1 gives the arrival time, a
        // space, and the placeholder string formatted with "1". An empty arrival time leaves the
        // text from the previous bind in place.
        String arrivalTime = flight.getReadableArrivalDateScheduled("hh:mm aa");
        String timeDifference = "";
        if (!TextUtils.isEmpty(arrivalTime)) {
            int days = AppUtils.getDayDifference(flight.getDepScheduled(), flight.getArrScheduled());
            if (days > 0) {
                timeDifference = " " + ResourceUtils.getFormattedString(R.string.booking__search_result_time_diff_placeholder,String.valueOf(days) );
                arrivalTimeText.setText(arrivalTime + timeDifference);
            } else {
                arrivalTimeText.setText(arrivalTime);
            }
        }

        // A positive duration on the flight is used as is. Otherwise the duration is computed from
        // the priority departure and arrival times, and the text is hidden when arrival comes
        // before departure or the result is empty.
        if (flight.getDurationMinutes() > 0) {
            durationText.setVisibility(VISIBLE);
            durationText.setText(AppUtils.formatDuration(flight.getDurationMinutes()));
        } else {
            Date depTime = AppUtils.parseDateTime(flight.getDepByPriority(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Date arrTime = AppUtils.parseDateTime(flight.getArrByPriority(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            if (arrTime.before(depTime)) {
                durationText.setVisibility(INVISIBLE);
            } else {
                String duration = AppUtils.getDuration(depTime, arrTime);
                if (duration != null && !duration.isEmpty()) {
                    durationText.setText(duration);
                    durationText.setVisibility(VISIBLE);
                } else {
                    durationText.setVisibility(INVISIBLE);
                }
            }
        }
        // Only the stop quantity "0" shows the non-stop label; any other value hides it.
        if (flight.getStopQuantity().equals("0")) {
            stopsText.setText(AppController.getInstance().getApplicationContext().getString(R.string.booking__search_result_noStopover));
            stopsText.setVisibility(VISIBLE);
        } else {
            stopsText.setVisibility(INVISIBLE);
        }
        // The equipment code is mapped to a name through the aircraft table in AppConfig. When the
        // config, code or table is missing, the raw code is shown.
        AppConfig appConfig = AppConfig.getInstance();
        String equipmentCode = flight.getEquipment();
        String equipmentName = equipmentCode;
        if (appConfig != null && equipmentCode != null && appConfig.getAircrafts() != null) {
            equipmentName = (String) appConfig.getAircrafts().get(equipmentCode);
        }
        equipmentText.setText(equipmentName);
        // The flight's own meal indicator is tried first. An empty indicator, the text "null", or
        // a code with no meal name clears it, and a null indicator becomes "". Any empty result
        // falls back to the legs in the additional information, where the first leg whose flight
        // number matches case-insensitively supplies the meal description.
        if (getContext().getResources().getBoolean(R.bool.show_available_meal_info)) {
            String foodAvailability = null;
            if (flight.getMealIndicator() != null) {
                foodAvailability = flight.getMealIndicator();
                if (!TextUtils.isEmpty(foodAvailability) && !foodAvailability.equalsIgnoreCase("null")) {
                    String mealCode = ResourceUtils.getMealName(foodAvailability);
                    if (!TextUtils.isEmpty(mealCode))
                        foodAvailability = AppController.getInstance().getApplicationContext().getString(R.string.mealAvailable, mealCode);
                    else
                        foodAvailability = null;
                } else
                    foodAvailability = null;
            } else {
                foodAvailability = "";
            }


            if (TextUtils.isEmpty(foodAvailability)) {
                ArrayList<FlightLegDetails> list = new ArrayList();
                if (additionalInformation != null && additionalInformation.getAirDetailsList() != null) {
                    for (AirDetails airDetail : additionalInformation.getAirDetailsList()) {
                        list.addAll(airDetail.getFlightLegDetails());
                    }
                }
                for (FlightLegDetails flightLegDetails : list) {
                    if (!TextUtils.isEmpty(flightLegDetails.getFlightNumber()) && !TextUtils.isEmpty(flight.getFlightNumber())) {
                        if (flightLegDetails.getFlightNumber().equalsIgnoreCase(flight.getFlightNumber())) {
                            foodAvailability = ResourceUtils.getFormattedString(R.string.mealAvailable, AppUtils.getMealDescription(flightLegDetails));
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(foodAvailability)) {
                    mealText.setVisibility(VISIBLE);
                    mealText.setText(foodAvailability);
                } else {
                    mealText.setVisibility(GONE);
                }

            } else {
                mealText.setVisibility(VISIBLE);
                mealText.setText(foodAvailability);
            }
        } else {
            mealText.setVisibility(GONE);
        }

        // Seats remaining is hidden for every flight.
        seatsRemainingText.setVisibility(GONE);
        String operator = AppUtils.getOperatorCode(flight);
        ApiClientFactory.setOperatorName(operatorNameText, operator);

        b logoLoader = new b(ResourceUtils.getOperatorLogoUrl(operator), operatorLogo, ResourceUtils.getString(R.string.operator_code).toUpperCase());
        logoLoader.a(new LogoLoadCallback(logoLoader));
        operatorLogoCode.setTitleText(operator);

        // The listener is attached only when additional info is enabled; otherwise the card keeps
        // whatever listener it already had.
        if (showAdditionalInfo) {
            contentCard.setOnClickListener(new FlightInfoClickListener(this, additionalInformation, optionObject, airport));
        }


        // Runs last, so on the first leg or a one-leg flight miles redemption shows the miles and
        // hides both price blocks, even where the first branch had hidden the miles container.
        if (AppController.getBookingSession().isMilesRedemptionEnabled()) {
            if ((flightCount != null && flightCount.size() == 1) || position == 0) {
                milesContainer.setVisibility(View.VISIBLE);
                redemptionMilesText.setText(AppUtils.formatMiles(milesValue));
                localPriceContainer.setVisibility(View.GONE);
                priceContainer.setVisibility(View.GONE);
            }
        }

    }

    public void setCallback(FlightDetailsListener callback) {
        this.callback = callback;
    }



}

/*
 * Renders a booking's price summary inside a LinearLayout: a total in the fare currency, an
 * optional approximate total in the app currency, a premium seat line, and one FareBreakdownView
 * row per passenger type. updateFares reads the shared booking session and takes one of several
 * paths: the modify flow (reprice response plus the original booking's breakdown), multi-city
 * (setMultiCityData), or outbound with an optional return leg (showFareDetails). showTripFares is
 * the separate entry for an existing trip and fills only the original-fare card through
 * showOriginalBreakdown. Totals come from getTotalFarePlusSeatFare, which adds the seatFareTotal
 * written by setUpSeatFares, so seat fares must be set up before a total is drawn. Conversions use
 * the exchange rate stored on AppController, and breakdownValues keeps base fare and tax totals
 * per type for getHashMapBreakdownValue.
 */
package aero.developer.itravel.foo.fares;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.fragments.bookv2.BookFlightActivity;
import aero.developer.itravel.foo.fragments.bookv2.ListOfPassengersActivity;
import aero.developer.itravel.foo.objects.BookingSession;
import aero.developer.itravel.foo.objects.CurrencyExchange;
import aero.developer.itravel.foo.objects.FareDetails;
import aero.developer.itravel.foo.objects.PassengerApi;
import aero.developer.itravel.foo.objects.PerPassengerFare;
import aero.developer.itravel.foo.objects.PerPassengerTripTax;
import aero.developer.itravel.foo.objects.PriceInfo;
import aero.developer.itravel.foo.objects.PricedSeatRequest;
import aero.developer.itravel.foo.objects.RepriceDetail;
import aero.developer.itravel.foo.objects.SeatRequest;
import aero.developer.itravel.foo.objects.Tax;
import aero.developer.itravel.foo.objects.TripPriceInfo;
import aero.developer.itravel.foo.objects.modifybooking.ModifyRepriceResponse;
import aero.developer.itravel.foo.objects.multicity.PricedItinerary;
import aero.developer.itravel.foo.objects.multicity.PtcFareBreakdown;
import aero.developer.itravel.foo.objects.reservation.FareBreakDown;
import aero.developer.itravel.foo.objects.trip.Trip;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import c.a.a.a.ApiService;
import c.a.a.a.AttrIds;
import c.a.a.a.e1.ExpandClickListener;
import c.a.a.a.e1.FareBreakdownView;
import c.a.a.a.e1.FareToggleListener;
import c.a.a.a.h1.b0.f.ResourceUtils;
import c.a.a.a.h1.b0.g.CurrencyCallback;
import c.a.a.a.h1.m0.u.SelectedFareHolder;
import c.a.a.a.r1.AppUtils;

import com.solvotia.airindia.ui.R;

import androidx.core.util.Pair;
import f.l.a.d_2;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONObject;

/**
 * Inflates R.layout.fare_taxes_breakdown into itself and holds the bound child views as public
 * fields. It also keeps the computed state that the several fill methods share between calls.
 */
public class PriceBreakDown extends LinearLayout {
    /**
     * Receives the per-type rows built by updateFares, showFareDetails and setMultiCityData; the
     * original-fare card uses a different container that showOriginalBreakdown looks up for
     * itself.
     */
    public LinearLayout breakdownContainer;
    public TextView totalAmount;
    public TextView totalCurrency;
    /**
     * Set by showTripFares; getTotalFarePlusSeatFare reads this trip's fare breakdown whenever the
     * session totals come out as exactly zero.
     */
    public Trip trip;
    /**
     * Hidden whenever the converted total truncates to zero; otherwise it shows the amount in the
     * app currency next to a "~"-prefixed currency label.
     */
    public TextView totalLocalAmount;
    public TextView totalLocalCurrency;
    public TextView currencyDisclaimer;
    public TextView tapToExpand;
    public TextView fareWarningHeader;
    public TextView primaryTitle;
    public LinearLayout milesContainer;
    public TextView totalMiles;
    public TextView plusSign;
    public TextView secondaryTitle;
    public LinearLayout premiumSeatsContainer;
    public TextView premiumSeatsCurrency;
    public TextView premiumSeatsPrice;
    /**
     * Sum of PricedSeatRequest amounts from the booking session, rebuilt from zero by
     * setUpSeatFares; getTotalFarePlusSeatFare adds it to every total, so it stays 0 until
     * setUpSeatFares has run.
     */
    public double seatFareTotal;
    /**
     * Keys "ADULT", "YOUNG ADULT", "CHILD" and "INFANT" map to a pair of (base fare, taxes plus
     * fees); showFareDetails and setMultiCityData each replace the whole map with a new one.
     */
    public HashMap<String, Pair<Double, Double>> breakdownValues = new HashMap<>();
    /**
     * Stored by showTripFares and handed to ApiService.fetchCurrencyExchange; while it is null,
     * showOriginalBreakdown never starts a rate fetch.
     */
    public d_2 exchangeHost;
    /**
     * The passenger-type flags are only set to true, in showFareDetails, when a base fare of that
     * type is found; they decide which rows are added there.
     */
    public boolean hasAdult = false;
    /**
     * Set when a tax entry's type falls into the default branch and carries a non-empty total tax;
     * the adult row is then labelled with unknownPassengerType instead of "ADT".
     */
    public boolean hasUnknownPassenger = false;
    public boolean hasChild = false;
    public boolean hasYoungAdult = false;
    public boolean hasInfant = false;
    /**
     * Read from index 0 of the AttrIds.PriceBreakDown styled attributes in the constructor,
     * defaulting to false; showFareDetails shows the price-change warning only when it is true.
     */
    public boolean fareWarningEnabled = false;
    public String unknownPassengerType = "";
    /**
     * Set by setMultiCityData; it switches getTotalFarePlusSeatFare from the one-way or return
     * totals to AppUtils.getMultiCityTotalFare.
     */
    public boolean multiCityFlow = false;

    /**
     * Written by showOriginalBreakdown with the formatted original total and its display currency;
     * being static, the values are shared by all instances and can be read without a reference to
     * the view.
     */
    public static String totalFareDisplay = " ";
    public static String fareCurrencyDisplay = "";

    /**
     * Inflates the layout, binds the child views, reads the warning attribute and wires the
     * summary row's click handler; in the layout editor it stops right after inflating.
     */
    public PriceBreakDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.fare_taxes_breakdown, this);

        // exit early if in design mode
        if (this.isInEditMode()) {
            return;
        }

        // Drops any hardware or software layer so the view draws straight to its parent.
        setLayerType(LAYER_TYPE_NONE, null);

        // Every lookup depends on the inflated layout holding these IDs; a missing ID yields null
        // and fails only when the field is first used.
        RelativeLayout paymentSummaryContainer = (RelativeLayout) findViewById(R.id.payment_summary);
        currencyDisclaimer = (TextView)findViewById(R.id.currencyDisclaimer);
        premiumSeatsContainer = (LinearLayout)findViewById(R.id.premium_seats_container);
        totalLocalAmount = (TextView) findViewById(R.id.tv_book_flight_details_totalTripFare_local);
        LinearLayout detailsContainer = (LinearLayout) findViewById(R.id.base_fare_detail);
        breakdownContainer = findViewById(R.id.main_breakdown_container);
        totalCurrency = (TextView) findViewById(R.id.tv_book_flight_details_totalTripFare_Currency);
        totalAmount = (TextView) findViewById(R.id.tv_book_flight_details_totalTripFare);
        totalLocalCurrency = (TextView) findViewById(R.id.tv_book_flight_details_totalTripFare_Currency_local);
        fareWarningHeader = (TextView) findViewById(R.id.fare_warning_message_header);
        tapToExpand = (TextView) findViewById(R.id.tap_tp_expand);
        primaryTitle = (TextView) findViewById(R.id.breakdown_primary_title);
        secondaryTitle = (TextView) findViewById(R.id.breakdown_secondary_title);
        plusSign = (TextView) findViewById(R.id.plus_sign);
        totalMiles = (TextView) findViewById(R.id.total_miles);
        milesContainer = (LinearLayout) findViewById(R.id.miles_container);
        premiumSeatsCurrency = (TextView)findViewById(R.id.premium_seats_currency);
        premiumSeatsPrice = (TextView)findViewById(R.id.premium_seats_price);

        // styling attributes
        TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.PriceBreakDown);
        // The try/finally recycles the TypedArray even if reading the attribute throws.
        try {
            fareWarningEnabled = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
        // A resource boolean decides the starting state: when it is false, the details are
        // expanded at once and the tap hint is hidden.
        if (!getContext().getResources().getBoolean(R.bool.booking_summary_price_info_collapsed)) {
            tapToExpand.setVisibility(GONE);
            detailsContainer.setVisibility(VISIBLE);
        }

        // A tap on the summary row goes to ExpandClickListener, which gets this view and the
        // details container.
        paymentSummaryContainer.setOnClickListener(new ExpandClickListener(this, detailsContainer));

    }

    /**
     * Converts the current formatted total through convertToLocal; it returns 0 when no conversion
     * applies, and callers hide the local total when the value cast to int is 0, so 0.6 in the app
     * currency is hidden as well.
     */
    private double getConvertedValue() {
        return convertToLocal(getTotalFarePlusSeatFare());
    }

    /**
     * Shows an existing trip's original fare; exchangeHost is stored first because
     * showOriginalBreakdown reads the field to decide whether to fetch an exchange rate.
     */
    public void showTripFares(Trip myTrip, List<PassengerApi> passengerApis, d_2 exchangeHost) {
        this.exchangeHost = exchangeHost;

        trip = myTrip;

        // Hides the other details card so that only the original-fare card is visible for an
        // existing trip.
        CardView detailsContainerOther = (CardView) findViewById(R.id.detailsContainer);
        detailsContainerOther.setVisibility(View.GONE);

        TextView originalPriceContainerTitle = (TextView) findViewById(R.id.originalPriceContainerTitle);
        originalPriceContainerTitle.setText(R.string.booking__search_result_totalprice);

        showOriginalBreakdown(myTrip, passengerApis);

        LinearLayout premiumSeatsOriginalFareContainer = (LinearLayout)findViewById(R.id.premium_seats_container_originalFare);

        // add premium seats
        List<SeatRequest> seatRequests = trip.getBook().getAirReservations().getSeatRequest();
        // sumSeatFees truncates to int, so seat fees totalling 0.5 count as zero and the row is
        // hidden; the sum is computed once for the check and again for the text.
        if(seatRequests != null && !seatRequests.isEmpty() && sumSeatFees(seatRequests) != 0) {
            TextView premiumSeatsCurrencyOriginalFare = (TextView)findViewById(R.id.premium_seats_currency_originalFare);
            // The currency label is taken from the first seat request alone.
            premiumSeatsCurrencyOriginalFare.setText(seatRequests.get(0).getCurrencyCode());
            TextView premiumSeatsPriceOriginalFare = (TextView)findViewById(R.id.premium_seats_price_originalFare);
            premiumSeatsOriginalFareContainer.setVisibility(View.VISIBLE);
            premiumSeatsPriceOriginalFare.setText(String.valueOf(sumSeatFees(seatRequests)));
        } else {
            premiumSeatsOriginalFareContainer.setVisibility(View.GONE);
        }


    }

    /**
     * Picks the source of the fares from the session state, checking the modify flow first, then
     * multi-city, then outbound with return, then outbound alone; when none matches, nothing is
     * drawn.
     */
    public void updateFares() {
        BookingSession bookingSession = AppController.getBookingSession();
        if (BookFlightActivity.isModifyFlow()) {
            // Adds a 16dp top margin, converted to pixels, to the original-fare card so it sits
            // apart from the modification total above it.
            CardView originalFareContainerForModified = (CardView) findViewById(R.id.originalFareContainer);
            MarginLayoutParams params = (MarginLayoutParams) originalFareContainerForModified.getLayoutParams();
            params.topMargin = (int) ResourceUtils.dpToPx(16.0f);
            premiumSeatsContainer.setVisibility(View.GONE);
            fareWarningHeader.setVisibility(View.GONE);
            tapToExpand.setVisibility(GONE);
            primaryTitle.setText(getContext().getString(R.string.modification_total_price));
            // Static reprice result from the passenger screen; when it is null, only the original
            // booking breakdown below is shown.
            ModifyRepriceResponse modifyRepriceResponse = ListOfPassengersActivity.modifyRepriceResponse;
            if (modifyRepriceResponse != null) {
                // The "0.#" pattern keeps at most one decimal and no grouping: 1234.56 prints
                // "1234.6" and 1200.0 prints "1200".
                DecimalFormat df = new DecimalFormat("0.#");
                totalAmount.setText(df.format(modifyRepriceResponse.getConsolidatedReissueAmount()));
                totalCurrency.setText(modifyRepriceResponse.getReissueFareCurrency());
                double localTotal = modifyRepriceResponse.getConsolidatedReissueAmount();
                String localCurrency = modifyRepriceResponse.getReissueFareCurrency();

                String currentAppCurrency = AppUtils.getAppCurrency();
                CurrencyExchange currencyExchange = AppController.getInstance().currencyExchange;
                double convertedValue;
                // No conversion when there is no stored rate or the app currency already matches
                // the reissue currency; the 0 that results hides the local line.
                if (currencyExchange == null || currentAppCurrency.equalsIgnoreCase(localCurrency)) {
                    convertedValue = 0d;
                } else {
                    convertedValue = localTotal * currencyExchange.getRateOfExchange();
                }

                // The cast truncates, so a converted value such as 0.8 also hides the local total.
                if ((int) convertedValue == 0) {
                    totalLocalAmount.setVisibility(GONE);
                    totalLocalCurrency.setVisibility(GONE);
                } else {
                    if (AppUtils.useLocalizedFormat()) {
                        // The shown figure is recomputed by convertToLocal from the reissue amount
                        // as a string, and that method applies its own currency guard against
                        // AppUtils.getFareCurrency.
                        totalLocalAmount.setText(AppUtils.formatLocalized(convertToLocal(String.valueOf(localTotal))));
                    } else
                        totalLocalAmount.setText(AppUtils.formatWithSeparators(AppUtils.formatAmount("" + convertToLocal(String.valueOf(localTotal)))));
                    totalLocalAmount.setVisibility(VISIBLE);
                    // The "~" marks the figure as approximate; updateFares strips it again before
                    // building the currency disclaimer.
                    totalLocalCurrency.setText("~" + currentAppCurrency);
                    totalLocalCurrency.setVisibility(VISIBLE);
                }

                // Counts each passenger type but keeps only its first RepriceDetail; each row
                // shows that detail together with the count, for example three "ADT" entries give
                // one adult row with count 3.
                int adultCount = 0;
                int childCount = 0;
                int infantCount = 0;

                RepriceDetail adultRepriceDetail = null;
                RepriceDetail childRepriceDetail = null;
                RepriceDetail infantRepriceDetail = null;
                if (modifyRepriceResponse.getRepriceDetails() != null) {
                    for (RepriceDetail repriceDetail : modifyRepriceResponse.getRepriceDetails()) {
                        // Entries without ticketing info or without a pax type code are skipped
                        // entirely and add to no count.
                        if (repriceDetail.getTicketingInfoObj() != null && !TextUtils.isEmpty(repriceDetail.getTicketingInfoObj().getPaxTypeCode())) {
                            if (repriceDetail.getTicketingInfoObj().getPaxTypeCode().equalsIgnoreCase("ADT")) {
                                adultCount++;
                                if (adultRepriceDetail == null) {
                                    adultRepriceDetail = repriceDetail;
                                }
                            } else if (repriceDetail.getTicketingInfoObj().getPaxTypeCode().equalsIgnoreCase("INF")) {
                                infantCount++;
                                if (infantRepriceDetail == null) {
                                    infantRepriceDetail = repriceDetail;
                                }
                            } else if (repriceDetail.getTicketingInfoObj().getPaxTypeCode().equalsIgnoreCase("CHD") || repriceDetail.getTicketingInfoObj().getPaxTypeCode().equalsIgnoreCase("CNN")) {
                                //consider CNN as CHD
                                childCount++;
                                if (childRepriceDetail == null) {
                                    childRepriceDetail = repriceDetail;
                                }
                            } else {
                                //consider unknown passenger type as adult
                                adultCount++;
                                if (adultRepriceDetail == null) {
                                    adultRepriceDetail = repriceDetail;
                                }
                            }
                        }
                    }
                }

                // Rows are added in adult, child, infant order whatever the order of the response.
                if (adultRepriceDetail != null) {
                    FareBreakdownView fareBreakdownViewAdult = new FareBreakdownView(getContext());
                    fareBreakdownViewAdult.setRepriceData(adultCount, adultRepriceDetail);
                    breakdownContainer.addView(fareBreakdownViewAdult);
                }

                if (childRepriceDetail != null) {
                    FareBreakdownView fareBreakdownViewChild = new FareBreakdownView(getContext());
                    fareBreakdownViewChild.setRepriceData(childCount, childRepriceDetail);
                    breakdownContainer.addView(fareBreakdownViewChild);
                }

                if (infantRepriceDetail != null) {
                    FareBreakdownView fareBreakdownViewInfant = new FareBreakdownView(getContext());
                    fareBreakdownViewInfant.setRepriceData(infantCount, infantRepriceDetail);
                    breakdownContainer.addView(fareBreakdownViewInfant);
                }
            }

            // Passing a null passenger list makes showOriginalBreakdown take the counts from the
            // booking session.
            showOriginalBreakdown(BookFlightActivity.trip, null);

        } else if (bookingSession.isMultiCityFlow()) {
            // The whole chain down to a non-empty itinerary list is checked; if any link is
            // missing, a multi-city booking draws no breakdown.
            if (bookingSession.getMultiCityRepriceResponse() != null && bookingSession.getMultiCityRepriceResponse().getAirFarePriceRS() != null && bookingSession.getMultiCityRepriceResponse().getAirFarePriceRS().getPricedItineraries() != null && !bookingSession.getMultiCityRepriceResponse().getAirFarePriceRS().getPricedItineraries().isEmpty())
                setMultiCityData(bookingSession.getMultiCityRepriceResponse().getAirFarePriceRS().getPricedItineraries());
        } else if (bookingSession.getOutboundOption() != null && bookingSession.getOutboundOption().getFareDetails() != null && bookingSession.getReturnOption() != null && bookingSession.getReturnOption().getFareDetails() != null) {
            // With both legs present, showFareDetails takes the currency, taxes and, where
            // present, base fares from the return leg.
            showFareDetails(bookingSession.getOutboundOption().getFareDetails(), bookingSession.getReturnOption().getFareDetails());
        } else if (bookingSession.getOutboundOption() != null && bookingSession.getOutboundOption().getFareDetails() != null) {
            showFareDetails(bookingSession.getOutboundOption().getFareDetails(), null);
        }

        // Runs after every path, so the disclaimer appears whenever one of them set a local
        // currency label; the "~" is stripped before the label is formatted into the disclaimer
        // string.
        if (!TextUtils.isEmpty(totalLocalCurrency.getText()) && !totalLocalCurrency.getText().toString().equalsIgnoreCase(totalCurrency
                .getText().toString())) {
            String currencyDisclaimerText = ResourceUtils.getFormattedString(R.string.booking_currency_disclaimer, totalLocalCurrency.getText().toString()
                    .replace("~",""));
            currencyDisclaimer.setText(currencyDisclaimerText);
            currencyDisclaimer.setVisibility(VISIBLE);
        }
    }

    /**
     * Parses the amount and multiplies it by the stored rate, for example "100.00" at a rate of
     * 0.012 gives 1.2. It returns 0 for null or empty text, a missing rate, an app currency equal
     * to the fare currency, or text Double.parseDouble rejects, such as "1,234.50", because the
     * NumberFormatException is swallowed.
     */
    public final double convertToLocal(String myAmount) {
        double convertedValue = 0.0;
        String currentAppCurrency = AppUtils.getAppCurrency();
        CurrencyExchange currencyExchange = AppController.getInstance().currencyExchange;
        try {
            if(myAmount != null && myAmount.length() > 0 && currencyExchange != null && !currentAppCurrency.equalsIgnoreCase(AppUtils.getFareCurrency()))
            convertedValue = Double.parseDouble(myAmount)* currencyExchange.getRateOfExchange();
        } catch( NumberFormatException nfe) {
        }
        return convertedValue;
    }

    /**
     * Converts without comparing currencies: any stored rate applies. A total of "250" at a rate
     * of 2 shows 500.0 with a "~" and the app currency. With no rate or empty text, both views are
     * hidden, and a non-numeric total makes Double.valueOf throw here.
     */
    public final void showLocalAmount(TextView localTotalAmountTextView, TextView localTotalCurrencyTextView, String total) {
        CurrencyExchange currencyExchange = AppController.getInstance().currencyExchange;
        double convertedPrice = 0.0d;

        if (currencyExchange != null && !TextUtils.isEmpty(total)) {
            double originalPrice = Double.valueOf(total).doubleValue();
            convertedPrice = originalPrice * currencyExchange.getRateOfExchange();
        }
        
        if (convertedPrice == 0) {
            localTotalAmountTextView.setVisibility(GONE);
            localTotalCurrencyTextView.setVisibility(GONE);
        } else {
            if (AppUtils.useLocalizedFormat()) {
                localTotalAmountTextView.setText(AppUtils.formatLocalized(convertedPrice));
            } else
                localTotalAmountTextView.setText(AppUtils.formatWithSeparators(AppUtils.formatAmount(String.valueOf(convertedPrice))));
            localTotalAmountTextView.setVisibility(VISIBLE);
            localTotalCurrencyTextView.setText("~" + AppUtils.getAppCurrency());
            localTotalCurrencyTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * Adds the fees in BigDecimal and truncates with intValue: fees "12.75" and "7.50" give 20.25,
     * returned as 20. Fees that NumberUtils.isCreatable rejects, including null and empty strings,
     * are skipped, and a null or empty list returns 0.
     */
    public final int sumSeatFees(List<SeatRequest> seatRequests) {
        BigDecimal sumTotal = BigDecimal.ZERO;
        if (seatRequests == null || seatRequests.isEmpty()) {
            return sumTotal.intValue();
        } else {
            for (SeatRequest seatRequest : seatRequests) {
                if (NumberUtils.isCreatable(seatRequest.getFee()))
                sumTotal = sumTotal.add(BigDecimal.valueOf(Double.parseDouble(seatRequest.getFee())));
            }

            return  sumTotal.intValue();
        }
    }

    /**
     * Splits one passenger's charges by type. A type of "fee" in any case counts as a fee, and
     * every other type, including null, counts as a tax. For example, fee 10, YQ 20 and an untyped
     * 5 give totalFees 10 and totalTaxes 25. Both keys are always present, so callers can unbox
     * without a null check. Empty amounts are skipped, and non-numeric ones throw from
     * Double.valueOf.
     */
    public Map<String, Double> splitFeesAndTaxes(List<Tax> taxes) {
        Double totalFees = 0.0;
        Double totalTaxes = 0.0;

        for (Tax tax : taxes) {
            boolean isFee = (tax.getType() != null && tax.getType().equalsIgnoreCase("fee"));

            // skip if there is no amount
            if (tax.getAmount() == null || tax.getAmount().equalsIgnoreCase("")) {
                continue;
            }

            if (isFee) {
                totalFees += Double.valueOf(tax.getAmount());
            } else {
                totalTaxes += Double.valueOf(tax.getAmount());
            }
        }

        HashMap<String, Double> totals = new HashMap<>();
        totals.put("totalFees", totalFees);
        totals.put("totalTaxes", totalTaxes);

        return totals;
    }

    /**
     * Builds the one-way or return breakdown. It sets up seat fares, gathers taxes and base fares
     * per type from the outbound leg and then from the return leg, adds one row per type found,
     * and writes the totals into the views and into a TripPriceInfo on the booking session.
     */
    public void showFareDetails(FareDetails myFareDetails, FareDetails fareDetailsReturn) {
        // Must come first: getTotalFarePlusSeatFare, called further down, adds the seatFareTotal
        // this computes.
        setUpSeatFares(myFareDetails.getFareCurrency());
        ArrayList<Tax> adultTax = new ArrayList();
        ArrayList<Tax> youngAdultTax = new ArrayList();
        ArrayList<Tax> childTax = new ArrayList();
        ArrayList<Tax> infantTax = new ArrayList();
        double totalOutboundFares = myFareDetails.getTotalTripFare();
        // Without a return leg, the outbound total stands in for the value compared below.
        double totalReturnFares = (fareDetailsReturn != null) ? fareDetailsReturn.getTotalTripFare() : totalOutboundFares;
        // The warning shows only outside miles redemption, when the layout enables it and the held
        // fare differs from this total; the comparison is exact, so 100.0 against 100.004 shows
        // it.
        if(!AppController.getBookingSession().isMilesRedemptionEnabled() && fareWarningEnabled && SelectedFareHolder.getFareAmount().doubleValue() != totalReturnFares) {
            fareWarningHeader.setVisibility(View.VISIBLE);
        } else {
            fareWarningHeader.setVisibility(View.GONE);
        }
        String currency = myFareDetails.getFareCurrency();
        double adultTotalTax = 0;
        double childTotalTax = 0;
        double youngAdultTotalTax = 0;
        double infantTotalTax = 0;

        double adultTaxAmount = 0;
        double youngAdultTaxAmount = 0;
        double childTaxAmount = 0;
        double infantTaxAmount = 0;

        double adultTotalFeeAmount = 0;
        double youngAdultTotalFeeAmount = 0;
        double childTotalFeeAmount = 0;
        double infantTotalFeeAmount = 0;

        // Entries without a passenger type or without taxes are skipped before the switch.
        for (PerPassengerTripTax paxTax : myFareDetails.getPerPassengerTripTaxes()) {
            if (paxTax.getPassengerType() == null || paxTax.getPassengerType().equalsIgnoreCase("") || paxTax.getTaxes() == null || paxTax.getTaxes().isEmpty()) {
                continue;
            }
            // The switch matches exact, case-sensitive strings: "FFY" goes with adults, "CNN-FFY"
            // with children and "INF-FFY" with infants, while a lower-case "adt" reaches the
            // default branch.
            switch(paxTax.getPassengerType()) {
                case "ADT":
                case "FFY":
                    adultTax.addAll(paxTax.getTaxes());
                    Map<String, Double> ADTtaxesAndFees = splitFeesAndTaxes(paxTax.getTaxes());
                    adultTotalFeeAmount = ADTtaxesAndFees.get("totalFees");
                    adultTaxAmount = ADTtaxesAndFees.get("totalTaxes");

                    // The total tax string is added to the per-type figure that the row receives;
                    // Double.valueOf throws on non-numeric text.
                    if (paxTax.getTotalTax() != null && !TextUtils.isEmpty(paxTax.getTotalTax())) {
                        adultTotalTax += Double.valueOf(paxTax.getTotalTax());
                    }
                    break;
                case "YA":
                    youngAdultTax.addAll(paxTax.getTaxes());
                    Map<String, Double> YAtaxesAndFees = splitFeesAndTaxes(paxTax.getTaxes());
                    youngAdultTotalFeeAmount = YAtaxesAndFees.get("totalFees");
                    youngAdultTaxAmount = YAtaxesAndFees.get("totalTaxes");

                    if (paxTax.getTotalTax() != null && !TextUtils.isEmpty(paxTax.getTotalTax())) {
                        youngAdultTotalTax += Double.valueOf(paxTax.getTotalTax());
                    }
                    break;
                case "CNN":
                case "CHD":
                case "CNN-FFY":
                    childTax.addAll(paxTax.getTaxes());
                    Map<String, Double> CHDtaxesAndFees = splitFeesAndTaxes(paxTax.getTaxes());
                    childTotalFeeAmount = CHDtaxesAndFees.get("totalFees");
                    childTaxAmount = CHDtaxesAndFees.get("totalTaxes");

                    if (paxTax.getTotalTax() != null && !TextUtils.isEmpty(paxTax.getTotalTax())) {
                        childTotalTax += Double.valueOf(paxTax.getTotalTax());
                    }
                    break;
                case "INF":
                case "INF-FFY":
                    infantTax.addAll(paxTax.getTaxes());
                    Map<String, Double> INFtaxesAndFees = splitFeesAndTaxes(paxTax.getTaxes());
                    infantTotalFeeAmount = INFtaxesAndFees.get("totalFees");
                    infantTaxAmount = INFtaxesAndFees.get("totalTaxes");

                    if (paxTax.getTotalTax() != null && !TextUtils.isEmpty(paxTax.getTotalTax())) {
                        infantTotalTax += Double.valueOf(paxTax.getTotalTax());
                    }
                    break;
                // Types not listed are shown as adults; the type name is kept for the adult row's
                // label only when the entry carries a total tax.
                default:
                    adultTax.addAll(paxTax.getTaxes());
                    Map<String, Double> DEFtaxesAndFees = splitFeesAndTaxes(paxTax.getTaxes());
                    adultTotalFeeAmount = DEFtaxesAndFees.get("totalFees");
                    adultTaxAmount = DEFtaxesAndFees.get("totalTaxes");

                    if (paxTax.getTotalTax() != null && !TextUtils.isEmpty(paxTax.getTotalTax())) {
                        adultTotalTax += Double.valueOf(paxTax.getTotalTax());
                        hasUnknownPassenger = true;
                        unknownPassengerType = paxTax.getPassengerType();
                    }
            }
        }

        // With a return leg, the currency, tax lists and total taxes are reset, so the rows show
        // the return leg's taxes rather than the sum of both legs.
        if (fareDetailsReturn != null) {
            currency = fareDetailsReturn.getFareCurrency();
            adultTotalTax = 0;
            childTotalTax = 0;
            youngAdultTotalTax = 0;
            infantTotalTax = 0;
            adultTax = new ArrayList<>();
            childTax = new ArrayList<>();
            youngAdultTax = new ArrayList<>();
            infantTax = new ArrayList<>();

            for (PerPassengerTripTax paxTax : fareDetailsReturn.getPerPassengerTripTaxes()) {
                if (paxTax == null || paxTax.getPassengerType() == null || paxTax.getPassengerType().equalsIgnoreCase("") || paxTax.getTaxes() == null || paxTax.getTaxes().isEmpty()) {
                    continue;
                }
                switch (paxTax.getPassengerType()) {
                    case "ADT":
                    case "FFY":
                        adultTax.addAll(paxTax.getTaxes());
                        Map<String, Double> ADTtaxesAndFees = splitFeesAndTaxes(paxTax.getTaxes());
                        adultTotalFeeAmount = ADTtaxesAndFees.get("totalFees");
                        adultTaxAmount = ADTtaxesAndFees.get("totalTaxes");
                        if (paxTax.getTotalTax() != null && !TextUtils.isEmpty(paxTax.getTotalTax())) {
                            adultTotalTax += Double.valueOf(paxTax.getTotalTax());
                        }
                        break;
                    case "YA":
                        youngAdultTax.addAll(paxTax.getTaxes());
                        Map<String, Double> YAtaxesAndFees = splitFeesAndTaxes(paxTax.getTaxes());
                        youngAdultTotalFeeAmount = YAtaxesAndFees.get("totalFees");
                        youngAdultTaxAmount = YAtaxesAndFees.get("totalTaxes");
                        if (paxTax.getTotalTax() != null && !TextUtils.isEmpty(paxTax.getTotalTax())) {
                            youngAdultTotalTax += Double.valueOf(paxTax.getTotalTax());
                        }
                        break;
                    case "CNN":
                    case "CHD":
                    case "CNN-FFY":
                        childTax.addAll(paxTax.getTaxes());
                        Map<String, Double> CHDtaxesAndFees = splitFeesAndTaxes(paxTax.getTaxes());
                        childTotalFeeAmount = CHDtaxesAndFees.get("totalFees");
                        childTaxAmount = CHDtaxesAndFees.get("totalTaxes");
                        if (paxTax.getTotalTax() != null && !TextUtils.isEmpty(paxTax.getTotalTax())) {
                            childTotalTax += Double.valueOf(paxTax.getTotalTax());
                        }
                        break;
                    case "INF":
                    case "INF-FFY":
                        infantTax.addAll(paxTax.getTaxes());
                        Map<String, Double> INFtaxesAndFees = splitFeesAndTaxes(paxTax.getTaxes());
                        infantTotalFeeAmount = INFtaxesAndFees.get("totalFees");
                        infantTaxAmount = INFtaxesAndFees.get("totalTaxes");
                        if (paxTax.getTotalTax() != null && !TextUtils.isEmpty(paxTax.getTotalTax())) {
                            infantTotalTax += Double.valueOf(paxTax.getTotalTax());
                        }
                        break;
                    default:
                        adultTax.addAll(paxTax.getTaxes());
                        Map<String, Double> DEFtaxesAndFees = splitFeesAndTaxes(paxTax.getTaxes());
                        adultTotalFeeAmount = DEFtaxesAndFees.get("totalFees");
                        adultTaxAmount = DEFtaxesAndFees.get("totalTaxes");
                        if (paxTax.getTotalTax() != null && !TextUtils.isEmpty(paxTax.getTotalTax())) {
                            adultTotalTax += Double.valueOf(paxTax.getTotalTax());
                            hasUnknownPassenger = true;
                            unknownPassengerType = paxTax.getPassengerType();
                        }
                }
            }
        }
        // The last entry of each type wins. A type left null means no base fare was found, and no
        // row is added for it.
        Double adultBaseFare = null;
        Double childBaseFare = null;
        Double youngAdultBaseFare = null;
        Double infantBaseFare = null;
        for (PerPassengerFare perPaxFare : myFareDetails.getPerPassengerJourneyFares()) {

            if (perPaxFare.getPassengerType() == null || perPaxFare.getFare() == null || perPaxFare.getFare().equalsIgnoreCase("")) {
                continue;
            }
            switch(perPaxFare.getPassengerType()) {
                case "CNN":
                case "CHD":
                case "CNN-FFY":
                    childBaseFare = Double.valueOf(perPaxFare.getFare());
                    break;
                case "YA":
                    youngAdultBaseFare = Double.valueOf(perPaxFare.getFare());
                    break;
                case "INF":
                case "INF-FFY":
                    infantBaseFare = Double.valueOf(perPaxFare.getFare());
                    break;
                // "FFY" shares the default branch, so adult fares and any unlisted type both set
                // the adult base fare.
                case "FFY":
                default:
                    adultBaseFare = Double.valueOf(perPaxFare.getFare());
                    break;
            }
        }

        // A return leg entry replaces the outbound base fare of its type; types missing from the
        // return leg keep the outbound value.
        if (fareDetailsReturn != null) {
            for (PerPassengerFare perPaxFare : fareDetailsReturn.getPerPassengerJourneyFares()) {
                if (perPaxFare.getPassengerType() == null || perPaxFare.getFare() == null || perPaxFare.getFare().equalsIgnoreCase("")) {
                   continue;
                }
                switch(perPaxFare.getPassengerType()) {
                    case "CNN":
                    case "CHD":
                    case "CNN-FFY":
                        childBaseFare = Double.valueOf(perPaxFare.getFare());
                        break;
                    case "YA":
                        youngAdultBaseFare = Double.valueOf(perPaxFare.getFare());
                        break;
                    case "INF":
                    case "INF-FFY":
                        infantBaseFare = Double.valueOf(perPaxFare.getFare());
                        break;
                    case "FFY":
                    default:
                        adultBaseFare = Double.valueOf(perPaxFare.getFare());
                        break;
                }
            }
        }
        // Only the types that were found get a key, and the flags below are raised from these
        // keys.
        Map<String, Double> baseFares = new HashMap();
        if (adultBaseFare != null) baseFares.put("adultBaseFare", adultBaseFare);
        if (youngAdultBaseFare != null) baseFares.put("youngAdultBaseFare", youngAdultBaseFare);
        if (childBaseFare != null) baseFares.put("childBaseFare", childBaseFare);
        if (infantBaseFare != null) baseFares.put("infantBaseFare", infantBaseFare);

        double adultBaseFareTotal = 0.0;
        if (baseFares.containsKey("adultBaseFare")) {
            adultBaseFareTotal = baseFares.get("adultBaseFare");
            hasAdult = true;
        }
        double youngAdultBaseFareTotal = 0.0;
        if (baseFares.containsKey("youngAdultBaseFare")) {
            youngAdultBaseFareTotal = baseFares.get("youngAdultBaseFare");
            hasYoungAdult = true;
        }
        double childBaseFareTotal = 0.0;
        if (baseFares.containsKey("childBaseFare")) {
            childBaseFareTotal = baseFares.get("childBaseFare");
            hasChild = true;
        }
        double infantBaseFareTotal = 0.0;
        if (baseFares.containsKey("infantBaseFare")) {
            infantBaseFareTotal = baseFares.get("infantBaseFare");
            hasInfant = true;
        }

       BookingSession bookingSession = AppController.getBookingSession();

        // Rows follow adult, young adult, child, infant order, and each count comes from the
        // booking session rather than from the fare entries.
        if (hasAdult) {
            // If any unlisted type was seen, the adult row is labelled with the last such type
            // string.
            if (hasUnknownPassenger) {
                FareBreakdownView fareBreakdownView = new FareBreakdownView(getContext());
                fareBreakdownView.setFareData(bookingSession.getAdultCount(), currency, adultBaseFareTotal, adultTax, adultTotalTax, unknownPassengerType);
                breakdownContainer.addView(fareBreakdownView);
            } else {
                FareBreakdownView fareBreakdownView = new FareBreakdownView(getContext());
                fareBreakdownView.setFareData(bookingSession.getAdultCount(), currency, adultBaseFareTotal, adultTax, adultTotalTax, "ADT");
                breakdownContainer.addView(fareBreakdownView);
            }
        }

        if (hasYoungAdult) {
            FareBreakdownView fareBreakdownView = new FareBreakdownView(getContext());
            fareBreakdownView.setFareData(bookingSession.getYoungAdultCount(), currency, youngAdultBaseFareTotal, youngAdultTax, youngAdultTotalTax, "YA");
            breakdownContainer.addView(fareBreakdownView);
        }

        if (hasChild) {
            FareBreakdownView fareBreakdownView = new FareBreakdownView(getContext());
            fareBreakdownView.setFareData(bookingSession.getChildCount(), currency, childBaseFareTotal, childTax, childTotalTax, "CHD");
            breakdownContainer.addView(fareBreakdownView);
        }

        if (hasInfant) {
            FareBreakdownView fareBreakdownView = new FareBreakdownView(getContext());
            fareBreakdownView.setFareData(bookingSession.getInfantCount(), currency, infantBaseFareTotal, infantTax, infantTotalTax, "INF");
            breakdownContainer.addView(fareBreakdownView);
        }

        // base fare and taxes per passenger type
        breakdownValues = new HashMap<>();
        // The second value is taxes plus fees from splitFeesAndTaxes, not the total-tax sum given
        // to the rows: base 200 with fees 10 and taxes 25 stores (200.0, 35.0). Absent types store
        // (0.0, 0.0).
        breakdownValues.put("ADULT", new Pair<>(adultBaseFareTotal, adultTaxAmount + adultTotalFeeAmount));
        breakdownValues.put("YOUNG ADULT", new Pair<>(youngAdultBaseFareTotal, youngAdultTaxAmount + youngAdultTotalFeeAmount));
        breakdownValues.put("CHILD", new Pair<>(childBaseFareTotal, childTaxAmount + childTotalFeeAmount));
        breakdownValues.put("INFANT", new Pair<>(infantBaseFareTotal, infantTaxAmount + infantTotalFeeAmount));

        // The currency label comes from AppUtils.getFareCurrency, not from the currency read out
        // of the fare details.
        totalCurrency.setText(AppUtils.getFareCurrency());

        // The headline total comes from getTotalFarePlusSeatFare, not from adding up the rows
        // built above.
        this.totalAmount.setText(AppUtils.formatWithSeparators(AppUtils.formatAmount(getTotalFarePlusSeatFare())));

        // This stays null when the converted value truncates to zero, so the TripPriceInfo below
        // then gets a null app currency.
        String currentAppCurrency = null;
        if ((int) getConvertedValue() == 0) {
            totalLocalAmount.setVisibility(GONE);
            totalLocalCurrency.setVisibility(GONE);
        } else {
            currentAppCurrency = AppUtils.getAppCurrency();
            if (AppUtils.useLocalizedFormat()) {
                totalLocalAmount.setText(AppUtils.formatLocalized(getConvertedValue()));
            } else {
                totalLocalAmount.setText(AppUtils.formatWithSeparators(AppUtils.formatAmount("" + getConvertedValue())));
            }
            totalLocalAmount.setVisibility(VISIBLE);
            totalLocalCurrency.setText("~" + currentAppCurrency);
            totalLocalCurrency.setVisibility(VISIBLE);
        }

        // miles redemption total
        if(bookingSession.isMilesRedemptionEnabled()) {
            milesContainer.setVisibility(View.VISIBLE);
            plusSign.setVisibility(View.VISIBLE);
            // Return-leg miles are used when they are non-zero, otherwise outbound miles when they
            // are non-zero; if both are zero, totalMiles keeps whatever text it already had.
            if(fareDetailsReturn != null && fareDetailsReturn.getTotalTripMilesFare() != 0) {
                totalMiles.setText(AppUtils.formatMiles(fareDetailsReturn.getTotalTripMilesFare()));
            } else if(myFareDetails.getTotalTripMilesFare() != 0){
                totalMiles.setText(AppUtils.formatMiles(myFareDetails.getTotalTripMilesFare()));
            }
            // In miles mode the warning header is hidden whatever the earlier check decided.
            fareWarningHeader.setVisibility(View.GONE);
            primaryTitle.setText(getContext().getString(R.string.price_breakdown_total_miles));
            secondaryTitle.setText(getContext().getString(R.string.price_breakdown_total));
            secondaryTitle.setVisibility(View.VISIBLE);
        }

        // Stores a price snapshot on the session: app currency with the converted amount, fare
        // currency with the total including seats, and both fare details.
        bookingSession.setPrice(new TripPriceInfo(currentAppCurrency, AppUtils.formatAmount("" + getConvertedValue()), AppUtils.getFareCurrency()
                , AppUtils.formatAmount(getTotalFarePlusSeatFare()), myFareDetails, fareDetailsReturn));

        // Assigns the same session object back onto the AppController instance.
        AppController.getInstance().bookingSession = bookingSession;
    }

    /**
     * Returns the field itself, so changes made by the caller show up in this view's map.
     */
    public Map<String, Pair<Double, Double>> getHashMapBreakdownValue() {
        return breakdownValues;
    }

    /**
     * Picks the base total, adds seat fares, and formats the result. Outbound and then return
     * session totals are tried first, then the trip's display fare, and then the trip's price info
     * multiplied by counts. For example, with a zero session total and no display fare, ADT 150 ×
     * 2 plus CHD 100 × 1 gives 400, and seats of 30 make it 430.
     */
    public String getTotalFarePlusSeatFare() {
        double total = 0;

        if (!multiCityFlow) {
            BookingSession bookingSession = AppController.getBookingSession();

            // The outbound total wins whenever it is a number, including 0; the return total is
            // consulted only when the outbound is missing or NaN.
            if (bookingSession.getOutboundOption() != null &&
                    bookingSession.getOutboundOption().getFareDetails() != null &&
                    !Double.isNaN(bookingSession.getOutboundOption().getFareDetails().getTotalTripFare())) {
                total = bookingSession.getOutboundOption().getFareDetails().getTotalTripFare();
            } else if (bookingSession.getReturnOption() != null &&
                    bookingSession.getReturnOption().getFareDetails() != null &&
                    !Double.isNaN(bookingSession.getReturnOption().getFareDetails().getTotalTripFare()))
                total = bookingSession.getReturnOption().getFareDetails().getTotalTripFare();

            // The trip fallbacks apply only when the session total is exactly 0 and a trip was set
            // by showTripFares.
            if (total == 0 && trip != null && !TextUtils.isEmpty(trip.getBook().getAirReservations().getFareBreakdown().getAvailableFareForDisplay())) {
                total = Double.parseDouble(trip.getBook().getAirReservations().getFareBreakdown().getAvailableFareForDisplay());
            } else if (total == 0 && trip != null){
                int adultCount = AppController.getBookingSession().getAdultCount();
                int youngAdultCount = AppController.getBookingSession().getYoungAdultCount();
                int childCount = AppController.getBookingSession().getChildCount();
                int infantCount = AppController.getBookingSession().getInfantCount();

                // Only "YA", "INF", "CNN" and "CHD" get their own counts here; any other code,
                // such as "CNN-FFY", is multiplied by the adult count.
                for (PriceInfo priceInfo : trip.getBook().getAirReservations().getFareBreakdown().getPriceInfo()) {
                    double totalQuantity = Double.parseDouble(priceInfo.getTotalFare());
                    if (priceInfo.getPassengerTypeCode().equalsIgnoreCase("YA")) {
                        totalQuantity *= youngAdultCount;
                    } else if (priceInfo.getPassengerTypeCode().equalsIgnoreCase("INF")) {
                        totalQuantity *= infantCount;
                    }else if (priceInfo.getPassengerTypeCode().equalsIgnoreCase("CNN")||priceInfo.getPassengerTypeCode().equalsIgnoreCase("CHD")) {
                        totalQuantity *= childCount;
                    }else {
                        totalQuantity *= adultCount;
                    }
                    total += totalQuantity;
                }
            }
        } else {
            // set total fare
            total = AppUtils.getMultiCityTotalFare(AppController.getBookingSession().getMultiCityRepriceResponse());
        }

        // Seat fares are added in both the single and the multi-city flows.
        double totalIncludeSeatFare = total + seatFareTotal;
        return AppUtils.formatAmount("" + totalIncludeSeatFare);
    }

    /**
     * Fills the original-fare card. It counts passengers, works out the original total including
     * seat fees, shows it with an optional local conversion, and adds sorted rows per type. With a
     * null trip, the card is made visible and given its click handler but stays empty.
     */
    public void showOriginalBreakdown(Trip trip, List<PassengerApi> passengerApiList) {
        CardView originalFareContainer = (CardView) findViewById(R.id.originalFareContainer);
        // These locals hide the fields of the same name, so the rows built here go into the
        // original-fare container, not the main one.
        TextView tapToExpand = (TextView) findViewById(R.id.tapToExpandOriginalFares);
        LinearLayout detailsContainer = (LinearLayout) findViewById(R.id.originalFareDetails);
        LinearLayout breakdownContainer = (LinearLayout) findViewById(R.id.originalFareBreakdownContainer);
        RelativeLayout paymentContainer = (RelativeLayout) findViewById(R.id.originalPaymentContainer);
        TextView faresLocalAmount = (TextView) findViewById(R.id.originalFareAmount);
        TextView faresLocalCurrency = (TextView) findViewById(R.id.originalFareCurrency);
        TextView faresLocalAmountLocal = (TextView) findViewById(R.id.originalFareAmountLocal);
        TextView faresLocalCurrencyLocal = (TextView) findViewById(R.id.originalFareCurrencyLocal);

        originalFareContainer.setVisibility(View.VISIBLE);
        // Tapping the card's payment row goes to FareToggleListener, which gets the details
        // container and its tap hint.
        paymentContainer.setOnClickListener(new FareToggleListener(detailsContainer, tapToExpand));

        if (trip != null) {
            int adultCount = 0;
            int infantCount = 0;
            int childCount = 0;
            int youngAdultCount = 0;

            // With a passenger list, any code other than YA, INF, CNN or CHD counts as an adult;
            // with no list, the session's counts are used.
            if (passengerApiList != null) {
                for (PassengerApi ptcoll : passengerApiList) {
                    if (ptcoll.getPassengerTypeCode().equalsIgnoreCase("YA")) {
                        youngAdultCount++;
                    } else if (ptcoll.getPassengerTypeCode().equalsIgnoreCase("INF")) {
                        infantCount++;
                    } else if (ptcoll.getPassengerTypeCode().equalsIgnoreCase("CNN")||ptcoll.getPassengerTypeCode().equalsIgnoreCase("CHD")) {
                        childCount++;
                    } else {

                        adultCount++;
                    }
                }
            } else {
                adultCount = AppController.getBookingSession().getAdultCount();
                youngAdultCount = AppController.getBookingSession().getYoungAdultCount();
                childCount = AppController.getBookingSession().getChildCount();
                infantCount = AppController.getBookingSession().getInfantCount();
            }

            FareBreakDown fareBreakDown = trip.getBook().getAirReservations().getFareBreakdown();
            if (fareBreakDown != null) {

                double total = 0.0;

                String originalPrice="";

                // The display fare is preferred, plus seat fees truncated to int: "540.00" with 20
                // in seats gives 560.0, stored as the string "560.0".
                if (!TextUtils.isEmpty(fareBreakDown.getAvailableFareForDisplay())) {
                    originalPrice= fareBreakDown.getAvailableFareForDisplay();
                    total += Double.parseDouble(originalPrice);
                    total += sumSeatFees(trip.getBook().getAirReservations().getSeatRequest());
                    originalPrice = String.valueOf(total);
                } else {
                    // Otherwise each price info is multiplied by its type's count, skipping empty
                    // fares, and seat fees are added after the loop: ADT "150" × 2 plus INF "15" ×
                    // 1 gives 315.0.
                    for (PriceInfo priceInfo : trip.getBook().getAirReservations().getFareBreakdown().getPriceInfo()) {
                        if (TextUtils.isEmpty(priceInfo.getTotalFare())) {
                            continue;
                        }
                        double totalQuantity = Double.parseDouble(priceInfo.getTotalFare());
                        if (priceInfo.getPassengerTypeCode().equalsIgnoreCase("YA")) {
                            totalQuantity = totalQuantity * youngAdultCount;
                        } else if (priceInfo.getPassengerTypeCode().equalsIgnoreCase("INF")) {
                            totalQuantity = totalQuantity * infantCount;
                        }else if (priceInfo.getPassengerTypeCode().equalsIgnoreCase("CNN")||priceInfo.getPassengerTypeCode().equalsIgnoreCase("CHD")) {
                            totalQuantity = totalQuantity * childCount;
                        }else {
                            totalQuantity = totalQuantity * adultCount;
                        }
                        total += totalQuantity;
                        originalPrice = String.valueOf(total);
                    }
                    total += sumSeatFees(trip.getBook().getAirReservations().getSeatRequest());
                    originalPrice = String.valueOf(total);
                }



                // Updates the static display fields along with the card's own text.
                totalFareDisplay = AppUtils.formatAmount(originalPrice);
                faresLocalAmount.setText(AppUtils.formatAmount(originalPrice));
                fareCurrencyDisplay = fareBreakDown.getAvailableFareCurrencyForDisplay();
                final String currency = fareCurrencyDisplay;
                faresLocalCurrency.setText(currency);

                // A final copy, so the asynchronous callback can use the total string.
                final String fareTotal = originalPrice;
                // Fetches a rate only when AppUtils says this currency needs one and a host was
                // given. On success, the rate replaces the one on AppController, so later
                // convertToLocal and showLocalAmount calls use it too. A failure leaves the local
                // views untouched.
                if (AppUtils.needsExchangeRate(currency) && exchangeHost != null) {
                    ApiService.fetchCurrencyExchange(exchangeHost, currency, false, new CurrencyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            CurrencyExchange currencyExchange = ApiService.parseCurrencyExchange(response);
                            // An empty local currency in the response is filled with the fare
                            // currency before the rate is stored.
                            if (TextUtils.isEmpty(currencyExchange.getLocalCurrency())) {
                                currencyExchange.setLocalCurrency(currency);
                            }
                            AppController.getInstance().currencyExchange = currencyExchange;

                            showLocalAmount(faresLocalAmountLocal, faresLocalCurrencyLocal, fareTotal);
                        }

                        @Override
                        public void onFailure(String error) {

                        }
                    });
                } else if (!TextUtils.isEmpty(AppUtils.getAppCurrency()) && !AppUtils.getAppCurrency().equalsIgnoreCase(currency)){
                    showLocalAmount(faresLocalAmountLocal, faresLocalCurrencyLocal, originalPrice);
                }

                // Sort the array list by Passenger Type for adult young adult child infant order
                if (fareBreakDown.getPriceInfo() != null) {
                    // Keys fix the display slot: 0 infant, 1 child, 2 adult or any other code, 3
                    // young adult. A later entry of the same slot replaces an earlier one, and the
                    // rows are then read out in 2, 3, 1, 0 order.
                    SparseArray<PriceInfo> listSorted = new SparseArray<>();
                    for (PriceInfo priceInfoCollapse : fareBreakDown.getPriceInfo()) {
                        if (priceInfoCollapse.getPassengerTypeCode().equalsIgnoreCase("YA")) {
                            listSorted.put(3, priceInfoCollapse);
                        } else if (priceInfoCollapse.getPassengerTypeCode().equalsIgnoreCase("INF")) {
                            listSorted.put(0, priceInfoCollapse);
                        } else if (priceInfoCollapse.getPassengerTypeCode().equalsIgnoreCase("CNN")||priceInfoCollapse.getPassengerTypeCode().equalsIgnoreCase("CHD")) {
                            listSorted.put(1, priceInfoCollapse);
                        } else {
                            listSorted.put(2, priceInfoCollapse);
                        }
                    }

                    if (listSorted.get(2) != null) {
                        FareBreakdownView fareBreakdownViewAdult = new FareBreakdownView(getContext());
                        // Each row gets the single price info of its slot together with the
                        // matching passenger count.
                        fareBreakdownViewAdult.setPriceInfo(listSorted.get(2), adultCount);
                        breakdownContainer.addView(fareBreakdownViewAdult);
                    }

                    if (listSorted.get(3) != null) {
                        FareBreakdownView fareBreakdownViewYoungAdult = new FareBreakdownView(getContext());
                        fareBreakdownViewYoungAdult.setPriceInfo(listSorted.get(3), youngAdultCount);
                        breakdownContainer.addView(fareBreakdownViewYoungAdult);
                    }

                    if (listSorted.get(1) != null) {
                        FareBreakdownView fareBreakdownViewChild = new FareBreakdownView(getContext());
                        fareBreakdownViewChild.setPriceInfo(listSorted.get(1), childCount);
                        breakdownContainer.addView(fareBreakdownViewChild);
                    }

                    if (listSorted.get(0) != null) {
                        FareBreakdownView fareBreakdownViewInfant = new FareBreakdownView(getContext());
                        fareBreakdownViewInfant.setPriceInfo(listSorted.get(0), infantCount);
                        breakdownContainer.addView(fareBreakdownViewInfant);
                    }
                }
            }
        }
    }

    /**
     * Builds the multi-city breakdown. It raises multiCityFlow first so that the total below comes
     * from the multi-city reprice, adds one row per itinerary that has a fare breakdown, and adds
     * up base fares and taxes per type across itineraries.
     */
    public void setMultiCityData(List<PricedItinerary> pricedItineraries) {
        multiCityFlow = true;
        String currency = "";
        fareWarningHeader.setVisibility(View.GONE);

        // With no itineraries or no breakdown on the first one, the currency stays "" for the seat
        // line and the total.
        if (!pricedItineraries.isEmpty() && pricedItineraries.get(0).getPtcFareBreakdown() != null) {
            currency = pricedItineraries.get(0).getPtcFareBreakdown().getEquivCurrencyForMultiCity();
        }

        setUpSeatFares(currency);

        // base fare and taxes per passenger type, collected over all itineraries
        breakdownValues = new HashMap<>();
        for (PricedItinerary p : pricedItineraries) {
            PtcFareBreakdown ptcFareBreakdown = p.getPtcFareBreakdown();
            if (ptcFareBreakdown != null) {
                FareBreakdownView fareBreakdownView = new FareBreakdownView(getContext());
                fareBreakdownView.setMultiCityData(ptcFareBreakdown);
                breakdownContainer.addView(fareBreakdownView);

                double adultBaseFareTotal = 0;
                double childBaseFareTotal = 0;
                double infantBaseFareTotal = 0;
                double youngAdultBaseFareTotal = 0;
                double adultTaxFeeTotal = 0;
                double childTaxFeeTotal = 0;
                double infantTaxFeeTotal = 0;
                double youngAdultTaxFeeTotal = 0;

                // A null passenger type is treated as adult.
                String passengerType = ptcFareBreakdown.getPassengerTypeCode();
                if (ptcFareBreakdown.getPassengerTypeCode() == null) {
                    passengerType= "ADT";
                }
                String equivFare = ptcFareBreakdown.getEquivFareForMultiCity();

                // Each itinerary feeds exactly one type, and the other three add zeros; an
                // unrecognised type adds zero to all four. Tax amounts here are summed whole, with
                // no fee split.
                switch (passengerType) {
                    case "FFY":
                    case "ADT":
                        adultBaseFareTotal = Double.valueOf(equivFare);
                        for (Tax tax : ptcFareBreakdown.getTaxes()) {
                            adultTaxFeeTotal += Double.valueOf(tax.getAmount());
                        }

                        break;
                    case "YA":
                        youngAdultBaseFareTotal = Double.valueOf(equivFare);
                        for (Tax tax : ptcFareBreakdown.getTaxes()) {
                            youngAdultTaxFeeTotal += Double.valueOf(tax.getAmount());
                        }
                        break;
                    case "INF":
                    case "INF-FFY":
                        infantBaseFareTotal = Double.valueOf(equivFare);
                        for (Tax tax : ptcFareBreakdown.getTaxes()) {
                            infantTaxFeeTotal += Double.valueOf(tax.getAmount());
                        }
                        break;
                    case "CNN-FFY":
                    case "CNN":
                    case "CHD":
                        childBaseFareTotal = Double.valueOf(equivFare);
                        for (Tax tax : ptcFareBreakdown.getTaxes()) {
                            childTaxFeeTotal += Double.valueOf(tax.getAmount());
                        }
                        break;
                    default:
                        break;
                }

                // Sums across itineraries: two adult itineraries of 200/30 and 180/25 give ADULT
                // (380.0, 55.0), while the other keys exist with (0.0, 0.0).
                addBreakdownValue("ADULT", adultBaseFareTotal, adultTaxFeeTotal);
                addBreakdownValue("YOUNG ADULT", youngAdultBaseFareTotal, youngAdultTaxFeeTotal);
                addBreakdownValue("CHILD", childBaseFareTotal, childTaxFeeTotal);
                addBreakdownValue("INFANT", infantBaseFareTotal, infantTaxFeeTotal);
            }

        }

        // The total text is the formatAmount result itself, without the separator formatting used
        // in showFareDetails.
        this.totalAmount.setText(getTotalFarePlusSeatFare());
        totalCurrency.setText(currency);

        // Unlike the other paths, there is no localized-format branch here; separators are always
        // applied.
        if ((int)getConvertedValue() == 0) {
            totalLocalAmount.setVisibility(GONE);
            totalLocalCurrency.setVisibility(GONE);
        } else {
            totalLocalAmount.setText(AppUtils.formatWithSeparators(AppUtils.formatAmount("" + getConvertedValue())));
            totalLocalAmount.setVisibility(VISIBLE);
            totalLocalCurrency.setText("~" + AppUtils.getAppCurrency());
            totalLocalCurrency.setVisibility(VISIBLE);
        }
    }

    /**
     * Adds to the existing pair for the key, or creates one when the key is absent.
     */
    private void addBreakdownValue(String key, double baseFare, double taxFee) {
        Pair<Double, Double> current = breakdownValues.get(key);
        if (current == null) {
            breakdownValues.put(key, new Pair<>(baseFare, taxFee));
        } else {
            breakdownValues.put(key, new Pair<>(current.first + baseFare, current.second + taxFee));
        }
    }

    /**
     * Resets the seat total and sums the session's PricedSeatRequest amounts, for example 15.0 and
     * 25.5 give 40.5. A positive sum sets the currency and price text, and a zero sum hides the
     * seat container.
     */
    public void setUpSeatFares(String currency) {
        List<PricedSeatRequest> seatRequests = AppController.getBookingSession().getSeatRequests();

        seatFareTotal = 0.0;

        if (seatRequests != null && !seatRequests.isEmpty()) {
            for (PricedSeatRequest seatRequest : seatRequests) {
                     seatFareTotal += seatRequest.getAmount();
            }
        }

        if (seatFareTotal > 0.0) {
            premiumSeatsCurrency.setText(currency);
            premiumSeatsPrice.setText(AppUtils.formatAmount(Double.toString(seatFareTotal)));
        } else {
            premiumSeatsContainer.setVisibility(GONE);
        }
    }
}

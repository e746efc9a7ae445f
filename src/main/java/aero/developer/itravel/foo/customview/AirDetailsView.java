/*
 * Shows one flight leg as a block of labelled text rows. The constructor inflates the layout,
 * looks up the row views and picks a 12- or 24-hour display pattern. setData then fills every row
 * from a FlightLegDetails, parsing the scheduled times into the two Date fields that the duration
 * row and the getters read. setData needs the constructor to have run outside edit mode, because
 * only then are the views and dateFormat assigned.
 */
package aero.developer.itravel.foo.customview;

import aero.developer.itravel.foo.objects.Airport;
import aero.developer.itravel.foo.objects.AppConfig;
import aero.developer.itravel.foo.objects.FlightLegDetails;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.a.a.a.h1.b0.f.ResourceUtils;
import c.a.a.a.r1.AppUtils;

import com.solvotia.airindia.ui.R;

import g.a.a.a.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class AirDetailsView extends LinearLayout {

    public TextView flightNumberDepArrView;
    public TextView flightNumberView;
    public TextView departureAirportView;
    public TextView arrivalAirportView;
    public TextView departureDateView;
    public TextView arrivalDateView;
    public TextView durationView;
    public TextView aircraftView;
    public TextView cateringView;
    public TextView stopsView;
    /**
     * Display pattern chosen once from the device clock setting; both date rows share it.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Stays null until setData parses the scheduled departure; getDepartureDate returns this
     * field, as getArrivalDate does arrivalDate.
     */
    public Date departureDate = null;
    public Date arrivalDate = null;

    public AirDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.air_details_layout, this);
        // In the layout editor the lookups and formatter are skipped, so every view field and
        // dateFormat stay null there.
        if (!isInEditMode()) {
            flightNumberDepArrView = (TextView) findViewById(R.id.flight_number_dep_arr);
            flightNumberView = (TextView) findViewById(R.id.flightNumber_value);
            departureAirportView = (TextView) findViewById(R.id.departureAirport_value);
            arrivalAirportView = (TextView) findViewById(R.id.arrivalAirport_value);
            departureDateView = (TextView) findViewById(R.id.departure_date_value);
            arrivalDateView = (TextView) findViewById(R.id.arrival_date_value);
            durationView = (TextView) findViewById(R.id.duration_value);
            aircraftView = (TextView) findViewById(R.id.aircraft_value);
            cateringView = (TextView) findViewById(R.id.catering_value);
            stopsView = (TextView) findViewById(R.id.number_of_stops_value);

            if (DateFormat.is24HourFormat(getContext())) {
                dateFormat = new SimpleDateFormat("EEE dd MMM yyyy, HH:mm");
            }else {
                dateFormat = new SimpleDateFormat("EEE dd MMM yyyy, hh:mm aa");
            }
        }
    }

    /**
     * A null leg leaves every row as it was. Null text parts below become empty strings rather
     * than the word null.
     */
    public void setData(FlightLegDetails flightLegDetail) {
        if (flightLegDetail != null) {
            String opFlightNumber = ResourceUtils.formatFlightNumber(flightLegDetail.getFlightNumber());
            String oprAirLine = flightLegDetail.getOperatingAirline();
            // A missing airport gives a null city here, which is handled like any other null city.
            String deptAirport = (flightLegDetail.getDepartureAirport() != null) ? flightLegDetail.getDepartureAirport().getAirportCityByLocale() : null;
            String arrivalAirport = (flightLegDetail.getArrivalAirport() != null) ? flightLegDetail.getArrivalAirport().getAirportCityByLocale() : null;

            // Airline is upper-cased and cities lower-cased, so StringUtils.capitalize later
            // raises only the first letter: a city of NEW DELHI shows as New delhi.
            oprAirLine = (oprAirLine != null) ? oprAirLine.toUpperCase() : "";
            deptAirport = (deptAirport != null) ? deptAirport.toLowerCase() : "";
            arrivalAirport = (arrivalAirport != null) ? arrivalAirport.toLowerCase() : "";

            // Heading row: airline joined to the formatted number with no space, then a comma and
            // the from/to resource text filled with both cities. For airline ai, a formatted
            // number 101 and cities MUMBAI and DELHI, it reads AI101, followed by that text built
            // from Mumbai and Delhi.
            flightNumberDepArrView.setText(
                    oprAirLine +
                            ((opFlightNumber != null) ? opFlightNumber : "") +
                            ", " +
                            getContext().getResources().getString((R.string.booking__from_to_Text),
                                    StringUtils.capitalize(deptAirport),
                                    StringUtils.capitalize(arrivalAirport)
                            )
            );

            // This row puts a space between airline and number, unlike the heading.
            flightNumberView.setText(oprAirLine + " " + ((opFlightNumber != null) ? opFlightNumber : ""));
            Airport departureAirportBean = flightLegDetail.getDepartureAirport();
            if(departureAirportBean != null) {
                // City, name, code, country and terminal are joined by commas; an absent part
                // keeps its separators, so a missing name gives City, , CODE and so on. The
                // terminal label resource is lower-cased and then capitalized, turning TERMINAL
                // into Terminal, before the terminal value.
                departureAirportView.setText(((departureAirportBean.getAirportCityByLocale() != null) ? departureAirportBean.getAirportCityByLocale() :  "") +
                        ", " +
                        ((departureAirportBean.getAirportNameByLocale() != null) ? departureAirportBean.getAirportNameByLocale() : "") +
                        ", " +
                        ((departureAirportBean.getCode() != null) ? departureAirportBean.getCode() : "") +
                        ", " +
                        ((departureAirportBean.getAirportCountryByLocale() != null) ? departureAirportBean.getAirportCountryByLocale() : "") +
                        ", " +
                        ((departureAirportBean.getTerminal() != null) ? StringUtils.capitalize(getContext().getResources().getString(R.string.routewidget__terminal).toLowerCase()) + " " + departureAirportBean.getTerminal() : ""));
            }
            Airport arrivalAirportBean = flightLegDetail.getArrivalAirport();
            if(arrivalAirportBean != null) {
                // Same five-part format as the departure row; a null arrival airport leaves this
                // row unchanged.
                arrivalAirportView.setText(((arrivalAirportBean.getAirportCityByLocale() != null) ? arrivalAirportBean.getAirportCityByLocale() :  "") +
                        ", " +
                        ((arrivalAirportBean.getAirportNameByLocale() != null) ? arrivalAirportBean.getAirportNameByLocale() : "") +
                        ", " +
                        ((arrivalAirportBean.getCode() != null) ? arrivalAirportBean.getCode() : "") +
                        ", " +
                        ((arrivalAirportBean.getAirportCountryByLocale() != null) ? arrivalAirportBean.getAirportCountryByLocale() : "") +
                        ", " +
                        ((arrivalAirportBean.getTerminal() != null) ? StringUtils.capitalize(getContext().getResources().getString(R.string.routewidget__terminal).toLowerCase()) + " " + arrivalAirportBean.getTerminal() : ""));
            }
            // Both times are parsed with a pattern that has milliseconds and a numeric zone
            // offset, then shown in the device pattern. The parsed dates are kept for the duration
            // row and the getters.
            departureDate = AppUtils.parseDate(flightLegDetail.getDepScheduled(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            departureDateView.setText(dateFormat.format(departureDate));
            arrivalDate = AppUtils.parseDate(flightLegDetail.getArrScheduled(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            arrivalDateView.setText(dateFormat.format(arrivalDate));
            stopsView.setText(String.valueOf(flightLegDetail.getStopQuantity()));

            cateringView.setText(flightLegDetail.getMealName());
            // The lookup key is the equipment name followed by the equipment code, each added only
            // when non-null, and it is then looked up in the configured aircraft map.
            String aircraft = "";
            if (flightLegDetail.getEquipmentName() != null) {
                aircraft = StringUtils2.builderOf(aircraft).append(flightLegDetail.getEquipmentName()).toString();
            }
            if (flightLegDetail.getEquipment() != null) {
                aircraft = StringUtils2.builderOf(aircraft).append(flightLegDetail.getEquipment()).toString();
            }
            String aircraftName = (String) AppConfig.getInstance().getAircrafts().get(aircraft);
            // With neither part present the key is empty and the aircraft row keeps its previous
            // text; otherwise it shows whatever the map holds for that key.
            if (!aircraft.equalsIgnoreCase("")) {
                aircraftView.setText(aircraftName);
            }
            // Duration is worked out from the two dates just parsed, so it follows the same
            // scheduled times shown above.
            durationView.setText(AppUtils.getDurationText(departureDate, arrivalDate));
        }
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

}

/*
 * Describes one flight leg for through check-in as strings (departure and arrival airports,
 * operating carrier and flight number, departure date, marketing carrier and flight number) and
 * parcels them for Android. writeToParcel and the Parcel constructor move the seven strings in the
 * same order. Dates and codes are stored as given, and nothing here parses or validates them.
 */
package aero.developer.itravel.foo.objects.checkin.throughcheckin;

import android.os.Parcel;
import android.os.Parcelable;

public class ThruCheckInFlight implements Parcelable {
    private String arrivalAirport;
    private String departureAirport;
    private String carrierCode;
    private String flightNumber;
    private String departureDate;
    private String marketingCarrierCode;
    private String marketingFlightNumber;

    public ThruCheckInFlight() {
    }

    /**
     * Takes six of the seven fields; marketingFlightNumber is not a parameter, so it stays null
     * until setMarketingFlightNumber is called.
     */
    public ThruCheckInFlight(String arrivalAirport, String departureAirport,
                             String carrierCode, String flightNumber, String departureDate, String marketingCarrierCode) {
        this.arrivalAirport = arrivalAirport;
        this.departureAirport = departureAirport;
        this.carrierCode = carrierCode;
        this.flightNumber = flightNumber;
        this.departureDate = departureDate;
        this.marketingCarrierCode = marketingCarrierCode;
    }

    /**
     * Reads seven strings in the exact order writeToParcel writes them: arrival, departure,
     * carrier, flight number, departure date, marketing carrier, marketing flight number.
     */
    public ThruCheckInFlight(Parcel in) {
        arrivalAirport = in.readString();
        departureAirport = in.readString();
        carrierCode = in.readString();
        flightNumber = in.readString();
        departureDate = in.readString();
        marketingCarrierCode = in.readString();
        marketingFlightNumber = in.readString();
    }

    /**
     * Parcel finds this CREATOR when a ThruCheckInFlight is read back, and newArray supplies a
     * typed array of the given size.
     */
    public static final Creator<ThruCheckInFlight> CREATOR = new Creator<ThruCheckInFlight>() {
        @Override
        public ThruCheckInFlight createFromParcel(Parcel in) {
            return new ThruCheckInFlight(in);
        }

        @Override
        public ThruCheckInFlight[] newArray(int size) {
            return new ThruCheckInFlight[size];
        }
    };

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getMarketingCarrierCode() {
        return marketingCarrierCode;
    }

    public String getMarketingFlightNumber() {
        return marketingFlightNumber;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setMarketingCarrierCode(String marketingCarrierCode) {
        this.marketingCarrierCode = marketingCarrierCode;
    }

    public void setMarketingFlightNumber(String marketingFlightNumber) {
        this.marketingFlightNumber = marketingFlightNumber;
    }

    /**
     * Wraps each field in single quotes, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "ThruCheckInFlight{" +
                "arrivalAirport='" + arrivalAirport + '\'' +
                ", departureAirport='" + departureAirport + '\'' +
                ", carrierCode='" + carrierCode + '\'' +
                ", flightNumber='" + flightNumber + '\'' +
                ", departureDate='" + departureDate + '\'' +
                ", marketingCarrierCode='" + marketingCarrierCode + '\'' +
                ", marketingFlightNumber='" + marketingFlightNumber + '\'' +
                '}';
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeString can carry null, and readString in the Parcel constructor returns it as
     * null, so unset fields survive a round trip. A new field must go at the same position in both
     * this method and the Parcel constructor. Putting one after carrierCode here alone would make
     * the reader take it as flightNumber and shift each later string by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(arrivalAirport);
        dest.writeString(departureAirport);
        dest.writeString(carrierCode);
        dest.writeString(flightNumber);
        dest.writeString(departureDate);
        dest.writeString(marketingCarrierCode);
        dest.writeString(marketingFlightNumber);
    }
}

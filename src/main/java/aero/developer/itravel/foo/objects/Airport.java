/*
 * Describes an airport for booking screens: codes, names, coordinates, terminal details and
 * booking flags, passed between Android components by Parcel or Java serialization. Setting a
 * latitude or longitude string also caches it as an integer in millionths of a degree, which
 * calculationByDistance reads to store a distance in kilometres from a given point. The ByLocale
 * getters turn the city, country or code into an Android string-resource name and return the
 * localized text when localization is on and such a resource exists. Otherwise they fall back to
 * the raw field or an empty string. Airports sort by code.
 */
package aero.developer.itravel.foo.objects;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.utils.AppUtils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Airport implements Serializable, Comparable<Airport>, Parcelable {

	private static final long serialVersionUID = -7895543068452873578L;
	private String code = null;
	private String name = null;
	private String city = null;
	private String country = null;
	private String lat = null;
	private String lng = null;
	private String terminal = null;
	private String gate = null;
	private String timezone = null;
	/**
	 * Latitude and longitude in millionths of a degree, kept in step with lat and lng by their
	 * setters and used by calculationByDistance.
	 */
	private int ilat = 0;
	private int ilng = 0;
	private boolean prefered = false;
	private String PreferedText = "";
	private double distance = 0;
	private boolean allowBooking = true;
	private boolean allowRewardBooking = true;
	private boolean domesticAirport = false;
	private String preferredCurrency = null;
	private boolean fullFare;

	public Airport() {
	}

	public String getCity() {
		return city;
	}

	public String getCode() {
		return code;
	}

	public String getCountry() {
		return country;
	}

	public double getDistance() {
		return distance;
	}

	public String getGate() {
		return gate;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getName() {
		return name;
	}

	public String getPreferedText() {
		return PreferedText;
	}

	public String getTerminal() {
		return terminal;
	}

	public String getTimezone() {
		return timezone;
	}

	public boolean isPrefered() {
		return prefered;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setGate(String gate) {
		this.gate = gate;
	}

	public void setLat(String lat) {
		this.lat = lat;
		// Keeps the integer copy in step; a null or empty string leaves the previous integer value
		// in place.
		setIlat(lat);
	}

	public void setLng(String lng) {
		this.lng = lng;
		setIlng(lng);
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrefered(boolean prefered) {
		this.prefered = prefered;
	}

	public void setPreferedText(String preferedText) {
		PreferedText = preferedText;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	private int getILat() {
		return ilat;
	}

	private int getILng() {
		return ilng;
	}

	/**
	 * Truncates toward zero after scaling, so "51.4700" becomes 51470000; a non-numeric string
	 * throws NumberFormatException.
	 */
	private void setIlat(String lat) {
		if (lat != null && lat.length() > 0)
			this.ilat = (int) (Double.valueOf(lat) * 1E6);
	}

	private void setIlng(String lng) {
		if (lng != null && lng.length() > 0)
		this.ilng = (int) (Double.valueOf(lng) * 1E6);
	}

	/**
	 * Applies the haversine formula to the integer coordinates and stores the distance in
	 * kilometres between this airport and (lat2, lng2) in distance; nothing is returned. With no
	 * coordinates set, the airport is treated as lying at 0,0.
	 */
	public void calculationByDistance(double lat2, double lng2) {
		double lat1 = (double) getILat() / 1E6;
		double lng1 = (double) getILng() / 1E6;
		int Radius = 6371;// radius of earth in Km
		double dLat = Math.toRadians(lat1 - lat2);
		double dLon = Math.toRadians(lng1 - lng2);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lat1))
				* Math.sin(dLon / 2) * Math.sin(dLon / 2);
		// c is the central angle in radians; for example, two points one degree of latitude apart
		// give about 0.01745, which times 6371 is about 111.2 km.
		double c = 2 * Math.asin(Math.sqrt(a));
		distance = Radius * c;
	}

	/**
	 * Returns the localized city name when a localization flag is on and a non-empty string
	 * resource named after the city exists. Otherwise it returns the city itself, or an empty
	 * string when the city is null or empty.
	 */
	public String getAirportCityByLocale() {
		if(AppUtils.isLocalizationEnabled() || AppUtils.isAlternateLocalizationEnabled()) {
			if(city != null && !city.isEmpty()) {
				// Maps the city to resource-name form, so "New York" is looked up as New_York and
				// "Winston-Salem" as WinstonSalem.
				String outCity = city.replace(" ", "_").replace("-", "");

				Context appContext = AppController.getInstance().getApplicationContext();
				if(appContext != null) {
					Resources resources = appContext.getResources();
					int resID = resources.getIdentifier(outCity, "string", appContext.getPackageName());
					// getIdentifier returns 0 when no such resource exists, which falls through to
					// the plain city.
					if(resID > 0) {
						outCity = appContext.getString(resID);
						if(outCity != null && !outCity.isEmpty()) {
							return outCity;
						}
					}
				}
			}
		}

		if(city != null && !city.isEmpty()) {
			return city;
		}

		return "";
	}

	/**
	 * Uses the same lookup as the city, but drops commas instead of hyphens; with localization on,
	 * a null or empty country returns an empty string at once.
	 */
	public String getAirportCountryByLocale() {

		if(AppUtils.isLocalizationEnabled() || AppUtils.isAlternateLocalizationEnabled()) {
			String outCountry = null;
			if(country != null && !country.isEmpty()) {
				outCountry = country.replace(" ", "_").replace(",", "");
			} else {
				return "";
			}

			Context appContext = AppController.getInstance().getApplicationContext();
			if(appContext != null) {
				Resources resources = appContext.getResources();
				int resID = resources.getIdentifier(outCountry, "string", appContext.getPackageName());
				if(resID > 0) {
					outCountry = appContext.getString(resID);
					if(outCountry != null && !outCountry.isEmpty()) {
						return outCountry;
					}
				}
			}
		}

		if(country != null && !country.isEmpty()) {
			return country;
		}

		return "";
	}

	/**
	 * The resource is looked up by airport code, with each run of whitespace turned into one
	 * underscore, yet the fallback is the name field, not the code.
	 */
	public String getAirportNameByLocale() {
		if(AppUtils.isLocalizationEnabled() || AppUtils.isAlternateLocalizationEnabled()) {
			String outName = "";
			if(code != null && !code.isEmpty()) {
				outName = code.replaceAll("\\s+", "_");
			}

			Context appContext = AppController.getInstance().getApplicationContext();
			if(appContext != null) {
				Resources resources = appContext.getResources();
				int resID = resources.getIdentifier(outName, "string", appContext.getPackageName());
				if(resID > 0) {
					outName = appContext.getString(resID);
					if(outName != null && !outName.isEmpty()) {
						return outName;
					}
				}
			}
		}

		if(name != null && !name.isEmpty()) {
			return name;
		}

		return "";
	}

	public boolean isAllowBooking() {
		return allowBooking;
	}

	public void setAllowBooking(boolean allowBooking) {
		this.allowBooking = allowBooking;
	}

	public boolean isAllowRewardBooking() {
		return allowRewardBooking;
	}

	public void setAllowRewardBooking(boolean allowRewardBooking) {
		this.allowRewardBooking = allowRewardBooking;
	}

	public boolean isDomesticAirport() {
		return domesticAirport;
	}

	public void setDomesticAirport(boolean domesticAirport) {
		this.domesticAirport = domesticAirport;
	}

	public String getPreferredCurrency() {
		return preferredCurrency;
	}

	public void setPreferredCurrency(String preferredCurrency) {
		this.preferredCurrency = preferredCurrency;
	}

	public boolean isFullFare(){
		return this.fullFare;
	}

	public void setFullFare(boolean fullFare){
		this.fullFare = fullFare;
	}

	@Override
	public String toString() {
		return "Airport{" +
				"code='" + code + '\'' +
				", name='" + name + '\'' +
				", city='" + city + '\'' +
				", country='" + country + '\'' +
				", lat='" + lat + '\'' +
				", lng='" + lng + '\'' +
				", terminal='" + terminal + '\'' +
				", gate='" + gate + '\'' +
				", timezone='" + timezone + '\'' +
				", ilat=" + ilat +
				", ilng=" + ilng +
				", prefered=" + prefered +
				", PreferedText='" + PreferedText + '\'' +
				", distance=" + distance +
				", allowBooking=" + allowBooking +
				", allowRewardBooking=" + allowRewardBooking +
				", domesticAirport=" + domesticAirport +
				", preferredCurrency='" + preferredCurrency + '\'' +
				", fullFare=" + fullFare +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Field order here must match the Parcel constructor exactly. Booleans go as single bytes, and
	 * ilat and ilng travel as written rather than being recomputed from the strings.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.code);
		dest.writeString(this.name);
		dest.writeString(this.city);
		dest.writeString(this.country);
		dest.writeString(this.lat);
		dest.writeString(this.lng);
		dest.writeString(this.terminal);
		dest.writeString(this.gate);
		dest.writeString(this.timezone);
		dest.writeInt(this.ilat);
		dest.writeInt(this.ilng);
		dest.writeByte(this.prefered ? (byte) 1 : (byte) 0);
		dest.writeString(this.PreferedText);
		dest.writeDouble(this.distance);
		dest.writeByte(this.allowBooking ? (byte) 1 : (byte) 0);
		dest.writeByte(this.allowRewardBooking ? (byte) 1 : (byte) 0);
		dest.writeByte(this.domesticAirport ? (byte) 1 : (byte) 0);
		dest.writeString(this.preferredCurrency);
		dest.writeByte(this.fullFare ? (byte) 1 : (byte) 0);
	}

	/**
	 * Orders airports alphabetically by code; both codes must be non-null.
	 */
	@Override
	public int compareTo(Airport another) {
		return this.code.compareTo(another.code);
	}

	/**
	 * Reads the fields directly, in the order writeToParcel wrote them, bypassing setLat and
	 * setLng.
	 */
	public Airport(Parcel in) {
		this.code = in.readString();
		this.name = in.readString();
		this.city = in.readString();
		this.country = in.readString();
		this.lat = in.readString();
		this.lng = in.readString();
		this.terminal = in.readString();
		this.gate = in.readString();
		this.timezone = in.readString();
		this.ilat = in.readInt();
		this.ilng = in.readInt();
		this.prefered = in.readByte() != 0;
		this.PreferedText = in.readString();
		this.distance = in.readDouble();
		this.allowBooking = in.readByte() != 0;
		this.allowRewardBooking = in.readByte() != 0;
		this.domesticAirport = in.readByte() != 0;
		this.preferredCurrency = in.readString();
		this.fullFare=in.readByte() != 0;
	}

	public static final Parcelable.Creator<Airport> CREATOR = new Parcelable.Creator<Airport>() {
		@Override
		public Airport createFromParcel(Parcel source) {
			return new Airport(source);
		}

		@Override
		public Airport[] newArray(int size) {
			return new Airport[size];
		}
	};
}

/*
 * Holds one airline office's location and contact data as a serializable bean, and computes its
 * distance from a given point. Plain setters fill the fields; setDistance(lat, lng) reads the
 * stored geoLocation and overwrites distance, so geoLocation must be set before that call. The
 * distance stays zero until one of the two distance setters runs.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AirlineOffice implements Serializable {

	private static final long serialVersionUID = 3799675427947603415L;

	private String officeID = null;
	private String countryName = null;
	private String countryCode = null;
	private String cityName = null;
	private Address address = null;
	/**
	 * Starts as an empty list, so getListTelephones returns a list rather than null until
	 * setListTelephones replaces the reference with whatever it is given.
	 */
	private List<Telephone> listTelephones = new ArrayList<Telephone>();
	private GeoLocation geoLocation = null;
	private double distance = 0;

	public Address getAddress() {
		return address;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getCountryName() {
		return countryName;
	}

	public double getDistance() {
		return distance;
	}

	public GeoLocation getGeoLocation() {
		return geoLocation;
	}

	public List<Telephone> getListTelephones() {
		return listTelephones;
	}

	public String getOfficeID() {
		return officeID;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	/**
	 * @param distance
	 *            the distance to set
	 */
	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setGeoLocation(GeoLocation geoLocation) {
		this.geoLocation = geoLocation;
	}

	public void setListTelephones(List<Telephone> listTelephones) {
		this.listTelephones = listTelephones;
	}

	public void setOfficeID(String officeID) {
		this.officeID = officeID;
	}

	@Override
	public String toString() {
		return "AirlineOffice{" +
				"officeID='" + officeID + '\'' +
				", countryName='" + countryName + '\'' +
				", countryCode='" + countryCode + '\'' +
				", cityName='" + cityName + '\'' +
				", address=" + address +
				", listTelephones=" + listTelephones +
				", geoLocation=" + geoLocation +
				", distance=" + distance +
				'}';
	}

	/**
	 * Calculate the distance between the given point and the current
	 * geolocation of this airline office
	 * 
	 * 
	 * @param lat
	 *            latitude
	 * @param lng
	 *            longitude
	 */
	public void setDistance(double lat, double lng) {
		// Coordinates are held as strings, so a null geoLocation or a non-numeric latitude or
		// longitude throws here, before distance changes.
		double latitudeOne = Double.parseDouble(geoLocation.getLatitude());

		double longitudeOne = Double.parseDouble(geoLocation.getLongitude());

		double longitudeDiffernce = lng - longitudeOne;

		// The spherical law of cosines gives the cosine of the central angle; for example, two
		// points on the equator one degree of longitude apart give cos(1°).
		double distancetemp = Math.sin(deg2rad(lat))
				* Math.sin(deg2rad(latitudeOne)) + Math.cos(deg2rad(lat))
				* Math.cos(deg2rad(latitudeOne))
				* Math.cos(deg2rad(longitudeDiffernce));

		// Rounding can push the cosine slightly above 1 for identical points, where acos would
		// return NaN; clamping gives an angle of 0 instead.
		distancetemp = Math.acos(Math.min(1.0, distancetemp));

		distancetemp = rad2deg(distancetemp);

		// Each degree of arc is 60 nautical miles and each nautical mile is 1.1515 statute miles,
		// so the result is in miles: the one-degree example gives 69.09.
		distancetemp = distancetemp * 60 * 1.1515;

		this.distance = distancetemp;
	}

	private double deg2rad(double deg) {
		return (deg * Math.PI / 180.0);
	}

	/*:::	This function converts radians to decimal degrees						:*/
	private double rad2deg(double rad) {
		return (rad * 180.0 / Math.PI);
	}

}

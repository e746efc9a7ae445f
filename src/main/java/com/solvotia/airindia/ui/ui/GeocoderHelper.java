/*
 * Asks the Geocoder for at most one address at the given coordinates, using the listener form of
 * getFromLocation, which needs API 33. The result arrives later through
 * CountryCodeGeocodeListener.
 */
package com.solvotia.airindia.ui.ui;

import android.location.Geocoder;

public final class GeocoderHelper {

    public static void reverseGeocode(
            Geocoder geocoder,
            double latitude,
            double longitude,
            CountryCodeGeocodeListener listener
    ) {

        geocoder.getFromLocation(
                latitude, longitude, 1, listener);
    }
}

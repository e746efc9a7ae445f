package com.solvotia.airindia.ui.ui;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

/**
 * Listener for reverse-geocode results (API 33+). Passes the addresses on together with the view model.
 */
public final class CountryCodeGeocodeListener implements Geocoder.GeocodeListener {

    public final BaseViewModel viewModel;

    public CountryCodeGeocodeListener(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onGeocode(List<Address> addresses) {
        // Passes the addresses on together with the view model this listener was built for. The
        // list can be empty when no address matches.
        CountryCodeFromLocationKt.onGeocodeResult(viewModel, addresses);
    }
}

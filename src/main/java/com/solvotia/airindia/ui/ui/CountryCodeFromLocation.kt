package com.solvotia.airindia.ui.ui

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.solvotia.airindia.ui.core.helper.checkLocationPermissionGranted
import com.solvotia.airindia.ui.core.location.isGPSEnabled
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await
import java.io.IOException
import java.util.Locale

/**
 * Determines the country code based on the user's current location.
 * Checks if location permissions are granted and GPS is enabled.
 * Uses [Geocoder] to retrieve the country code.
 *
 * @param context The application context.
 */
internal suspend fun BaseViewModel.countryCodeFromLocation(context: Context) {
    if (checkLocationPermissionGranted(context)
        && isGPSEnabled(context)
    ) {
        val fusedLocationProvider = LocationServices.getFusedLocationProviderClient(context)
        val lastLocation = fusedLocationProvider.lastLocation.await()

        val geocoder = Geocoder(context, Locale.getDefault())
        // If LastKnownLocation is found, work on it, otherwise fall back to the default country code.
        if (lastLocation != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // ✅ Use new async API for API 33+
                GeocoderHelper.reverseGeocode(
                    geocoder,
                    lastLocation.latitude,
                    lastLocation.longitude,
                    CountryCodeGeocodeListener(this)
                )
            } else {
                // ⚠️ Deprecated but safe fallback for API < 33
                val addresses = try {
                    geocoder.getFromLocation(
                        lastLocation.latitude,
                        lastLocation.longitude,
                        1
                    )
                } catch (e: IOException) {
                    setDefaultCountryCode()
                    return
                }
                onGeocodeResult(addresses ?: emptyList())
            }
        } else {
            setDefaultCountryCode()
        }
    } else {
        setDefaultCountryCode()
    }
}

internal fun BaseViewModel.onGeocodeResult(addresses: List<Address>) {
    val address = addresses.firstOrNull()
    val countryCode = address?.countryCode
    setDefaultCountryCode(countryCode)
}

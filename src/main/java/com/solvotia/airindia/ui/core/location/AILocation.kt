/*
 * Ensures coarse location permission is held and GPS is on, reporting the outcome through a
 * Boolean callback. The permission is checked first; if it is missing, RequestForPermission asks
 * for it, and enableGPS then checks the GPS provider and opens the system location settings when
 * it is off. Because these steps run during composition, a callback may be invoked on each
 * recomposition.
 */
package com.solvotia.airindia.ui.core.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun IsLocationPermissionGrantedOrAsk(locationButtonClick: Boolean?, isLocationGranted: (Boolean) -> Unit) {
    // The cast requires a composition hosted by an Activity; any other context type throws
    // ClassCastException.
    val activity = LocalContext.current as Activity
    val isLocationPermissionGranted =
        checkIfPermissionGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
    if (!isLocationPermissionGranted) RequestForPermission(
        locationButtonClick,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) { isGranted ->
        if (isGranted) enableGPS(activity, locationButtonClick, isLocationGranted)
        else isLocationGranted(false)
    }
    else enableGPS(activity, locationButtonClick, isLocationGranted)
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestForPermission(
    locationButtonClick: Boolean?,
    locationString: String,
    isPermissionGranted: (Boolean) -> Unit
) {
    var permissionGranted by remember { mutableStateOf(false) }
    val LocationPermissionState =
        rememberPermissionState(locationString) { isGranted ->
            permissionGranted = isGranted
            // Only denial is reported here; a grant updates the permission status, and the next
            // composition reports true below.
            if (!isGranted) isPermissionGranted(false)
        }
    if (LocationPermissionState.status.isGranted) {
        isPermissionGranted(true)
    } else {
        // Keyed on locationButtonClick, so the request relaunches only when that value changes,
        // for example from false to true.
        LaunchedEffect(locationButtonClick) {
            LocationPermissionState.launchPermissionRequest()
        }
    }
}

fun checkIfPermissionGranted(activity: Activity, permissionString: String): Boolean {
    return ContextCompat.checkSelfPermission(
        activity,
        permissionString
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * When GPS is off, false is reported first and then the settings screen opens; no true follows
 * from this call even if the user turns GPS on.
 */
fun enableGPS(context: Context, locationButtonClick: Boolean?, isLocationGranted: (Boolean) -> Unit) {
    if (!isGPSEnabled(context)) {
        isLocationGranted(false)
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    } else isLocationGranted(true)
}

/**
 * Checks only the GPS provider, so network-based location being on still yields false.
 */
fun isGPSEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

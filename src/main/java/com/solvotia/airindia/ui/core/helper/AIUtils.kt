package com.solvotia.airindia.ui.core.helper

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import aircraft.AircraftModelResolver
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.containsText
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.startsWithText
import com.solvotia.airindia.ui.core.location.checkIfPermissionGranted
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.security.PublicKey
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

val airportFilterAndSortList: (String, List<AirportDetails?>?, (List<AirportDetails?>?) -> Unit) -> Unit =
    { searchText, airportDetailsList, filterData ->

        if (airportDetailsList?.filterIsInstance<AirportDetails>()?.size == airportDetailsList?.size) {
            val filteredList =
                filterAirportDetails(searchText.trim(), airportDetailsList?.filterIsInstance<AirportDetails>())?.sortedWith { firstAirport, secondAirport ->
                    compareAirports(searchText.trim(), firstAirport, secondAirport)
                }

            filterData(filteredList)
        } else {
            filterSearchModel(searchText.trim(), airportDetailsList,
                filterData)
        }
    }


/**
 * Filters a list of airport details based on a search query.
 *
 * @param filterText The search query to filter the airport details.
 * @param airportDetailsList The list of airport details to be filtered.
 * @return A list of airport details that match the search query.
 */
fun filterAirportDetails(
    filterText: String,
    airportDetailsList: List<AirportDetails>?
): List<AirportDetails>? {
    return airportDetailsList?.filter { airportDetails ->
        airportDetails.airportCode.containsText(filterText) ||
                airportDetails.airportCity.containsText(filterText) ||
                airportDetails.countryName.containsText(filterText) ||
                airportDetails.airportName.containsText(filterText) ||
                airportDetails.countryCode.containsText(filterText)
    }
}

/**
 * Filters a list of search items based on the given text.
 *
 * @param text The text used to filter the list of search items.
 * @param searchList The list of search items to be filtered.
 * @param filteredData A callback function to handle the filtered list of search items.
 */
fun filterSearchModel(
    text: String,
    searchList: List<AirportDetails?>?,
    filteredData: (List<AirportDetails?>?) -> Unit
) {
    filteredData(
        searchList?.filter {
            // toString() on a null item or field yields the text "null", so a query such as "nul"
            // matches those entries.
            it?.textIcon.toString().contains(text, true) ||
                    it?.headerText.toString().contains(text, true) ||
                    it?.descriptionText.toString().contains(text, true)
        }
    )
}

/**
 * Compares two AirportDetails objects based on various criteria to determine their relative order.
 *
 * The comparison is done based on the following fields (in order): airportCode, airportCity, countryName, airportName, countryCode.
 *
 * @param text The search text used to compare the airports.
 * @param firstAirport The first AirportDetails object to compare.
 * @param secondAirport The second AirportDetails object to compare.
 * @return A negative integer if firstAirport is less than secondAirport, zero if they are equal, and a positive integer if firstAirport is greater than secondAirport.
 */
fun compareAirports(text: String, firstAirport: AirportDetails, secondAirport: AirportDetails): Int {
    // Codes decide first; city is consulted only when the code comparison gives 0. Example: a code
    // starting with the query sorts before one that only contains it, which sorts before one that
    // does not contain it.
    val fieldsToCompare = listOf(
        firstAirport::airportCode to secondAirport::airportCode,
        firstAirport::airportCity to secondAirport::airportCity
    )

    for ((field1, field2) in fieldsToCompare) {
        val comparison = compareFields(text, field1(), field2())
        if (comparison != 0) return comparison
    }

    // Special case: if both airports have the same airportCity and it matches the search text, use countryName and then airportName
    if (firstAirport.airportCity.containsText(text) && firstAirport.airportCity == secondAirport.airportCity) {
        val countryNameComparison = (firstAirport.countryName ?: "").compareTo(secondAirport.countryName ?: "")
        if (countryNameComparison != 0) return countryNameComparison
        return (firstAirport.airportName ?: "").compareTo(secondAirport.airportName ?: "")
    }

    // Otherwise compare the countryName
    val countryNameComparison = compareFields(text, firstAirport.countryName, secondAirport.countryName)
    if (countryNameComparison != 0) return countryNameComparison

    // If both airports have the same countryName and it matches the search text, use airportCity and then airportName
    if (firstAirport.countryName.containsText(text) && firstAirport.countryName == secondAirport.countryName) {
        val airportCityComparison = (firstAirport.airportCity ?: "").compareTo(secondAirport.airportCity ?: "")
        if (airportCityComparison != 0) return airportCityComparison
        return (firstAirport.airportName ?: "").compareTo(secondAirport.airportName ?: "")
    }

    // If none of the above condition satisfies, compare airportName and countryCode
    val remainingFields = listOf(
        firstAirport::airportName to secondAirport::airportName,
        firstAirport::countryCode to secondAirport::countryCode
    )

    for ((field1, field2) in remainingFields) {
        val comparison = compareFields(text, field1(), field2())
        if (comparison != 0) return comparison
    }

    // Final fallback to airportCode
    return firstAirport.airportCode.compareTo(secondAirport.airportCode)
}

/**
 * Compares two fields based on their relationship to the search query.
 *
 * @param searchQuery The search query used to compare the two fields.
 * @param field1 The first field to be compared.
 * @param field2 The second field to be compared.
 * @return A negative integer if only field1 starts with (or else contains) the query, a positive integer if only field2 does,
 * the alphabetical order if both do, and 0 if neither contains the query.
 */
private fun compareFields(searchQuery: String, field1: String?, field2: String?): Int {
    val field1StartsWithQuery = field1.startsWithText(searchQuery)
    val field2StartsWithQuery = field2.startsWithText(searchQuery)

    // Three tiers: starts-with beats contains, contains beats no match, and two fields in the same
    // matching tier order alphabetically. Returning 0 when neither matches lets the next field
    // decide.
    return when {
        field1StartsWithQuery && !field2StartsWithQuery -> -1
        !field1StartsWithQuery && field2StartsWithQuery -> 1
        field1StartsWithQuery -> (field1 ?: "").compareTo(field2 ?: "")
        field1.containsText(searchQuery) && !field2.containsText(searchQuery) -> -1
        !field1.containsText(searchQuery) && field2.containsText(searchQuery) -> 1
        field1.containsText(searchQuery) -> (field1 ?: "").compareTo(field2 ?: "")
        else -> 0
    }
}

/**
 * Checks if the location permission is granted.
 *
 * @param context The context from which the permission check is being made.
 * @return True if the location permission is granted, false otherwise.
 */
fun checkLocationPermissionGranted(context: Context): Boolean {
    // The context must be an Activity; any other Context makes this cast throw ClassCastException.
    return checkIfPermissionGranted(context as Activity, Manifest.permission.ACCESS_COARSE_LOCATION)
}

/**
 * Calculates the height of the navigation bar.
 *
 * @return The height of the navigation bar.
 */
@Composable
fun getNavbarHeight(): Float {
    // Example: a 800dp tall screen gives 80.
    val navbarHeightFactor = 0.1
    // Return the height of the navigation bar
    return (LocalConfiguration.current.screenHeightDp * navbarHeightFactor).toFloat()
}

/**
 * Calculates the padding for the navigation bar.
 *
 * @return The padding for the navigation bar.
 */
@Composable
fun getNavbarPadding(): Float {
    val navbarPaddingFactor = 0.15
    val configuration = LocalConfiguration.current
    // Example: a 800dp tall screen gives 120.
    return (configuration.screenHeightDp * navbarPaddingFactor).toFloat()
}

fun getApplicationNumber(): String {
    return "8.7.0"
}

fun getAppVersionCode(): Int {
    return 6073
}

/**
 * Calculates the number of whole days between two timestamps.
 *
 * @param startDate The start timestamp in milliseconds.
 * @param endDate The end timestamp in milliseconds.
 * @return The number of days between the two timestamps.
 */
private fun getDaysDifference(startDate: Long, endDate: Long): Long {
    // Integer division truncates toward zero: 86,400,000 ms per day, so 1.9 days gives 1 and -1.9
    // days gives -1.
    return (endDate - startDate) / (1000 * 60 * 60 * 24)
}

/**
 * Retrieves the installation time of the app.
 *
 * @param context The context in which this function is called.
 * @return The installation time of the app in milliseconds since the Unix Epoch time. Returns 0 if the package name is not found.
 */
fun getInstalledTime(context: Context): Long {
    try {
        // Retrieve the PackageInfo object for the app's package name.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        // Return the installation time in milliseconds.
        return packageInfo.firstInstallTime
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        // Callers receive 0 for an unknown install time and must not treat it as a real timestamp.
        return 0
    }
}

/**
 * Retrieves the string value of the Int parameter after adding leading zeros to it if it is less than 10.
 *
 * @receiver The Int parameter for which leading zeros are added.
 * @return The string value of the Int parameter after adding leading zeros.
 */
fun Int.addLeadingZerosIfLessThan10(): String {
    // Example: 4 => 04
    return this.toString().padStart(2, '0')
}

/**
 * Extension function to add a specified number of days to a timestamp.
 *
 * @param days The number of days to add.
 * @return The new timestamp with the added days.
 */
fun Long.addDays(days: Int): Long {
    // Calculate the number of milliseconds in the given number of days
    val msInDays = TimeUnit.DAYS.toMillis(days.toLong())
    // Add the number of milliseconds to the original timestamp
    // to get the new timestamp in milliseconds
    return this + msInDays
}

/**
 * Configures the API synchronization based on the last sync timestamp and sync interval.
 *
 * @param lastUpdateTime The timestamp of the last synchronization.
 * @param syncInterval The synchronization interval in hours.
 * @return True if the data should be synchronized, false otherwise.
 */
fun configureAPISync(
    lastUpdateTime: Long,
    syncInterval: Int,
): Boolean {

    // get the number of hours between now and the last successful fetch date
    val hoursLapsed = (System.currentTimeMillis() - lastUpdateTime) / (1000 * 60 * 60)
    // Hours truncate toward zero, so with syncInterval 24 a gap of 24h59m gives 24 and no sync,
    // while 25h syncs. A value of -1 occurs only when lastUpdateTime lies between one and two
    // hours ahead of now.
    return hoursLapsed > syncInterval || hoursLapsed == -1L
}

/**
 * Retrieves the advertising ID of the user's device.
 *
 * @param context The context needed to access the advertising ID client.
 * @return The advertising ID as a String, or null if Google Play Services is not available or the lookup fails.
 */
suspend fun getAdvertisingId(context: Context): String? {
    // Any nonzero result returns null before AdvertisingIdClient is touched.
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight
            .GOOGLE_PLAY_SERVICES_VERSION_CODE) != 0) {
        return null
    }
    return try {
        // The lookup runs on Dispatchers.IO rather than the caller's dispatcher.
        withContext(Dispatchers.IO) {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Checks if Google Play Services is available and activates the Play Services Recover UI if it is not available.
 *
 * @return `true` if Google Play Services is available, `false` otherwise.
 */
fun isGooglePlayServicesAvailable(context: Context): Boolean {
    // Get an instance of the Google API availability
    val availability = GoogleApiAvailability.getInstance()

    // Check if Google Play Services is available
    val result = availability.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

    // If Google Play Services is available, return true
    if (result == 0) return true

    // If the error can be resolved by the user, activate the Play Services Recover UI
    if (result == 1 || result == 2 || result == 3 || result == 9) {
        // Get the activity from the context
        val activity = (context as? Activity)

        // If the activity is not null, activate the Play Services Recover UI
        if (activity != null) {
            // A context that is not an Activity gets false with no prompt shown; a null dialog
            // likewise shows nothing.
            val dialog = availability.getErrorDialog(activity, result, 1000, null)
            dialog?.show()
        }
    }

    // Return false if Google Play Services is not available
    return false
}

/**
 * Retrieves the drawable resource for the given aircraft model.
 *
 * @param aircraftModel The name of the aircraft model.
 * @return The drawable resource for the given aircraft model.
 */
fun getAircraftImage(aircraftModel: String?): Int {
    // A null model becomes "" and names are uppercased before lookup, so matching ignores the
    // caller's casing.
    val model = AircraftModelResolver.fromModel(aircraftModel?.uppercase() ?: "")
    // Branches are keyed by the declaration order of the aircraft models
    return when (model?.ordinal) {
        // An unresolved model falls back to a default image instead of throwing.
        null -> 2131231498
        // Ordinals follow the declaration order of the AircraftModelResolver entries, so
        // reordering or inserting entries silently remaps images, and any ordinal above 12 throws
        // NoWhenBranchMatchedException.
        0, 1, 2, 5 -> 2131231150
        3 -> 2131231154
        4 -> 2131231149
        6 -> 2131231151
        7 -> 2131231152
        8 -> 2131231475
        9 -> 2131231269
        10 -> 2131231271
        11 -> 2131231153
        12 -> 2131231272
        else -> throw NoWhenBranchMatchedException()
    }
}

fun arrayBufferToBase64(buffer: ByteArray): String {
    // NO_WRAP keeps the output on one line with no trailing newline; padding is kept.
    return Base64.encodeToString(buffer, Base64.NO_WRAP)
}

fun encryptAESKey(payload: String, transformation: String, publicKey: PublicKey): ByteArray {
    val cipher = Cipher.getInstance(transformation)
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
    // toByteArray encodes as UTF-8, and the payload must fit the size limit of the chosen
    // transformation for the key.
    return cipher.doFinal(payload.toByteArray())
}

fun encryptOTPPayload(
    payload: String,
    transformation: String,
    key: SecretKey,
    iv: ByteArray,
) : ByteArray{
    val cipher = Cipher.getInstance(transformation)
    // The 128-bit tag is appended to the ciphertext by doFinal, so the output is 16 bytes longer
    // than the UTF-8 payload; each iv must be used only once with a given key.
    val parameterSpec = GCMParameterSpec(128, iv)
    cipher.init(Cipher.ENCRYPT_MODE, key, parameterSpec)
    return cipher.doFinal(payload.toByteArray())
}

fun generatePayload(encryptedPayload: ByteArray, encryptedAESKey: ByteArray, base64IV: String): EncryptedPayload {
    // Argument order is payload, key, iv; base64IV is passed through unchanged, so the caller must
    // already have encoded it.
    return EncryptedPayload(Base64.encodeToString(encryptedPayload, Base64.NO_WRAP),
        Base64.encodeToString(encryptedAESKey, Base64.NO_WRAP),base64IV)
}

fun generateIV(): ByteArray{
    val byteArray = ByteArray(16) // 16 bytes for AES
    val secureRandom = SecureRandom()
    secureRandom.nextBytes(byteArray)
    return byteArray
}

fun generateAESKey(): SecretKey {
    val keyGenerator = KeyGenerator.getInstance("AES")
    // apply returns the KeyGenerator itself, so key holds the generator and the actual SecretKey
    // is produced only at the return; each call yields a fresh random 128-bit key.
    val key = keyGenerator.apply {
        init(128)
    }

    return key.generateKey()
}

/**
 * Reified T lets the TypeToken keep generic arguments such as List<X>. A missing asset, unreadable
 * JSON or a type mismatch all yield null, and use closes the reader either way.
 */
inline fun <reified T> Context.parseJsonFromAssets(fileName: String) = runCatching {
    val json = this.assets.open(fileName).bufferedReader().use { reader -> reader.readText() }
    val type = object : TypeToken<T>() {}.type
    Gson().fromJson<T>(json, type)
}.getOrNull()


/**
 * startActivity throws ActivityNotFoundException if no installed app handles the Uri.
 */
fun openWhatsAppIntent(activity: Activity, url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    activity.startActivity(intent)
}

/**
 * Opens an external web view with the given URL.
 *
 * This method creates an Intent with the ACTION_VIEW action and the given URL,
 * and then starts the activity using the given activity.
 * The web page is not loaded in-app, but within the default browser of the device.
 *
 * @param activity The activity from which the Intent is being started.
 * @param url The URL to be opened in the web view.
 */
fun openExternalWebView(activity: Activity, url: String) {
    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    activity.startActivity(i)
}

/**
 * Opens a PDF viewer to display the given PDF document.
 *
 * @param activity The calling activity.
 * @param url The URL of the PDF document to be displayed.
 */
fun openPdfViewer(activity: Activity, url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    // setDataAndType is needed because setting the type alone would clear the data Uri.
    intent.setDataAndType(Uri.parse(url), "application/pdf")
    activity.startActivity(intent)
}

/**
 * Opens the app settings page using an Intent.
 *
 * @param context The context from which the Intent is started.
 */
fun openSettings(context: Context){
    // The package Uri selects this app's own details page.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    context.startActivity(intent)
}

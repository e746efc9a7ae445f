package start

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part (src/test/resources/robolectric.properties): Google Play services are installed and up to date,
 * as on a phone. Robolectric has no Play services package, and its own shadow for them is not served for 4.18.1.
 */
@Implements(value = GoogleApiAvailability::class, isInAndroidSdk = false)
class PlayServicesInstalled {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}

package app.geo

import com.google.android.gms.maps.model.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** Map geometry of the live flight map. */
object GeoUtil {
    /** Initial great-circle bearing from [from] to [to], in degrees clockwise from north (0..360). */
    fun bearing(from: LatLng, to: LatLng): Float {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLon = Math.toRadians(to.longitude - from.longitude)
        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        return ((Math.toDegrees(atan2(y, x)) + 360.0) % 360.0).toFloat()
    }

    /** A point a little way (a tenth of the distance) from [position] toward [towards], for a label beside a pin. */
    fun offsetPosition(position: LatLng, towards: LatLng): LatLng =
        LatLng(
            position.latitude + (towards.latitude - position.latitude) * 0.1,
            position.longitude + (towards.longitude - position.longitude) * 0.1
        )
}

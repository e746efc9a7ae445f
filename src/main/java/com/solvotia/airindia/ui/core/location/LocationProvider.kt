/*
 * Keeps only the coordinates within 100 km of the current position and returns them as new
 * Coordinate values that carry their computed distance, sorted nearest first. Distances use the
 * haversine great-circle formula, and null entries in the input are skipped.
 */
package com.solvotia.airindia.ui.core.location

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

private fun calculateDistance(location1: Coordinate, location2: Coordinate): Double {

    val earthRadius = 6371 // Approximate radius of Earth in km

    val (lat1, lon1, _) = location1
    val (lat2, lon2, _) = location2

    val latRad1 = Math.toRadians(lat1)
    val latRad2 = Math.toRadians(lat2)
    val lonRad1 = Math.toRadians(lon1)
    val lonRad2 = Math.toRadians(lon2)

    val dLat = latRad2 - latRad1
    val dLon = lonRad2 - lonRad1

    // Haversine formula
    val a = sin(dLat / 2).pow(2) + cos(latRad1) * cos(latRad2) * sin(dLon / 2).pow(2)
    // c is the central angle in radians, so multiplying by the radius gives km. For example, two
    // points one degree of latitude apart on the same meridian give dLat ≈ 0.01745 and c ≈
    // 0.01745, or about 111.2 km, which the 100 km filter then drops.
    val c = 2 * asin(sqrt(a))

    // Calculate distance
    return earthRadius * c

}

fun findNearestLocation(
    currentLocation: Coordinate,
    locations: List<Coordinate?>
): List<Coordinate> {
    val nearestLocationsList = mutableListOf<Coordinate>()

    for (location in locations) {
        location?.let {
            val distance = calculateDistance(currentLocation, it)
            // The bound is inclusive, so a point exactly 100 km away is kept.
            if (distance <= 100) {
                nearestLocationsList.add(
                    Coordinate(
                        latitude = it.latitude,
                        longitude = it.longitude,
                        distance = distance,
                        airportCode = it.airportCode
                    )
                )
                // The list is re-sorted after each add, so it is always in ascending distance
                // order.
                if (nearestLocationsList.size > 1) {
                    nearestLocationsList.sortBy {
                        it.distance
                    }
                }
            }
        }
    }

    return nearestLocationsList
}

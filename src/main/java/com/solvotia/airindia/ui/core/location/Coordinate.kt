/*
 * Position with optional distance, -1 by default, and airport code.
 */
package com.solvotia.airindia.ui.core.location

data class Coordinate(val latitude:Double, val longitude: Double, val distance:Double = -1.0, val airportCode: String = "")

/*
 * Subclassing Gson's TypeToken keeps the full generic type, a list of maps from strings to
 * AirportDetails, which erasure would otherwise hide.
 */
package com.solvotia.airindia.ui.features.bookflight.data.local

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.google.gson.reflect.TypeToken

class AirportListTypeToken : TypeToken<List<Map<String, AirportDetails>>>()

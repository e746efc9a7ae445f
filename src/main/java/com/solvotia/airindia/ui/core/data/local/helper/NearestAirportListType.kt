/*
 * Keeps the NearestAirport element type at runtime for Gson list parsing.
 */
package com.solvotia.airindia.ui.core.data.local.helper

import com.solvotia.airindia.ui.core.models.common.NearestAirport
import com.google.gson.reflect.TypeToken

class NearestAirportListType:TypeToken<List<NearestAirport>>()

/*
 * Keeps the element type so Gson parses arrays of possibly-null NearestAirport entries.
 */
package com.solvotia.airindia.ui.core.data.local.helper

import com.solvotia.airindia.ui.core.models.common.NearestAirport
import com.google.gson.reflect.TypeToken

class NearestAirportNullableListType:TypeToken<List<NearestAirport?>>()

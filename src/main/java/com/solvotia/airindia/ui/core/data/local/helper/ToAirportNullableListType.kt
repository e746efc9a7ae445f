/*
 * Keeps the element type at runtime so Gson can parse nullable ToAirport arrays.
 */
package com.solvotia.airindia.ui.core.data.local.helper

import com.solvotia.airindia.ui.features.home.core.models.HomeData
import com.google.gson.reflect.TypeToken

class ToAirportNullableListType:TypeToken<List<HomeData.Data.PopularDestinationsList.PopularDestinationItem.ToAirport?>>()

/*
 * Keeps the OriginBasedDestinationsData element type at runtime so Gson can parse the list.
 */
package com.solvotia.airindia.ui.core.data.local.helper

import com.solvotia.airindia.ui.core.data.models.airportDataResponse.OriginBasedDestinationsData
import com.google.gson.reflect.TypeToken

class OriginBasedDestinationsListType:TypeToken<List<OriginBasedDestinationsData>>()

/*
 * Wraps a nullable traveller list, so readers must handle both null and empty.
 */
package com.solvotia.airindia.ui.features.checkin.data.models

class CheckedInTravellerData(val checkedInTravelerList: List<CheckedInTraveller>?)

/*
 * Relative paths of the baggage tracking endpoints, one by PNR and one by bag tag.
 */
package com.solvotia.airindia.ui.core.helper

object ApiEndPoints {

    const val BAGGAGE_TRACKER_GET_PNR_DETAILS = "airline-baggage/v1/baggage/track-by-pnr"
    const val BAGGAGE_TRACKER_GET_TAG_DETAILS = "airline-baggage/v1/baggage/track-by-tag"

}

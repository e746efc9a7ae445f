/*
 * Baggage list filter options, each tied to its label string, with a lookup turning a stored label
 * back into an option.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.helpers

enum class MyBaggageFilterEnum(val baggageFilterType: String) {

    SHOWALL("Show All"),
    RECENTSEARCH("Recent Search"),
    FROMMYTRIP("From My Trips");

    companion object {
        /**
         * Exact, case-sensitive match; null or unknown labels, e.g. "show all", fall back to
         * SHOWALL.
         */
        fun getBaggageFilterType(filterType: String?): MyBaggageFilterEnum {
            return when (filterType) {
                SHOWALL.baggageFilterType -> {
                    SHOWALL
                }

                RECENTSEARCH.baggageFilterType -> {
                    RECENTSEARCH
                }

                FROMMYTRIP.baggageFilterType -> {
                    FROMMYTRIP
                }

                else -> {
                    SHOWALL
                }
            }
        }
    }

}

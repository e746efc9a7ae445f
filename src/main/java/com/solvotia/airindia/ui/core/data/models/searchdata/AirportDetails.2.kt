package com.solvotia.airindia.ui.core.data.models.searchdata

/**
 * Returns the entries whose groupCode equals parent, or an empty list when none match.
 */
fun List<AirportDetails>.getChild(parent: String) : List<AirportDetails>
{
    return this.filter { it.groupCode == parent }
}

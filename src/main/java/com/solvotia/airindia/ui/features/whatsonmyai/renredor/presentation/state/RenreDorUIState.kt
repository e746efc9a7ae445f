package com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state

/**
 * True for a null or empty list, or when every entry has no map or only empty menu-code lists.
 */
fun List<RenreDorDetails>?.isMenuAreEmpty(): Boolean {
    if (this.isNullOrEmpty()) return true

    return all { value ->
        value.flightCabinClassWithMenuCode.isNullOrEmpty() ||
                value.flightCabinClassWithMenuCode?.all { it.value.isNullOrEmpty() } == true
    }
}

/**
 * Matches cabinClass exactly, case-sensitively, and needs at least one non-empty menu list for
 * that class.
 */
fun List<RenreDorDetails>?.hasCabinClassMenuAvailable(cabinClassName: String): Boolean {
    if (isMenuAreEmpty()) return false

    return this?.any { value ->
        value.flightCabinClassWithMenuCode?.any { (key, value) ->
            key.cabinClass == cabinClassName && !value.isNullOrEmpty()
        } == true
    } == true
}

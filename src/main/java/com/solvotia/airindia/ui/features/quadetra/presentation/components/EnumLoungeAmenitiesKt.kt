/*
 * Maps a raw amenity string onto an EnumLoungeAmenities constant with one when expression that
 * compares it against each constant's label.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation.components

/**
 * Returns the corresponding [EnumLoungeAmenities] for a given image/identifier string,
 * or null if no match is found.
 */
fun getEnumLoungeAmenities(productImage:String): EnumLoungeAmenities?{
    // Matching is exact and case-sensitive, with no trimming: "snacks" returns SNACKS, but
    // "Snacks" or " snacks" returns null. The labels are all distinct, so the order of the
    // branches does not change which constant comes back.
    return when(productImage){
        EnumLoungeAmenities.PC_DESKTOP.amenities -> EnumLoungeAmenities.PC_DESKTOP
        EnumLoungeAmenities.TV_AREA.amenities -> EnumLoungeAmenities.TV_AREA
        EnumLoungeAmenities.SNACKS.amenities -> EnumLoungeAmenities.SNACKS
        EnumLoungeAmenities.BEVERAGES.amenities -> EnumLoungeAmenities.BEVERAGES
        EnumLoungeAmenities.TELEPHONE_ACCESS.amenities -> EnumLoungeAmenities.TELEPHONE_ACCESS
        EnumLoungeAmenities.TOILET_FACILITIES.amenities -> EnumLoungeAmenities.TOILET_FACILITIES
        EnumLoungeAmenities.DISABLED_PASSENGER.amenities -> EnumLoungeAmenities.DISABLED_PASSENGER
        EnumLoungeAmenities.PRINTER.amenities -> EnumLoungeAmenities.PRINTER
        EnumLoungeAmenities.CLOTHES_PRESS.amenities -> EnumLoungeAmenities.CLOTHES_PRESS
        EnumLoungeAmenities.CONFERENCE_ROOMS.amenities -> EnumLoungeAmenities.CONFERENCE_ROOMS
        EnumLoungeAmenities.FAX.amenities -> EnumLoungeAmenities.FAX
        EnumLoungeAmenities.GYM.amenities -> EnumLoungeAmenities.GYM
        EnumLoungeAmenities.SPA_SERVICES.amenities -> EnumLoungeAmenities.SPA_SERVICES
        EnumLoungeAmenities.WORKSTATION_AREA.amenities -> EnumLoungeAmenities.WORKSTATION_AREA
        EnumLoungeAmenities.FOOD_SELECTION.amenities -> EnumLoungeAmenities.FOOD_SELECTION
        EnumLoungeAmenities.SHOE_SHINE.amenities -> EnumLoungeAmenities.SHOE_SHINE
        EnumLoungeAmenities.INTERNET_ACCESS.amenities -> EnumLoungeAmenities.INTERNET_ACCESS
        EnumLoungeAmenities.ALCOHOLIC_DRINKS.amenities -> EnumLoungeAmenities.ALCOHOLIC_DRINKS
        EnumLoungeAmenities.FLIGHT_INFORMATION.amenities -> EnumLoungeAmenities.FLIGHT_INFORMATION
        EnumLoungeAmenities.WLAN_ACCESS.amenities -> EnumLoungeAmenities.WLAN_ACCESS
        EnumLoungeAmenities.WIFI_ACCESS.amenities -> EnumLoungeAmenities.WIFI_ACCESS
        // After MAGAZINES, CHILDREN_AREA is matched by the literal "children's area" rather than
        // by its own label. Any string that matches no branch falls through to null.
        EnumLoungeAmenities.MAGAZINES.amenities -> EnumLoungeAmenities.MAGAZINES
        "children's area" -> EnumLoungeAmenities.CHILDREN_AREA
        else -> null
    }
}

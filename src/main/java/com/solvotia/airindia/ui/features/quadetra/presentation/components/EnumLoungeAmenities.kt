/*
 * Lists the lounge amenities the app can recognise, each with a lowercase label in its amenities
 * property; getEnumLoungeAmenities matches incoming strings against these labels.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation.components

enum class EnumLoungeAmenities (val amenities:String){
    FOOD_SELECTION("food selection"),
    SNACKS("snacks"),
    TV_AREA("tv area"),
    MAGAZINES("magazines"),
    INTERNET_ACCESS("internet access"),
    FLIGHT_INFORMATION("flight information"),
    WLAN_ACCESS("wlan access"),
    TOILET_FACILITIES("toilet facilities"),
    WORKSTATION_AREA("workstation area"),
    DISABLED_PASSENGER("disabled passenger"),
    ALCOHOLIC_DRINKS("alcoholic drinks"),
    PRINTER("printer"),
    TELEPHONE_ACCESS("telephone access"),
    CLOTHES_PRESS("clothes press"),
    GYM("gym"),
    /**
     * This label is the longer phrase, so a lookup by the bare word "beverages" finds nothing.
     */
    BEVERAGES("hot and cold beverages"),
    SHOE_SHINE("shoe shine"),
    SPA_SERVICES("spa services"),
    CONFERENCE_ROOMS("conference rooms"),
    WIFI_ACCESS("wifi access"),
    CHILDREN_AREA("children area"),
    FAX("fax"),
    PC_DESKTOP("pc desktop")
}

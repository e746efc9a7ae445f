/*
 * Fixed values for the family pool feature: member cap, role and status labels, separators and a
 * support page address.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.core.helper

object FamilyPoolConstants {
    const val FAMILY_POOL_MAX_MEMBER = 8
    /**
     * Composed from the cap at compile time, giving "0/8".
     */
    const val DEFAULT_FAMILY_COUNT = "0/$FAMILY_POOL_MAX_MEMBER"
    const val FAMILY_POOL_STATUS_ACTIVE = "ACTIVE"
    const val SEPARATOR_SPACE = " "
    const val SEPARATOR_LENGTH = 3

    const val FAMILY_BENEFICIARY = "BENEFICIARY"
    const val FAMILY_CONTRIBUTOR = "CONTRIBUTOR"
    const val FAMILY_POOL_LINK =
        "https://www.airline.example/in/en/contact-us/customer-support-portal/maharaja-club.html?subcategory=Family%20Pool%20Question"


}

/*
 * Holds the constants the edit-profile code shares: API keys for preference types, contact
 * category names with their list indices, section labels, and field identifiers for contact,
 * corporate and other-contact details.
 */
package com.solvotia.airindia.ui.features.loyalty.core.helpers

object EditProfileConstants {

    const val SEAT_API_KEY = "SEAT"
    const val FLIGHT_API_KEY = "FLIGHT"
    /**
     * Unlike its neighbours, the name does not match the value, so callers must use the constant
     * rather than spelling out the word.
     */
    const val WINDOW = "WNDW"
    const val MEAL_API_KEY = "MEAL"
    const val MEDICAL_CARE_NOTES_API_KEY = "MEDICAL_CARE_NOTES"
    /**
     * This is the only Int in the key block, and as a const its value is inlined at each use, so
     * changing it needs dependent code recompiled.
     */
    const val MEDICAL_NOTES_TOTAL_COUNT = 500

    const val PERSONAL_CATEGORY = "PERSONAL"
    const val BUSINESS_CATEGORY = "BUSINESS"
    const val OTHER_CATEGORY = "OTHER"

    /**
     * The indices line up by name with the three category strings above; any list read with these
     * indices must keep personal, business, other as positions 0, 1, 2.
     */
    const val PERSONAL_CONTACT_INDEX = 0
    const val BUSINESS_CONTACT_INDEX = 1
    const val OTHER_CONTACT_INDEX = 2


    const val CONTACT_ADDRESS_LINE1 = "contactAddressLine1"
    const val CONTACT_ADDRESS_LINE2 = "contactAddressLine2"
    const val CONTACT_CITY = "contactCity"
    const val CONTACT_POSTAL_CODE = "contactPostalCode"

    /**
     * These values are spaced or plural labels rather than camelCase keys, and PREFERENCE holds
     * the plural "Preferences".
     */
    const val PERSONAL_DETAILS = "Personal Details"
    const val PREFERENCE = "Preferences"
    const val MEAL_NAME = "meal_name"

    const val CORPORATE_DESIGNATION = "corporateDesignation"
    const val CORPORATE_DEPARTMENT = "corporateDepartment"
    const val CORPORATE_PHONE_PREFIX = "corporatePhonePrefix"
    const val CORPORATE_PHONE = "corporatePhone"
    const val CORPORATE_EMAIL = "corporateEmail"
    const val CORPORATE_COMPANY = "corporateCompany"
    const val CORPORATE_ADDRESS_LINE1 = "corporateAddressLine1"
    const val CORPORATE_ADDRESS_LINE2 = "corporateAddressLine2"
    const val CORPORATE_CITY = "corporateCity"
    const val CORPORATE_POSTAL_CODE = "corporatePostalCode"
    const val OTHER_PHONE_PREFIX = "otherPhonePrefix"
    const val OTHER_PHONE = "otherPhone"
    const val OTHER_CONTACT_EMAIL = "otherContactEmail"
    const val OTHER_CONTACT_ADDRESS1 = "otherContactAddress1"
    const val OTHER_CONTACT_ADDRESS2 = "otherContactAddress2"
    const val OTHER_CITY = "otherCity"
    const val OTHER_POSTAL_CODE = "otherPostalCode"
    const val AISL = "AISL"
    const val INTEREST = "INTEREST"
}

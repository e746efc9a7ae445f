package com.solvotia.airindia.ui.features.obrelia.core.models

/**
 * Screen state for the baggage allowance pages. Content blocks default to null, lists default to
 * empty, and the show* fields control the bottom sheets. Every property is a var that still takes
 * part in equals and hashCode, so changing one in place alters equality. Use copy() for a changed
 * state when observers compare instances.
 */
data class ObreLiaAemDataState(

    /*Baggage and allowance pages*/

    // Data to be put on cabin baggage title
    var allowedAssistanceCabinItems: TitleWithContent? = null,
    var allowedInfantCabinItems: TitleWithContent? = null,
    var allowedPersonalCabinItems: TitleWithContent? = null,

    // Data to be put on check in baggage title
    var allowedAssistanceCheckInItems: TitleWithContent? = null,
    var allowedInfantCheckInItems: TitleWithContent? = null,

    // Restricted carry on items
    var restrictedItems: TitleWithContent? = null,
    var membershipCardItems: List<BaggageFrCardMultifield> = emptyList(),

    // Special baggage allowance and acceptance policy
    var mobileBaggageAcceptancePolicy: MobileObreLiaAcceptanceMultifield? = null,
    var mobileSpecialBaggagePolicy: MobileObreLiaAcceptanceMultifield? = null,

    // Infant and Assistance info messages
    var checkInInfantInfo: String? = null,
    var checkInAssistanceInfo: String? = null,
    var checkInInfantSubTitle: String? = null,
    var checkInAssistanceSubTitle: String? = null,

    // Allowance of cabin baggage bottom sheet
    var showAllowedItemTypeBottomSheet: String = "",

    // Restricted carry-on items bottom sheet
    var showRestrictedItemBottomSheet: Boolean = false,

    // Baggage allowance and acceptance policy bottom sheet
    var showAcceptancePolicyBottomSheet: Boolean = false,
    var showSpecialAllowanceBottomSheet: Boolean = false,

    // Dynamic allowed item description for cabin & check-in baggage
    var allowedItemCabinDescription :String?=null,
    var allowedItemCheckInDescription :String?=null,

    // Dependent info message for both cabin & check in baggage based on type
    var infoMessage :String?=null

    )

/*
 * Holds the whole screen state for the loyalty feature in one data class. It groups loader flags,
 * the current in-app and external route, and content lists for banners, partners, tiers, airports
 * and vouchers. It also carries profile-edit validation maps, seat-upgrade eligibility and booking
 * models, points purchase and payment models, and OTP and session flags. Most properties are var,
 * so a holder can change an instance in place or derive a new one with copy(). Equality and
 * hashing come from Any rather than being generated, so instances are compared by reference.
 * toString is written out by hand to list every property.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen

import kotlinx.coroutines.flow.MutableStateFlow

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.StarAllianceAirportDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.BalanceData
import com.solvotia.airindia.ui.features.loyalty.core.models.CreateOrderResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.EligibilityRequestModel
import com.solvotia.airindia.ui.features.loyalty.core.models.InitiatePaymentRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.InitiatePaymentResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyLandingBannerData
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyState
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersDetailsData
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerInfo
import com.solvotia.airindia.ui.features.loyalty.core.models.PaymentStatusResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.PointErrorResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.PointsCalculatorFormDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.PremiumTiersData
import com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaSeatTabOne
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import com.solvotia.airindia.ui.features.loyalty.core.models.TierBenefits
import com.solvotia.airindia.ui.features.loyalty.core.models.TierComparisonModel
import com.solvotia.airindia.ui.features.loyalty.core.models.TierLevelsPoints
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal

/**
 * The defaults describe the starting screen: isHomeDataLoading starts true, buyPoints starts at
 * "1000" and otpCount starts at -1. isProfileEditFieldsMandatoryValid starts with its three
 * address keys set to false. The pointsDetails default reads membershipDetails, which is declared
 * earlier, so a constructor call with a non-empty list takes the tier level from its first item,
 * and otherwise the level is null. copy() passes every current value, so it keeps the old
 * pointsDetails instead of recomputing it. It also shares the same maps, lists and voucherCount
 * flow with the source instance, so a mutation through either instance shows in both.
 */
data class LoyaltyLandingUiState(
    var error: String? = null,
    var apiCallError: String? = null,
    var logoutApiCall: String? = null,
    var toastMsg: String? = null,
    // For loader
    val isLoading: Boolean = false,
    val isHomeDataLoading: Boolean = true,
    val route: LoyaltyRoute = LoyaltyRoute.LOYALTY,

    var data: Any? = null,

    // External interaction
    var externalRoute: LoyaltyRouteExternal? = null,
    var externalData: Any? = null,
    var bottomDrawerMessage: String = "",
    var isSubmitLoader: Boolean = false,
    var apiCallStatus: Boolean = false,
    var loyaltyLandingDetails: List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner> = emptyList(),
    var selectedPartnersIconUrl: String = "",
    var partnerItemDetailsList: List<PartnersDetailsData.Data.PartnerofferDetailsList.Item> = emptyList(),
    var loyaltyMembershipDetails: List<PremiumTiersData.Data.PremiumtiersList.Items> = emptyList(),
    var partnersAdsList: List<PartnersOffersData.PartnersadsDataItem> = emptyList(),
    var membershipDetails: List<MembershipDetails.ResponsePayload.MyMembershipData> = emptyList(),
    var membershipDetailsForProfileEdit: List<MembershipDetails.ResponsePayload.MyMembershipData> = emptyList(),
    var isProfileEditFieldsValid: MutableMap<String, Boolean> = mutableMapOf(),
    var isProfileEditFieldsMandatoryValid: MutableMap<String, Boolean> = mutableMapOf(
        Pair("contactAddressLine1", false),
        Pair("contactPostalCode", false),
        Pair("contactCity", false)
    ),
    var isProfileEditTravelDocFieldsValid: MutableList<Boolean> = mutableListOf(),
    var tiersDetails: List<MyTiersData.ResponsePayload.TierData> = emptyList(),
    var tierBenefits: List<TierBenefits.TierBenefitsItem> = emptyList(),
    var awardData: List<BalanceData.ResponsePayload.AwardData> = emptyList(),
    var airportList: List<AirportDetails>? = emptyList(),
    var starAllianceAirportList: List<StarAllianceAirportDetails>? = emptyList(),
    var countries: List<LoyaltyCountry>? = emptyList(),
    var stateContact: List<LoyaltyState>? = emptyList(),
    var airLineList: List<StarAlliance> = emptyList(),
    var tierHashMap: Map<*, *> = emptyMap<Any, Any>(),
    var defaultCountry: String? = null,
    var metadata:List<ProfileMetadata.ItemsItem>?=emptyList(),
    var profileUpdateStatus:String?=null,
    var stateOther: List<LoyaltyState>? = emptyList(),
    var stateCorporate: List<LoyaltyState>? = emptyList(),

    val eligibilityRequestModel: EligibilityRequestModel = EligibilityRequestModel(),
    val pList: ArrayList<PassengerInfo> = arrayListOf(),
    val bookingInfo: SauaSeatTabOne = SauaSeatTabOne("", "", "", "AI", "", "", null, null),
    val isButtonEnabled: Boolean = false,
    val isUpgradeSeatModified: Boolean = false,
    val isBookingButtonEnabled: Boolean = false,
    var isFromPointsCalculatorEnabled: Boolean = false,

    val sauaEligibilityResponse: SauaEligibilityResponse? = SauaEligibilityResponse(),
    var eligibilityErrorIssue: String = "",
    var eligibilityErrorTitle: String = "",
    var errorCode: String? = null,
    var isUpgradeProcessInProgress: Boolean = false,
    var errorMessage: String? = null,
    val sauaBookingRequest: SauaBookingRequest = SauaBookingRequest(),
    val sauaBookingResponse: SauaBookingResponse = SauaBookingResponse(),
    val selectedTabIndex: Int = 0,

    var qualtricsSurveyUrl: String? = null,

    var voucherSelectedTab: String = "",
    var voucherSortParam: String = "",
    var voucherItem: VouchersResponse.ResponsePayload.VouchersData? = null,
    var publicKey: String? = null,
    var isLoadingForLoyalty: Boolean = false,
    var buyPoints: String = "1000",
    var orderId: String? = null,
    var totalPrice: Double? = null,
    var taxPercent: String? = null,
    var amount: Double? = null,

    var buyPointsStatus: String? = null,
    var initiatePaymentResponse: InitiatePaymentResponse? = null,
    var initiatePaymentRequest: InitiatePaymentRequest? = null,
    var paymentStatusResponse: PaymentStatusResponse? = null,
    var rowKey: String? = "",
    var flowRegistryKey: String? = "",
    var validateMetaId: String? = "",
    var otpSuccessMessage: String = "",
    var otpErrorMessage: String = "",
    var voucherSuccessMessage: String = "",
    var isActiveVoucher: Boolean = false,
    var isUsedVoucher: Boolean = false,
    var isExpiredVoucher: Boolean = false,
    var isSuccess: Boolean = false,
    var selectedWhatsNewItem: WhatNewResponse.Data.WhatsnewList.WhatsnewListItem? = null,
    var whatsNewList: List<WhatNewResponse.Data.WhatsnewList.WhatsnewListItem>? = emptyList(),
    var navigatedFrom: String? = null,
    var sessionOut: Boolean = false,
    var loginFromSession: Boolean = false,
    var downloadSuccess: Boolean = false,
    var createOrderResponse: CreateOrderResponse? = null,
    val isUpgradeSuccess: Boolean = false,
    var paymentWeb: Boolean = false,
    var loginApiIssue: Boolean = false,
    var atAirportItemList: ArrayList<TierComparisonModel> = arrayListOf(),
    var bookingJourneyItemList: ArrayList<TierComparisonModel> = arrayListOf(),
    var selectedTabIndexBuy: Int = 0,
    var selectedCalculatorIndex: Int = 0,
    val pointsDetails: PointsCalculatorFormDetails = PointsCalculatorFormDetails(
        "", "", 0, "Sample Carrier", "AI", "Economy", "ECO", "",
        membershipDetails.firstOrNull()?.mainTier?.level, true,
        null, "", "", null, "", "", emptyList(), emptyList(), ""
    ),
    val pointsTierLevel: TierLevelsPoints? = TierLevelsPoints(),
    var errorPointMessage: String? = "",
    val pointsTabList: List<String> = arrayListOf(),
    val pointErrorResponse: PointErrorResponse? = null,
    var webViewHeader: String = "Loyalty",
    var buyPointsNavFromWhatsNew: Boolean = false,
    var routeDetail: String? = "",


    var selectedPartnerIndex: Int = 0,
    var PartnersMemberShipId: String? = null,
    var loginActionFrom:String?=null,
    var otpCount:Int = -1,
    var isOtpRequired:Boolean = false,
    val showRedemptionBlocked: Boolean = false,
    var showMinorToAdultInfoMessageFlag:Boolean = false,
    var adultToMinorToken:String?=null,
    var vouchersEnabled:Boolean = true,
    var voucherDownTimeText:String = "",
    var showVoucherDownAlert:Boolean = false,
    val voucherCount: MutableStateFlow<Pair<Int?, Int?>>? = MutableStateFlow(Pair(null, null))
) {
    // Identity-based equality and hash code
    override fun equals(other: Any?): Boolean {
        // Any.equals compares references, so an instance equals only itself. For example, with val
        // a = LoyaltyLandingUiState() and val b = a.copy(), a == b is false and a == a is true.
        // Setting a.error = "x" afterwards does not change either result. If the state sits in a
        // StateFlow, which skips a value equal to the current one, each copy() counts as a new
        // value even when no field differs. Setting a var on the instance already held emits
        // nothing, because the reference is unchanged.
        return super.equals(other)
    }

    // The hash code must agree with equals, so it also comes from Any. It is identity-based and
    // stays the same for the instance's whole lifetime, whatever its vars are later set to. As a
    // result, an instance stored in a HashSet or used as a HashMap key can still be found after
    // its fields are mutated. A content-based hash, as a data class would normally generate, would
    // shift and lose the entry.
    override fun hashCode(): Int {
        // Because the hash ignores content, a lookup with a freshly built state whose fields all
        // match never finds the stored one. Only the same reference matches. Two default instances
        // built one after the other are likewise separate keys.
        return super.hashCode()
    }

    // Declaring toString explicitly stops the data class from generating its own, so this template
    // is the only listing of the state. It reads each property at the moment it is called, so the
    // output reflects any in-place changes to vars made after construction or after copy().
    override fun toString(): String {
        // Every constructor property appears here by name in declaration order, in the same
        // "name=value" format a generated toString uses. A property added to the constructor is
        // left out of the output unless it is also added to this template. For a default instance
        // the text begins "LoyaltyLandingUiState(error=null, apiCallError=null,
        // logoutApiCall=null, toastMsg=null, isLoading=false, isHomeDataLoading=true". Nested
        // lists and models print through their own toString, so a state holding filled airport,
        // country or partner lists produces a very long string.
        return "LoyaltyLandingUiState(error=$error, apiCallError=$apiCallError, logoutApiCall=$logoutApiCall, toastMsg=$toastMsg, isLoading=$isLoading, isHomeDataLoading=$isHomeDataLoading, route=$route, data=$data, externalRoute=$externalRoute, externalData=$externalData, bottomDrawerMessage=$bottomDrawerMessage, isSubmitLoader=$isSubmitLoader, apiCallStatus=$apiCallStatus, loyaltyLandingDetails=$loyaltyLandingDetails, selectedPartnersIconUrl=$selectedPartnersIconUrl, partnerItemDetailsList=$partnerItemDetailsList, loyaltyMembershipDetails=$loyaltyMembershipDetails, partnersAdsList=$partnersAdsList, membershipDetails=$membershipDetails, membershipDetailsForProfileEdit=$membershipDetailsForProfileEdit, isProfileEditFieldsValid=$isProfileEditFieldsValid, isProfileEditFieldsMandatoryValid=$isProfileEditFieldsMandatoryValid, isProfileEditTravelDocFieldsValid=$isProfileEditTravelDocFieldsValid, tiersDetails=$tiersDetails, tierBenefits=$tierBenefits, awardData=$awardData, airportList=$airportList, starAllianceAirportList=$starAllianceAirportList, countries=$countries, stateContact=$stateContact, airLineList=$airLineList, tierHashMap=$tierHashMap, defaultCountry=$defaultCountry, metadata=$metadata, profileUpdateStatus=$profileUpdateStatus, stateOther=$stateOther, stateCorporate=$stateCorporate, eligibilityRequestModel=$eligibilityRequestModel, pList=$pList, bookingInfo=$bookingInfo, isButtonEnabled=$isButtonEnabled, isUpgradeSeatModified=$isUpgradeSeatModified, isBookingButtonEnabled=$isBookingButtonEnabled, isFromPointsCalculatorEnabled=$isFromPointsCalculatorEnabled, sauaEligibilityResponse=$sauaEligibilityResponse, eligibilityErrorIssue=$eligibilityErrorIssue, eligibilityErrorTitle=$eligibilityErrorTitle, errorCode=$errorCode, isUpgradeProcessInProgress=$isUpgradeProcessInProgress, errorMessage=$errorMessage, sauaBookingRequest=$sauaBookingRequest, sauaBookingResponse=$sauaBookingResponse, selectedTabIndex=$selectedTabIndex, qualtricsSurveyUrl=$qualtricsSurveyUrl, voucherSelectedTab=$voucherSelectedTab, voucherSortParam=$voucherSortParam, voucherItem=$voucherItem, publicKey=$publicKey, isLoadingForLoyalty=$isLoadingForLoyalty, buyPoints=$buyPoints, orderId=$orderId, totalPrice=$totalPrice, taxPercent=$taxPercent, amount=$amount, buyPointsStatus=$buyPointsStatus, initiatePaymentResponse=$initiatePaymentResponse, initiatePaymentRequest=$initiatePaymentRequest, paymentStatusResponse=$paymentStatusResponse, rowKey=$rowKey, flowRegistryKey=$flowRegistryKey, validateMetaId=$validateMetaId, otpSuccessMessage=$otpSuccessMessage, otpErrorMessage=$otpErrorMessage, voucherSuccessMessage=$voucherSuccessMessage, isActiveVoucher=$isActiveVoucher, isUsedVoucher=$isUsedVoucher, isExpiredVoucher=$isExpiredVoucher, isSuccess=$isSuccess, selectedWhatsNewItem=$selectedWhatsNewItem, whatsNewList=$whatsNewList, navigatedFrom=$navigatedFrom, sessionOut=$sessionOut, loginFromSession=$loginFromSession, downloadSuccess=$downloadSuccess, createOrderResponse=$createOrderResponse, isUpgradeSuccess=$isUpgradeSuccess, paymentWeb=$paymentWeb, loginApiIssue=$loginApiIssue, atAirportItemList=$atAirportItemList, bookingJourneyItemList=$bookingJourneyItemList, selectedTabIndexBuy=$selectedTabIndexBuy, selectedCalculatorIndex=$selectedCalculatorIndex, pointsDetails=$pointsDetails, pointsTierLevel=$pointsTierLevel, errorPointMessage=$errorPointMessage, pointsTabList=$pointsTabList, pointErrorResponse=$pointErrorResponse, webViewHeader=$webViewHeader, buyPointsNavFromWhatsNew=$buyPointsNavFromWhatsNew, routeDetail=$routeDetail, selectedPartnerIndex=$selectedPartnerIndex, PartnersMemberShipId=$PartnersMemberShipId, loginActionFrom=$loginActionFrom, otpCount=$otpCount, isOtpRequired=$isOtpRequired, showRedemptionBlocked=$showRedemptionBlocked, showMinorToAdultInfoMessageFlag=$showMinorToAdultInfoMessageFlag, adultToMinorToken=$adultToMinorToken, vouchersEnabled=$vouchersEnabled, voucherDownTimeText=$voucherDownTimeText, showVoucherDownAlert=$showVoucherDownAlert, voucherCount=$voucherCount)"
    }
}

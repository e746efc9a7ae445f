/*
 * Repository extension that fetches the Apple partner membership id from the membership details
 * service.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.ApplePartners

suspend fun LoyaltyLandingRepositoryImpl.fetchApplePartnerMembershipId(): ApplePartners {
    return memberShipDetails.getAppleMembershipId()
}

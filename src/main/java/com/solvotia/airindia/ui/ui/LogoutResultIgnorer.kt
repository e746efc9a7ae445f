package com.solvotia.airindia.ui.ui

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails

/** Callback that ignores the membership result while logging out. */
internal object LogoutResultIgnorer :
        (Resource<MembershipDetails.ResponsePayload.MyMembershipData?>) -> Unit {
        override fun invoke(it: Resource<MembershipDetails.ResponsePayload.MyMembershipData?>) {}
}

/*
 * Holds the immutable snapshot that the family pool screen reads. Every field defaults to an empty
 * string, false or an empty list, so a freshly constructed state shows the empty-pool screen with
 * no loader and no dialog.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.state

import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolMember

data class FamilyPoolUiState(
    val membershipId: String = "",
    val isLoading: Boolean = false,
    val memberType: String = "",
    val createdDate: String = "",
    val joinedDate: String = "",
    val memberList: List<FamilyPoolMember> = emptyList(),
    val beneficiaryFirstName:String = "",
    val beneficiaryLastName:String = "",
    val splitRatio:String = "",
    val memberCount:String = "",
    val rewardPoints : String ="",
    val showNoNetwork:Boolean = false,
    val name:String = ""
)

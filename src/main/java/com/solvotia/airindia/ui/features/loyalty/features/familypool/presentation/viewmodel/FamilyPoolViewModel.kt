/*
 * Builds the family pool screen state from the locally stored pool and starts one server refresh.
 * The init block collects the database flow. Each emission keeps only the active members, decrypts
 * and formats them, and then either fills the pool fields or resets them to defaults. The server
 * fetch only changes isLoading and showNoNetwork, so member data in the state comes only from the
 * database flow. The current user is found only if setMemberShipIdAndRewardPoints ran before that
 * emission.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.loyalty.core.helpers.LoyaltyUtils
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolMember
import com.solvotia.airindia.ui.features.loyalty.features.familypool.domain.FamilyPoolUseCase
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.state.FamilyPoolUiState

import java.util.Locale

class FamilyPoolViewModel(
    private val familyPoolUseCase: FamilyPoolUseCase,
) : ViewModel() {
    /**
     * Every writer goes through update, so each change is a copy of the latest state rather than a
     * blind overwrite.
     */
    private val _uiState = MutableStateFlow(FamilyPoolUiState())
    var uiState: StateFlow<FamilyPoolUiState> = _uiState
    /**
     * Makes the server fetch run once per view model, however many times the database flow emits.
     */
    private var hasFetchedFromServer = false

    init {
        getFamilyMembersFromDB()
    }

    fun getFamilyMembersFromDB() {
        viewModelScope.launch {
            // The collection lasts as long as viewModelScope, and each emission rebuilds the pool
            // fields from scratch instead of merging them with earlier values.
            familyPoolUseCase.getFamilyPoolWithMembersFromDB().collect {
                val allMembers = it?.members ?: emptyList()
                // The status check ignores case, and members that are null or have no status are
                // dropped.
                val activeMembers = allMembers.filter { member ->
                    member?.memberStatus?.equals("ACTIVE", true) == true
                }

                // The current user is matched on the raw membership id, before it is formatted for display
                var userMember: FamilyPoolMember? = null
                // The decrypted copies carry the display form of the membership id, so later code
                // cannot match the user against them.
                val decryptedMembers = activeMembers.mapNotNull { member ->
                    member?.let { activeMember ->
                        decryptMemberData(activeMember).also { decryptedMember ->
                            if (activeMember.membershipId == uiState.value.membershipId) {
                                userMember = decryptedMember
                            }
                        }
                    }
                }

                // The first active member's ratio, capped at 100, sets the split. A ratio of 60
                // gives "60:40", and a null ratio or an empty list gives "0:100".
                val matlockRatio = decryptedMembers.firstOrNull()?.let { topMember ->
                    topMember.ratio?.coerceAtMost(100) ?: 0
                } ?: 0

                // If there are several beneficiaries, only the first one supplies the name fields.
                val beneficiaryDetails = decryptedMembers.firstOrNull { decryptedMember ->
                    decryptedMember.memberType?.uppercase() == "BENEFICIARY"
                }

                // The pool is shown only when an active beneficiary exists and the current user is
                // an active member with a non-null memberType.
                if(beneficiaryDetails != null && userMember?.memberType != null) {
                    // memberCount leaves one member out and caps the count at 8. Five members give
                    // "4/8", twelve give "8/8", and one or none give "0/8".
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            memberType = userMember?.memberType ?: "",
                            joinedDate = userMember?.joinedDate ?: "",
                            createdDate = DateUtils.convertTimestampToString(
                                it?.familyPool?.createdDate,
                                "dd MMM yyyy",
                                "yyyy-MM-dd",
                                Locale.ENGLISH
                            ) ?: "",
                            splitRatio = "$matlockRatio:${100 - matlockRatio}",
                            beneficiaryFirstName = beneficiaryDetails.firstName ?: "",
                            beneficiaryLastName = beneficiaryDetails.lastName ?: "",
                            memberList = decryptedMembers,
                            memberCount = if(decryptedMembers.size <= 1) "0/8" else "${(decryptedMembers.size - 1).coerceAtMost(8)}/8",
                            name = it?.familyPool?.familyPoolName ?: ""
                        )
                    }
                }
                else {
                    // Any other case resets the pool to its defaults; the membership id and
                    // points the screen set stay, so the pool fetched next can find the member.
                    _uiState.update { state ->
                        FamilyPoolUiState(membershipId = state.membershipId, rewardPoints = state.rewardPoints)
                    }
                }

                // The flag is set before the call, so later emissions skip it. Showing the spinner
                // or alert only when the local list was empty avoids covering cached data.
                if (!hasFetchedFromServer) {
                    hasFetchedFromServer = true
                    getFamilyMembersFromServer(decryptedMembers.isEmpty())
                }
            }
        }
    }

    fun getFamilyMembersFromServer(showLoading: Boolean) {
        viewModelScope.launch {
            familyPoolUseCase.getFamilyPoolListFromApi().collect { result ->
                when (result.status) {
                    Status.LOADING -> {
                        // When cached members exist, LOADING is ignored and the current list stays
                        // visible.
                        if (showLoading) {
                            _uiState.update { state ->
                                state.copy(isLoading = true)
                            }
                        }
                    }

                    Status.SUCCESS -> {
                        _uiState.update { state ->
                            state.copy(isLoading = false)
                        }
                    }

                    // Only the messages "Network timeout" and "Network error" raise the alert, and
                    // only when nothing was cached. Any other error just ends loading, and a
                    // SUCCESS leaves the flag as it was.
                    Status.ERROR -> {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                showNoNetwork = showLoading && listOf("Network timeout", "Network error").contains(
                                    result.message
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Apart from a later ERROR result, this is the only place showNoNetwork is set back to false.
     */
    fun clearNoNetworkAlert() {
        _uiState.update { state ->
            state.copy(showNoNetwork = false)
        }
    }

    /**
     * The id must be the raw, unformatted one because it is compared with stored ids. If the
     * formatter returns null, the points become "0". Both values survive the reset branch.
     */
    fun setMemberShipIdAndRewardPoints(membershipId: String, rewardPoints: String) {
        _uiState.update { state ->
            state.copy(
                membershipId = membershipId,
                rewardPoints = LoyaltyUtils.formatAmountWithCommas(rewardPoints) ?: "0"
            )
        }
    }

    /**
     * Returns a copy and does not change the member it was given. Any field that is null or fails
     * to decrypt becomes an empty string. joinedDate is converted between the two date patterns,
     * and the membership id is grouped by LoyaltyUtils with size 3 and a space separator.
     */
    private fun decryptMemberData(member: FamilyPoolMember): FamilyPoolMember {
        val membershipDisplay = LoyaltyUtils.formatStringWithSeparator(
            member.membershipId ?: "", 3, " "
        )
        return member.copy(
            firstName = AIUtils.decryptStringAESWithGCM(member.firstName) ?: "",
            lastName = AIUtils.decryptStringAESWithGCM(member.lastName) ?: "",
            email = AIUtils.decryptStringAESWithGCM(member.email) ?: "",
            phone = AIUtils.decryptStringAESWithGCM(member.phone) ?: "",
            joinedDate = DateUtils.convertTimestampToString(
                member.joinedDate,
                "dd MMM yyyy",
                "yyyy-MM-dd",
                Locale.ENGLISH
            ) ?: "",
            membershipId = membershipDisplay
        )

    }
}

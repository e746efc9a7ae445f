package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field is tagged with b_2 using its own name. Renaming a property leaves that string
 * unchanged. The flags are Boolean?, so null stays distinct from false.
 */
data class Meta(
    @b_2("flightId") val flightId: String?,
    @b_2("paxName") val paxName: PaxName?,
    @b_2("seat") val seat: SeatData?,
    @b_2("sequence") val sequence: String?,
    @b_2("recLoc") val recLoc: String?,
    @b_2("eTicketNum") val eTicketNum: String?,
    @b_2("isInfantOnSeat") val isInfantOnSeat: Boolean?,
    @b_2("hasPriorityBoarding") val hasPriorityBoarding: Boolean?,
    @b_2("hasSkyPriority") val hasSkyPriority: Boolean?,
    @b_2("ffpText") val ffpText: String?
)

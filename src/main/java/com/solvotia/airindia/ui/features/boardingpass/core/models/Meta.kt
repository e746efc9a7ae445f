package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

/**
 * Each field is tagged with SerializedName using its own name. Renaming a property leaves that string
 * unchanged. The flags are Boolean?, so null stays distinct from false.
 */
data class Meta(
    @SerializedName("flightId") val flightId: String?,
    @SerializedName("paxName") val paxName: PaxName?,
    @SerializedName("seat") val seat: SeatData?,
    @SerializedName("sequence") val sequence: String?,
    @SerializedName("recLoc") val recLoc: String?,
    @SerializedName("eTicketNum") val eTicketNum: String?,
    @SerializedName("isInfantOnSeat") val isInfantOnSeat: Boolean?,
    @SerializedName("hasPriorityBoarding") val hasPriorityBoarding: Boolean?,
    @SerializedName("hasSkyPriority") val hasSkyPriority: Boolean?,
    @SerializedName("ffpText") val ffpText: String?
)

/*
 * Describes one boarding pass as header, body and footer sections plus flags and a download link;
 * every property is nullable, but none has a default, so each must be passed in.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

data class BoardingPasses(
    val body: Body?,
    val bodyAdditional: BodyAdditional?,
    val cabinTag: String?,
    val downloadUrl: String?,
    val footer: Footer?,
    val hasPriorityBoarding: Boolean?,
    val hasSkyPriority: Boolean?,
    val hasTSAPrecheck: Boolean?,
    val header: Header?,
    val id: String?,
    val isBoardingPassInhibited: Boolean?,
    val isConfirmationPass: Boolean?
)

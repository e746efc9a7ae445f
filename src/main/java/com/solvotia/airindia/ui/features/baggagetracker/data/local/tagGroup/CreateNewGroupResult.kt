/*
 * Pairs a tag group's ID with whether that group already existed in the database.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup

data class CreateNewGroupResult(
    val groupId: String,
    val isGroupExistingInDb: Boolean
)

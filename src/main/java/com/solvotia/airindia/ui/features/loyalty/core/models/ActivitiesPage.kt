/*
 * Holds one loyalty activity entry as a kotlinx.serialization model, reusing the nested types of
 * RecentActivitiesData for its parts.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData.ResponsePayload.Included.ActivityDetail
import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData.ResponsePayload.MyActivities.Membership
import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData.ResponsePayload.MyActivities.Meta
import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData.ResponsePayload.MyActivities.Related
import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData.ResponsePayload.MyActivities.Snapshot
import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData.ResponsePayload.MyActivities.Transaction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, decoding fails unless the input has "id" and "included"; "included"
 * may be null. Every other property has a null default, so its key may be left out. The "included"
 * key is read into includedActivityDetail, and every other property uses its own name as the key.
 */
@Serializable
data class ActivitiesPage(

    val history: List<RecentActivitiesData.ResponsePayload.MyActivities.History>? = null,

    val id: String,

    val isHidden: Boolean? = null,

    val membership: Membership? = null,

    val meta: Meta? = null,

    val related: List<Related>? = null,

    val snapshot: Snapshot? = null,

    val status: String? = null,

    val subType: String? = null,

    val transaction: Transaction? = null,

    @SerialName("included")
    val includedActivityDetail: ActivityDetail?,

    val dateForFilter: String? = null
)

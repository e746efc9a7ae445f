package app.async

import com.adobe.marketing.mobile.SharedStateStatus

/** A single captured state entry in the timeline. */
data class SharedState(
    val version: Int,
    val status: SharedStateStatus,
    val data: Map<String, Any?>?,
)

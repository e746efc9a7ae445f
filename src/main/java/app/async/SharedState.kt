package app.async

import com.adobe.marketing.mobile.SharedStateStatus as d0_2

/** A single captured state entry in the timeline. */
data class SharedState(
    val version: Int,
    val status: d0_2,
    val data: Map<String, Any?>?,
)

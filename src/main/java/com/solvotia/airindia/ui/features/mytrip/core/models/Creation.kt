package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Represents creation metadata.
 *
 * @property triggerEventName Name of the event triggered during creation.
 * @property localDateTime Local date and time of creation.
 * @property office Details about the office of the creation.
 * @property location Location details of the creation.
 */
data class Creation(
    @JsonName("triggerEventName") val triggerEventName: String? = null,
    @JsonName("localDateTime") val localDateTime: String? = null,
    @JsonName("office") val office: Office? = Office(),
    @JsonName("location") val location: Location? = Location()
)

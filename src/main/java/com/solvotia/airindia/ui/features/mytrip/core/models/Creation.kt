package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Represents creation metadata.
 *
 * @property triggerEventName Name of the event triggered during creation.
 * @property localDateTime Local date and time of creation.
 * @property office Details about the office of the creation.
 * @property location Location details of the creation.
 */
data class Creation(
    @SerializedName("triggerEventName") val triggerEventName: String? = null,
    @SerializedName("localDateTime") val localDateTime: String? = null,
    @SerializedName("office") val office: Office? = Office(),
    @SerializedName("location") val location: Location? = Location()
)

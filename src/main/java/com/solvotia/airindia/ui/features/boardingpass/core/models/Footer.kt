/*
 * Nullable value holder; qrCodeAvailable is Boolean?, so null is distinct from false.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

data class Footer(
    val passenger: Passenger?,
    val qrCode: String?,
    val qrCodeAvailable: Boolean?,
    val qrCodeDataURI: String?,
    val seat: String?,
    val zone: String?
)

/*
 * Bundles contact, captcha, device and flow fields into one immutable value, each nullable and
 * defaulting to null, so callers can pass only the fields they fill by name.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class OtpData(
    val email: String? = null,
    val phoneNumber: String? = null,
    val countryCallingCode: String? = null,
    val captchaResponse: String? = null,
    val userAgent: String? = null,
    val emailFlowId: String? = null,
    val phoneFlowId: String? = null,
    val flowType: String? = null,
    val flowMetaData: FlowMetaData? = null,
    val emailValueId: String? = null,
    val smsValueId: String? = null,
    val token: String? =null,
    val deviceId: String? = null,
    val deviceIdType: String? = null,
    val clientSource: String? = null,
    val entityName: String? = null,
    val lifePhase: String? = null
)

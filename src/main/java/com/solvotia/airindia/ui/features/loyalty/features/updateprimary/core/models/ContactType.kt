/*
 * The two contact kinds; each value string equals its constant name, so PHONE carries "PHONE".
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models

enum class ContactType(
    val value: String,
) {
    PHONE("PHONE"),
    EMAIL("EMAIL"),
}

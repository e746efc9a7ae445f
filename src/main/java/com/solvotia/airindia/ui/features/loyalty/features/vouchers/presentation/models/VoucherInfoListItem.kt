/*
 * One list entry: main text, plus optional sub-lines and clickable content, both null by default.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models

data class VoucherInfoListItem(
    val content: String, val desc: List<String>? = null, val clickableContent: ClickableContent? = null
)

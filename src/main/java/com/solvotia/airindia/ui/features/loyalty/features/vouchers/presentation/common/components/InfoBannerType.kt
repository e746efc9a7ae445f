/*
 * Chooses the banner's colors and icon in InfoBanner: success or warning.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components

enum class InfoBannerType {
    SUCCESS, WARNING
}

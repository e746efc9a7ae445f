/*
 * Enumerates the two alert kinds that screen states can carry.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state

enum class AlertType {
    SOMETHING_WENT_WRONG,
    NO_INTERNET,
}

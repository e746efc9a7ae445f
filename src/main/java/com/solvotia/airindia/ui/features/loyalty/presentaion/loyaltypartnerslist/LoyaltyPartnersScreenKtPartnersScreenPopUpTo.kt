/*
 * Marks the popUpTo target as inclusive, so that destination is removed along with those above it.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

internal object LoyaltyPartnersScreenKtPartnersScreenPopUpTo : Lambda<Unit>(1), (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}

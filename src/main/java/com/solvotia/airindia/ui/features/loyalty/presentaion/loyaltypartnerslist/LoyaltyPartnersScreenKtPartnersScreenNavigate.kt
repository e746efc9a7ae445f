/*
 * Navigation options that pop the back stack up to Home, with the paired builder making Home
 * itself removed too.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

internal object LoyaltyPartnersScreenKtPartnersScreenNavigate : Lambda<Unit>(1), (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("Home", LoyaltyPartnersScreenKtPartnersScreenPopUpTo)
    }
}

package com.solvotia.airindia.ui.core.presentation

import androidx.navigation.PopUpToBuilder

/**
 * Also pops the given destination & sets [PopUpToBuilder.inclusive] true
 */
internal val popUpToInclusive: PopUpToBuilder.() -> Unit = {
    inclusive = true
}

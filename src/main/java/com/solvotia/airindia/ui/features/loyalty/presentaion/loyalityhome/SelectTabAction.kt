/*
 * Handler for one tab: it stores its fixed index in the shared selected-tab state, so composables
 * that read that state recompose.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import androidx.compose.runtime.MutableState

class SelectTabAction (private val index: Int, private val selectedTabIndex: MutableState<Int>) : Function0<Unit>{
    override fun invoke() {
        selectedTabIndex.value = index
    }
}

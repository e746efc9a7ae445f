/*
 * Picks one of two IconButtons depending on whether the text read through invokeLambda1 is empty.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Trailing icon of the search field: a clear button once text has been entered.
@Composable
internal fun ClaimYourPointsScreen23_3_5_1_1_2(searchText: MutableState<String>) {
    // With empty text the button gets the no-op handler, so tapping it does nothing. Otherwise a
    // remembered handler passes an empty string, with the state, to invokeLambda2.
    if (_ClaimYourPointsScreen23_3_5.invokeLambda1(searchText).isEmpty()) {
        IconButton(onClick = ClaimYourPointsScreen23_3_5_1_1_2_1, content = ComposableSingletonsClaimYourPointsScreenKt.lambda2)
    } else {
        IconButton(onClick = remember { ClaimYourPointsScreen23_3_5_1_1_2_2_1(searchText) }, content = ComposableSingletonsClaimYourPointsScreenKt.lambda3)
    }
}

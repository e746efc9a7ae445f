/*
 * A composable that draws a full-width Material 3 text field tied to the shared searchText state.
 * The displayed value is read through invokeLambda1. Each edit goes to a handler that forwards the
 * new string, with the state, to invokeLambda2. The trailing icon is built from the same state, so
 * it changes as the text changes.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey

@Composable
internal fun ClaimYourPointsScreen23_3_5_1_1(searchText: MutableState<String>) {
    TextField(
        value = _ClaimYourPointsScreen23_3_5.invokeLambda1(searchText),
        onValueChange = remember { ClaimYourPointsScreen23_3_5_1_1_1_1(searchText) },
        modifier = Modifier.fillMaxWidth(),
        textStyle = AITypography.current.placeHolder,
        placeholder = ComposableSingletonsClaimYourPointsScreenKt.lambda1,
        trailingIcon = { ClaimYourPointsScreen23_3_5_1_1_2(searchText) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        colors = TextFieldDefaults.colors(
            focusedTextColor = Ka.a.a,
            unfocusedTextColor = aiGrey,
            focusedContainerColor = Ka.a.c,
            unfocusedContainerColor = Ka.a.c,
            disabledContainerColor = Ka.a.c,
            focusedIndicatorColor = Ka.a.c,
            unfocusedIndicatorColor = Ka.a.c
        )
    )
}

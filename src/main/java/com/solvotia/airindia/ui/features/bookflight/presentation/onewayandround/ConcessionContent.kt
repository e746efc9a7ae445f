/*
 * Draws the concession field of the booking form and opens the concession bottom sheet when the
 * field is tapped. The field shows the selected concession title, or an empty value when there is
 * none. Tapping the end icon or the field itself has the same effect: both set the shared
 * showConcessionBottomSheet state to true.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components.BookFlightCustomComponent

internal class ConcessionContent(
    private val concessionTitle: String?,
    private val showConcessionBottomSheet: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // A null title becomes an empty string, so the component still gets non-null content.
        val concession = concessionTitle ?: ""
        // The handlers are kept across recompositions. Each is rebuilt only when the state object
        // itself changes.
        val endIconClick = remember(showConcessionBottomSheet) { ShowConcessionSheetAction(showConcessionBottomSheet) }
        val itemClick = remember(showConcessionBottomSheet) { ShowConcessionSheetFromSheetAction(showConcessionBottomSheet) }
        // Both handlers wrap the same state object, so the icon and the field open the same sheet.
        BookFlightCustomComponent(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(2131886554),
            contentOrHint = concession,
            endIcon = 2131231628,
            endIconClick = endIconClick,
            onItemClick = itemClick,
        )
    }
}

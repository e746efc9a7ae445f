/*
 * Shows caller content in a modal bottom sheet with rounded top corners. Its header slot takes one
 * of three forms: a labelled close button, caller-supplied row content, or the standard drag
 * handle. A swipe, an outside tap and the close button all call the same onDismiss callback, so
 * the caller decides when the sheet leaves the composition.
 */
package app.ui.lottie

import com.solvotia.airindia.ui.R
import app.ui.button.LabeledButton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.typography.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissDialog(
    containerColor: Color = AppColors.containerDefault,
    color: Color? = AppColors.sheetBackground,
    text: String? = null,
    bodyContent: (@Composable RowScope.() -> Unit)? = null,
    enabled: Boolean = false,
    skipPartiallyExpanded: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit
) {
    // When skipPartiallyExpanded is true (the default), the sheet opens straight to full height
    // and skips the half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(14.dp, 14.dp, 0.dp, 0.dp),
        dragHandle = {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = color ?: AppColors.sheetBackground,
            ) {
                // Header: a close button, the caller's row content, or the default drag handle
                if (!enabled && bodyContent == null) {
                    // The close button shows only when enabled is false and bodyContent is null.
                    // bodyContent wins whenever it is given, so the drag handle appears only when
                    // enabled is true and bodyContent is null.
                    Column(
                        modifier = Modifier
                            .padding(vertical = 18.dp)
                    ) {
                        // A null color falls back to the sheet background here, as it does on the
                        // surrounding Surface, so passing null looks the same as the default. A
                        // tap calls onDismiss directly and does not animate the sheet state.
                        LabeledButton(
                            text = text,
                            color = color ?: AppColors.sheetBackground,
                            onClick = {
                                onDismiss()
                            },
                            iconId = R.drawable.ic_cancel_btn_inactive,
                            containerColor = containerColor,
                        )
                    }
                } else if (bodyContent != null) {

                    // The caller's content is wrapped in a Row, which supplies the RowScope
                    // receiver that bodyContent needs.
                    Row {
                        bodyContent()
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        BottomSheetDefaults.DragHandle()
                    }
                }
            }
        },
        content = content
    )

}

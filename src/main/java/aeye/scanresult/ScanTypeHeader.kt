/*
 * Draws the heading of a scan result: the scan type's string resource in upper case, then a row
 * with a check-in drawable and the boarding-pass label. Both appear only when the barcode details
 * carry a scanType. Otherwise the column composes with no children.
 */
package aeye.scanresult

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.syrirex.components.ScannedTypeRow
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.aeye.presentation.state.AEyeState
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey49

class ScanTypeHeader(val state: AEyeState) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            verticalArrangement = Arrangement.spacedBy(7.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // scanType is passed to stringResource as a resource id, so it must be a valid string
            // resource id.
            state.barcodeExtractedDetails?.scanType?.let { scanType ->
                Text(
                    text = stringResource(id = scanType).uppercase(),
                    color = aiGrey49,
                    style = aITypography.current.subTitleL1
                )
                // This row's drawable and label are fixed and do not change with scanType.
                ScannedTypeRow(
                    R.drawable.check_in_earned_component,
                    stringResource(
                        id = R.string.aeye_scan_result_layout_boarding_pass
                    ),
                )
            }
        }
    }

}

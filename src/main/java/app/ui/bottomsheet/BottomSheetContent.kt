/*
 * Builds the scrollable body of the bottom sheet. It is a grey, side-padded column holding a
 * title, a description and a prompt read from string resources, followed by one numbered row for
 * each entry in the steps string array. Each row pairs a white circular badge, showing the step's
 * one-based number, with a white card that hands the step text to TextCard. All text is drawn
 * through renderStyledText with theme typography and colours.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiRedGradientPrimary
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiWhite
import text.render.renderStyledText
import app.ui.lottie.spacerHeight

@Composable
fun ColumnScope.BottomSheetContent() {
    // verticalScroll comes after background and padding, so the grey fill and the 24dp side inset
    // stay fixed while the content scrolls. spacedBy(16.dp) also puts a gap between every child,
    // the spacers included.
    Column(
        modifier = Modifier
            .background(aiGreyG50)
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        spacerHeight(16.dp)

        renderStyledText(stringResource(R.string.bs_title), headerStyle = AITypography.current.h6nS, color = aiTextHeading)

        renderStyledText(stringResource(R.string.bs_description), headerStyle = AITypography.current.bodyMediumHeight, color = aiTextHeading)

        renderStyledText(stringResource(R.string.bs_follow_steps), headerStyle = AITypography.current.subTitleMN, color = aiTextHeading)


        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // forEachIndexed gives a zero-based index, so the first step's badge reads 1 and the
            // third reads 3. An empty array draws no rows.
            stringArrayResource(R.array.bs_steps).forEachIndexed { index, step ->
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // clip comes before background, so the white fill is cut to the 32dp circle.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(32.dp)
                            .background(aiWhite),
                        contentAlignment = Alignment.Center
                    ) {
                        renderStyledText("${index + 1}", headerStyle = AITypography.current.subtitle_m, color = aiRedGradientPrimary)
                    }

                    Card(
                        colors = CardDefaults.cardColors(containerColor = aiWhite),
                    ) {
                        TextCard(step)
                    }
                }
            }
        }
        // This spacer leaves 32dp below the last step, and spacedBy adds 16dp more, so the last
        // row ends 48dp above the column's bottom.
        spacerHeight(32.dp)
    }
}

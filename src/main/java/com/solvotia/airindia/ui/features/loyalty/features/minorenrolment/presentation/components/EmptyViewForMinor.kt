/*
 * Lays out a full-screen placeholder with an image, a heading, a description and two full-width
 * buttons, centred vertically inside the scaffold's padding. It holds no state: the first button
 * calls openAddMinorScreen and the second calls openLinkMinorScreen, which leaves navigation to
 * the caller.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button2.OutlinedButton
import app.ui.lottie.spacerHeight
import app.ui.style.ButtonStyle
import text.render.renderStyledText
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiRed0D
import com.solvotia.airindia.ui.ui.theme.aiUnSelected
import com.solvotia.airindia.ui.ui.theme.aiButtonRed
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun EmptyViewForMinor(
    scaffoldPadding: PaddingValues,
    openAddMinorScreen: () -> Unit,
    openLinkMinorScreen: () -> Unit,
) {
    // Padding comes before background, so the grey fill covers only the area inside the scaffold
    // padding, not the padded area itself.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(scaffoldPadding)
            .background(aiGreyG50),
    ) {
        // Horizontal padding is applied before fillMaxSize, so the column fills the remaining
        // width, 24dp in from each side. Center arrangement keeps the whole group vertically
        // centred whatever the screen height.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is fixed at 150dp square, and the content description gives screen readers
            // a label for it.
            Image(
                modifier = Modifier.size(150.dp),
                painter = painterResource(id = R.drawable.empty_minor),
                contentDescription = stringResource(id = R.string.empty),
            )
            // The vertical gaps run 16dp, 8dp, 8dp and 16dp down the column, separating the image,
            // heading, description and the two buttons.
            spacerHeight(16.dp)
            // The heading goes through renderStyledText while the description below uses a plain
            // Text; both are centred to match the column alignment.
            renderStyledText(
                stringResource(R.string.no_minor_account_linked),
                color = aiRed0D,
                textAlign = TextAlign.Center,
                style = AITypography.current.textLarge,
            )
            spacerHeight(8.dp)
            Text(
                stringResource(R.string.minors_description),
                color = aiUnSelected,
                textAlign = TextAlign.Center,
                style = AITypography.current.bodyMedium,
            )
            spacerHeight(8.dp)
            // This button uses its default colours, and padding of 0dp adds no space, so it spans
            // the full padded column width.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp),
                text = stringResource(R.string.enrol_minors),
                onClick = openAddMinorScreen,
            )
            spacerHeight(16.dp)
            // Styled as the secondary action: the modifier draws a 1dp red rectangular border, and
            // ButtonStyle supplies a white container and red content colours.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                    .border(
                        1.dp,
                        aiButtonRed,
                        RectangleShape,
                    ),
                colors = ButtonStyle(
                    aiButtonRed,
                    ButtonColors(
                        containerColor = aiWhite,
                        contentColor = aiButtonRed,
                        disabledContainerColor = aiWhite,
                        disabledContentColor = aiWhite,
                    ),
                    null,
                ),
                text = stringResource(R.string.link_an_existing_minor_account),
                onClick = openLinkMinorScreen,
            )
        }
    }
}

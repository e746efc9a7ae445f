/*
 * Renders a bottom sheet with a fixed localized title and a body made of the given text with HTML
 * tags removed, shown in a white full-width column under a divider. It keeps no state of its own:
 * the sheet's button only calls onOkayClick, so closing the sheet or any other follow-up is left
 * to the caller.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheet
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.core.helpers.LoyaltyUtils
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGrey50
import com.solvotia.airindia.ui.ui.theme.aiWhite
import text.AIText
import text.AITextType

/**
 * The content string is cleaned again on every recomposition, since removeHtmlTags is called
 * inline rather than remembered.
 */
@Composable
fun InformationDetailsBottomSheet(onOkayClick: () -> Unit, content: String) {
    BottomSheet(
        title = stringResource(id = R.string.information_details_title),
        content = {
            Column(
                modifier = Modifier
                    .background(color = aiWhite, shape = RectangleShape)
                    .fillMaxWidth()
            ) {
                // Drawn in the outer column so it spans the full width instead of being inset by
                // the 20dp side padding.
                Divider(modifier = Modifier.fillMaxWidth(), color = aiGrey50)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                ) {
                    Spacer(modifier = Modifier.height(24.dp))
                    // Content may contain HTML markup, show it as plain text
                    AIText(
                        text = LoyaltyUtils.removeHtmlTags(content),
                        modifier = Modifier.fillMaxWidth(),
                        color = aiBlack,
                        style = AITypography.current.textSmall,
                        type = AITextType.Standard
                    )
                }
                // Placed after the padded column, so the body gets 24dp above and below while only
                // its sides are padded.
                Spacer(modifier = Modifier.height(24.dp))
            }
        },
        onButtonClick = { onOkayClick() }
    )
}

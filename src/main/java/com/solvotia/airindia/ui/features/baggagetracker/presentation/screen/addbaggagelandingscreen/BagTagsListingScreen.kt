/*
 * Shows a list of bag tag strings as numbered rows with edit and delete icons, under a header with
 * the tag count and above a proceed button. BagTagsListingPage holds one piece of state, the index
 * of the tag waiting for delete confirmation. It builds one BagTagsListItem per tag, with a
 * 1-based display number. Edit requests go straight to the caller with the tag and its 0-based
 * index. A delete click only opens a confirmation dialog, and the caller's onDeleteClicked runs
 * only on confirm. The list is never changed here, so the caller must pass an updated baggageTags
 * for edits or deletions to show.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen

import app.ui.button2.OutlinedButton
import app.ui.flight.drawHorizontalDashedLine
import app.ui.flight.drawVerticalDashedLine
import app.ui2.AlertDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll

import androidx.compose.material3.Icon
import androidx.compose.material3.Text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.addLeadingZerosIfLessThan10
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGoldBorderDark
import com.solvotia.airindia.ui.ui.theme.aiSelected
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.aiUnSelected
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiYellowShade

/**
 * One tag row: a round badge showing index exactly as given (the caller passes 1-based numbers),
 * the tag text, and edit and delete icons split by a dashed line; both callbacks take no
 * arguments, so the caller binds the tag identity into them.
 */
@Composable
fun BagTagsListItem(
    modifier: Modifier = Modifier,
    index : Int,
    tagText: String, onEditClicked: () -> Unit, onDeleteClicked: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Box(
            modifier = Modifier
                .size(24.dp)
                .background(aiYellowShade, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "$index",
                color = aiGoldBorderDark,
                style = AITypography.current.notificationDescription
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // This is the only weighted child, so the text takes all width left after the fixed badge,
        // spacers and icons; with maxLines = 1 a long tag is cut off instead of wrapping and
        // pushing the icons out.
        Text(
            text = tagText,
            modifier = Modifier.weight(5f),
            color = aiUnSelected,
            maxLines = 1,
            style = AITypography.current.subTitleM
        )

        // The click handler sits on the 24dp icon itself, so the tap target is only the icon's
        // size.
        Icon(
            painter = painterResource(id = R.drawable.ic_edit),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
                .clickable(onClick = onEditClicked),
            tint = aiSelected
        )

        Spacer(modifier = Modifier.width(20.dp))
        drawVerticalDashedLine(
            Modifier
                .height(16.dp)
        )
        Spacer(modifier = Modifier.width(20.dp))

        Icon(
            painter = painterResource(id = R.drawable.ic_close_selected),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
                .clickable(onClick = onDeleteClicked),
            tint = aiSelected
        )
    }
}

@Composable
fun BagTagsListingPage(
    baggageTags: List<String>,
    onEditClicked: (String, Int) -> Unit, onDeleteClicked: (Int) -> Unit,
    onProceedClicked : () -> Unit
) {

    // Index of the tag awaiting delete confirmation, or null when no dialog is shown
    var showTagDeleteConfirmationDialog by remember { mutableStateOf<Int?>(null) }
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = aiWhite, RoundedCornerShape(24.dp))
            .padding(horizontal = 24.dp)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(84.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header joins a label and the count in two span styles, so they render as one
            // Text with different colours.
            val annotatedText = buildAnnotatedString {
                withStyle(
                    style = AITypography.current.subTitleMN.toSpanStyle().copy(
                        color = aiTextBody
                    )
                ) {
                    append(stringResource(R.string.text_bag_tag_numbers))
                }
                withStyle(
                    style = AITypography.current.subTitleM.toSpanStyle().copy(
                        color = aiTextPrimaryRed
                    )
                ) {
                    // The leading space separates the count from the label; the count is the full
                    // list size, formatted by addLeadingZerosIfLessThan10.
                    append(" " + baggageTags.size.addLeadingZerosIfLessThan10())
                }
            }
            Text(
                text = annotatedText
            )
        }

        // weight(1f) gives the scrolling list only the space between the 84dp header and the
        // button, so the button stays at the bottom while a long list scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(bottom = 32.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // index is 0-based. For the third tag the badge shows 3, edit reports (tag, 2), and
            // delete stores 2 as the pending index.
            baggageTags.forEachIndexed { index, bagTag ->
                BagTagsListItem(index = index + 1, tagText = bagTag,
                    onEditClicked = {
                        onEditClicked(bagTag, index)
                    },
                    onDeleteClicked = {
                        showTagDeleteConfirmationDialog = index
                    }
                )
                // Separators go only between rows. Three tags get two lines, and an empty list
                // draws nothing because the loop does not run.
                if(index != baggageTags.size - 1){
                    drawHorizontalDashedLine(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                    )
                }
            }
        }

        // Proceed is disabled while the list is empty, so the caller only gets onProceedClicked
        // with at least one tag.
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth(),
            textStyle = AITypography.current.buttonMedium.copy(
                color = aiWhite
            ),
            enabled = baggageTags.isNotEmpty(),
            text = stringResource(id = R.string.text_proceed),
            onClick = onProceedClicked
        )
        Spacer(modifier = Modifier.height(32.dp))

        if(showTagDeleteConfirmationDialog != null) {
            // On confirm, the stored index is read and passed on before the state is cleared;
            // clearing first would make the !! throw. Dismissing only clears the state, so nothing
            // is deleted.
            AlertDialog(
                title = stringResource(R.string.text_delete_tag),
                message = stringResource(R.string.are_you_sure_want_to_delete_bag_tag),
                dismissButtonText = stringResource(R.string.text_no),
                onDismissClick = {
                    showTagDeleteConfirmationDialog = null
                },
                confirmButtonText = stringResource(R.string.text_yes),
                onConfirmClick = {
                    onDeleteClicked(showTagDeleteConfirmationDialog!!)
                    showTagDeleteConfirmationDialog = null
                }
            )
        }
    }
}

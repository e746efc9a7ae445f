/*
 * Builds a dismissable bottom sheet with a title header and a scrolling list. The list holds a
 * fixed subtitle followed by one IconLabelRow per item. A divider and an optional footer come
 * after the list. The same onDismiss is invoked from the header's close button and from the
 * sheet's own dismissal.
 */
package app.obrelia.ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.layout.LabeledIcon
import app.ui.lottie.BottomSheet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.obrelia.core.models.IconTextItem
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey10
import com.solvotia.airindia.ui.ui.theme.aiSubTitleText
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun IconTextBottomSheet(
    modifier: Modifier = Modifier,
    items: List<IconTextItem?>,
    onDismiss: () -> Unit,
    bottomSheetHeader: String,
    footerText: String? = null
) {

    // The caller's modifier is applied only to the header Row, not to the sheet or its content.
    BottomSheet(
        header = {
            Row(
                modifier = modifier
                    .padding(horizontal = 24.dp, vertical = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Kotlin's String.uppercase() is locale-invariant, so the header casing does not
                // depend on the device language.
                Text(
                    text = bottomSheetHeader.uppercase(),
                    modifier = Modifier.align(alignment = Alignment.CenterVertically),
                    style = AITypography.current.subTitleM
                )
                // The weighted spacer takes up the free space, which pushes the close button to
                // the end of the header.
                Spacer(modifier = Modifier.weight(1f))
                // The button's content comes from AiIconNullDescSingletons.AiIconNullDescContent.
                // Pressing it only forwards to onDismiss.
                IconButton(
                    onClick = { onDismiss() },
                    content = {AiIconNullDescSingletons.AiIconNullDescContent()},
                    modifier = Modifier.align(alignment = Alignment.CenterVertically)
                )
            }
        },
        dismissable = true,
        content = {
            Column(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .background(color = aiWhite)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The subtitle always comes from R.string.prepaid_sub_title, whatever
                // bottomSheetHeader is.
                Text(
                    text = stringResource(R.string.prepaid_sub_title),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = aiSubTitleText,
                    style = AITypography.current.bodyR
                )
                // Null entries are not filtered out. Each null item, and each null field, is
                // replaced with an empty string, so every list element still renders a row.
                items.forEach { item ->
                    IconLabelRow(
                        icon = item?.icon ?: "",
                        label = item?.label ?: "",
                        imgAlt = item?.imgAlt ?: "",
                    )
                }
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = aiGrey10,
            )
            footerText?.let {
                // The footer appears only when footerText is non-null. It is emitted after the
                // scrolling Column, so it stays outside the scrolled area together with the
                // divider.
                LabeledIcon(
                    backgroundColor = aiWhite,
                    text = it,
                    icon = R.drawable.ic_info
                )
            }
        },
        onDismiss = { onDismiss() }
    )
}

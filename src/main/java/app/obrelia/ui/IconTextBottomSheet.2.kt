/*
 * Opens a bottom sheet with an uppercase header and a close button. Below it comes a white column
 * with one icon-and-label row per item, then a full-width divider, then an optional row that shows
 * subtitle next to the ic_external drawable. Both the sheet's own dismiss handler and the header
 * button call onDismiss, so the caller handles closing in one place.
 */
package app.obrelia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import banners.LabeledIcon
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.obrelia.core.models.IconTextItem
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey10
import com.solvotia.airindia.ui.ui.theme.aiWhite
import components.BottomSheet

@Composable
fun IconTextBottomSheet(modifier: Modifier = Modifier, items: List<IconTextItem?>, onDismiss: () -> Unit, bottomSheetHeader: String, subtitle: String? = null) {
    // The header row goes into listItems and the item list into content. The modifier argument
    // applies only to the header row.
    BottomSheet(dismissHandler = { onDismiss() }, listItems = {
        Row(
            modifier = modifier.padding(horizontal = 24.dp, vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(bottomSheetHeader.uppercase(), modifier = Modifier.align(Alignment.CenterVertically), style = AITypography.current.subTitleM)
            // The weighted spacer takes up the free width, which pushes the close button to the
            // row's end.
            Spacer(Modifier.weight(1f))
            IconButton(modifier = Modifier.align(Alignment.CenterVertically), onClick = { onDismiss() }) { AiIconContent() }
        }
    }, content = {
        Column(modifier = Modifier.background(aiWhite, RectangleShape).fillMaxWidth()) {
            // A null entry still draws a row, with an empty icon and label and a null content
            // description. An empty list leaves just the divider and the optional subtitle row.
            items.forEach { item ->
                drawIconLabel(
                    icon = item?.icon ?: "",
                    label = item?.label ?: "",
                    contentDescription = item?.imgAlt
                )
            }
        }

        Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = aiGrey10)

        subtitle?.let {
            // This row is drawn only when subtitle is not null. An empty string still produces the
            // row.
            LabeledIcon(
                R.drawable.ic_external,
                it,
                aiWhite,
            )
        }
    })
}

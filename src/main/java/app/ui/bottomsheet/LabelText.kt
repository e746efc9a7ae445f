package app.ui.bottomsheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import app.typography.SdkVersionSelector
import text.render.renderStyledText

/** A centred label line between sections of a sheet (such as "or" between two sign-in choices). */
@Composable
fun LabelText(text: String) =
    renderStyledText(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        color = AppColors.subtitleText,
        textAlign = TextAlign.Center,
        style = SdkVersionSelector.factory.current.body,
    )

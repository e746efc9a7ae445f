/*
 * Lays out an error message for the cabin upgrade flow as a centred, full-width column with even
 * spacing. The caller supplies the drawable, the title and the description. The component keeps no
 * state of its own.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiBlackSubTitle
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import app.syrirex.components.parseBoldHtml
import java.util.Locale

/**
 * Shows a cabin upgrade error: an icon, the upper-cased title and the formatted description.
 */
@Composable
fun CabinUpgradeErrorsScreenComponent(
    @DrawableRes icon: Int, title: String, description: String
) {
    // `spacedBy(16.dp)` puts 16 dp between the icon, title and description but adds no space above
    // or below them. `wrapContentHeight` keeps the column only as tall as those three items.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null `contentDescription` marks the icon as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(icon), contentDescription = null)
        Text(
            text = title.uppercase(Locale.ROOT),
            style = aITypography.current.h6,
            color = aiGlobalBlack,
            textAlign = TextAlign.Center
        )
        // The description goes through `parseBoldHtml` and the result is shown, so the raw markup
        // string is never displayed directly.
        val descriptionDynamicHTML = parseBoldHtml(description)
        Text(
            text = descriptionDynamicHTML,
            style = aITypography.current.bodyMedium,
            color = aiBlackSubTitle,
            textAlign = TextAlign.Center
        )
    }
}

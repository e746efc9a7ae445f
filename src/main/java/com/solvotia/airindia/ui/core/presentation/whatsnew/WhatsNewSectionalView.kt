/*
 * Lays out release-note sections as headed bullet lists. WhatsNewSectionalView stacks the sections
 * in input order, writing each section title in upper case and then one WhatsNewListItem row for
 * every entry in that section's description. Each row draws a bullet and its text in grey.
 */
package com.solvotia.airindia.ui.core.presentation.whatsnew

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.data.models.WhatsNewSectionData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGreyG300

@Composable
fun WhatsNewListItem(title: String, modifier: Modifier = Modifier) {
    Row(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 34.dp, end = 34.dp, bottom = 24.dp)
    ) {
        // The text takes weight(1f), so a long line wraps in the width left beside the bullet
        // instead of pushing the bullet out.
        Row {
            Text(
                "\u2022",
                color = AiGreyG300,
                style = AITypography.current.buttonMediumNR
            )
            Text(
                title,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                color = AiGreyG300,
                style = AITypography.current.buttonMediumNR
            )
        }
    }
}

@Composable
fun WhatsNewSectionalView(whatsNewSectionData: List<WhatsNewSectionData>) {
    Column {

        whatsNewSectionData.forEach {
            // A null title still renders an empty Text, so its padding stays in the layout.
            Text(
                it.title?.uppercase() ?: "",
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 8.dp),
                style = AITypography.current.subTitleM,
            )
            // A null or empty description adds no rows, while a null entry inside the list still
            // adds a bullet with empty text.
            if (it.description?.isNotEmpty() == true)
                for (i in it.description) {
                    WhatsNewListItem(i?.plaintext ?: "")
                }
        }

    }

}

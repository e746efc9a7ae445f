/*
 * Renders a tab's title as a single centred line. Its colour and text style change depending on
 * whether this tab's index equals the value in the shared selected-tab state.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.LocalAICustomTypography
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark

class TabLabel(private val item: TabItem, private val index: Int, private val selectedTabIndex: MutableState<Int>) {
    @Composable
    operator fun invoke() {
        // Reading selectedTabIndex.value here makes the label recompose whenever the selection
        // changes. The selected tab gets the dark heading colour and the subTitleMN style, while
        // other tabs get the body colour and bodyMedium. Long titles are cut with an ellipsis.
        Text(item.title,
            modifier = Modifier.fillMaxWidth(1f),
            color = if(selectedTabIndex.value == index) aiTextHeadingDark else aiTextBody,
            fontFamily = FontFamily(if(selectedTabIndex.value == index) Font(R.font.airindia_regular) else Font(R.font.airindia_regular)),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = if(selectedTabIndex.value == index) LocalAICustomTypography.current.subTitleMN else LocalAICustomTypography.current.bodyMedium)
    }
}

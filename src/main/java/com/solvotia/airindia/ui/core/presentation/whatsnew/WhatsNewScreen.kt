/*
 * Shows the full-screen "What's New" page for a list of release-note sections. A scrollable upper
 * column holds a banner image, a title with one highlighted word, a subtitle carrying the
 * application number, and the section list drawn by WhatsNewSectionalView. A "Get started" button
 * sits below that column, outside the scroll. Both the button and the system back press call the
 * same onGetStarted callback, so the caller decides what happens when the user leaves the page.
 */
package com.solvotia.airindia.ui.core.presentation.whatsnew

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.models.WhatsNewSectionData
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlackLow
import com.solvotia.airindia.ui.ui.theme.AiSpanTextRed
import com.solvotia.airindia.ui.ui.theme.AiWhite

@Composable
fun WhatsNewScreen(
    onGetStarted: () -> Unit,
    whatsNewSectionData: List<WhatsNewSectionData>
) {
    OnPageLoadEvent("What's New")
    val context = LocalContext.current
    // Pressing back behaves like tapping "Get started"
    BackHandler {
        onGetStarted()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AiWhite)
            .systemBarsPadding()
    ) {
        // The weight(1f) gives the scroll area only the height left after the button, so the
        // button stays visible at the bottom however long the section list grows.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {

            Image(
                painterResource(R.drawable.whats_new_release_banner),
                null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )

            // The highlight string is uppercased here before it is passed to StyledText as a
            // one-item list, together with the red span colour.
            StyledText(
                Modifier.padding(start = 34.dp, top = 16.dp, end = 34.dp),
                style = AITypography.current.textLarge,
                stringResource(R.string.whats_new_title),
                listOf(stringResource(R.string.whats_new_highlight).uppercase()),
                AiSpanTextRed
            )
            // The application number is put into the placeholder of the subtitle string resource.
            val subTitle = stringResource(
                R.string.whats_new_subtitle,
                AIUtils.getApplicationNumber()
            )
            val subTitleNV = AITypography.current.subTitleNV
            Text(
                subTitle,
                color = AiBlackLow,
                style = subTitleNV

            )

            WhatsNewSectionalView(whatsNewSectionData)
            Spacer(modifier = Modifier.height(16.dp))
        }


        // Placed in the outer column after the weighted scroll area, so it never scrolls away; it
        // shares onGetStarted with the back handler.
        Button(
            Modifier
                .fillMaxWidth()
                .padding(24.dp), text = stringResource(R.string.get_started), onClick = onGetStarted)
    }
}

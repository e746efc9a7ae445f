/*
 * Renders a full-screen, horizontally centred prompt for when location permission is refused. It
 * shows an icon, a title, a message and one button. The denial count chooses both the message and
 * the button's action. Below two, it shows a fixed string resource and asks for permission again.
 * From two on, it shows the caller's description and opens settings.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button2.TextIconButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiTransparent

@Composable
fun LocationDeniedUI(
    title: String,
    description: String,
    icon: Int,
    modifier: Modifier = Modifier,
    goToSettings: () -> Unit,
    askPermission: () -> Unit,
    deniedCount: Int,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(aiTransparent, RectangleShape)
        ,
       horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights of 1 here and 2 on the bottom spacer split the leftover height one to two, so
        // the content sits about a third of the way down.
        Spacer(modifier = Modifier.weight(1f))
        // With contentDescription null, accessibility services treat the icon as decorative.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = title,
            modifier = Modifier.padding(start   = 28.dp, end = 28.dp),
            color = aiDark,
            textAlign = TextAlign.Center,
            style = AITypography.current.subtitle1_n_regular
        )
        Spacer(modifier = Modifier.height(4.dp))
        // With deniedCount 1, the description argument is ignored and the resource text is shown;
        // with 2 or more, the caller's text is shown instead.
        Text(
            text = if (deniedCount >= 2) description else stringResource(R.string.quadetra_location_permission_denied_description),
            modifier = Modifier.padding(start   = 28.dp, end = 28.dp),
            color = aiGrey49,
            textAlign = TextAlign.Center,
            style = AITypography.current.buttonMediumM
        )

        Spacer(modifier = Modifier.height(16.dp))



        // The threshold of 2 drives both the label and the click, so a count of 2 shows the
        // settings label and calls goToSettings, never askPermission.
        TextIconButton(
            text = stringResource(if (deniedCount >= 2) R.string.general_monopoly_go_to_settings else R.string.general_monopoly_continue ),
            onClick = {
                if (deniedCount >= 2) goToSettings() else askPermission()
            }
        )

        Spacer(modifier = Modifier.weight(2f))

    }
}

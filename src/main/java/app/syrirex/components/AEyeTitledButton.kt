/*
 * Composable that shows a centred title above a full-width share button, all inside a vertically
 * centred column. The title string goes through parseBoldHtml before it is displayed. The button
 * hands clicks straight to the caller's callback, with no state kept here.
 */
package app.syrirex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button2.LabeledIconButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimaryBackground
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun AEyeTitledButton(onAEyeButtonClicked: () -> Unit,title: String){
    Column(
        Modifier
            .fillMaxSize(1f)
            .padding(vertical = 16.dp)
        ,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // This 8dp gap adds to the column's 16dp vertical padding, so the title starts 24dp below
        // the top edge.
        Spacer(Modifier.size(8.dp))
        Text(
            text = parseBoldHtml(title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 24.dp)
            ,
            color = aiGrey49,
            textAlign = TextAlign.Center,
            style = AITypography.current.bodyMedium

        )
        // The box takes the remaining space and keeps 22dp clear above it. It centres the button
        // in that space.
        Box(
            modifier = Modifier.fillMaxSize(1f).padding(top = 22.dp),
            contentAlignment = Alignment.Center
        ) {
            // Label and icon come from resources. The button has a white fill, with the border and
            // icon tinted in the primary button colour.
            LabeledIconButton(
                label = stringResource(R.string.aeye_button_share),
                id = R.drawable.ic_aeye_button_share,
                onClick = onAEyeButtonClicked,
                modifier = Modifier
                    .fillMaxSize(1f)
                  ,
                backgroundColor = aiWhite,
                borderColor = aiButtonPrimaryBackground,
                tint = aiButtonPrimaryBackground
            )
        }
    }


}

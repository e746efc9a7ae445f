/*
 * Shows a modal confirmation dialog saying an email was sent to the given address, with a single
 * acknowledgement button. Back presses and outside taps are both disabled, so the dialog stays on
 * screen until the caller stops composing it, typically from onClick. A white top section holds a
 * check icon, a title, a short divider and the email. A rose bottom section holds the button. Both
 * sections reuse one corner radius, the top rounding only its upper corners and the bottom only
 * its lower ones, so together they read as a single rounded card.
 */
package renritix.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.ui.button2.TextIconButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiRose
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * The opt-in is required because BasicAlertDialog is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun emailSentContent(onDismiss: (() -> Unit)? = null,
                     onClick: (()-> Unit)? = null,
                     email:String
) {
    // Because both dismiss properties are false, back presses and outside taps do not trigger this
    // request, and a null onDismiss is skipped safely.
    BasicAlertDialog(
        onDismissRequest = { onDismiss?.invoke() },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        // This single radius shapes the outer card and both section backgrounds, and it also sets
        // the icon's vertical padding.
        val fixedCornerRadius = 8.dp
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(aiWhite, shape = RoundedCornerShape(fixedCornerRadius)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding comes before background, so the rounded white fill starts inside the 40 dp
            // gap, and the outer card's white shows through that gap.
            Column(
                modifier = Modifier
                    .padding(vertical = 40.dp)
                    .fillMaxWidth()
                    .background(
                        aiWhite,
                        shape = RoundedCornerShape(
                            topStart = fixedCornerRadius,
                            topEnd = fixedCornerRadius,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    ),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null description keeps this decorative icon out of accessibility. The 75 dp
                // size includes the 8 dp top and bottom padding, so the image itself gets 75 - 16
                // = 59 dp of height.
                Image(
                    painter = painterResource(id = R.drawable.baseline_check_circle_outline_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(75.dp)
                        .padding(vertical = fixedCornerRadius)
                )
                Text(
                    text = stringResource(id = R.string.email_sent),
                    color = aiGreyG900,
                    style = AITypography.current.subtitle_L_N,
                )
                // The 100 dp on each side keeps the divider short and centred under the title.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 100.dp, vertical = 6.dp),
                    thickness = 1.dp,
                    color = aiGreyG100
                )

                // No colour is passed here, so this text and the email below take their colour
                // from the style or the surrounding default, unlike the title.
                Text(
                    text = stringResource(id = R.string.check_your_inbox_at),
                    style = AITypography.current.bodyMediumHeight,
                )
                // The address is shown exactly as passed in, with no formatting or checks.
                Text(
                    text = email,
                    style = AITypography.current.subTitleSmall,
                )
            }
            // The bottom section rounds only its lower corners, which completes the card's outline
            // beneath the white top section.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        aiRose,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = fixedCornerRadius,
                            bottomEnd = fixedCornerRadius
                        )
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 12 dp spacing would only apply with several children; with the single button
                // here, the row just centres it.
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Keying remember on onClick reuses the same ClickHandler across
                    // recompositions until the callback changes. A null onClick gives a button
                    // that does nothing when tapped.
                    TextIconButton(text = stringResource(id = R.string.got_it),
                        onClick = remember(onClick) { ClickHandler(onClick) },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = AITypography.current.buttonSmall)
                }

            }
        }
    }
}

/*
 * Draws a start-aligned, vertically centred row: a 24.dp phone-number icon, a gap from
 * 8.spacerWidth(), then the text of the string resource whose id is value, styled overLineNLarge
 * in AiDark.
 */
package app.ui.bottomsheet

import com.solvotia.airindia.ui.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.lottie.spacerWidth
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDark

@Composable
fun showSectionLabel(value: Int)
{
    Row(modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read only the text.
        Image(modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.ic_internation_phone_number),
            contentDescription = null)
        8.spacerWidth()

        // value must be a valid string resource id; stringResource looks it up for the current
        // configuration.
        Text(text = stringResource(value),
            style = AITypography.current.overLineNLarge,
            color = AiDark
        )
    }
}

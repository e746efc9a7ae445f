/*
 * Turns an annotated string into a ColumnScope composable lambda object; invoking it draws a
 * padded row with a logo image followed by the text.
 */
package app.flightstatus.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography

class CardTextContent(private val text: AnnotatedString) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The 24dp padding applies on every side, the same 24dp gap separates the logo from the
        // text, and both are centred vertically.
        Row(
            modifier = Modifier.padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null content description marks the logo as decorative, so accessibility services
            // skip it.
            Image(
                painterResource(R.drawable.ic_ai_logo),
                null,
            )
            Text(text, style = AITypography.current.bodyMedium)
        }
    }
}

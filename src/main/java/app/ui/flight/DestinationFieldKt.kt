/*
 * Provides an optional single-line message field capped at 25 characters, with a counter shown
 * below it. Two pieces of local state, the text and its length, are seeded from `text` on first
 * composition only. Every accepted edit updates both and then passes the new text to
 * `onTextChanged`. The placeholder names the destination in title case.
 */
package app.ui.flight

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toTitleCase
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCursorColor
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiTextSelection
import com.solvotia.airindia.ui.ui.theme.aiTextSelectionHandle
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun DestinationField(
    text: String? = null,
    destinationName: String,
    onTextChanged: (String) -> Unit
) {
    // Because `remember` has no key, later changes to `text` from the caller do not reset the
    // field. A null `text` starts the field empty.
    var content by remember { mutableStateOf(text ?: "") }
    // The length is held as its own state, but it is always set together with `content`, so it
    // stays equal to `content.length`.
    var limitText = remember { mutableIntStateOf(text?.length ?: 0) }

    // The hint style is the base for both the typed text, recoloured below, and the placeholder.
    val hintsTextFieldStyle = AITypography.current.hintStyle

    // The first padding leaves an outer margin, then the white rounded background is drawn, then
    // the second padding insets the content within it.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .background(aiWhite, RoundedCornerShape(8.dp))
            .padding(start = 4.dp, top = 0.dp, end = 12.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        // An edit that would make the text longer than 25 characters is dropped as a whole, not
        // cut short. Pasting 30 characters leaves the earlier value unchanged and makes no
        // callback.
        TextField(
            value = content,
            onValueChange = {
                if (it.length <= 25) {
                    content = it
                    limitText.intValue = it.length
                    // The callback gets the value just stored, so the caller sees exactly what the
                    // field shows.
                    onTextChanged(content)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(aiTransparent, RectangleShape)
                .border(0.dp, aiTransparent, RectangleShape),
            textStyle = hintsTextFieldStyle.copy(color = aiTextHeadingDark),
            placeholder = {
                Text(
                    stringResource(
                        R.string.write_a_welcome_message_to,
                        destinationName.toTitleCase()
                    ),
                    modifier = Modifier.alpha(0.5f),
                    color = aiGreyG900,
                    style = AITypography.current.hintStyle
                )
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            singleLine = true,
            colors = TextFieldDefaults.colors(
                cursorColor = aiCursorColor,
                disabledTextColor = aiTransparent,
                focusedContainerColor = aiWhite,
                unfocusedContainerColor = aiWhite,
                disabledContainerColor = aiWhite,
                focusedIndicatorColor = aiTransparent,
                unfocusedIndicatorColor = aiTransparent,
                disabledIndicatorColor = aiTransparent,
                selectionColors = TextSelectionColors(
                    handleColor = aiTextSelectionHandle,
                    backgroundColor = aiTextSelection
                )
            ),
        )

        // SpaceBetween puts the label at the start and the counter at the far end of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                stringResource(R.string.optional).uppercase(),
                color = aiGreyG900,
                style = AITypography.current.overLineN
            )
            // Shows, for example, "7/25" after seven characters. The 25 here is written separately
            // from the limit in onValueChange, so the two must be changed together.
            Text(
                "${limitText.intValue}/25",
                modifier = Modifier.alpha(0.5f),
                color = aiGreyG900,
                style = AITypography.current.bodyR
            )
        }
    }
}

/*
 * Draws a full-width, shadowed row for the flight-booking form. The row shows either a title and a
 * value or hint as read-only text, or, when textFieldEnabled is true, an editable single-line
 * field. The row's background colour and tap handling follow isEnabled, and row taps go to
 * onItemClick. Typed text is kept in local remembered state, limited to 15 characters, converted
 * to uppercase and passed to onTextValueChange. An optional end icon follows either layout.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextSecondaryBody
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * isEnabled affects only the row's background and the row click. It does not disable the TextField
 * or the end icon, and textFieldEnabled alone picks the layout.
 */
@Composable
fun BookFlightCustomComponent(
    modifier: Modifier = Modifier,
    title: String? = null,
    textFieldEnabled: Boolean = false,
    isEnabled: Boolean = true,
    contentOrHint: String,
    @DrawableRes endIcon: Int? = null,
    titleColor: Color = aiTextSecondaryBody,
    contentColor: Color = aiTextBody,
    endIconClick: (() -> Unit)? = null,
    onTextValueChange: ((String) -> Unit)? = null,
    onItemClick: (() -> Unit)? = null
) {
    // The field keeps its own text and selection across recompositions. contentOrHint is never
    // copied into it, so the editable field starts empty, and callers see the typed text only
    // through onTextValueChange.
    var textFieldValue by remember { mutableStateOf(TextFieldValue()) }
    // Modifier order matters here. Shadow, background and clickable come before padding, so the
    // tint and the tap area cover the 16dp by 12dp inset as well. When isEnabled is false, the
    // background changes to the disabled white and row taps are ignored.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(1.dp, RoundedCornerShape(8.dp), true)
            .background(color = if (isEnabled) aiWhite else aiDarkDisabledWhite, shape = RectangleShape)
            .clickable(enabled = isEnabled, onClick = {
                onItemClick?.invoke()
            })
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only one branch is shown. In the editable layout, title and titleColor are not used, and
        // contentOrHint becomes the floating label.
        if(textFieldEnabled.not())
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // When title is null, the title line is left out and the column holds only the
                // content line.
                title?.let {
                    Text(
                        text = it,
                        color = titleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AITypography.current.overLineN
                    )
                }
                // Content or hint is cut to one line and ends with an ellipsis when it is too
                // long.
                Text(
                    text = contentOrHint,
                    color = contentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AITypography.current.subtitle_m_n
                )
            }
        else
            TextField(
                value = textFieldValue,
                onValueChange = {
                    if (it.text.length <= 15) {
                        // An edit that would make the text longer than 15 characters is dropped
                        // whole, and the previous value stays. For example, pasting 16 characters
                        // into an empty field leaves it empty. Accepted text is uppercased, so
                        // "del" becomes "DEL", while copy keeps the selection.
                        textFieldValue = it.copy(text = it.text.uppercase())
                        // This reads the state just assigned, so the callback receives the
                        // uppercased text and not the raw input.
                        onTextValueChange?.invoke(textFieldValue.text)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(aiTransparent, RectangleShape),
                label = {
                    Text(
                        text = contentOrHint,
                        color = contentColor,
                        style = AITypography.current.bodyLarge
                    )
                },
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = aiGlobalBlack,
                    focusedContainerColor = aiWhite,
                    unfocusedContainerColor = aiWhite,
                    focusedIndicatorColor = aiWhite,
                    unfocusedIndicatorColor = aiWhite
                )
            )
        // Every icon gets the same back-button content description. Its click is enabled only when
        // endIconClick is not null.
        endIcon?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = stringResource(id = R.string.back_button_description),
                modifier = Modifier
                    .wrapContentSize()
                    .clickable(
                        enabled = endIconClick != null,
                        onClick = {
                            endIconClick?.invoke()
                        }
                    ),
                contentScale = ContentScale.None
            )
        }
    }
}

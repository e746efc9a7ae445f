/*
 * Draws one form row that either shows a read-only title and value or holds an editable
 * single-line text field, depending on textFieldEnabled, with an optional trailing icon. The typed
 * text lives only in state remembered inside the composable. Callers cannot set it and only
 * receive the upper-cased text through onTextValueChange. Taps on the row go to onItemClick, and
 * taps on the icon go to endIconClick.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * contentOrHint plays two roles. In read-only mode it is the displayed value, and in edit mode it
 * is the field's floating label. contentColor tints it in both modes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlightScheduledCustomComponent(
    modifier: Modifier = Modifier,
    title : String? =null,
    textFieldEnabled : Boolean = false,
    contentOrHint: String,
    @DrawableRes endIcon : Int? = null,
    contentColor : Color,
    endIconClick : (() -> Unit)? = null,
    onTextValueChange : ((String) -> Unit)? = null,
    onItemClick : (() -> Unit)? =null,
) {
    // Remembered at the top of the function rather than inside the edit branch, so the typed text
    // survives recompositions and toggling textFieldEnabled while the row stays composed. It
    // always starts empty and is never seeded from contentOrHint.
    var textFieldValue by remember { mutableStateOf(TextFieldValue())
    }
    // Because the shadow uses clip = true, it clips everything drawn after it to 10% rounded
    // corners, including the white RectangleShape background.
    Row(modifier = modifier
        .fillMaxWidth()
        .shadow(
            elevation = 1.dp,
            shape = RoundedCornerShape(10),
            clip = true
        )
        .background(color = aiWhite, shape = RectangleShape)
        .clickable {
            // The whole row is clickable in both modes. When onItemClick is null, a tap does
            // nothing.
            onItemClick?.let { it() }

        }
        , verticalAlignment = Alignment.CenterVertically) {

        if(!textFieldEnabled) {
            // Only the value line is limited to one line with an ellipsis. The title can wrap.
            Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp), verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top)) {
                title?.let {
                    Text(text = it,
                        style = aITypography.current.subHeading,
                        color = aiGlobalBlack)
                }
                Text(
                    text = contentOrHint,
                    style = aITypography.current.bodyLarge,
                    modifier = Modifier
                       ,
                    color = contentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        else{
            // The indicator colours match the white container, which hides the field's underline
            // in both focus states.
            val textFieldColors = TextFieldDefaults.colors(
                focusedTextColor = aiGlobalBlack,
                focusedContainerColor = aiWhite,
                unfocusedContainerColor = aiWhite,
                focusedIndicatorColor = aiWhite,
                unfocusedIndicatorColor = aiWhite,
            )
            TextField(
                value = textFieldValue,
                onValueChange = {
                    // Accept input of at most 15 characters, stored in upper case
                    if(it.text.length <= 15) {
                        // The length is checked on the incoming text before upper-casing. An edit
                        // that would reach 16 characters, such as pasting "abcdefghijklmnop", is
                        // dropped entirely and the previous value stays. Typing "del123" is stored
                        // as "DEL123".
                        textFieldValue = it.copy(text = it.text.uppercase())
                        if (onTextValueChange != null) {
                            // The caller is notified only for accepted edits, and it receives the
                            // already upper-cased text.
                            onTextValueChange(textFieldValue.text)
                        }
                    }
                },
                modifier =  Modifier.fillMaxWidth().background(aiTransparent),
                label = {
                    Text(
                        contentOrHint,
                        style = aITypography.current.bodyLarge,
                        color = contentColor
                    )
                },
                singleLine = true,
                colors = textFieldColors,
            )

        }
        endIcon?.let {
            // The icon is drawn only when endIcon is non-null. Its click handler is disabled when
            // endIconClick is null.
            Image(
                painter =  painterResource(id = it),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = with(ExtensionFunctions) { 5.dp.toFigmaWidth() })
                    .clickable(enabled = endIconClick != null) {
                        endIconClick?.let { it() }

                    },
                contentScale = ContentScale.None
            )
        }
    }

}

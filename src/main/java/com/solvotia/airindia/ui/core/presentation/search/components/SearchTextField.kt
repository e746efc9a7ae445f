/*
 * A search input that keeps its own text, focuses itself once when it first appears, and reports
 * every edit, including a clear, through onSearchValueChange. The trailing slot depends on the
 * text and the flags. While the text is empty and showLocationIcon is set, it shows a location
 * button or a fixed icon. Once text is typed, it shows a clear button. Colours and styles pass
 * straight into the Material3 TextField, and the outer modifier styles the surrounding Surface.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiGrey
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * The default modifier carries the grey rounded border and white background, so passing any
 * modifier drops that styling. onLocationIconClick fires only while the text is empty and both
 * showLocationIcon and locationCallbackEnabled are true.
 */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .border(
            shape = RoundedCornerShape(8.dp),
            width = 1.dp,
            color = aiGreyG50
        )
        .background(
            color = aiWhite,
            shape = RectangleShape
        ),
    placeHolderText: String,
    focusedTextColor: Color = aiDark,
    focusedIndicatorColor: Color = aiWhite,
    unfocusedIndicatorColor: Color = aiWhite,
    unfocusedTextColor: Color = aiGreyG50,
    containerColor: Color = aiWhite,
    @DrawableRes defaultTrailingIcon: Int? = null,
    isLocationEnabled: Boolean = false,
    locationCallbackEnabled: Boolean = false,
    onSearchValueChange: (String) -> Unit,
    onLocationIconClick: () -> Unit,
    onContentDescriptionTrailingIcon: String? = null,
    placeHolderTextStyle: TextStyle = AITypography.current.placeHolder,
    textStyle: TextStyle = AITypography.current.placeHolder,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        imeAction = ImeAction.Done
    ),
    showLocationIcon: Boolean = false
) {
    val focusRequester = remember { FocusRequester() }
    // The text lives here and starts empty on each new composition. A caller cannot preset or
    // clear it and only learns of changes through onSearchValueChange.
    var searchValue by remember { mutableStateOf("") }
    val locationEnabled = remember {
        mutableStateOf(isLocationEnabled)
    }
    // This is reassigned on every recomposition, because remember alone would keep the first
    // isLocationEnabled passed in.
    locationEnabled.value = isLocationEnabled

    // Focus the field as soon as it is first composed
    LaunchedEffect(Unit) {
        // Focus is requested once per entry into composition. It works because the same requester
        // is attached to the TextField modifier below.
        focusRequester.requestFocus()
    }

    // The caller's modifier styles the Surface, while the inner TextField always fills its width.
    Surface(
        modifier = modifier,
        content = {
            TextField(
                value = searchValue,
                onValueChange = {
                    searchValue = it
                    onSearchValueChange(it)
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth(),
                placeholder = {
                    Text(
                        text = placeHolderText,
                        color = unfocusedTextColor,
                        style = placeHolderTextStyle
                    )
                },
                trailingIcon = {
                    if (searchValue.isEmpty() && showLocationIcon) {
                        // With showLocationIcon on and the text empty, this flag decides between a
                        // clickable location button and a static default icon. When
                        // showLocationIcon is off and the text is empty, the slot stays blank.
                        if (locationCallbackEnabled) {
                            IconButton(
                                onClick = onLocationIconClick,
                            ) {
                                // The tint reads the isLocationEnabled argument directly, giving
                                // red when it is true and grey otherwise.
                                Icon(
                                    painter = painterResource(id = R.drawable.location),
                                    contentDescription = onContentDescriptionTrailingIcon,
                                    tint = if (isLocationEnabled) aiRedR500 else aiGrey
                                )
                            }
                        } else {
                            // If defaultTrailingIcon is null, this branch draws nothing.
                            defaultTrailingIcon?.let {
                                Icon(
                                    painter = painterResource(id = it),
                                    contentDescription = onContentDescriptionTrailingIcon
                                )
                            }
                        }

                    } else if (searchValue.isNotEmpty()) {
                        // Clicking sets the local text to "" and then reports that same empty
                        // string to the caller. On the next recomposition the empty-text branch
                        // takes over again, so the location or default icon returns.
                        IconButton(
                            onClick = {
                                searchValue = ""
                                onSearchValueChange(searchValue)
                            }
                        ) {
                            // This reuses the one content description that is also given to the
                            // location and default icons.
                            Icon(
                                painter = painterResource(id = R.drawable.icon_close_dark),
                                contentDescription = onContentDescriptionTrailingIcon
                            )
                        }

                    }
                },
                textStyle = textStyle,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = focusedTextColor,
                    unfocusedTextColor = unfocusedTextColor,
                    focusedContainerColor = containerColor,
                    unfocusedContainerColor = containerColor,
                    disabledContainerColor = containerColor,
                    focusedIndicatorColor = focusedIndicatorColor,
                    unfocusedIndicatorColor = unfocusedIndicatorColor,
                ),
                keyboardOptions = keyboardOptions
            )
        }
    )
}

/*
 * Builds a Material 3 dialog: a header row with a title and an optional icon, a styled message,
 * and a bar of up to two outlined buttons. AlertDialog composes DialogHeader at the top, renders
 * the message through renderStyledText, then lays out the buttons. Back press, a tap outside and a
 * click on the header icon all call the same onDismissRequest callback. The two buttons only call
 * their own callbacks, so the caller closes the dialog by no longer composing it.
 */
package app.ui2

import drarador.ButtonColorSet
import drarador.ButtonShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.ui.button2.OutlinedButton
import app.typography.AppColors
import app.typography.SdkVersionSelector
import text.render.TextDecorationHelper
import text.render.renderStyledText

/**
 * Every callback is optional and is called with ?.invoke, so a null one does nothing. With a null
 * onDismissRequest, back press, outside taps and the icon leave the dialog open. Here iconTint
 * defaults to AppColors.iconTint, whereas DialogHeader defaults it to null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertDialog(
    title: String,
    textStyle: TextStyle = SdkVersionSelector.factory.current.h62,
    titleColor: Color = AppColors.titleText,
    message: CharSequence, // Usamos CharSequence para soportar String o AnnotatedString (renderStyledText)
    iconId: Int? = null,
    iconTint: Color? = AppColors.iconTint,
    confirmButtonText: String? = null,
    onConfirmClick: (() -> Unit)? = null,
    confirmColor: Color = AppColors.buttonAccent,
    dismissButtonText: String? = null,
    onDismissClick: (() -> Unit)? = null,
    dismissColor: Color = AppColors.buttonAccent,
    onDismissRequest: (() -> Unit)? = null,
    textDecoration: TextDecorationHelper = TextDecorationHelper.Default
) {
    // This is the overload that takes a content lambda, which is why the experimental opt-in is
    // needed. There are no title or button slots, so everything inside is drawn by the code below.
    AlertDialog(
        onDismissRequest = { onDismissRequest?.invoke() },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        // The 8dp rounded background matches the header's top corners and the button bar's bottom
        // corners, so the three layers share one outline.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(AppColors.dialogBackground, RoundedCornerShape(8.dp))
        ) {

            // Header con icono y título
            DialogHeader(
                title,
                textStyle,
                iconId = iconId,
                iconTint = iconTint,
                onIconClick = { onDismissRequest?.invoke() },
                titleColor = titleColor
            )

            // Contenido del mensaje con renderStyledText
            Column(
                modifier = Modifier
                    .padding(start = 26.dp, end = 26.dp, bottom = 24.dp)
            ) {
                // Both branches pass the same arguments. They are split because the smart cast
                // lets each call resolve against a String or an AnnotatedString receiver. Any
                // other CharSequence, such as a StringBuilder, falls to else and leaves the
                // message area empty apart from its 24dp bottom padding.
                when (message) {
                    is String -> message.renderStyledText(
                        textColor = AppColors.messageText,
                        textStyle = SdkVersionSelector.factory.current.body,
                        textDecoration = textDecoration
                    )
                    is AnnotatedString -> message.renderStyledText(
                        textColor = AppColors.messageText,
                        textStyle = SdkVersionSelector.factory.current.body,
                        textDecoration = textDecoration
                    )
                    else -> {}
                }
            }

            // Botones de acción
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        AppColors.buttonBarBackground,
                        RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Buttons are centred with 12dp between them. If both texts are null or empty, the
                // bar still shows, 32dp tall from its 16dp top and bottom padding.
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null or empty confirmButtonText hides the button. Its fill and text
                    // colours are fixed by AppColors, and confirmColor only tints the 1dp border.
                    if (!confirmButtonText.isNullOrEmpty()) {
                        OutlinedButton(
                            modifier = Modifier.weight(0.5f),
                            colors = ButtonColorSet(
                                AppColors.buttonAccent,
                                ButtonDefaults.buttonColors(
                                    containerColor = AppColors.buttonContainer,
                                    contentColor = AppColors.buttonContent,
                                    disabledContainerColor = AppColors.buttonContainer,
                                    disabledContentColor = AppColors.buttonDisabledContent
                                )
                            ),
                            textStyle = SdkVersionSelector.factory.current.button,
                            border = ButtonShape(border = BorderStroke(1.dp, confirmColor)),
                            text = confirmButtonText,
                            textDecoration = textDecoration,
                            onClick = { onConfirmClick?.invoke() }
                        )
                    }

                    // Unlike the confirm button, dismissColor fills the container and the text
                    // uses the dialog background colour, while the border colour is fixed. The
                    // disabled colours are left to ButtonDefaults.
                    if (!dismissButtonText.isNullOrEmpty()) {
                        OutlinedButton(
                            modifier = Modifier.weight(0.5f),
                            textStyle = SdkVersionSelector.factory.current.button,
                            colors = ButtonColorSet(
                                AppColors.dialogBackground,
                                ButtonDefaults.buttonColors(
                                    containerColor = dismissColor,
                                    contentColor = AppColors.dialogBackground
                                )
                            ),
                            border = ButtonShape(border = BorderStroke(1.dp, AppColors.dismissBorder)),
                            text = dismissButtonText,
                            textDecoration = textDecoration,
                            onClick = { onDismissClick?.invoke() }
                        )
                    }
                }
            }
        }
    }
}

/**
 * A null title is rendered as an empty string, so the header keeps its height and padding even
 * with no text. The outer 5dp and inner 15dp padding put the title 20dp from the side edges and
 * 25dp from the top edge. The icon area appears only when iconId is non-null, and taps on it go to
 * onIconClick.
 */
@Composable
fun DialogHeader(
    title: String? = null,
    textStyle: TextStyle = SdkVersionSelector.factory.current.h62,
    iconSize: Dp = 24.dp,
    backgroundColor: Color = AppColors.dialogBackground,
    iconId: Int? = null,
    iconTint: Color? = null,
    iconContentDescription: String? = null,
    onIconClick: (() -> Unit)? = null,
    titleColor: Color = AppColors.titleText,
    textDecoration: TextDecorationHelper = TextDecorationHelper.Default
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .padding(horizontal = 5.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is the only weighted child in the Row, so it takes all the width left after the
        // icon area whatever the 0.8 value is. A long title therefore wraps instead of pushing the
        // icon out.
        Row(
            modifier = Modifier
                .weight(0.8f)
                .padding(horizontal = 15.dp, vertical = 15.dp)
        ) {
            (title ?: "").renderStyledText(
                textColor = titleColor,
                textStyle = textStyle,
                textDecoration = textDecoration
            )
        }

        if (iconId != null) {
            // The clickable modifier calls remember, so it has to sit inside composed. The
            // remembered interaction source keeps the same instance across recompositions. With
            // indication set to null, taps on the wrapper show no ripple.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .composed {
                        // Click sin efecto ripple
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // This calls the same callback as the IconButton below, so a tap on
                            // either surface has the same effect.
                            onIconClick?.invoke()
                        }
                    },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = { onIconClick?.invoke() },
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    // iconId must be a drawable resource id that painterResource can load. A null
                    // description becomes an empty string. A null tint falls back to the current
                    // LocalContentColor inside the IconButton.
                    Icon(
                        painter = painterResource(iconId),
                        contentDescription = iconContentDescription ?: "",
                        modifier = Modifier.size(iconSize),
                        tint = iconTint ?: LocalContentColor.current
                    )
                }
            }
        }
    }
}

/*
 * Shows a full-width, bottom-anchored dialog where the user enters or edits a ten-digit bag tag
 * number, then reports the original and the edited value through the done or close callback. The
 * original value is captured once, on first composition, while the edited text lives in local
 * state that also enables the action button. On API 31 and later the list is padded by half the
 * IME inset read from the root view. Older versions instead watch global layout changes and append
 * a spacer sized from the screen height. The optional keyboard controller is hidden after the
 * close icon, after the action button and on disposal.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.lifecycle.Lifecycle
import app.ui.button2.OutlinedButton as AIOutlinedButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.pxToDp
import com.solvotia.airindia.ui.core.presentation.otp.WindowUtils.enableDecorFitsSystemWindows
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiWhite
import androidx.compose.ui.text.AnnotatedString
import app.otp2.AIOutlinedTextField
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Both callbacks receive the pair (original tag, edited tag) in that order, so the caller can tell
 * whether anything changed; isAddNewTag only switches the title and button strings between the add
 * and update texts.
 */
@SuppressLint("SuspiciousModifierThen")
@Composable
fun AIBagTagNumberBottomSheet(
    bagTagNumber: String,
    isAddNewTag: Boolean,
    onDoneClicked: (String, String) -> Unit,
    onCloseClicked: (String, String) -> Unit,
    keyboardController: SoftwareKeyboardController? = null,
) {
    // Starts false even when an existing ten-digit tag is passed in, so the button stays disabled
    // until the user edits the text to exactly 10 digits.
    var isButtonEnabled by remember { mutableStateOf(false) }
    // remember has no key, so this keeps the bagTagNumber seen on first composition; later changes
    // to the parameter are not reflected in the callbacks.
    val oldBagTag by remember {
        mutableStateOf(
            value = bagTagNumber
        )
    }
    // Seeded from oldBagTag, so the field opens showing the current tag; only the onValueChange
    // filter below writes it afterwards.
    var newBagTag by remember {
        mutableStateOf(
            value = oldBagTag
        )
    }

    // When the composable is disposed (user goes back or dismiss bottom sheet)
    DisposableEffect(Unit) {
        // Keyed on Unit, so this runs once and hides the keyboard only when the sheet leaves
        // composition.
        onDispose {
            keyboardController?.hide()
        }
    }

    // Back press and outside taps both route to onCloseClicked with the current pair;
    // usePlatformDefaultWidth = false lets the content span the full screen width.
    Dialog(
        onDismissRequest = {
            onCloseClicked(oldBagTag, newBagTag)
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        ),
        content = {
            var isKeyboardVisible by remember { mutableStateOf(false) }
            var keyboardOverlayCompensation by remember { mutableIntStateOf(0) }
            val view = LocalView.current
            var imeHeight by remember { mutableIntStateOf(0) }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The cast assumes this content is hosted in a dialog window and throws
                // ClassCastException otherwise; the dialog's own window is passed, not the
                // activity's.
                enableDecorFitsSystemWindows((LocalView.current.parent as DialogWindowProvider).window)
                val rootView = view.rootView
                // Remembered so the same lambda instance is reused across recompositions; it
                // writes imeHeight, which drives the bottom padding of the list.
                val onApplyWindowInsets = remember {
                    { _: View, windowInsets: WindowInsets ->
                        imeHeight = windowInsets.getInsets(WindowInsets.Type.ime()).bottom
                        // The insets are returned unchanged rather than consumed.
                        windowInsets
                    }
                }
                // A View holds a single insets listener, so this replaces any listener previously
                // set on the root view.
                rootView.setOnApplyWindowInsetsListener(onApplyWindowInsets)
            } else {
                // Keyed on the root view, so the layout listener is re-registered if the root view
                // changes and is removed in onDispose below.
                DisposableEffect(view.rootView) {
                    val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
                        val rect = Rect()
                        // Fills rect with the part of the window still visible, so rect.bottom
                        // moves up when the keyboard covers the screen.
                        view.getWindowVisibleDisplayFrame(rect)
                        val screenHeight = view.rootView.height
                        // Example: root height 2000 px with visible bottom 1200 px gives 800 px,
                        // above the 300 px threshold, so the keyboard counts as shown.
                        val keypadHeight = (screenHeight - rect.bottom).toDouble()

                        // Heuristic: keyboard visible if > 15% of screen height
                        if (keypadHeight > 0.15 * screenHeight) {
                            // With the 2000 px example this is 600 px, used as the height of the
                            // trailing spacer; it depends only on screen height, not on the
                            // measured keyboard height.
                            keyboardOverlayCompensation = (screenHeight * 0.3).toInt()
                            isKeyboardVisible = true
                        } else {
                            // Resetting to 0 together with the flag removes the spacer once the
                            // keyboard closes.
                            keyboardOverlayCompensation = 0
                            isKeyboardVisible = false
                        }
                    }

                    view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)

                    onDispose {
                        // Without removal the listener would keep writing state after the dialog
                        // is gone.
                        view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
                    }
                }
                // Only ON_STOP is handled: it hides the spacer by clearing the flag, while
                // keyboardOverlayCompensation keeps its last value until the next layout pass.
                AIUtils.GetComposableLifeCycleEvents { _, event ->
                    when (event) {
                        // Other lifecycle events leave the keyboard state untouched.
                        Lifecycle.Event.ON_STOP -> isKeyboardVisible = false
                        else -> {}
                    }
                }
            }
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // imeHeight is written only on API 31 and later, so below that the extra padding
                // stays 0 and the spacer item does the work. Example: an 800 px IME inset adds 400
                // px, converted through pxToDp.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = aiWhite,
                            shape = RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        )
                        .padding(24.dp)
                        .padding(
                            bottom = imeHeight.div(2).pxToDp()
                        )
                        .navigationBarsPadding(),
                    content = {
                        item {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier.fillMaxWidth(1f),
                            ) {
                                // Weight 1 lets the title take the remaining width, pushing the
                                // close icon to the end of the row.
                                Text(
                                    if (isAddNewTag) stringResource(id = R.string.add_bag_tag_number)
                                    else stringResource(
                                        id = R.string.update_bag_tag_number
                                    ),
                                    style = AITypography.current.subtitle_m,
                                    color = aiGreyG900,
                                    modifier = Modifier.weight(1f)
                                )

                                Icon(
                                    painter = painterResource(id = R.drawable.ic_cross),
                                    contentDescription = null,
                                    modifier = Modifier.clickable {
                                        // The callback fires before the keyboard is hidden, with
                                        // the edited value even if it was never confirmed.
                                        onCloseClicked(oldBagTag, newBagTag)
                                        keyboardController?.hide()
                                    },
                                    tint = aiGreyG900
                                )
                            }
                        }
                        item {
                            Spacer(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_10)))
                        }
                        item {
                            // isError checks the incoming parameter, not the edited text, so
                            // typing cannot change the error state.
                            AIOutlinedTextField(
                                value = newBagTag,
                                onValueChange = { value ->
                                    // Only digits, at most 10; the button is enabled at exactly 10
                                    if (TextUtils.isDigitsOnly(value) && value.length <= 10) {
                                        // Input is accepted only when every character is a digit
                                        // and there are at most 10 characters; pasting "12a" or
                                        // typing an 11th digit leaves the field unchanged.
                                        newBagTag = value
                                        // Example: 9 digits keeps the button disabled and the 10th
                                        // digit enables it; deleting a digit disables it again.
                                        isButtonEnabled = value.length == 10
                                    }
                                },
                                label = AnnotatedString(stringResource(id = R.string.bag_tag_number)),
                                modifier = Modifier.fillMaxWidth(1f),
                                placeholder = stringResource(id = R.string.enter_bag_tag_number),
                                isError = bagTagNumber.length > 10,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                            )
                        }
                        item {
                            // Clicks arrive only while isButtonEnabled is true, so onDoneClicked
                            // always receives a 10-digit edited tag.
                            AIOutlinedButton(
                                text = if (isAddNewTag) stringResource(id = R.string.add)
                                else stringResource(id = R.string.update),
                                enabled = isButtonEnabled,
                                onClick = {
                                    onDoneClicked(oldBagTag, newBagTag)
                                    keyboardController?.hide()
                                },
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .padding(vertical = 24.dp)
                            )
                        }
                        item {
                            // Below API 31 the keyboard overlap is compensated with extra space
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && isKeyboardVisible) {
                                // Present only below API 31 while the layout heuristic reports the
                                // keyboard, adding keyboardOverlayCompensation pixels of space at
                                // the bottom so the content can sit above the keyboard.
                                Spacer(Modifier.height(keyboardOverlayCompensation.pxToDp()))
                            }
                        }
                    }
                )
            }
        }
    )
}

// Top spacing item of the bag tag number list
internal val bagTagNumberTopSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(24.dp))
}

/*
 * Shows a dialog anchored to the bottom of the screen, where the user types a promo code and then
 * submits it or closes the dialog. The code text lives in Compose state created outside the
 * Dialog. It is seeded from the code argument, filtered on every edit, and passed to onSubmit as
 * it stands. The sheet is kept above the soft keyboard in one of two ways, chosen by API level. On
 * S and later, an insets listener stores the keyboard inset and pads the sheet by it. On older
 * versions, a layout listener measures the visible display frame and a spacer is added under the
 * button. Closing only calls onDismiss, so the caller decides when the dialog leaves composition.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Build
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.lifecycle.Lifecycle
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.isAlphanumeric
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.pxToDp
import com.solvotia.airindia.ui.core.presentation.otp.WindowUtils
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import com.solvotia.airindia.ui.ui.theme.aiIconDefault
import com.solvotia.airindia.ui.ui.theme.aiWhite
import app.ui.button2.OutlinedButton
import spacers.spacerHeight
import spacers.spacerWidth
import app.otp2.AIOutlinedTextField

/**
 * Callers must be on API 23 or newer per this annotation; the body itself only branches on S.
 */
@RequiresApi(Build.VERSION_CODES.M)
@SuppressLint("ACTION_BAR_INSETS", "ResourceType")
@Composable
fun PromoCodeScreen(
    code: String?,
    onSubmit: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The text is seeded once, and a null code starts it empty. Because remember has no key, a
    // later change to code does not reset the typed text.
    var promoCode by remember { mutableStateOf(code ?: "") }
    // With usePlatformDefaultWidth off, the content can span the full window width instead of the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // isKeyboardVisible and keyboardOverlayCompensation are written only on the pre-S path,
        // and imeHeight only on the S path.
        var isKeyboardVisible by remember { mutableStateOf(false) }
        var keyboardOverlayCompensation by remember { mutableIntStateOf(0) }
        val view = LocalView.current
        var imeHeight by remember { mutableIntStateOf(0) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The cast relies on the dialog content view having a DialogWindowProvider parent;
            // otherwise it throws ClassCastException.
            WindowUtils.enableDecorFitsSystemWindows((view.parent as DialogWindowProvider).window)
            // imeHeight holds the bottom IME inset in pixels and is 0 while the keyboard is
            // hidden. Writing it recomposes the Box with the new bottom padding. The insets are
            // returned unchanged so later handling still sees them.
            view.rootView.setOnApplyWindowInsetsListener { _, windowInsets ->
                imeHeight = windowInsets.getInsets(WindowInsets.Type.ime()).bottom
                return@setOnApplyWindowInsetsListener windowInsets
            }
        } else {
            DisposableEffect(view.rootView) {
                // The keyboard counts as shown once it hides more than 15% of the screen.
                val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    val rect = Rect()
                    view.getWindowVisibleDisplayFrame(rect)
                    val screenHeight = view.rootView.height
                    // For a root 2000 px tall with rect.bottom at 1200, keypadHeight is 800. That
                    // is above 300, so the keyboard counts as shown. With rect.bottom at 1900 the
                    // result is 100, so it counts as hidden.
                    val keypadHeight = screenHeight - rect.bottom
                    if (keypadHeight > screenHeight * 0.15) {
                        // The compensation is a fixed 30% of the root height (600 px for 2000),
                        // not the measured keyboard height.
                        keyboardOverlayCompensation = (screenHeight * 0.30).toInt()
                        isKeyboardVisible = true
                    } else {
                        keyboardOverlayCompensation = 0
                        isKeyboardVisible = false
                    }
                }
                // The listener runs on every global layout pass of this view tree, so the flags
                // track each keyboard show or hide.
                view.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
                // Removing the listener on dispose keeps it from outliving the dialog; keying on
                // rootView re-registers it if the root changes.
                onDispose {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
                }
            }
            // ON_STOP clears only the flag, which removes the spacer below.
            // keyboardOverlayCompensation keeps its last value until the next layout pass.
            AIUtils.GetComposableLifeCycleEvents {_, event ->
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        isKeyboardVisible = false
                    }

                    else -> {

                    }
                }
            }
        }
        // A full-height box with BottomCenter alignment pins the sheet to the bottom. On S and
        // later, bottom padding equal to the IME height lifts it above the keyboard.
        Box(
            modifier = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                Modifier.fillMaxHeight(1f)
            } else {
                Modifier
                    .padding(bottom = imeHeight.pxToDp())
                    .fillMaxHeight(1f)
            }),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Only the top corners are rounded because the sheet meets the bottom edge.
            Column(
                modifier = Modifier
                    .background(
                        color = aiWhite,
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    )
                    .padding(start = 24.dp, end = 24.dp, top = 8.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) takes the remaining row width, pushing the close icon to the end.
                    Text(
                        text = stringResource(id = R.string.enter_promo_code).uppercase(),
                        modifier = Modifier.weight(1f),
                        style = AITypography.current.subTitleM,
                        color = aiGrayG900
                    )
                    spacerWidth(8.dp)
                    // clickable comes before padding, so the whole 24 dp box is the touch target.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_standard_clear),
                        contentDescription = stringResource(id = R.string.ai_close_text),
                        tint = aiIconDefault,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                onDismiss()
                            }
                            .padding(horizontal = 1.dp)
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    spacerHeight(24.dp)
                    AIOutlinedTextField(modifier  = Modifier.fillMaxWidth(), value = promoCode, onValueChange = { newText ->
                        if (newText.length < 16 && newText.isAlphanumeric()) {
                            promoCode = newText.uppercase()
                        }
                    }, showClearIcon = true, clearIconRes = R.drawable.ic_standard_cancel, onClear = {
                        promoCode = ""
                    }, placeholder = stringResource(id = R.string.ai_promo_code_hint))
                    spacerHeight(46.dp)
                    // onSubmit receives the current text as it stands, which may be empty.
                    OutlinedButton(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .fillMaxWidth(),
                        text = stringResource(id = R.string.submit),
                        onClick = { onSubmit(promoCode) },
                    )
                    // Only on the pre-S path, this extra space under the button pushes the sheet's
                    // content up while the keyboard is judged visible.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && isKeyboardVisible) {
                        spacerHeight(keyboardOverlayCompensation.pxToDp())
                    }
                }
            }
        }

    }
}

package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.typography.AppColors
import app.typography.SdkVersionSelector
import dialogstyle.DialogStyle

// The alert dialogs that callers of this package name, each under its callers' parameter names;
// all of them are the UI kit's app.ui2.AlertDialog: a title, a message, a confirm (positive) and a
// dismiss (negative) button, each shown only when its text is set. The dialog never hides itself.

/**
 * The app's alert dialog. The confirm button shows the first text set of [positiveButtonText],
 * [confirmButtonText], [positiveButtonTitle], [primaryButtonText], [okText], [confirmText],
 * [button] and runs the matching click; the dismiss button likewise from the negative, dismiss,
 * cancel and secondary texts. [onDismiss] runs from the dismiss button when no other click is set,
 * and from a tap outside or back when [onDismissRequest] is not set.
 */
@Composable
fun AlertDialog(
    title: String,
    message: CharSequence? = null,
    body: CharSequence? = null,
    text: CharSequence? = null,
    description: CharSequence? = null,
    titleStyle: TextStyle? = null,
    titleColor: Color = AppColors.titleText,
    positiveButtonText: String? = null,
    confirmButtonText: String? = null,
    positiveButtonTitle: String? = null,
    primaryButtonText: String? = null,
    okText: String? = null,
    confirmText: String? = null,
    button: String? = null,
    onPositiveClick: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    onPositiveButtonTapped: (() -> Unit)? = null,
    onPrimaryButtonClick: (() -> Unit)? = null,
    onOkClick: (() -> Unit)? = null,
    onPositiveButtonClick: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    negativeButtonText: String? = null,
    dismissButtonText: String? = null,
    negativeButtonTitle: String? = null,
    cancelText: String? = null,
    dismissText: String? = null,
    secondaryText: String? = null,
    onNegativeClick: (() -> Unit)? = null,
    onNegativeButtonTapped: (() -> Unit)? = null,
    onCancelClick: (() -> Unit)? = null,
    onNegativeButtonClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
) {
    app.ui2.AlertDialog(
        title = title,
        textStyle = titleStyle ?: SdkVersionSelector.factory.current.h62,
        titleColor = titleColor,
        message = message ?: body ?: text ?: description ?: "",
        confirmButtonText = positiveButtonText ?: confirmButtonText ?: positiveButtonTitle ?: primaryButtonText
            ?: okText ?: confirmText ?: button,
        onConfirmClick = onPositiveClick ?: onConfirm ?: onPositiveButtonTapped ?: onPrimaryButtonClick ?: onOkClick
            ?: onPositiveButtonClick ?: onButtonClick,
        dismissButtonText = negativeButtonText ?: dismissButtonText ?: negativeButtonTitle ?: cancelText
            ?: dismissText ?: secondaryText,
        onDismissClick = onNegativeClick ?: onNegativeButtonTapped ?: onCancelClick ?: onNegativeButtonClick
            ?: onSecondaryClick ?: onDismiss,
        onDismissRequest = onDismissRequest ?: onDismiss,
    )
}

/** One-button dialog: [title], [text], and [buttonText] that runs [onDismiss]. */
@Composable
fun MobiusAlertDialog(title: String, text: CharSequence, buttonText: String, onDismiss: () -> Unit) =
    AlertDialog(title = title, message = text, confirmText = buttonText, onConfirm = onDismiss, onDismiss = onDismiss)

/** One-button dialog: [title], [message], and [neutralButtonText] that runs [onNeutralClick]. */
@Composable
fun AirAlertDialog(title: String, message: CharSequence, neutralButtonText: String, onNeutralClick: () -> Unit) =
    AlertDialog(title = title, message = message, confirmText = neutralButtonText, onConfirm = onNeutralClick, onDismiss = onNeutralClick)

/** One-button dialog for a failed connection: [title], [subTitle], [buttonText] running [onOkClicked]. */
@Composable
fun NoInternetDialog(title: String, subTitle: CharSequence, buttonText: String, onOkClicked: () -> Unit) =
    AlertDialog(title = title, message = subTitle, confirmText = buttonText, onConfirm = onOkClicked, onDismiss = onOkClicked)

/** One-button dialog asking for a connection: [title], [message], [buttonText] running [onButtonClick]. */
@Composable
fun NetworkRequiredDialog(title: String, message: CharSequence, buttonText: String, onButtonClick: () -> Unit) =
    AlertDialog(title = title, message = message, confirmText = buttonText, onConfirm = onButtonClick, onDismiss = onButtonClick)

/**
 * Dialog with a styled title ([titleFontStyle], [titleColor]), a [message] and positive and
 * negative buttons; [onCloseClick] runs from a tap outside or back.
 */
@Composable
fun AIAlertDialog(
    title: String,
    titleFontStyle: TextStyle? = null,
    titleColor: Color = AppColors.titleText,
    message: CharSequence,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    dialogStyle: DialogStyle? = null,
    onPositiveClick: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
) = AlertDialog(
    title = title,
    message = message,
    titleStyle = titleFontStyle,
    titleColor = titleColor,
    positiveButtonText = positiveButtonText,
    onPositiveClick = onPositiveClick,
    negativeButtonText = negativeButtonText,
    onNegativeClick = onNegativeClick,
    onDismissRequest = onCloseClick,
)

/** Dialog with a [title], an optional [message] and two buttons that both run [positiveCallBack]. */
@Composable
fun AppAlertDialog(
    title: String,
    message: CharSequence? = null,
    positiveBtnText: String? = null,
    negativeBtnText: String? = null,
    positiveCallBack: () -> Unit,
) = AlertDialog(
    title = title,
    message = message,
    positiveButtonText = positiveBtnText,
    onPositiveClick = positiveCallBack,
    negativeButtonText = negativeBtnText,
    onNegativeClick = positiveCallBack,
    onDismissRequest = positiveCallBack,
)

/** Dialog with a [title], a [subtitle] and positive and negative buttons. */
@Composable
fun AIDialog(
    title: String,
    subtitle: CharSequence,
    positiveButtonText: String? = null,
    onPositiveButtonClick: (() -> Unit)? = null,
    negativeButtonText: String? = null,
    onNegativeButtonClick: (() -> Unit)? = null,
) = AlertDialog(
    title = title,
    message = subtitle,
    positiveButtonText = positiveButtonText,
    onPositiveClick = onPositiveButtonClick,
    negativeButtonText = negativeButtonText,
    onNegativeClick = onNegativeButtonClick,
)

/** One-button dialog: [title], [text], [confirmText] running [onConfirm]; [dismissAction] on a tap outside. */
@Composable
fun SingleButtonDialogue(
    title: String,
    text: CharSequence,
    confirmText: String,
    onConfirm: () -> Unit,
    dismissAction: (() -> Unit)? = null,
) = AlertDialog(title = title, message = text, confirmText = confirmText, onConfirm = onConfirm, onDismissRequest = dismissAction ?: onConfirm)

/** Dialog asking to confirm: [title], [text], [confirmButtonText] and [dismissButtonText]. */
@Composable
fun ConfirmationDialog(
    title: String,
    text: CharSequence,
    confirmButtonText: String,
    onConfirm: () -> Unit,
    dismissButtonText: String? = null,
    onDismiss: (() -> Unit)? = null,
) = AlertDialog(
    title = title,
    message = text,
    confirmButtonText = confirmButtonText,
    onConfirm = onConfirm,
    dismissButtonText = dismissButtonText,
    onDismiss = onDismiss,
)

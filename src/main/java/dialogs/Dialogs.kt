package dialogs

import androidx.compose.runtime.Composable
import app.ui2.EmptyActionHolder

// Dialogs and the loading overlay under the names and parameter names that callers of this
// package use; each one is the UI kit's dialog.AlertDialog, app.ui.dialog.PermissionDialog or
// app.ui2.renderSection.

/**
 * The alert dialog: [title], [subTitle] (or [text]); the confirm button is [positiveButtonText]
 * (or [confirmText]) running [onClickPositiveBtn] (or [onConfirm]); the dismiss button is [header]
 * (or [dismissText]) running [onHeaderClick] (or [onDismiss]).
 */
@Composable
fun AlertDialog(
    title: String,
    subTitle: CharSequence? = null,
    text: CharSequence? = null,
    positiveButtonText: String? = null,
    confirmText: String? = null,
    onClickPositiveBtn: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    header: String? = null,
    dismissText: String? = null,
    onHeaderClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) = dialog.AlertDialog(
    title = title,
    message = subTitle ?: text,
    positiveButtonText = positiveButtonText ?: confirmText,
    onPositiveClick = onClickPositiveBtn ?: onConfirm,
    negativeButtonText = header ?: dismissText,
    onNegativeClick = onHeaderClick ?: onDismiss,
)

/** The alert dialog with a confirm ([confirmBtnTxt]) and a deny ([denyBtnTxt]) button. */
@Composable
fun AppAlertDialog(
    dialogTitle: String,
    dialogText: CharSequence,
    confirmBtnTxt: String,
    onConfirm: () -> Unit,
    denyBtnTxt: String? = null,
    onDismiss: () -> Unit,
) = dialog.AlertDialog(
    title = dialogTitle,
    message = dialogText,
    confirmText = confirmBtnTxt,
    onConfirm = onConfirm,
    dismissText = denyBtnTxt,
    onDismiss = onDismiss,
)

/** The UI kit's permission dialog: asks for [permission]; reports a grant or a denial. */
@Composable
fun PermissionDialog(
    onPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit,
    permission: String,
    title: String,
    description: String,
) = app.ui.dialog.PermissionDialog(
    permissionGranted = { granted -> if (granted) onPermissionGranted() else onPermissionDenied() },
    dismissRequest = onPermissionDenied,
    permission = permission,
    title = title,
    message = description,
)

/** The loading overlay (app.ui2.renderSection); the flag is its first argument. */
@Composable
fun renderSection(isVisible: Boolean = false, onDismissRequest: () -> Unit = EmptyActionHolder) =
    app.ui2.renderSection(hasAnimationsDisabled = isVisible, action = onDismissRequest)

/** The loading overlay (app.ui2.renderSection); the flag is its first argument. */
@Composable
fun LoadingDialog(isVisible: Boolean = false, onDismiss: () -> Unit = EmptyActionHolder) =
    app.ui2.renderSection(hasAnimationsDisabled = isVisible, action = onDismiss)

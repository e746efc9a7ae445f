/*
 * Draws a confirm card and uses it to ask for a runtime permission. ConfirmDialog lays out a
 * title, message, divider and a right-aligned Nope/Okay row, and passes the clicks to the caller.
 * PermissionDialog reads the permission's status from Accompanist on each composition. When
 * granted, it reports true from an effect; when denied, it shows ConfirmDialog.
 */
package app.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import androidx.compose.ui.graphics.Color

@Composable
fun ConfirmDialog(
    modifier: Modifier = Modifier,
    onOkayClick: () -> Unit,
    onNopeClick: () -> Unit,
    title: String,
    message: String,
) {
    Surface(
        modifier = modifier.padding(8.dp),
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(width = 1.dp, color = Color.Gray.copy(alpha = 0.5f)),
        elevation = 5.dp,
    ) {
        // Bottom padding is half the other sides, leaving the button row closer to the edge.
        Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)) {

            Text(title, style = MaterialTheme.typography.subtitle1)
            Spacer(modifier = Modifier.height(12.dp))
            Text(message, modifier = Modifier.padding(3.dp), style = MaterialTheme.typography.body1)
            Spacer(modifier = Modifier.height(8.dp))
            Divider()

            // Row for buttons
            Row(modifier = Modifier.align(Alignment.End)) {
                // Nope is placed first, so Okay ends up rightmost in the end-aligned row.
                TextButton(
                    onClick = onNopeClick,
                    content = ButtonLabels.nopeButton,
                )
                TextButton(
                    onClick = onOkayClick,
                    content = ButtonLabels.okayButton,
                )
            }
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionDialog(
    modifier: Modifier = Modifier,
    permissionGranted: (Boolean) -> Unit,
    dismissRequest: () -> Unit,
    permission: String,
    title: String,
    message: String,
) {
    // The state is remembered across recompositions; when its status changes after a request, this
    // function recomposes and picks a branch again.
    val permissionState = rememberPermissionState(
        permission = permission,
    )

    // based on which permission behaviour
    val result = permissionState.status
    // This check runs during composition; the effect reports true once each time the
    // permission becomes granted.
    if (result == PermissionStatus.Granted) {
        // Nothing is drawn in this branch, so the dialog disappears once permission is granted.
        LaunchedEffect(result) { permissionGranted(true) }
    } else if (result is PermissionStatus.Denied) {
        // Okay only launches the request, and a grant is reported later through the Granted
        // branch. Nope reports false before calling dismissRequest.
        ConfirmDialog(
            modifier = modifier,
            onOkayClick = {
                permissionState.launchPermissionRequest()
            },
            onNopeClick = {
                permissionGranted(false)
                dismissRequest()
            },
            title = title,
            message = message,
        )
    }
}

/*
 * Shows a DismissDialog with empty content, titled with the uppercased countries string, passing
 * onDismiss through unchanged.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.lottie.DismissDialog
import com.solvotia.airindia.ui.R

@Composable
fun showDismissButton(onDismiss: () -> Unit){
    DismissDialog(text = stringResource(R.string.countries).uppercase(), content = {}, onDismiss = onDismiss)
}

/*
 * Lays out the PIN pad's bottom row: a blank key that does nothing, the zero key and a delete key.
 * Each key gets equal weight and a 1:1 aspect ratio, so all three come out as equal squares.
 * Presses reach the caller as PinAction values: Digit("0") for the zero key and Backspace for the
 * delete key.
 */
package app.ui.pinpad

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.io.readToString
import app.pin.PinAction
import app.sizing.ComponentSizes

@Composable
fun DeleteKeyRow(onClick: (PinAction) -> Unit) {
    // The context is read here, outside remember, because LocalContext can only be read in a
    // composable scope and remember's block is not one.
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("symbolRow"),
        horizontalArrangement = Arrangement.spacedBy(ComponentSizes.spacing),
        verticalAlignment = Alignment.Top,
    ) {
        // Blank key that does nothing when pressed
        PinPadKey(
            modifier = Modifier.aspectRatio(1f).weight(1f),
            content = {},
            color = Color.Transparent,
            onClick = {}
        )

        //zero Button
        PinPadKey(
            modifier = Modifier.aspectRatio(1f).weight(1f),
            content = { Digit0Label() },
            color = Color.White,
            onClick = { onClick(PinAction.Digit("0")) }
        )

        // The delete icon is stored as Base64 text in the assets
        val deleteIconBitmap = remember {
            // remember has no keys, so the asset is read and decoded once when the row enters
            // composition, not on every recomposition.
            val base64 = readToString(context.assets.open("PinPadDeleteIcon.txt"))
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

        PinPadKey(
            modifier = Modifier.aspectRatio(1f).weight(1f),
            content = {
                Image(deleteIconBitmap.asImageBitmap(), contentDescription = "Delete")
            },
            color = Color.Transparent,
            onClick = { onClick(PinAction.Backspace) }
        )
    }
}

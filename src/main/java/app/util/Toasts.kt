package app.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows the string [messageId] in a short toast. */
fun Context.showToast(@StringRes messageId: Int) {
    Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
}

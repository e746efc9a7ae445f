/*
 * A WebChromeClient that answers a web page's file input with a system chooser. The chooser offers
 * a document picker and, when possible, a camera capture. onShowFileChooser stores the page's
 * callback in mUploadMessage and creates a MediaStore image row whose uri goes into photoUri. It
 * then launches the chooser through fileChooserLauncher. This class never calls the callback
 * itself. The stored callback and photoUri are left for whoever consumes the launcher's result.
 */
package com.solvotia.airindia.ui.core.presentation

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIConstants
import com.solvotia.airindia.ui.core.helper.Logger

class FileChooserChromeClient(
  private val context: Context,
  private val photoUri: MutableState<Uri?>,
  private val fileChooserLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
  private val mUploadMessage: MutableState<ValueCallback<Array<Uri>>?>
) : WebChromeClient() {


  private fun createFilePickIntent(): Intent {
    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
      type = "*/*"
    }
    intent.putExtra(Intent.EXTRA_MIME_TYPES, AIConstants.SUPPORTED_DOCUMENT_TYPES)
    return intent
  }

  private fun createChooserIntent(filePickIntent: Intent): Intent {
    val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
      putExtra(Intent.EXTRA_INTENT, filePickIntent)
      putExtra(Intent.EXTRA_TITLE, context.getString(R.string.file_chooser))
    }

    // Offer the camera alongside the file picker when a target uri exists
    val photoUri = photoUri.value
    if (photoUri != null) {
      val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
      }
      // EXTRA_INITIAL_INTENTS adds the camera as an extra entry next to the picker's targets.
      chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(cameraIntent))
    }

    return chooserIntent
  }

  override fun onShowFileChooser(
    webView: WebView?,
    filePathCallback: ValueCallback<Array<Uri>>?,
    fileChooserParams: FileChooserParams?
  ): Boolean {
    // Returning false tells the WebView the request was not taken.
    if (filePathCallback == null) return false

    // The callback is stored before any launch, so it is available on the fallback path as well.
    mUploadMessage.value = filePathCallback
    val filePickIntent = createFilePickIntent()
    try {
      val contentValues = ContentValues().apply {
        // The millisecond timestamp keeps display names distinct between captures.
        put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_${System.currentTimeMillis()}")
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
      }

      // This must run before createChooserIntent, which reads photoUri. If insert returns null,
      // the chooser is built without the camera.
      photoUri.value =
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

      val chooserIntent = createChooserIntent(filePickIntent)
      fileChooserLauncher.launch(chooserIntent)
    } catch (e: Exception) {
      // Fall back to the plain file picker
      Logger.error("ai_web_view", "onShowFileChooser: $e")
      fileChooserLauncher.launch(filePickIntent)
    }

    // Returning true promises the WebView that the callback will be answered later.
    return true
  }
}

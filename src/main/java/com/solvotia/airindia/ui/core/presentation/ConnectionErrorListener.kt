package com.solvotia.airindia.ui.core.presentation

import android.content.Context
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.loyalty.core.helpers.networkCheck
import com.solvotia.airindia.ui.ui.BaseUIState

internal class ConnectionErrorListener(
    private val baseUIState: BaseUIState,
    private val context: Context,
    private val showErrorDialog: MutableState<Boolean>,
) : (Int?) -> Unit {
  /**
   * A null code and every other error code are ignored. The dialog flag is only ever set to true
   * here, and something else must reset it.
   */
  override fun invoke(errorCode: Int?) {
    // A host lookup failure is shown as a connection error only when the device is offline
    if (errorCode == WebViewClient.ERROR_HOST_LOOKUP && (!baseUIState.isConnected || !context.networkCheck())) {
      showErrorDialog.value = true
    }
  }
}

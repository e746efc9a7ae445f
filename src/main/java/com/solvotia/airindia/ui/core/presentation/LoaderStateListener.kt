/*
 * Turns web client state into the loader flag: the loader is visible only while the state is
 * LOADING.
 */
package com.solvotia.airindia.ui.core.presentation

import androidx.compose.runtime.MutableState

internal class LoaderStateListener(
  private val showLoader: MutableState<Boolean>
) : (WebClient.WebClientState) -> Unit {
  override fun invoke(webClientState: WebClient.WebClientState) {
    showLoader.value = webClientState == WebClient.WebClientState.LOADING
  }
}

/*
 * Shows a full-screen video for the given Uri with a labeled close button laid over its top-right
 * corner. Both the system back gesture and that button call onClosed, so the caller alone decides
 * how the player is dismissed. onPageLoaded runs once when the player first enters composition.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import button.LabeledButton
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import kotlinx.coroutines.CoroutineScope
import app.player.VideoPlayer

@Composable
fun IFEContentsVideoPlayer(modifier: Modifier = Modifier, uri: Uri, onClosed: () -> Unit, heading: String?, onPageLoaded: suspend CoroutineScope.() -> Unit) {
    BackHandler(onBack = {
        onClosed()
    })
    // The constant key keeps this effect from restarting when uri or heading change, so
    // onPageLoaded runs only once while the player stays composed.
    LaunchedEffect("IFEContentsVideoPlayer") {
        onPageLoaded()
    }
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        VideoPlayer(uri)
        // Close button laid over the player
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) {
            LabeledButton(
                iconRes = 2131231569,
                iconTint = aiWhite,
                onClick = { onClosed() },
                label = heading ?: "",
                containerColor = aiTransparent,
                contentColor = aiWhite,
            )
        }
    }
}

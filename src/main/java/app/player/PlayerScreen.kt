/*
 * Shows a full-screen Compose player for one URI, using an ExoPlayer inside an embedded
 * PlayerView. System bars are hidden while the screen is shown. The player is created once,
 * prepared when the view is made, paused on background and resumed on foreground only if it was
 * playing. On leaving the composition, orientation goes back to portrait and the player is
 * released. The fullscreen button switches the activity between landscape and portrait.
 */
package app.player

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.tvui.lifecycle.LifecycleEffects
import app.tvui.lifecycle.AppVisibilityEvent
import app.typography.AppColors
import androidx.compose.foundation.layout.systemBarsPadding

@Composable
@OptIn(UnstableApi::class)
fun VideoPlayer(uri: Uri) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current

    // Called on each recomposition, but its effect is keyed on Unit, so the bars are hidden once
    // each time the screen enters the composition.
    hideSystemBars(context)

    // No remember keys, so the player and its media item are built on first composition and kept
    // across recompositions.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(uri))
        }
    }
    // Records whether playback was running at background time. For example, if the user had
    // paused, this becomes false and coming back to the foreground does not start playback.
    var resumed by remember { mutableStateOf(false) }

    LifecycleEffects.observeLifecycle(owner) {
        when(it) {
            AppVisibilityEvent.ON_BACKGROUND -> {
                resumed =  player.isPlaying
                player.pause()
            }
            AppVisibilityEvent.ON_FOREGROUND -> { if(resumed) player.play() }
        }
    }
    // When the player leaves the composition the orientation goes back to portrait and the player
    // is stopped, then released.
    DisposableEffect(owner) {
        onDispose {
            val activity = context as? Activity
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            player.stop()
            player.release()
        }
    }

    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // The factory runs once when the view is created, so prepare is called once per view.
        AndroidView(
            factory = { viewContext ->
                PlayerView(viewContext).apply {
                    keepScreenOn = true
                    this.player = player
                    player.prepare()
                    // Playback starts at once only if the lifecycle is already resumed; otherwise
                    // nothing is started here.
                    if(owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        player.play()
                    }
                    // If the view context is not an Activity, the cast gives null and the
                    // orientation is left unchanged.
                    setFullscreenButtonClickListener { isFullScreen ->
                        (viewContext as? Activity)?.requestedOrientation =
                            if (isFullScreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            },
            modifier = Modifier
                .background(AppColors.playerBackground, RectangleShape)
                .fillMaxSize()
                .align(Alignment.Center))
    }
}

@Composable
fun hideSystemBars(context: Context) {
    DisposableEffect(Unit) {
        // A context that is not an Activity leaves the bars alone and registers an empty dispose.
        val window = (context as? Activity)?.window ?: return@DisposableEffect onDispose {}
        val view = window.decorView
        val controller = WindowInsetsControllerCompat(window, view)
        controller.hide(WindowInsetsCompat.Type.statusBars())
        controller.hide(WindowInsetsCompat.Type.navigationBars())
        // Hidden bars can be revealed for a moment by a swipe, then hide again.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // On dispose, status and navigation bars are shown again together through the combined
        // systemBars type.
        onDispose { controller.show(WindowInsetsCompat.Type.systemBars()) }
    }
}

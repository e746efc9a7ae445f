/*
 * Provides a centered subtitle text followed by 16 dp of space. It is exposed as a lambda with an
 * AnimatedVisibilityScope receiver, so it can be passed directly as AnimatedVisibility content.
 * The lambda ignores its scope and delegates to one shared SubtitleContent instance, which reads
 * its style from AITypography.current.
 */
package app.createaccount.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark

internal object SubtitleComposables {

    /**
     * The lambda is created once when the object initializes, so every access returns the same
     * lambda instance.
     */
    internal val subtitleContent: @Composable AnimatedVisibilityScope.() -> Unit = { SubtitleContent.instance.invoke() }


    internal class SubtitleContent {
        @Composable
        fun invoke() {
            Column {
                val aICustomTypography = AITypography.current
                Text(
                    text = stringResource(2131888082),
                    color = aiTextHeadingDark,
                    textAlign = TextAlign.Center,
                    style = aICustomTypography.subtitleLN
                )
                // This spacer is inside the Column, so content that follows the subtitle starts 16
                // dp below it.
                Spacer(Modifier.height(16.dp))
            }
        }

        companion object {
            val instance: SubtitleContent = SubtitleContent()
        }
    }
}

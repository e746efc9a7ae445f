package com.solvotia.airindia.ui.ui.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val aiLightColorScheme = lightColorScheme(
    primary = aiLightPrimary,
    onPrimary = aiLightOnPrimary,
    primaryContainer = aiLightPrimaryContainer,
    onPrimaryContainer = aiLightOnPrimaryContainer,
    inversePrimary = aiLightPrimaryInverse,
    secondary = aiLightSecondary,
    onSecondary = aiLightOnSecondary,
    secondaryContainer = aiLightSecondaryContainer,
    onSecondaryContainer = aiLightOnSecondaryContainer,
    tertiary = aiLightTertiary,
    onTertiary = aiLightOnTertiary,
    tertiaryContainer = aiLightTertiaryContainer,
    onTertiaryContainer = aiLightOnTertiaryContainer,
    error = aiLightError,
    errorContainer = aiLightErrorContainer,
    onError = aiLightOnError,
    onErrorContainer = aiLightOnErrorContainer,
    background = aiLightBackground,
    onBackground = aiLightOnBackground,
    surface = aiLightSurface,
    onSurface = aiLightOnSurface,
    surfaceVariant = aiLightSurfaceVariant,
    onSurfaceVariant = aiLightOnSurfaceVariant,
    outline = aiLightOutline,
    inverseOnSurface = aiLightInverseOnSurface,
    inverseSurface = aiLightInverseSurface,
)

/**
 * The app theme: the light colour set of Color.kt, the [AITypography] styles, and the status bar
 * painted [statusBarColor] with dark icons when [darkIcons] is set.
 */
@Composable
fun AITheme(
    statusBarColor: Color = AiTransparent,
    darkIcons: Boolean = true,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            window.statusBarColor = statusBarColor.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkIcons
        }
    }
    CompositionLocalProvider(AITypography provides aiCustomTypography) {
        MaterialTheme(colorScheme = aiLightColorScheme, content = content)
    }
}

package text

import androidx.compose.ui.text.font.FontWeight
import text.render.TextDecorationHelper

/** Weight of a [StyledText]. */
enum class TextWeight(val fontWeight: FontWeight) { Normal(FontWeight.Normal) }

/** How a [renderStyledText] follows the system font scale: [Max] caps it. */
sealed class FontScaleLimit {
    class Max(val maxFontScale: Float) : FontScaleLimit()
}

/** How a [ScaledText] follows the system font scale: [Capped] caps it. */
sealed class FontScaling {
    class Capped(val maxFontScale: Float) : FontScaling()
}

/** Kind of a [StyledText] (`textType`); every kind draws the same. */
sealed class StyledTextType {
    class Default(val flags: Int) : StyledTextType()
}

/** Mode of a [StyledText] (`textMode`); every mode draws the same. */
sealed class TextMode {
    class Fixed(val flags: Int) : TextMode()
}

/** Configuration passed as `config` of a text. */
sealed class TextConfig {
    class Value(val flags: Int) : TextConfig()
}

/** Text size of a button label. */
enum class TextSizing { Standard }

/** Receives the layout of a [SharedText]; [NoOp] ignores it. */
fun interface ResultCallback {
    fun onResult(result: androidx.compose.ui.text.TextLayoutResult)

    companion object {
        val NoOp = ResultCallback { }
    }
}

internal fun FontScaleLimit?.toDecoration(): TextDecorationHelper =
    if (this is FontScaleLimit.Max) TextDecorationHelper.Fixed(maxFontScale) else TextDecorationHelper.Unset

internal fun FontScaling?.toDecoration(): TextDecorationHelper =
    if (this is FontScaling.Capped) TextDecorationHelper.Fixed(maxFontScale) else TextDecorationHelper.Unset

package text.render

/**
 * How styled text follows the system font scale: [Fixed] (and its [Scale] and [LetterSpacing]
 * forms) caps it at a maximum, [Scaled] cancels it, and every other mode leaves sizes as given.
 */
sealed class TextDecorationHelper {
    open class Fixed(val maxFontScale: Float) : TextDecorationHelper()

    class Scale(maxFontScale: Float) : Fixed(maxFontScale)

    class LetterSpacing(maxFontScale: Float) : Fixed(maxFontScale)

    object Scaled : TextDecorationHelper()

    object Unset : TextDecorationHelper()

    object None : TextDecorationHelper()

    object Default : TextDecorationHelper()

    object Standard : TextDecorationHelper()

    class Basic(val flags: Int) : TextDecorationHelper()

    class Plain(val flags: Int) : TextDecorationHelper()

    class Style(val flags: Int) : TextDecorationHelper()
}

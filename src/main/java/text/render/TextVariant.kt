package text.render

/** Variant of a [StyledText]; every variant draws the same. */
sealed class TextVariant {
    class Indexed(val index: Int) : TextVariant()
}

package texts

/** Line spacing of a [AIText]: [Multiplier] times the font size. */
sealed interface TextSpacing {
    data class Multiplier(val factor: Float) : TextSpacing
}

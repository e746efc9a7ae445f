package components

/** Line height of a [AIText]: [Multiplier] times the font size. */
sealed interface LineHeight {
    data class Multiplier(val factor: Float) : LineHeight
}

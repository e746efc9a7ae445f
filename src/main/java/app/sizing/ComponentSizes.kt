/*
 * Holds fixed size constants: one padding set, one icon width and height pair, and small, medium
 * and large heights and widths.
 */
package app.sizing

object ComponentSizes {

    class PaddingSet(
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float,
        val gapX: Float,
        val gapY: Float
    )

    class TripleSize(
        val small: Int,
        val medium: Int,
        val large: Int
    )

    class FloatPair(
        val cardWidth: Float,
        val cardHeight: Float
    )

    class SizePair(
        val height: TripleSize,
        val width: TripleSize
    )

    val spacing = PaddingSet(
        left = 4f,
        top = 8f,
        right = 16f,
        bottom = 24f,
        gapX = 32f,
        gapY = 64f
    )

    /**
     * iconSize reuses FloatPair, so its width and height are read as cardWidth and cardHeight.
     */
    val iconSize = FloatPair(cardWidth = 20f, cardHeight = 24f)
    val dimens = SizePair(
        height = TripleSize(32, 40, 48),
        width = TripleSize(40, 80, 120)
    )
}

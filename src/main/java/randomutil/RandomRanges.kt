/*
 * Draws an Int from an inclusive IntRange by turning it into the half-open bounds nextIntRange
 * expects, shifting down by one when last + 1 would overflow.
 */
package randomutil

import kotlin.ranges.IntRange

fun RandomBase.Default.nextIntInRange(range: IntRange): Int {
    return if (range.isEmpty())
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    else {
        val from = range.first
        val until = range.last
        var nextIntRange: Int
        if (until < Int.MAX_VALUE) {
            nextIntRange =
                RandomBase.platformRandom.nextIntRange(from, until + 1)
        } else if (from > Int.MIN_VALUE) {
            nextIntRange =
                RandomBase.platformRandom.nextIntRange(from - 1, until)
            ++nextIntRange
        } else {
            // Only the full Int range reaches here, so any nextInt fits.
            nextIntRange = nextInt()
        }
        nextIntRange

    }
}

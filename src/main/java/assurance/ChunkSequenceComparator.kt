package assurance

import comparison.ComparisonUtils
import java.util.Comparator

/**
 * Used to compare [Event] objects based on their associated `chunkSequenceNumber`.
 */
class ChunkSequenceComparator<T> : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        // Each event needs an Int chunkSequenceNumber; a missing or non-Int value makes the cast
        // throw.
        val first = (o1 as Event).metadata["chunkSequenceNumber"] as Int
        val second = (o2 as Event).metadata["chunkSequenceNumber"] as Int
        return ComparisonUtils.compareValues(first, second)
    }
}

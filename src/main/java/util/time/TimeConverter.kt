/*
 * Converts a duration from one TimeScale to another through each scale's timeUnit.
 */
package util.time

object TimeConverter {
    @JvmStatic
    fun convert(duration: Long, sourceUnit: TimeScale, targetUnit: TimeScale): Long {
        return targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit)
    }
}

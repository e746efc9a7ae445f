package formatting

/**
 * Formats baggage weights for display: whole values without decimals ("23"), others with at most
 * two ("7.5").
 */
object WeightFormatter {
    fun format(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString()
        else "%.2f".format(java.util.Locale.ROOT, value).trimEnd('0').trimEnd('.')
}

package app.renritix.form

// Consume string adapter: forwards string payload.
class StringConsumerAdapter(
    private val consumer: (String) -> Unit,
) : (String) -> Unit {
    /**
     * Passes the string through unchanged, and exceptions from consumer reach the caller.
     */
    override fun invoke(it: String) {
        consumer(it)
    }
}

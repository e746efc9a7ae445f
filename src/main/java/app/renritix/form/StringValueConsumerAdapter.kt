package app.renritix.form

// Consume string adapter: forwards the string value to the consumer.
class StringValueConsumerAdapter(
    private val consumer: (String) -> Unit,
) : (String) -> Unit {
    /**
     * Forwards the value unchanged, and exceptions from consumer reach the caller.
     */
    override fun invoke(value: String) {
        consumer(value)
    }
}

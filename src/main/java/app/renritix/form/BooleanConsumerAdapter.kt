package app.renritix.form

// Consume boolean adapter: forwards boolean value to consumer.
class BooleanConsumerAdapter(
    private val consumer: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    /**
     * Both true and false are forwarded, with no filtering on the value.
     */
    override fun invoke(value: Boolean) {
        consumer(value)
    }
}

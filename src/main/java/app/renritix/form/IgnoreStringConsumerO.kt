package app.renritix.form

// Ignore/noop consumer: ignores its input.
object IgnoreStringConsumerO : (String) -> Unit {
    /**
     * The string is ignored, so any value, including an empty one, is accepted.
     */
    override fun invoke(it: String) {
    }
}

package app.renritix.form

// Ignore/noop consumer: ignores its input.
object IgnoreStringConsumerQ : (String) -> Unit {
    /**
     * The input is discarded, so invoking this has no side effects.
     */
    override fun invoke(it: String) {
    }
}

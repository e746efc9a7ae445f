package util.callbacks

/**
 * Callback that does nothing.
 */
val NoOpAction = object : () -> Unit {
    // One shared instance can be passed wherever a () -> Unit is required.
    override fun invoke() {

    }
}

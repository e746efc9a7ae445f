package input.text

/**
 * A stateless singleton, so one instance serves every caller.
 */
internal object CursorPositionListener : (EditingState) -> Unit {
    // Default callback: does nothing
    override fun invoke(event: EditingState) {
    }
}

package input.text

/**
 * A stateless singleton, so one instance serves every caller.
 */
internal object BatchEditListener : (List<EditCommand>) -> Unit {
    // Default callback: edit commands are ignored
    override fun invoke(commands: List<EditCommand>) {
    }
}

/*
 * Forwards a tab title to an optional callback, and does nothing when that callback is null.
 */
package brivenix.ui

class TabSelectCallbackAlt(val onSelect: ((String) -> Unit)?) : Function1<String, Unit> {
    override fun invoke(title: String) { onSelect?.invoke(title) }
}

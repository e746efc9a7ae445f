/*
 * A shared no-op function, used as the default callback for renderSection.
 */
package app.ui2

public object EmptyActionHolder : () -> Unit {
    public override fun invoke() {
    }
}

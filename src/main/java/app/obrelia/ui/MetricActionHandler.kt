/*
 * Wraps two callbacks in one no-argument function that reports "Metric" and then runs the action.
 */
package app.obrelia.ui

class MetricActionHandler(
    val onMetric: (String) -> Unit,
    val onAction: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onMetric("Metric")
        onAction()
    }
}

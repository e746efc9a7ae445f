package app.renritix.form

import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.DisruptionLoadError

// Invoke lambda adapter: calls the consumer with null.
class NullArgCallAction(
    private val consumer: (DisruptionLoadError?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Always passes null to the consumer, never an error value.
        consumer(null)
    }
}

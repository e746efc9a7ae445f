/*
 * Holds integers and, when invoked as a composable lambda, renders AiSection with the first two.
 */
package app.flightstatus.ui

import androidx.compose.runtime.Composable

class CardContentWrapper(
    private val primary: Int,
    private val secondary: Int,
    private val tertiary: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        AiSection(primary, secondary)
    }
}

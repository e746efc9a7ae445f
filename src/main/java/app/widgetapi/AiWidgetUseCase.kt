package app.widgetapi

/**
 * Refreshes the home-screen widget's state; WidgetStateUpdater implements it.
 */
interface AiWidgetUseCase {
    suspend fun updateWidgetState()
}

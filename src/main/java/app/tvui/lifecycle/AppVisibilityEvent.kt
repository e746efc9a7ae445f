package app.tvui.lifecycle

/** Whether the app came to the foreground or went to the background. */
enum class AppVisibilityEvent {
    ON_FOREGROUND,
    ON_BACKGROUND,
}

package app.input

/** Shared look of text labels: the default alpha of a label is fully opaque. */
object TextInputStats {
    fun defaultAlpha(): Float = 1f
}

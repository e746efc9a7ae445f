package app.ui.fonts

import androidx.compose.ui.graphics.Color

/** Colour tokens of the widget and the small composables: text greys, surfaces and the red accent. */
object ColorTokens {
    val Charcoal = Color(0xFF25272C)
    val DepartureInfo = Color(0xFF494E5C)
    val DetailsBackground = Color(0xFFF7F8F8)
    val Divider = Color(0xFFCBCBCB)
    val DurationBackground = Color(0xFFEDEEF1)
    val NeutralSecondary = Color(0xFF6D757A)
    @get:JvmName("getPrimaryToken")
    val Primary = Color(0xFFDA0E29)
    val Surface = Color(0xFFFFFFFF)
    val alternateRowBackground = Color(0xFFF7F8F8)
    val barColor = Color(0xFFDA0E29)
    val buttonTextColor = Color(0xFFFFFFFF)
    val collapsedBarColor = Color(0xFFCBCBCB)
    val containerColor = Color(0xFFFFFFFF)
    val contentColor = Color(0xFF25272C)
    val disabledContentColor = Color(0xFF949494)
    val enabledBackground = Color(0xFFDA0E29)
    val enabledText = Color(0xFFFFFFFF)
    val labelColor = Color(0xFF626773)
    val primary = Color(0xFF25272C)
    val searchBackground = Color(0xFFF7F8F8)
    val secondary = Color(0xFF494E5C)
    val tertiary = Color(0xFF626773)
    val textPrimary = Color(0xFF25272C)
}

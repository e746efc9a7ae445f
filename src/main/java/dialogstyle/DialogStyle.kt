package dialogstyle

/** Style of a dialog (`dialogStyle`); every style draws the same. */
sealed class DialogStyle {
    class Default(val flags: Int) : DialogStyle()
}

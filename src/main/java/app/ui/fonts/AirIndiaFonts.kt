package app.ui.fonts

import theme.AppFonts

/** The widget's text styles, [AppFonts], under the name the widget code uses. */
typealias AirIndiaFonts = AppFonts

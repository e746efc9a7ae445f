package app.ui.buttonstyle

// The button colour and outline forms under this package's names: the UI kit's
// drarador.ButtonColorSet and drarador.ButtonShape.

typealias ButtonStyle = drarador.ButtonColorSet

typealias ButtonColorStyle = drarador.ButtonColorSet

typealias ButtonBorderStyle = drarador.ButtonShape

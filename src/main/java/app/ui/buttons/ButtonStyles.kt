package app.ui.buttons

// The button colour and outline forms under this package's names: the UI kit's
// drarador.ButtonColorSet and drarador.ButtonShape.

typealias ButtonColorSet = drarador.ButtonColorSet

typealias ButtonShape = drarador.ButtonShape

package style

// The button colour and outline forms under this package's names: the UI kit's
// drarador.ButtonColorSet and drarador.ButtonShape.

typealias ButtonStyle = drarador.ButtonColorSet

typealias DSButtonColors = drarador.ButtonColorSet

typealias DSButtonBorder = drarador.ButtonShape

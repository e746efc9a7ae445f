package app.ui.style

// The button colour form under this package's name: the UI kit's drarador.ButtonColorSet.

typealias ButtonStyle = drarador.ButtonColorSet

package graphics

/** A loaded image held for drawing (a promotion's QR code or banner): Compose's ImageBitmap. */
typealias QrCodeBitmap = androidx.compose.ui.graphics.ImageBitmap

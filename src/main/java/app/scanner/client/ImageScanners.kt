package app.scanner.client

/** Barcode formats to look for, as a bit mask; 0 means every format. */
class ImageScannerOptions(val formats: Int)

/** A client that reads barcodes from still images (see app.scanner.scanImageUri). */
class ImageScanner internal constructor(val options: ImageScannerOptions)

object ImageScanners {
    fun getClient(options: ImageScannerOptions): ImageScanner = ImageScanner(options)
}

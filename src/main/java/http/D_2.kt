package http

import okhttp3.MediaType
import okio.BufferedSink

/** Request body that transmits [d] bytes of [b], starting at offset [e]. */
class D_2(
    val c: MediaType?,
    val b: ByteArray,
    val d: Int,
    val e: Int,
) : RequestBody() {
    override fun contentType(): MediaType? = c

    /**
     * Reports the slice length d, not the array size.
     */
    override fun contentLength(): Long = d.toLong()

    override fun writeTo(sink: BufferedSink) {
        // Writes only the slice that starts at offset e.
        sink.write(b, e, d)
    }
}

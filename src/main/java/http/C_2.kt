/*
 * Reports the byte string's size as the content length, so callers know the exact count that
 * writeTo copies into the sink.
 */
package http

import okhttp3.MediaType
import okio.BufferedSink
import okio.ByteString

/** Request body that transmits a byte string. */
class C_2(
    val c: MediaType?,
    val b: ByteString,
) : RequestBody() {
    override fun contentType(): MediaType? = c

    override fun contentLength(): Long = b.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(b)
    }
}

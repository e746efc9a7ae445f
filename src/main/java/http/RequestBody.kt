package http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.nio.charset.Charset
import okio.BufferedSink

abstract class RequestBody {
    /** Returns the Content-Type header for this body. */
    abstract fun contentType(): MediaType?

    /**
     * Returns the number of bytes that will be written to `sink` in a call to [writeTo],
     * or -1 if that count is unknown.
     */
    open fun contentLength(): Long = -1L

    /** Writes the content of this request to `sink`. */
    abstract fun writeTo(sink: BufferedSink)

    companion object {
        /**
         * Encodes this string in the charset of [contentType]; without one, UTF-8 is used and
         * added to the content type.
         */
        fun String.toRequestBody(contentType: MediaType?): D_2 {
            // UTF-8 applies whenever the content type is null or names no charset.
            var charset: Charset = Charsets.UTF_8
            var contentType = contentType
            if (contentType != null) {
                val resolved = contentType.charset(null)
                if (resolved == null) {
                    // If adding the charset gives an unparsable type, the body is sent with no
                    // content type.
                    contentType = try {
                        "$contentType; charset=utf-8".toMediaType()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } else {
                    // A charset named by the content type is used, and the type is left unchanged.
                    charset = resolved
                }
            }
            val bytes = toByteArray(charset)
            return bytes.toRequestBody(contentType, 0, bytes.size)
        }

        /** Returns a new request body that transmits `byteCount` bytes of this array, starting at `offset`. */
        fun ByteArray.toRequestBody(
            contentType: MediaType?=null,
            offset: Int=0,
            byteCount: Int=size,
        ): D_2 {
            val arraySize = size.toLong()
            val start = offset.toLong()
            val count = byteCount.toLong()
            // The OR is negative if either value is, and the subtraction cannot overflow. Example:
            // size 10, offset 4, count 7 fails because 10 - 4 < 7.
            if ((start or count) < 0L || start > arraySize || arraySize - start < count) {
                throw ArrayIndexOutOfBoundsException()
            }

            // The array is kept, not copied, so changes before writing alter the body.
            return D_2(contentType, this, byteCount, offset)
        }
    }
}

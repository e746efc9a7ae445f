/*
 * Serializes a value with the given Gson type adapter into an in-memory buffer through a UTF-8
 * writer. The bytes are then wrapped as a JSON request body. Each convert call uses a fresh
 * buffer, so calls share no state.
 */
package jsonconverter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import retrofit2.Converter

/** Converts T to a JSON request body with a Gson adapter. */
class JsonRequestBodyConverter<T>(
    val gson: Gson, val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {
    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer's pending characters into the buffer; reading before this
        // could return incomplete JSON.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        /**
         * toMediaTypeOrNull yields null for a string it cannot parse, hence the nullable type.
         */
        val MEDIA_TYPE: MediaType? = "application/json; charset=UTF-8".toMediaTypeOrNull()
        val UTF_8 = Charset.forName("UTF-8")
    }
}

/*
 * Builds an auto-posting HTML form for a WebView and reads asset files as text. The form always
 * carries four fixed hidden fields, followed by any caller-supplied fields.
 */
package com.solvotia.airindia.ui.core.helper

import android.content.Context
import android.text.TextUtils
import java.io.InputStream

object WebViewUtils {
    private fun buildFormInputs(formData: Map<String, String>?): String? {
        // A null map yields null, which the caller swaps for an empty string. Keys and values are
        // HTML-escaped before going into single-quoted attributes.
        return formData?.entries?.joinToString("\n") {
            """<input type='hidden' name='${TextUtils.htmlEncode(it.key)}' value='${TextUtils.htmlEncode(it.value)}' />"""
        }
    }

    fun buildSubmitFormScript(url: String, formData: Map<String, String>?): String {
        return """
            |<form id='myForm' method='post' action='${TextUtils.htmlEncode(url)}'>
            |   <input type='hidden' name='embedded' value='true' />
            |   <input type='hidden' name='postMessagesAPIVersion' value='2.0' />
            |   <input type="hidden" name="lang" value="en-GB" />
            |   <input type="hidden" name="deviceType" value="Android" />
            |   ${buildFormInputs(formData) ?: ""}
            |</form>
        """.trimMargin()
    }

    fun readFileAsString(context: Context, fileName: String): String {
        // An exception from open propagates, because open sits outside the try. A read failure is
        // printed, and whatever text was read before it is returned.
        var content = ""
        val inputStream: InputStream = context.assets.open(fileName)
        try {
            val reader = inputStream.reader(Charsets.UTF_8)
            var ch = reader.read()
            while (ch != -1) {
                content += ch.toChar()
                ch = reader.read()
            }
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return content
    }
}

/*
 * Stateless helpers for loyalty screens that validate and format member-facing text. They check
 * membership IDs, space out phone numbers and amounts, build the encrypted minor request and turn
 * sup markup into a styled AnnotatedString. The only shared value is the DecimalFormat in
 * formatter, which only the Double amount formatter reads.
 */
package com.solvotia.airindia.ui.features.loyalty.core.helpers

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import android.text.TextUtils
import android.util.Base64

import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.request.MinorApiRequest
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object LoyaltyUtils {

    /**
     * isDigitsOnly is true for an empty string, so with requireNonEmpty false an empty ID passes.
     * Otherwise at least nine digits are needed: "12345678" fails and "123456789" passes.
     */
    fun isMembershipIDValid(membershipID: String, requireNonEmpty: Boolean = false): Boolean {
        return if (requireNonEmpty) {
            TextUtils.isDigitsOnly(membershipID) && membershipID.length >= 9
        } else {
            TextUtils.isDigitsOnly(membershipID) && (membershipID.isEmpty() || membershipID.length >= 9)
        }
    }

    // Separates the prefix from the last ten digits with a space.
    fun addSpaceInPhoneNumber(input: String?): String? {
         input?.let {
             // Strings shorter than eleven characters are returned unchanged, so a space is added
             // only when at least one prefix character exists. For example, "919876543210" has a
             // split index of 2 and becomes "91 9876543210".
             if (input.isEmpty() || input.length < 11) {
                 return input
             }

             val leadingZerosIndex = input.length - 10
             val leadingZeros = input.substring(0, leadingZerosIndex)
             val lastTenDigits = input.substring(leadingZerosIndex)

             return "$leadingZeros $lastTenDigits"
         }
        return input
    }

    /**
     * DecimalFormat takes the grouping size from the digits after the last comma, which is three,
     * and always shows two decimals. For example, 1234567.5 formats as 1,234,567.50 with the
     * default locale's symbols.
     */
    val formatter: DecimalFormat = DecimalFormat("#,##,##,###.00")

    fun generatePayloadMinor(
        encryptedPayload: ByteArray,
        encryptedAESKey: ByteArray,
        base64IV: String,
    ): MinorApiRequest {
        // Both byte arrays are Base64 encoded without line breaks, while the IV is passed through
        // because it is already encoded.
        return MinorApiRequest(
            payload = Base64.encodeToString(encryptedPayload, Base64.NO_WRAP),
            key = Base64.encodeToString(encryptedAESKey, Base64.NO_WRAP),
            iv = base64IV
        )
    }

    fun String.groupString(
        groupSize: Int
    ): String {
        // chunked rejects a size of zero or less, so the check fails early with a clearer message.
        // For example, "123456" with a size of 3 gives "123 456".
        require(groupSize > 0) { "Group size must be greater than 0" }
        return this.chunked(groupSize).joinToString(" ")
    }

    fun String.capitalized(): String {
        return if (this.isNotEmpty()) {
            // Only a lowercase first character is changed, and it is titlecased with English
            // rules; any other first character stays as it is.
            this.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString() }
        } else {
            this
        }
    }

    fun checkMinorIsEnabled(membershipDetails: List<MembershipDetails.ResponsePayload.MyMembershipData>): Boolean {
        // The result is true unless the first membership's lifecycle is MINOR in any case. An
        // empty list or a null anywhere in the chain compares null with MINOR, which gives false,
        // so the negation returns true.
        return !membershipDetails.firstOrNull()?.status?.sub?.characteristicIdentifier?.memberLifeCycle
            .equals("MINOR", ignoreCase = true)
    }

    fun formatAmountWithCommas(amount: String?, ): String? {
        return try {
            if (amount == null || amount.isBlank()) return null

            NumberFormat.getNumberInstance(Locale("en", "IN")).format(amount.toDoubleOrNull())
        } catch (e: Exception) {
            amount
        }


    }

    fun formatDoubleAmountWithCommas(amount: Double? ): String {

        return try {
            // A null amount shows as 0.00. Any formatting failure is logged to Crashlytics
            // together with the amount, and it also yields 0.00.
            if (amount == null ) return "0.00"
            formatter.format(amount)!!

        } catch (e: Exception) {
            val bgMessage = "Amount causing crash: $amount"
            FirebaseCrashlytics.getInstance().apply {
                log(bgMessage)
                recordException(e)
            }
            "0.00"
        }
    }

    fun formatStringWithSeparator(
        input: String,
        chunkSize: Int,
        separator: String
    ): String {
        // A chunk size of zero or less returns the input unchanged instead of letting chunked
        // throw.
        if (chunkSize <= 0) return input
        if (input.isEmpty()) return ""

        return try {
            input.chunked(chunkSize).joinToString(separator = separator)
        } catch (e: Exception) {
            input
        }
    }

     fun removeHtmlTags(html: String): String {
        // The regex removes everything from each < up to the next >, so a < with no closing > is
        // kept as text.
        return html.replace(Regex("<[^>]*>"), "")
    }

    // Strips <sup> tags and renders their content as superscript.
    fun removeSupTagAndAnnotate(inputText: String): AnnotatedString {
        return buildAnnotatedString {

            // Matches only sup elements with non-empty content that contains no <, so nested or
            // empty sup tags stay in the plain text.
            val supRegex = "<sup>[^<]+</sup>".toRegex()
            var lastIndex = 0

            supRegex.findAll(inputText).forEach { matchResult ->
                val before = inputText.substring(lastIndex, matchResult.range.first)
                val rawSupText = matchResult.value
                // The tags are cut from the match, so <sup>TM</sup> leaves TM, and the raw match
                // is used if the guard fails.
                val supText = rawSupText.takeIf {
                    it.length >= "<sup>".length + "</sup>".length &&
                            it.startsWith("<sup>") &&
                            it.endsWith("</sup>")
                }?.substring(
                    startIndex = "<sup>".length,
                    endIndex = rawSupText.length - "</sup>".length
                ) ?: rawSupText

                // Text between matches gets the same colour and size as the superscript, but no
                // baseline shift.
                withStyle(style = SpanStyle(color = aiTextHeadingDark, fontSize = 10.sp)) {
                    append(before)
                }
                withStyle(
                    SpanStyle(
                        color = aiTextHeadingDark,
                        fontSize = 10.sp,
                        baselineShift = BaselineShift.Superscript
                    )
                ) {
                    append(supText)
                }

                // range.last is inclusive, so adding 1 moves lastIndex just past the closing tag.
                lastIndex = matchResult.range.last + 1
            }

            // Text after the last match is appended in the base style, and when nothing matched,
            // that is the whole input.
            if (lastIndex < inputText.length) {
                withStyle(style = SpanStyle(color = aiTextHeadingDark, fontSize = 10.sp)) {
                    append(inputText.substring(lastIndex))
                }
            }
        }
    }

}

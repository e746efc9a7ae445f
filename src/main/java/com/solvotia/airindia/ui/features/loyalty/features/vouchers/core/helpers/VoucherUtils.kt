/*
 * Builds the voucher screens' text content and formats voucher dates. The two list builders read
 * string resources, so they run only inside composition, and they return items in display order.
 * One terms item carries bullets, and another carries an annotated string that ties a link label
 * to a URL. The two String extensions turn date text into display strings.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.ClickableContent
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.VoucherInfoListItem
import com.solvotia.airindia.ui.ui.theme.aiLightGray
import com.solvotia.airindia.ui.ui.theme.aiRedR600
import java.text.SimpleDateFormat
import java.util.Locale

object VoucherUtils {
    /**
     * Marked Composable because stringResource needs a composition. It resolves eight resource
     * strings in the current locale into plain items, with no bullets or links.
     */
    @Composable
    fun getVoucherHowToUse(): List<VoucherInfoListItem> {
        val items = listOf<VoucherInfoListItem>(
            VoucherInfoListItem(stringResource(R.string.text_voucher_how_to_use_line_one)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_how_to_use_line_two)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_how_to_use_line_three)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_how_to_use_line_four)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_how_to_use_line_five)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_how_to_use_line_six)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_how_to_use_line_seven)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_how_to_use_line_eight))
        )
        return items
    }

    /**
     * Returns fourteen items, lines zero to thirteen, in that order.
     */
    @Composable
    fun getVoucherTNC(): List<VoucherInfoListItem> {
        // Line four gets its four bullet strings as the second argument. Line thirteen passes
        // clickableContent by name to attach the annotated link.
        val items = listOf<VoucherInfoListItem>(
            VoucherInfoListItem(stringResource(R.string.text_voucher_tnc_line_zero)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_tnc_line_one)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_tnc_line_two)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_tnc_line_three)),
            VoucherInfoListItem(
                stringResource(R.string.text_voucher_tnc_line_four),
                listOf(
                    stringResource(R.string.text_voucher_tnc_line_four_bullet_one),
                    stringResource(R.string.text_voucher_tnc_line_four_bullet_two),
                    stringResource(R.string.text_voucher_tnc_line_four_bullet_three),
                    stringResource(R.string.text_voucher_tnc_line_four_bullet_four)
                )
            ),
            VoucherInfoListItem(stringResource(R.string.text_voucher_tnc_line_five)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_tnc_line_six)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_tnc_line_seven)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_tnc_line_eight)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_tnc_line_nine)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_tnc_line_ten)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_tnc_line_eleven)),
            VoucherInfoListItem(stringResource(R.string.text_voucher_tnc_line_twelve)),
            VoucherInfoListItem(
                stringResource(R.string.text_voucher_tnc_line_thirteen),
                clickableContent = ClickableContent(
                    annotatedString = buildAnnotatedString {
                        // Plain gray lead-in text comes before the link; the link label and its
                        // URL are added below.
                        withStyle(
                            style = SpanStyle(color = aiLightGray)
                        ) {
                            append(stringResource(R.string.text_this_program))
                        }
                        // run makes ExtensionFunctions the receiver, so its appendSpace helper can
                        // be called on this builder.
                        ExtensionFunctions.run {
                            appendSpace()
                        }
                        // Opens an annotation whose tag is the link label and whose value is a
                        // literal URL; a click handler can find this range by that tag. The
                        // labelHeaderPairs map below pairs the same label with the mileagerun_url
                        // resource, which is a separate source from this literal.
                        pushStringAnnotation(
                            tag = stringResource(R.string.text_mileagerun),
                            annotation = "https://www.northwind.example/in/en/maharaja-club/about/terms-conditions.html"
                        )

                        // Only the label is styled red, which marks the span that carries the
                        // annotation.
                        withStyle(
                            style = SpanStyle(
                                color = aiRedR600
                            )
                        ) {
                            append(stringResource(R.string.text_mileagerun))
                        }

                        // Closes the annotation so the space and the trailing gray text fall
                        // outside the link range. Without it, the tag would cover the rest of the
                        // string.
                        pop()

                        ExtensionFunctions.run {
                            appendSpace()
                        }

                        // Gray closing text after the link.
                        withStyle(
                            style = SpanStyle(color = aiLightGray)
                        ) {
                            append(stringResource(R.string.text_unqualified_state))
                        }
                    },
                    labelHeaderPairs = mapOf(
                        stringResource(R.string.text_mileagerun) to stringResource(R.string.mileagerun_url)
                    )
                )
            )
        )
        return items
    }

    /**
     * Reformats a yyyy-MM-dd string as dd MMM yyyy, with month names in the device locale. It
     * returns null when the text cannot be parsed.
     */
    fun String.toVoucherItemDate(): String? {
        return try {
            // Fresh formatters are created on each call, because SimpleDateFormat keeps mutable
            // state and is not thread-safe to share.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            // Parsing is lenient by default. Only the start of the text must match, so trailing
            // time text is ignored, and an out-of-range month or day rolls into the next one
            // instead of failing.
            val date = inputFormat.parse(this)
            date?.let { outputFormat.format(it) }
        } catch (e: Exception) {
            // A ParseException or any other failure ends here as null rather than reaching the
            // caller.
            null
        }
    }

    /**
     * Reads text in the pattern that java.util.Date.toString produces and returns it as day, short
     * month, year and 24-hour time.
     */
    fun String.voucherRedeemedDate(): String? {
        // Locale.ENGLISH lets English day and month names parse, and it keeps the output month
        // names in English whatever the device language.
        return DateUtils.convertTimestampToString(
            timestamp = this,
            outputFormat = "dd MMM yyyy, HH:mm:ss",
            inputFormat = "EEE MMM dd HH:mm:ss zzz yyyy",
            locale = Locale.ENGLISH
        )
    }
}

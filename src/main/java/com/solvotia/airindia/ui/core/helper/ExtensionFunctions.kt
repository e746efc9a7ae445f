package com.solvotia.airindia.ui.core.helper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import android.util.Base64
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * String, number and Compose helpers shared by the screens. Callers reach the extensions through
 * `with(ExtensionFunctions) { ... }` or a member import, and some call them in plain form
 * (`ExtensionFunctions.toTitleCase(text)`): both forms are here.
 */
object ExtensionFunctions {

    /** Width and height of the design frame that the screens' dp values were measured on. */
    private const val FIGMA_WIDTH = 360f
    private const val FIGMA_HEIGHT = 800f

    /** "hELLO" gives "HELLO"-style first capital: "hello" gives "Hello"; the rest is kept. */
    fun String.toUpperCaseFirstLetter(): String =
        replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

    @JvmName("toUpperCaseFirstLetterOf")
    fun toUpperCaseFirstLetter(value: String): String = value.toUpperCaseFirstLetter()

    /** Each word lower-cased, then its first letter capitalised: "NEW DELHI" gives "New Delhi". */
    fun String.toTitleCase(): String =
        lowercase(Locale.ROOT).split(" ").joinToString(" ") { it.toUpperCaseFirstLetter() }

    @JvmName("toTitleCaseOf")
    fun toTitleCase(value: String): String = value.toTitleCase()

    /** Like [toTitleCase] for words split by spaces, hyphens or underscores kept as they are; null stays null. */
    fun String?.toPascalCase(): String? = this?.let { text ->
        Regex("[^\\s-_]+").replace(text.lowercase(Locale.ROOT)) { it.value.toUpperCaseFirstLetter() }
    }

    @JvmName("toPascalCaseOf")
    fun toPascalCase(value: String?): String? = value.toPascalCase()

    fun AnnotatedString.Builder.appendSpace() {
        append(" ")
    }

    @JvmName("appendSpaceTo")
    fun appendSpace(builder: AnnotatedString.Builder) = builder.appendSpace()

    /** True when the text holds anything but letters and digits (spaces included). */
    fun String.containsSpacesOrSpecialChars(): Boolean = any { !it.isLetterOrDigit() }

    @JvmName("containsSpacesOrSpecialCharsOf")
    fun containsSpacesOrSpecialChars(value: String): Boolean = value.containsSpacesOrSpecialChars()

    /** Case-insensitive; a null text contains nothing. */
    fun String?.containsText(query: String): Boolean = this?.contains(query, ignoreCase = true) == true

    /** Case-insensitive; a null text starts with nothing. */
    fun String?.startsWithText(prefix: String): Boolean = this?.startsWith(prefix, ignoreCase = true) == true

    /** Only letters and digits; an empty text passes, so a field filtered by it can be cleared. */
    fun String.isAlphanumeric(): Boolean = all { it.isLetterOrDigit() }

    /** Only digits, and at least one. */
    fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }

    @JvmName("isNumericOf")
    fun isNumeric(value: String): Boolean = value.isNumeric()

    /** "AI2731".insertSpaceAfter(2) gives "AI 2731"; shorter text is returned as it is. */
    fun String.insertSpaceAfter(index: Int): String =
        if (length <= index) this else substring(0, index) + " " + substring(index)

    /** The digits of the text as a number: "+3D" gives 3; no digits give 0. */
    fun getDigits(value: String?): Int = value?.filter { it.isDigit() }?.toIntOrNull() ?: 0

    fun hoursToMillis(hours: Int): Long = TimeUnit.HOURS.toMillis(hours.toLong())

    /** 5400 seconds give "1h 30m"; under an hour "45m". */
    fun secondsToFormattedTime(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        return if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
    }

    /** 5400 seconds give "01:30" (hours:minutes); null gives "". */
    fun secondsToTime(seconds: Long?): String {
        if (seconds == null) return ""
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 3600, (seconds % 3600) / 60)
    }

    @JvmName("secondsToTimeOf")
    fun Long.secondsToTime(): String = secondsToTime(this)

    /** Base64 text as sent by the server (URL-safe, maybe unpadded) made standard Base64. */
    fun getBase64String(encoded: String): String {
        val standard = encoded.trim().replace('-', '+').replace('_', '/')
        val pad = (4 - standard.length % 4) % 4
        return standard + "=".repeat(pad)
    }

    /** Decodes standard Base64 image bytes. */
    fun String.toBitmap(): Bitmap {
        val bytes = Base64.decode(this, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: throw IllegalArgumentException("not an image")
    }

    /** Opens this app's page in the system settings, where the user can grant permissions. */
    fun openPermissionSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The longest start of [text] that fits [maxWidthPx] in [style], with "..." at the end. */
    fun clipTextToWidth(style: TextStyle, text: String, textMeasurer: TextMeasurer, maxWidthPx: Float): String {
        if (textMeasurer.measure(text, style).size.width <= maxWidthPx) return text
        var end = text.length
        while (end > 0 && textMeasurer.measure(text.substring(0, end) + "...", style).size.width > maxWidthPx) end--
        return text.substring(0, end) + "..."
    }

    /** Screen height in dp. */
    @Composable
    @ReadOnlyComposable
    fun getScreenHeight(): Int = LocalConfiguration.current.screenHeightDp

    @Composable
    @ReadOnlyComposable
    fun Int.pxToDp(): Dp = with(LocalDensity.current) { this@pxToDp.toDp() }

    @Composable
    @ReadOnlyComposable
    @JvmName("pxToDpOf")
    fun pxToDp(px: Int): Dp = px.pxToDp()

    @Composable
    @ReadOnlyComposable
    fun Float.pxToDp(): Dp = with(LocalDensity.current) { this@pxToDp.toDp() }

    /** A size in sp that ignores the user's font scale. */
    val TextUnit.nonScaledSp: TextUnit
        @Composable @ReadOnlyComposable get() = (value / LocalDensity.current.fontScale).sp

    /** A design width (measured on a 360 dp wide frame) scaled to this screen's width. */
    @Composable
    @ReadOnlyComposable
    fun Dp.toFigmaWidth(): Dp = (value * LocalConfiguration.current.screenWidthDp / FIGMA_WIDTH).dp

    @Composable
    @ReadOnlyComposable
    @JvmName("toFigmaWidthOf")
    fun toFigmaWidth(size: Dp): Dp = size.toFigmaWidth()

    @Composable
    @ReadOnlyComposable
    fun Float.toFigmaWidth(): Dp = dp.toFigmaWidth()

    /** A design height (measured on an 800 dp high frame) scaled to this screen's height. */
    @Composable
    @ReadOnlyComposable
    fun Dp.toFigmaHeight(): Dp = (value * LocalConfiguration.current.screenHeightDp / FIGMA_HEIGHT).dp

    @Composable
    @ReadOnlyComposable
    fun Float.toFigmaHeight(): Dp = dp.toFigmaHeight()

    /** Clickable with no ripple or other indication. */
    fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick,
        )
    }
}

/*
 * The overrides share no state: the class declares no fields, and each method works only from its
 * arguments and static helpers, so calls may come in any order. The longest path, launch, reads
 * this activity's manifest meta-data and falls back to defaults when it is missing. It then passes
 * the launch URI, resolved status and navigation bar colors and optional trusted origins as extras
 * to FallbackWebViewActivity before running the caller's callback. The other overrides convert
 * their input directly: a JSON object into an ExecutionThread, a rating bundle through a factory
 * chosen by its type code, and a handle drag into an adjusted selection range.
 */
package app.twa.fallback

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.JsonReader
import android.widget.Toast
import androidx.browser.trusted.TrustedWebActivityIntentBuilder as TwaIntentBuilder
import common.EventListener
import common.TextJoin
import compat.ContextHelper
import components.ComponentRegistry
import defaults.DefaultInterceptor
import encoding.ReportEncoder
import events.Listeners
import interceptors.Interceptor
import interceptors.InterceptorFactory
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import androidx.media3.common.Bundleable as BundleConvertible
import media.LikeRating
import androidx.media3.common.PercentageRating as PercentRating
import androidx.media3.common.StarRating as StarsRating
import androidx.media3.common.ThumbRating as ThumbsRating
import androidx.media3.common.Rating as UserRating
import model.ExecutionThread
import parsers.JsonObjectParsers
import reports.ReportJsonTransform
import androidx.compose.foundation.text.selection.CrossStatus as HandleCrossing
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionAdjustment as SelectionAdjuster
import selection.SelectionAdjusting
import selection.SelectionRange
import selection.SelectionState
import tasks.PendingTask
import tasks.ResultMapper
import twa.FallbackWebViewActivity
import twa.TwaStarter
import util.StringConcat
import versions.VersionComponent

/**
 * Implements several unrelated single-method callback interfaces; each override serves one of them.
 */
class TwaWebViewFallback : Listeners.Event, SelectionAdjuster, BundleConvertible.Factory, InterceptorFactory,
    VersionComponent.Extractor, TwaStarter.Fallback, ComponentRegistry.Provider, ReportJsonTransform.ObjectParser,
    ResultMapper {

    /**
     * Neither constructor stores its arguments, so every instance behaves the same whichever one
     * is used.
     */
    constructor(kind: Int)

    constructor(details: EventListener.Details, flag: Boolean)

    // No-op event; only requires the listener to be an EventListener.
    override fun invoke(listener: Any?) {
        (listener as EventListener).javaClass
    }

    /**
     * Only the anchor of the handle being dragged is recomputed; the returned range is the
     * previous one unless that anchor actually moved.
     */
    override fun resolveTheme(state: SelectionState): SelectionRange {
        var selection = state.previousSelection
        // With no previous selection there is nothing to keep fixed, so a fresh selection is built
        // using character-level adjustment.
        if (selection == null) {
            selection = SelectionAdjusting.adjustWith(state, SelectionAdjuster.Presets.ByCharacter.instance)
        } else {
            val info: SelectableInfo = state.info
            val isStartHandle = state.isStartHandle

            val previousStart: SelectionRange.Anchor = selection.start
            val previousEnd: SelectionRange.Anchor = selection.end
            var start: SelectionRange.Anchor = previousStart
            var end: SelectionRange.Anchor = previousEnd
            var adjusted: SelectionRange.Anchor

            if (isStartHandle) {
                adjusted = SelectionAdjusting.adjustAnchor(state, info, previousStart)

                start = adjusted
                end = previousEnd
                // When the adjusted anchor equals the old one, normalize is skipped and the
                // earlier selection object is returned as is.
                if (adjusted != previousStart) {
                    // && binds tighter than ||, so crossed is true for CROSSED, or for COLLAPSED
                    // with start after end: COLLAPSED with start 8 and end 5 gives true, with
                    // start 5 and end 8 gives false.
                    val crossed = info.crossStatus() === HandleCrossing.CROSSED || info.crossStatus() === HandleCrossing.COLLAPSED && start.offset > end.offset
                    selection = SelectionAdjusting.normalize(SelectionRange(start, end, crossed), state)
                }
            } else {
                adjusted = SelectionAdjusting.adjustAnchor(state, info, previousEnd)

                end = adjusted
                start = previousStart
                if (adjusted != previousEnd) {
                    // Same crossing test as for the start handle, now applied with the moved end
                    // anchor.
                    val crossed = info.crossStatus() === HandleCrossing.CROSSED || info.crossStatus() === HandleCrossing.COLLAPSED && start.offset > end.offset
                    selection = SelectionAdjusting.normalize(SelectionRange(start, end, crossed), state)
                }
            }
        }

        return selection
    }

    /**
     * Reads one JSON object into an ExecutionThread; name, importance and frames are required in
     * any order, and any other key is skipped.
     */
    @Throws(IOException::class)
    override fun read(reader: JsonReader): Any {
        val encoder: ReportEncoder = ReportJsonTransform.JSON_ENCODER

        var frames: List<Any?>? = null
        var name: String? = null
        var importance: Int? = null

        reader.beginObject()
        // The loop ends only by returning once no properties remain or by throwing; a key that
        // appears twice keeps its last value.
        while (true) {
            run {
                if (!reader.hasNext()) {
                    reader.endObject()
                    // Collects the absent property names in a fixed order; an object holding only
                    // frames fails with "Missing required properties: name importance".
                    var missing = ""
                    if (name == null) {
                        missing += " name"
                    }
                    if (importance == null) {
                        missing += " importance"
                    }
                    if (frames == null) {
                        missing = StringConcat.concat(missing, " frames")
                    }

                    if (!missing.isEmpty()) {
                        throw IllegalStateException("Missing required properties:" + missing)
                    }

                    val thread = ExecutionThread(
                        name,
                        importance, frames
                    )

                    return thread
                }
                val nextName = reader.nextName()

                when (nextName) {
                    "frames" -> {
                        // Frames come from ReportJsonTransform.parseArray; a null result is
                        // rejected at once rather than reported later as missing.
                        frames = ReportJsonTransform.parseArray(
                            reader,
                            JsonObjectParsers(7)
                        )
                        if (frames == null) {
                            throw NullPointerException("Null frames")
                        }
                    }

                    "name" -> {
                        name = reader.nextString()
                        if (name == null) {
                            throw NullPointerException("Null name")
                        }
                    }

                    "importance" -> importance = reader.nextInt()
                    else -> reader.skipValue()
                }
            }
        }
    }

    /**
     * Returns the app's minSdkVersion as text, for example "21", only on API 24 and later where
     * ApplicationInfo has that field; on older devices or without application info the initial
     * value comes back.
     */
    override fun versionOf(context: Context): String {
        val version: String = ""
        val appInfo = context.getApplicationInfo()

        if (appInfo != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return appInfo.minSdkVersion.toString()
            }
        }
        return version
    }

    /**
     * A bundle without the type key yields -1 and so reaches the error branch, as does any code
     * outside 0 to 3; each valid code hands the whole bundle to one rating factory, for example 2
     * to the star rating.
     */
    override fun ratingFromBundle(bundle: Bundle): BundleConvertible {
        val type = bundle.getInt(UserRating.TYPE_KEY, -1)
        when (type) {
            0 -> {
                return LikeRating.FACTORY.ratingFromBundle(bundle)
            }

            1 -> {
                return PercentRating.FACTORY.ratingFromBundle(bundle)
            }

            2 -> {
                return StarsRating.FACTORY.ratingFromBundle(bundle)
            }

            3 -> {
                return ThumbsRating.FACTORY.ratingFromBundle(bundle)
            }

            else -> {
                throw IllegalArgumentException(TextJoin.join("Unknown RatingType: ", type))
            }
        }
    }

    override fun mapResult(task: PendingTask): Any {
        val messagingState: Any? = com.google.firebase.messaging.l_2.c
        return 403
    }

    /**
     * Both arguments are ignored; each call gets a new one-element array from createInterceptors.
     */
    override fun getInterceptors(
        uri: Uri,
        map: Map<*, *>?
    ): Array<Interceptor> = createInterceptors()

    fun createInterceptors(): Array<Interceptor> {
        return arrayOf<Interceptor>(DefaultInterceptor())
    }

    /**
     * Launches [FallbackWebViewActivity] for the builder's URI, with colors and trusted origins
     * taken from this activity's meta-data, then runs [runnable] if one is given.
     */
    override fun launch(
        context: Context,
        launchUrl: TwaIntentBuilder,
        config: String?,
        runnable: Runnable?
    ) {
        val uri = launchUrl.uri
        var resources = context.getResources()

        var metaDataBundle: Bundle? = null
        val activityInfo: ActivityInfo
        try {
            // The activity's own class is looked up, so meta-data is found only when context is an
            // activity declared in the manifest; otherwise NameNotFoundException is swallowed and
            // metaDataBundle stays null.
            activityInfo = context.getPackageManager().getActivityInfo(
                ComponentName(context, context.javaClass),
                PackageManager.GET_META_DATA
            )
            metaDataBundle = activityInfo.metaData
        } catch (e: PackageManager.NameNotFoundException) {
            // Failed to retrieve the activity info, ignore.
        }


        // An empty bundle makes each lookup below return its default, so launch still proceeds
        // with white bars and no extra origins.
        if (metaDataBundle == null) {
            metaDataBundle = Bundle()
        }
        val defaultUrl = metaDataBundle.getString("android.support.customtabs.trusted.DEFAULT_URL")

        // Color entries hold color resource IDs, not color values; they are resolved only when the
        // intent extras are written.
        val statusBarColor = metaDataBundle.getInt(
            "android.support.customtabs.trusted.STATUS_BAR_COLOR",
            android.R.color.white
        )
        // Dark variants fall back to values read just above, so the order of these reads matters.
        val statusBarColorDark = metaDataBundle.getInt(
            "android.support.customtabs.trusted.STATUS_BAR_COLOR_DARK",
            statusBarColor
        )
        val navBarColor = metaDataBundle.getInt(
            "android.support.customtabs.trusted.NAVIGATION_BAR_COLOR",
            android.R.color.white
        )
        val navBarColorDark = metaDataBundle.getInt(
            "android.support.customtabs.trusted.NAVIGATION_BAR_COLOR_DARK",
            navBarColor
        )
        val navBarDividerColor =
            metaDataBundle.getInt(
                "androix.browser.trusted.NAVIGATION_BAR_DIVIDER_COLOR",
                android.R.color.transparent
            )
        val navBarDividerColorDark = metaDataBundle.getInt(
            "androix.browser.trusted.NAVIGATION_BAR_DIVIDER_COLOR_DARK",
            navBarColor
        )
        metaDataBundle.getInt("android.support.customtabs.trusted.SPLASH_IMAGE_DRAWABLE", 0)
        metaDataBundle.getInt(
            "android.support.customtabs.trusted.SPLASH_SCREEN_BACKGROUND_COLOR",
            android.R.color.white
        )
        metaDataBundle.getString("android.support.customtabs.trusted.FILE_PROVIDER_AUTHORITY")
        metaDataBundle.getInt("android.support.customtabs.trusted.SPLASH_SCREEN_FADE_OUT_DURATION", 0)

        // The meta-data value is the ID of a string-array resource; its entries become the origins
        // list, and null here means the extra is left out entirely.
        val additionalTrustedOriginsList: MutableList<String?>?
        additionalTrustedOriginsList =
            if (metaDataBundle.containsKey("android.support.customtabs.trusted.ADDITIONAL_TRUSTED_ORIGINS")) {
                Arrays.asList(
                    *resources.getStringArray(
                        metaDataBundle.getInt("android.support.customtabs.trusted.ADDITIONAL_TRUSTED_ORIGINS")
                    )
                )
            } else {
                null
            }

        metaDataBundle.getString("android.support.customtabs.trusted.FALLBACK_STRATEGY")
        val displayMode = metaDataBundle.getString("android.support.customtabs.trusted.DISPLAY_MODE")
        if ("immersive" != displayMode) {
            "sticky-immersive" == displayMode
        }
        metaDataBundle.getString("android.support.customtabs.trusted.SCREEN_ORIENTATION")

        var shareTargetMetaDataResId =
            metaDataBundle.getInt("android.support.customtabs.trusted.METADATA_SHARE_TARGET", 0)

        if (shareTargetMetaDataResId != 0) {
            val shareTargetUri = resources.getString(shareTargetMetaDataResId)
        }

        val requestCode = FallbackWebViewActivity.requestCode
        // Targets FallbackWebViewActivity explicitly; the launch URL travels as the Uri taken from
        // the builder.
        val launchIntent = Intent(context, FallbackWebViewActivity::class.java)
        launchIntent.putExtra(
            "com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.LAUNCH_URL",
            uri
        )
        val colorLock = ContextHelper.LOCK
        // The extra carries whatever ContextHelper.ColorApi.getColor returns for the resource ID,
        // so the receiving activity gets a resolved value rather than the ID.
        launchIntent.putExtra(
            "com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_STATUS_BAR_COLOR",
            ContextHelper.ColorApi.getColor(context, statusBarColor)
        )
        launchIntent.putExtra(
            "com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_NAVIGATION_BAR_COLOR",
            ContextHelper.ColorApi.getColor(context, navBarColor)
        )

        if (additionalTrustedOriginsList != null) {
            // putStringArrayListExtra needs an ArrayList, and Arrays.asList returns a fixed-size
            // list of another class, so the entries are copied.
            launchIntent.putStringArrayListExtra(
                "com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_EXTRA_ORIGINS",
                ArrayList(additionalTrustedOriginsList)
            )
        }
        // No FLAG_ACTIVITY_NEW_TASK is set, so context must be an Activity or startActivity
        // throws; runnable runs only after startActivity returns, never if it throws.
        context.startActivity(launchIntent)
        if (runnable != null) {
            runnable.run()
        }
    }

    companion object {
        /**
         * The message text is resolved through context while toastContext hosts the toast;
         * messageRes must name a string resource.
         */
        @JvmStatic
        fun showToast(context: Context, messageRes: Int, toastContext: Context, toastLength: Int) {
            Toast.makeText(toastContext, context.getString(messageRes), toastLength).show()
        }

        /**
         * Codes 1 and 2 map to themselves; any other value throws NullPointerException.
         */
        @JvmStatic
        fun mapRatingType(bundleRating: Int): Int {
            when (bundleRating) {
                1 -> return 1
                2 -> return 2
                else -> throw NullPointerException()
            }
        }

        /**
         * Appends the decimal form of value, so ("id=", 42L) gives "id=42".
         */
        @JvmStatic
        fun concatLong(str: String, value: Long): String {
            val concatenated = StringBuilder(str)
            concatenated.append(value)
            return concatenated.toString()
        }
    }
}

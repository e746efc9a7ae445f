package com.solvotia.airindia.ui.core.helper

import analytics.AnalyticsData
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.gson.Gson
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.models.DecodedData
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import java.net.URLEncoder
import java.security.KeyStore
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The helpers that callers reach as `AIUtils.x(...)`: JSON, the encryption of personal data kept on
 * the device, request signatures, URLs, and a few Android conveniences. The top-level functions of
 * AIUtils.kt are used where they already do the work.
 */
object AIUtils {

    private val gson = Gson()
    private const val KEY_ALIAS = "ai_key_alias"
    private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    private const val GCM_IV_LENGTH = 12
    private const val GCM_TAG_BITS = 128
    private const val IMAGE_BASE_URL = "https://www.carrier.example"

    /** Keys made where no Android key store exists (a JVM host); they live as long as the process. */
    private val processKeys = HashMap<String, SecretKey>()

    val applicationNumber: String get() = getApplicationNumber()
    val androidVersionNumber: String get() = getAndroidVersionNumber()

    @JvmName("applicationNumberFn")
    fun getApplicationNumber(): String = com.solvotia.airindia.ui.core.helper.getApplicationNumber()

    @JvmName("androidVersionNumberFn")
    fun getAndroidVersionNumber(): String = Build.VERSION.RELEASE ?: Build.VERSION.SDK_INT.toString()

    fun configureAPISync(lastUpdateTime: Long, syncInterval: Int): Boolean =
        com.solvotia.airindia.ui.core.helper.configureAPISync(lastUpdateTime, syncInterval)

    /** True when more than [syncIntervalDays] whole days have passed since [lastCallTime] (0: never called). */
    fun shouldSyncAPI(lastCallTime: Long, syncIntervalDays: Int): Boolean =
        lastCallTime <= 0L || (System.currentTimeMillis() - lastCallTime) / 86_400_000L >= syncIntervalDays

    // JSON

    fun toJson(value: Any?): String? = value?.let { gson.toJson(it) }

    /** [json] read as [type]; null when it is null, blank or not that shape. */
    fun <T> getDataClass(dataClass: Class<T>, data: String?): T? =
        if (data.isNullOrBlank()) null else runCatching { gson.fromJson(data, dataClass) }.getOrNull()

    /** [data] read as the generic type [dataClass] (a TypeToken's type); Gson's own errors reach the caller. */
    fun <T> getDataClass(dataClass: java.lang.reflect.Type, data: String?): T = gson.fromJson(data, dataClass)

    /** [data] (JSON text, or an object turned into JSON first) read as [type]. */
    fun <T> parseJsonData(type: Class<T>, data: Any?): T? = getDataClass(type, data as? String ?: toJson(data))

    /** The claims (middle part) of a JWT; null when the token is not one. */
    fun extractedJwtTokenToData(token: String?): DecodedData? {
        val payload = token?.split(".")?.getOrNull(1) ?: return null
        return runCatching {
            String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
        }.getOrNull()?.let { getDataClass(DecodedData::class.java, it) }
    }

    fun readJsonFromResource(context: Context, resId: Int): String =
        context.resources.openRawResource(resId).bufferedReader().use { it.readText() }

    // Personal data kept on the device: AES-GCM, Base64 of IV + cipher text.

    private fun secretKey(alias: String): SecretKey {
        processKeys[alias]?.let { return it }
        val keyStore = runCatching { KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) } }.getOrNull()
        val key = if (keyStore != null) {
            (keyStore.getKey(alias, null) as? SecretKey) ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).apply {
                init(
                    KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build()
                )
            }.generateKey()
        } else {
            KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        }
        processKeys[alias] = key
        return key
    }

    fun isKeyPairGenerated(alias: String): Boolean = processKeys.containsKey(alias) ||
        runCatching { KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }.containsAlias(alias) }.getOrDefault(false)

    fun createNewKeyPair(alias: String) {
        secretKey(alias)
    }

    fun encryptStringWithAES(value: String?): String? {
        if (value == null) return null
        return runCatching {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(KEY_ALIAS))
            Base64.encodeToString(cipher.iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        }.getOrNull()
    }

    /** The text that [encryptStringWithAES] encrypted; null when [value] is null or was not made by it. */
    fun decryptStringAESWithGCM(value: String?): String? {
        if (value.isNullOrEmpty()) return null
        return runCatching {
            val bytes = Base64.decode(value, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey(KEY_ALIAS), GCMParameterSpec(GCM_TAG_BITS, bytes, 0, GCM_IV_LENGTH))
            String(cipher.doFinal(bytes, GCM_IV_LENGTH, bytes.size - GCM_IV_LENGTH), Charsets.UTF_8)
        }.getOrNull()
    }

    fun getEncryptedString(value: String?): String? = encryptStringWithAES(value)

    fun getDecryptedString(value: String?): String? = decryptStringAESWithGCM(value)

    /** HMAC-SHA256 (hex) of the parameters, sorted by name as name=value joined by '&', keyed by [token]. */
    fun encryptedSHA256Key(token: String?, params: Map<String, String?>): String? {
        if (token.isNullOrBlank()) return null
        val message = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value.orEmpty()}" }
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(token.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        return mac.doFinal(message.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }

    fun encryptedSHA256Key(token: String?, flightStatusRequest: FlightStatusRequest): String? =
        encryptedSHA256Key(token, gson.toJsonTree(flightStatusRequest).asJsonObject.entrySet()
            .associate { it.key to (if (it.value.isJsonNull) null else if (it.value.isJsonPrimitive) it.value.asString else it.value.toString()) })

    fun sha256(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    // URLs

    /** [path] made absolute on the content host; null or blank gives "". */
    fun getImageUrl(path: String?): String = when {
        path.isNullOrBlank() -> ""
        path.startsWith("http") -> path
        else -> IMAGE_BASE_URL + "/" + path.removePrefix("/")
    }

    /** URL-encodes [value] (UTF-8). */
    fun encodeUrl(value: String?): String = URLEncoder.encode(value.orEmpty(), Charsets.UTF_8.name())

    /** A persisted-query URL: [url] followed by ";name=value" for each parameter, each part URL-encoded. */
    fun encodeUrl(url: String, params: List<String>?): String =
        url + params.orEmpty().joinToString("") { param ->
            ";" + param.split("=", limit = 2).joinToString("=") { encodeUrl(it) }
        }

    fun encodeUrl(url: String, params: Map<String, String?>?): String =
        encodeUrl(url, params.orEmpty().map { "${it.key}=${it.value.orEmpty()}" })

    /** The query parameters of [url], name to value. */
    fun getQueryPramsFromUrl(url: String?): Map<String, String> {
        val uri = Uri.parse(url.orEmpty())
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
    }

    /** The utm_* parameters of a link or query string, joined as "source:medium:campaign"; null when none. */
    fun parseUtmParameters(utmData: String?): String? {
        if (utmData.isNullOrBlank()) return null
        val query = if (utmData.contains("?")) utmData.substringAfter("?") else utmData
        val params = query.split("&").mapNotNull { part ->
            val kv = part.split("=", limit = 2)
            if (kv.size == 2 && kv[0].startsWith("utm_")) kv[0] to Uri.decode(kv[1]) else null
        }.toMap()
        if (params.isEmpty()) return null
        return listOf("utm_source", "utm_medium", "utm_campaign").mapNotNull { params[it] }.joinToString(":")
            .ifEmpty { params.values.joinToString(":") }
    }

    /** A loyalty sign-in, sign-up or redirect link of the site (the KEY_LOYALTY_* paths of [AIConstants]). */
    fun isLoyaltyPath(data: Uri?): Boolean = data?.path?.let { path ->
        listOf(AIConstants.KEY_LOYALTY_SIGN_IN, AIConstants.KEY_LOYALTY_SIGN_UP, AIConstants.KEY_LOYALTY_REDIRECT)
            .any { path.startsWith(it, ignoreCase = true) }
    } == true

    /** The e-mail verification link of a loyalty sign-up: the enrol page with its ticket. */
    fun isVerificationPath(data: Uri?): Boolean =
        data?.path?.startsWith(AIConstants.KEY_LOYALTY_SIGN_UP_VERIFICATION, ignoreCase = true) == true &&
            data.getQueryParameter(AIConstants.KEY_LOYALTY_SIGN_UP_VERIFICATION_QUERY_PARAMETER) != null

    // Android conveniences

    fun openPlayStoreIntent(context: Context, packageName: Any?) {
        val id = packageName?.toString() ?: return
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Asks Play for the in-app review flow and shows it over [activity]; [onSuccess] runs once the
     * flow has ended. When Play can't give one, nothing is shown.
     */
    fun requestAppReview(activity: FragmentActivity, onSuccess: () -> Unit) {
        val manager = com.google.android.play.core.review.ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) manager.launchReviewFlow(activity, request.result).addOnCompleteListener { onSuccess() }
        }
    }

    /** Loads the time-zone rules of the ThreeTen backport (they ship inside its jar) before first use. */
    fun initializeAndroidThreeTen(application: Application) {
        org.threeten.bp.zone.ZoneRulesProvider.getAvailableZoneIds()
    }

    /** Plays [resId] (a raw sound) or the default notification sound, with a short vibration; [messageResId] is shown as a toast. */
    fun notifyUserWithSound(context: Context, resId: Int? = null, messageResId: Int? = null) {
        runCatching {
            val uri = if (resId != null) Uri.parse("android.resource://${context.packageName}/$resId")
            else RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            RingtoneManager.getRingtone(context, uri)?.play()
        }
        val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)
        if (vibrator?.hasVibrator() == true) vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        messageResId?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    /** The logo of the airline with this two-letter code; null when the app has none. */
    fun getAirLineIcon(airlineCode: String?): Int? = when (airlineCode?.uppercase()) {
        "AI" -> R.drawable.ic_airline_ai
        "IX" -> R.drawable.ic_airline_ix
        else -> null
    }

    /** Keeps the signed-in member's id and tier for the analytics payloads; null and false on sign-out. */
    fun setLoyaltyDetailsForAnalytics(membershipId: String?, tier: String?, isLoggedIn: Boolean) {
        AnalyticsData.userId = if (isLoggedIn) membershipId else null
        AnalyticsData.membershipTier = if (isLoggedIn) tier else null
    }

    fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction

    /** A map marker from a drawable resource. */
    fun bitmapDescriptor(context: Context, res: Int): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, res) ?: return null
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /** A map marker that shows [text] (a city name) as a label. */
    fun setCustomMapText(text: String, context: Context): BitmapDescriptor {
        val density = context.resources.displayMetrics.density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 12 * density
            color = android.graphics.Color.BLACK
            isFakeBoldText = true
        }
        val padding = 4 * density
        val width = (paint.measureText(text) + 2 * padding).toInt().coerceAtLeast(1)
        val height = (paint.fontSpacing + 2 * padding).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(android.graphics.Color.WHITE)
        canvas.drawText(text, padding, padding - paint.ascent(), paint)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /** Calls [onEvent] (or [onLifecycleCreate]) with each lifecycle event of [lifecycleOwner] while in the composition. */
    @Composable
    fun GetComposableLifeCycleEvents(
        lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
        onLifecycleCreate: ((LifecycleOwner, Lifecycle.Event) -> Unit)? = null,
        onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit = { owner, event -> onLifecycleCreate?.invoke(owner, event) },
    ) {
        val currentOnEvent = rememberUpdatedState(onEvent)
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { owner, event -> currentOnEvent.value(owner, event) }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }
}

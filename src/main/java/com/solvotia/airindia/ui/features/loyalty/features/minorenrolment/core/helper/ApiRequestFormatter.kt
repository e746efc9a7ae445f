package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.helper

import android.util.Base64

import com.solvotia.airindia.ui.core.helper.arrayBufferToBase64
import com.solvotia.airindia.ui.core.helper.encryptAESKey
import com.solvotia.airindia.ui.core.helper.encryptOTPPayload
import com.solvotia.airindia.ui.core.helper.generateAESKey
import com.solvotia.airindia.ui.core.helper.generateIV
import com.solvotia.airindia.ui.features.loyalty.core.helpers.LoyaltyUtils
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.request.MinorApiRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec


/**
 * Builds a MinorApiRequest by AES-GCM encrypting the JSON representation of the given payload,
 * encrypting the AES key with the provided RSA public key, and base64-encoding the IV.
 *
 * @param publicKey Base64-encoded X.509 SubjectPublicKeyInfo (SPKI) RSA public key used to encrypt the AES key.
 * @param payload Data object to be serialized to JSON and encrypted.
 * @return A MinorApiRequest containing the encrypted payload, encrypted AES key, and base64-encoded IV, or `null` if an error occurs.
 */
internal fun apiRequestFormatter(publicKey: String, payload: Any): MinorApiRequest? {
    try {

        //Convert payload to json
        val gson = Gson()
        val jsonElement = gson.toJsonTree(payload)
        // This throws IllegalStateException if the payload does not serialize to a JSON object,
        // for example a list or a primitive. The catch below turns that into null.
        val jsonObject = jsonElement.asJsonObject


        //Generate Key
        val key = generateAESKey()
        val keyArrayBuffer = key.encoded
        // The AES key is RSA-encrypted as Base64 text, not raw bytes. The receiver gets Base64
        // back after RSA decryption.
        val keyString = arrayBufferToBase64(keyArrayBuffer)


        //Generate IV
        val iv = generateIV()

        //Encrypted payload
        val encryprtedPayload = encryptOTPPayload(
                payload = jsonObject.toString(),
                transformation = "AES/GCM/NoPadding",
                key = key,
                iv = iv,
            )


        //Encrypt AES Key
        val modifiedKeyByteArray: ByteArray =
            publicKey.trim()
                .let { Base64.decode(it, Base64.NO_WRAP) }
        // After the transform and decode, the bytes must be a DER X.509 SubjectPublicKeyInfo.
        // Otherwise generatePublic throws, and the result is null.
        val publicKeyFromString = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(modifiedKeyByteArray))

        // With OAEP and SHA-512, a 2048-bit key fits at most 256 − 2·64 − 2 = 126 bytes. A 32-byte
        // AES key is 44 Base64 characters.
        val encryptedKey = encryptAESKey(
            payload = keyString,
            transformation = "RSA/ECB/OAEPWithSHA-512AndMGF1Padding",
            publicKey = publicKeyFromString,
        )

        //IV
        val ivBase64 = arrayBufferToBase64(iv)


        return LoyaltyUtils.generatePayloadMinor(
            encryprtedPayload,
            encryptedKey,
            ivBase64
        )

    } catch (e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        // Every failure ends here, so callers must treat null as a failed request build.
        return null

    }
}

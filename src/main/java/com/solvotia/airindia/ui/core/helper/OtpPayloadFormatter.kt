/*
 * Builds the encrypted OTP request body; any exception during key generation, decoding or
 * encryption is printed and the function returns null.
 */
package com.solvotia.airindia.ui.core.helper

import android.util.Base64
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

// Encrypts the payload with a fresh AES key and wraps that key with the given RSA public key.
fun otpPayloadFormatter(publicKey: String, payload: String): EncryptedPayload? {
	try {
		val aesKey = generateAESKey()
		val encodedKey = arrayBufferToBase64(aesKey.encoded!!)
		val iv = generateIV()
		val aesEncryptedPayload =
			encryptOTPPayload(payload, "AES/GCM/NoPadding", aesKey, iv)
		// The public key string must be Base64 of an X.509 encoded RSA key; surrounding whitespace
		// is trimmed before decoding.
		val publicKeyBytes: ByteArray =
			Base64.decode(publicKey.trim(), Base64.NO_WRAP)
		val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
		val publicKeySpec: X509EncodedKeySpec = X509EncodedKeySpec(publicKeyBytes)

		val
			key: PublicKey = keyFactory.generatePublic(publicKeySpec)
		// RSA-OAEP wraps the Base64 text of the AES key, not its raw bytes.
		val encryptedAESKey =
			encryptAESKey(encodedKey, "RSA/ECB/OAEPWithSHA-512AndMGF1Padding", key)
		// The IV is sent in Base64 beside the ciphertext and wrapped key so the receiver can
		// decrypt the GCM payload.
		val base64IV = arrayBufferToBase64(iv)
		return generatePayload(aesEncryptedPayload, encryptedAESKey, base64IV)
	} catch (e: Exception) {
		e.printStackTrace()
	}
	return null
}

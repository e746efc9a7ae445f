/*
 * A single stateless call turns a PEM public key, a plaintext and a dot-separated token into one
 * Base64 string. The RSA layer must finish first because its Base64 text is the AES input, and
 * every Base64 step uses NO_WRAP so no line breaks enter the data.
 */
package app.security.rsa

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject

/**
 * RSA-encrypts the plaintext with the PEM public key, then AES-encrypts the Base64 of that result
 * with the key and IV found in the token's payload. Returns the Base64 of the AES output.
 */
object TokenEncryptor {

    @JvmStatic
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
        JSONException::class,
    )
    fun encrypt(
        publicKeyPem: String,
        plaintext: String,
        token: String,
    ): String {
        // Drops every line starting with five dashes, such as the BEGIN and END markers, and joins
        // the rest so only the Base64 body is decoded.
        val strippedKey =
            publicKeyPem
                .split("\n")
                .filter { !it.startsWith("-----") }
                .joinToString("")
        val publicKeyBytes = Base64.decode(strippedKey, Base64.NO_WRAP)
            ?: throw IllegalArgumentException("Invalid Base64 string")

        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val key = keyFactory.generatePublic(keySpec)

        // With OAEP over SHA-1, a 2048-bit key accepts at most 256 - 2*20 - 2 = 214 plaintext
        // bytes, and its output is always 256 bytes.
        val cipher =
            Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encryptedTokenGuid = cipher.doFinal(plaintext.toByteArray())

        // Index 1 is the payload segment between the first and second dots; a token with no dot
        // throws IndexOutOfBoundsException.
        val jwtBody = token.split(".")[1]
        val encodedJson = Base64.decode(jwtBody, Base64.NO_WRAP)
            ?: throw IllegalArgumentException("Invalid token format")
        val decodedJSON = JSONObject(String(encodedJson))
        val encryptionKey = decodedJSON.getString("token")
        val encryptionIV = decodedJSON.getString("iv")
        val decodedIV = Base64.decode(encryptionIV, Base64.NO_WRAP)
            ?: throw IllegalArgumentException("Invalid IV format")

        // The first 32 characters of the payload's token field become the key bytes, which is 32
        // bytes (AES-256) for single-byte characters; a shorter field makes substring throw.
        val aesKeySpec = SecretKeySpec(encryptionKey.substring(0, 32).toByteArray(), "AES")
        val encryptedTokenGuidString = Base64.encodeToString(encryptedTokenGuid, Base64.NO_WRAP)

        val securityCipher =
            Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The IV must decode to 16 bytes for CBC, or init throws
        // InvalidAlgorithmParameterException.
        securityCipher.init(Cipher.ENCRYPT_MODE, aesKeySpec, IvParameterSpec(decodedIV))
        // A 256-byte RSA result is 344 Base64 characters, which PKCS5 padding raises to 352 bytes
        // of AES output.
        val encryptedJWT =
            securityCipher.doFinal(encryptedTokenGuidString.toByteArray())
        return Base64.encodeToString(encryptedJWT, Base64.NO_WRAP)
    }
}
